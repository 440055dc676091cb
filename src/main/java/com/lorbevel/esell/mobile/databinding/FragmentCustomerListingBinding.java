/*
 * Abstract binding for the customer listing screen: it keeps the list, the search row and the
 * included toolbar's binding as fixed views, and a protected view model slot that concrete
 * subclasses fill through setViewModel.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.lorbevel.esell.mobile.view.fragment.sales.CustomerListingViewModel;

public abstract class FragmentCustomerListingBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final LinearLayout searchLayout;

  public final ToolbarBinding toolbarLayout;

  protected CustomerListingViewModel viewModel;

  protected FragmentCustomerListingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, LinearLayout searchLayout, ToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
    this.toolbarLayout = toolbarLayout;
    // Registers the toolbar's binding as contained by this one, so it is driven as part of this
    // binding.
    setContainedBinding(this.toolbarLayout);
  }

  public abstract void setViewModel(CustomerListingViewModel viewModel);
}
