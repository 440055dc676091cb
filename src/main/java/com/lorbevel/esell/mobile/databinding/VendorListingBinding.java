/*
 * Keeps the vendor list's RecyclerView and included toolbar binding, both set once in the
 * constructor, and a view model slot that a concrete subclass fills through setViewModel.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorbevel.esell.mobile.view.fragment.purchase.VendorListingViewModel;

/**
 * Base of the vendor list (fragment_vendor_listing): the list and the included toolbar.
 */
public abstract class VendorListingBinding extends ViewDataBinding {
  public final android.support.v7.widget.RecyclerView recyclerView;

  public final ToolbarBinding toolbar;

  protected VendorListingViewModel mViewModel;

  protected VendorListingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      android.support.v7.widget.RecyclerView recyclerView, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    // Makes this binding contain the toolbar's, so the toolbar's rebind requests are routed
    // through this one.
    setContainedBinding(this.toolbar);
  }

  public abstract void setViewModel(VendorListingViewModel viewModel);
}
