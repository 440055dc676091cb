/*
 * Declares the abstract binding for the service form. A subclass passes in the save button, four
 * field labels and the included toolbar's binding, in alphabetical order, and stores the view
 * model through setViewModel.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.widget.Button;
import android.view.View;

import com.lorbevel.esell.mobile.view.fragment.productsandservices.addservice.AddServiceViewModel;

/**
 * Base of the add/edit service form (fragment_add_services): the views in the order AddServiceBinding passes them.
 */
public abstract class AddServiceBindingBase extends ViewDataBinding {
  public final Button btnSave;

  public final AppCompatTextView labelAlias;

  public final AppCompatTextView labelGroup;

  public final AppCompatTextView labelName;

  public final AppCompatTextView labelTax;

  public final ToolbarBinding toolbar;

  protected AddServiceViewModel mViewModel;

  /**
   * The four labels share one type, so passing them out of order would compile and assign them to
   * the wrong fields.
   */
  protected AddServiceBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, AppCompatTextView labelAlias, AppCompatTextView labelGroup, AppCompatTextView labelName, AppCompatTextView labelTax, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.labelAlias = labelAlias;
    this.labelGroup = labelGroup;
    this.labelName = labelName;
    this.labelTax = labelTax;
    this.toolbar = toolbar;
    // Registers the toolbar binding as a child, so its pending bindings are run through this one.
    setContainedBinding(this.toolbar);
  }

  public abstract void setViewModel(AddServiceViewModel viewModel);
}
