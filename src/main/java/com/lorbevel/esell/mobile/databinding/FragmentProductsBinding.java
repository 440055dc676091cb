/*
 * Abstract holder for a page listing products or services. It keeps the RecyclerView from the
 * layout as a public final, plus the current ProductsViewModel, and a subclass supplies
 * setViewModel to bind the list.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorbevel.esell.mobile.view.fragment.productsandservices.ProductsViewModel;

/**
 * Base of one products or services page (frag_products): the list.
 */
public abstract class FragmentProductsBinding extends ViewDataBinding {
  public final android.support.v7.widget.RecyclerView recyclerView;

  protected ProductsViewModel mViewModel;

  protected FragmentProductsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      android.support.v7.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(ProductsViewModel viewModel);
}
