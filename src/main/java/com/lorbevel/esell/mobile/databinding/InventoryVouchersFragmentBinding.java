/*
 * Abstract binding for a tabbed layout with a TabLayout, a ViewPager, an indicator view and an
 * included toolbar, each exposed as a final field. It also keeps an InventoryVoucherViewModel,
 * which subclasses store through setViewModel.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lorbevel.esell.mobile.view.fragment.inventory.voucher.InventoryVoucherViewModel;

public abstract class InventoryVouchersFragmentBinding extends ViewDataBinding {
  public final View indicator;

  public final TabLayout tab;

  public final ToolbarBinding toolbarLayout;

  public final ViewPager viewPager;

  protected InventoryVoucherViewModel mViewModel;

  protected InventoryVouchersFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      View indicator, TabLayout tab, ToolbarBinding toolbarLayout, ViewPager viewPager) {
    super(bindingComponent, root, localFieldCount);
    this.indicator = indicator;
    this.tab = tab;
    this.toolbarLayout = toolbarLayout;
    // Registers the toolbar's own binding as contained in this one, so it rebinds together with
    // this binding rather than separately.
    setContainedBinding(this.toolbarLayout);
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(InventoryVoucherViewModel viewModel);
}
