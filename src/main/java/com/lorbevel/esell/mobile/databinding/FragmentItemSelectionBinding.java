/*
 * Holds the views and view model field shared by the item selection bindings; a subclass supplies
 * the binding logic through setViewModel.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.lorbevel.esell.mobile.databinding.ToolbarBinding;
import com.lorbevel.esell.mobile.view.fragment.sales.ItemSelectionViewModel;

/**
 * Base for the fragment_item_selection binding: search field, item list and toolbar.
 */
public abstract class FragmentItemSelectionBinding extends ViewDataBinding {
  public final EditText searchInput;

  public final RecyclerView recyclerView;

  public final ToolbarBinding toolbarLayout;

  protected ItemSelectionViewModel mViewModel;

  protected FragmentItemSelectionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EditText searchInput,
      RecyclerView recyclerView,
      ToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
    // Makes the included toolbar a child of this binding, so its rebind requests go through this
    // binding instead of being scheduled on their own.
    setContainedBinding(this.toolbarLayout);
  }

  public abstract void setViewModel(ItemSelectionViewModel viewModel);
}
