/*
 * Abstract binding for a layout built around a RecyclerView. It exposes the list view directly and
 * keeps a GoodsViewModel, which subclasses store through their setViewModel.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorbevel.esell.mobile.view.fragment.inventory.voucher.GoodsViewModel;

public abstract class GoodsFragmentBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  /**
   * Starts as null and changes only when a subclass implementation of setViewModel assigns it.
   */
  protected GoodsViewModel mViewModel;

  protected GoodsFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(GoodsViewModel viewModel);
}
