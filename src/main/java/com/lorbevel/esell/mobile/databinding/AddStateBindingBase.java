/*
 * Holds the add-state screen's layout views, which its subclass passes in from mapBindings,
 * together with the view model field that the subclass sets and reads. The constructor stores each
 * view in a public final field and registers the included toolbar binding as contained by this
 * binding.
 */
package com.lorbevel.esell.mobile.databinding;

import android.view.View;

import com.lorbevel.esell.mobile.view.fragment.masters.states.AddStateViewModel;

public abstract class AddStateBindingBase extends android.databinding.ViewDataBinding {
  public final android.widget.Button saveButton;
  public final android.support.constraint.Guideline centerGuideline;
  public final android.support.constraint.ConstraintLayout isActiveLayout;
  public final android.support.constraint.ConstraintLayout isDefaultLayout;
  public final android.support.v7.widget.AppCompatTextView labelIsActive;
  public final android.support.v7.widget.AppCompatTextView labelIsDefault;
  public final android.support.v7.widget.AppCompatTextView labelState;
  public final android.support.constraint.ConstraintLayout stateNameLayout;
  public final ToolbarBinding toolbar;
  /**
   * Set by AddStateBinding.setViewModel and read on each binding pass and listener callback. It
   * stays null until set.
   */
  protected AddStateViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed-field ids the subclass handles in onFieldChange,
   * and AddStateBinding passes 4.
   */
  protected AddStateBindingBase(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    , android.widget.Button saveButton
    , android.support.constraint.Guideline centerGuideline
    , android.support.constraint.ConstraintLayout isActiveLayout
    , android.support.constraint.ConstraintLayout isDefaultLayout
    , android.support.v7.widget.AppCompatTextView labelIsActive
    , android.support.v7.widget.AppCompatTextView labelIsDefault
    , android.support.v7.widget.AppCompatTextView labelState
    , android.support.constraint.ConstraintLayout stateNameLayout
    , ToolbarBinding toolbar
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.centerGuideline = centerGuideline;
    this.isActiveLayout = isActiveLayout;
    this.isDefaultLayout = isDefaultLayout;
    this.labelIsActive = labelIsActive;
    this.labelIsDefault = labelIsDefault;
    this.labelState = labelState;
    this.stateNameLayout = stateNameLayout;
    this.toolbar = toolbar;
    // Makes this binding the toolbar's container, so a rebind the toolbar requests is routed
    // through this binding. That binding then calls executeBindingsOn(toolbar) at the end of each
    // pass.
    setContainedBinding(this.toolbar);
  }

}
