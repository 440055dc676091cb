/*
 * Declares the abstract binding for the add-country screen. It holds the save button and the
 * included toolbar's binding, and a subclass sets the view model through setViewModel.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;

import com.lorbevel.esell.mobile.databinding.ToolbarBinding;
import com.lorbevel.esell.mobile.view.fragment.masters.countries.AddCountryViewModel;

/**
 * Base for the fragment_add_country binding: the save button and the toolbar.
 */
public abstract class AddCountryFragmentBinding extends ViewDataBinding {
  public final Button btnSave;

  public final ToolbarBinding toolbarLayout;

  protected AddCountryViewModel mViewModel;

  protected AddCountryFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button btnSave,
      ToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.toolbarLayout = toolbarLayout;
    // Registers the toolbar binding as contained in this one, so the toolbar's rebinds are
    // scheduled through this binding. It runs after the field is assigned, so the stored reference
    // is the one registered.
    setContainedBinding(this.toolbarLayout);
  }

  public abstract void setViewModel(AddCountryViewModel viewModel);
}
