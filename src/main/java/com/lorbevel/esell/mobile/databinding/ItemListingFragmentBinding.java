/*
 * Abstract binding for a list screen with a RecyclerView and an included toolbar. It keeps a
 * NewGoodsItemListingViewModel, which subclasses store through setViewModel.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorbevel.esell.mobile.view.fragment.inventory.itemlisting.NewGoodsItemListingViewModel;

public abstract class ItemListingFragmentBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final ToolbarBinding toolbarLayout;

  protected NewGoodsItemListingViewModel mViewModel;

  protected ItemListingFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      RecyclerView recyclerView, ToolbarBinding toolbarLayout) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
    // Links the toolbar's binding to this one so pending toolbar updates run when this binding
    // executes.
    setContainedBinding(this.toolbarLayout);
  }

  public abstract void setViewModel(NewGoodsItemListingViewModel viewModel);
}
