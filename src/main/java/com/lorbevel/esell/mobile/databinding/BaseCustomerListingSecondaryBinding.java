package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorbevel.esell.mobile.view.fragment.sales.CustomerListingViewModel;

public abstract class BaseCustomerListingSecondaryBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final ToolbarBinding toolBarLayout;

  protected CustomerListingViewModel mViewModel;

  protected BaseCustomerListingSecondaryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, ToolbarBinding toolBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolBarLayout = toolBarLayout;
    // Uses the same view model type as the primary customer listing. The toolbar is registered as
    // a child binding so it rebinds with this one.
    setContainedBinding(this.toolBarLayout);
  }
}
