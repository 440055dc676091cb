/*
 * Abstract data-binding base for the add-tax form layout: it holds public references to the form's
 * fixed views and the included toolbar binding, plus the AddTaxViewModel that the generated
 * subclass binds. The subclass supplies every view from its mapped bindings array through the
 * constructor.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;

import com.lorbevel.esell.mobile.view.fragment.masters.taxes.AddTaxViewModel;

public abstract class AddTaxBinding extends ViewDataBinding {
  public final Button saveButton;

  public final Guideline centerDivider;

  public final ConstraintLayout isActiveLayout;

  public final ConstraintLayout isDefaultLayout;

  public final AppCompatTextView labelIsActiveSelect;

  public final AppCompatTextView labelIsDefaultSelect;

  public final AppCompatTextView labelTaxCode;

  public final AppCompatTextView labelTaxPercent;

  public final ConstraintLayout taxCodeLayout;

  public final ConstraintLayout taxPercentLayout;

  /**
   * Binding of the included toolbar layout; setContainedBinding below attaches it to this binding
   * as its container.
   */
  public final ToolbarBinding toolbarLayout;

  protected AddTaxViewModel mViewModel;

  /**
   * localFieldCount is the number of observable slots the subclass will register, and root_ is the
   * layout's root view.
   */
  protected AddTaxBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      Button saveButton, Guideline centerDivider,
      ConstraintLayout isActiveLayout, ConstraintLayout isDefaultLayout,
      AppCompatTextView labelIsActiveSelect, AppCompatTextView labelIsDefaultSelect,
      AppCompatTextView labelTaxCode, AppCompatTextView labelTaxPercent,
      ConstraintLayout taxCodeLayout, ConstraintLayout taxPercentLayout, ToolbarBinding toolbarLayout) {
    super(bindingComponent, root_, localFieldCount);
    this.saveButton = saveButton;
    this.centerDivider = centerDivider;
    this.isActiveLayout = isActiveLayout;
    this.isDefaultLayout = isDefaultLayout;
    this.labelIsActiveSelect = labelIsActiveSelect;
    this.labelIsDefaultSelect = labelIsDefaultSelect;
    this.labelTaxCode = labelTaxCode;
    this.labelTaxPercent = labelTaxPercent;
    this.taxCodeLayout = taxCodeLayout;
    this.taxPercentLayout = taxPercentLayout;
    this.toolbarLayout = toolbarLayout;
    setContainedBinding(this.toolbarLayout);
  }
}
