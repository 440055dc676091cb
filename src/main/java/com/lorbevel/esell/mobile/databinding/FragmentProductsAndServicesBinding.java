/*
 * Abstract holder for the products and services screen. It keeps the indicator view, tab strip,
 * pager and included toolbar binding as public finals, and leaves the view-model setter to a
 * subclass that turns the view model into bound values.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorbevel.esell.mobile.view.fragment.productsandservices.ProductsAndServicesViewModel;

/**
 * Base of the products and services tabs (fragment_products_and_services).
 */
public abstract class FragmentProductsAndServicesBinding extends ViewDataBinding {
  public final android.view.View indicator;

  public final android.support.design.widget.TabLayout tab;

  public final ToolbarBinding toolbar;

  public final android.support.v4.view.ViewPager viewPager;

  protected ProductsAndServicesViewModel mViewModel;

  protected FragmentProductsAndServicesBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      android.view.View indicator, android.support.design.widget.TabLayout tab, ToolbarBinding toolbar, android.support.v4.view.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.tab = tab;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    // Registers the included toolbar binding as contained in this one. It must come after the
    // toolbar assignment, because it reads that field.
    setContainedBinding(this.toolbar);
  }

  public abstract void setViewModel(ProductsAndServicesViewModel viewModel);
}
