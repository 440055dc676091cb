/*
 * Declares the abstract binding for the countries list screen. A subclass passes in a RecyclerView
 * and the included toolbar's binding, and stores the view model through setViewModel.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorbevel.esell.mobile.databinding.ToolbarBinding;
import com.lorbevel.esell.mobile.view.fragment.masters.countries.CountriesListViewModel;

/**
 * Base for the fragment_masters_countries binding: the country list and the toolbar.
 */
public abstract class CountriesListFragmentBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final ToolbarBinding toolbarLayout;

  protected CountriesListViewModel mViewModel;

  protected CountriesListFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      ToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
    // Routes the toolbar's rebind requests through this binding once the field holds the
    // reference.
    setContainedBinding(this.toolbarLayout);
  }

  public abstract void setViewModel(CountriesListViewModel viewModel);
}
