/*
 * Declares the abstract binding for the unit form. For each field it holds a ConstraintLayout
 * container and an AppCompatTextView label, plus the save button, a guideline and the included
 * toolbar's binding. A subclass passes them all in its super call and implements setViewModel to
 * store the view model. The toolbar binding is registered as contained, so its rebinds are
 * scheduled through this binding.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;

import com.lorbevel.esell.mobile.view.fragment.masters.units.AddUnitViewModel;

/**
 * Views of the add-unit layout that have an id, in the order AddUnitBinding passes them, and the
 * view model AddUnitBinding binds.
 */
public abstract class BaseAddUnitBinding extends ViewDataBinding {
  public final ConstraintLayout baseUnitLayout;

  public final Button saveButton;

  public final Guideline centerDivider;

  public final ConstraintLayout conversionFactorLayout;

  public final ConstraintLayout isActiveLayout;

  public final ConstraintLayout isBaseUnitLayout;

  public final ConstraintLayout isDefaultLayout;

  public final AppCompatTextView labelBaseUnit;

  public final AppCompatTextView labelConversionFactor;

  /**
   * Its name ends in Select, as does labelIsDefaultSelect; the other labels match their container
   * names exactly.
   */
  public final AppCompatTextView labelIsActiveSelect;

  public final AppCompatTextView labelIsBaseUnit;

  public final AppCompatTextView labelIsDefaultSelect;

  public final AppCompatTextView labelUnitLabel;

  public final AppCompatTextView labelUnitName;

  public final ToolbarBinding toolbar;

  public final ConstraintLayout unitLabelLayout;

  public final ConstraintLayout unitNameLayout;

  /**
   * Held as viewModel, without the m prefix; subclasses read and write it under this name.
   */
  protected AddUnitViewModel viewModel;

  /**
   * Parameters match the field order, where saveButton sits between baseUnitLayout and
   * centerDivider. Seven ConstraintLayouts and seven labels share types, so a wrong order compiles
   * and assigns the wrong views.
   */
  protected BaseAddUnitBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout baseUnitLayout, Button saveButton, Guideline centerDivider,
      ConstraintLayout conversionFactorLayout, ConstraintLayout isActiveLayout,
      ConstraintLayout isBaseUnitLayout, ConstraintLayout isDefaultLayout,
      AppCompatTextView labelBaseUnit, AppCompatTextView labelConversionFactor,
      AppCompatTextView labelIsActiveSelect, AppCompatTextView labelIsBaseUnit,
      AppCompatTextView labelIsDefaultSelect, AppCompatTextView labelUnitLabel,
      AppCompatTextView labelUnitName, ToolbarBinding toolbar, ConstraintLayout unitLabelLayout,
      ConstraintLayout unitNameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseUnitLayout = baseUnitLayout;
    this.saveButton = saveButton;
    this.centerDivider = centerDivider;
    this.conversionFactorLayout = conversionFactorLayout;
    this.isActiveLayout = isActiveLayout;
    this.isBaseUnitLayout = isBaseUnitLayout;
    this.isDefaultLayout = isDefaultLayout;
    this.labelBaseUnit = labelBaseUnit;
    this.labelConversionFactor = labelConversionFactor;
    this.labelIsActiveSelect = labelIsActiveSelect;
    this.labelIsBaseUnit = labelIsBaseUnit;
    this.labelIsDefaultSelect = labelIsDefaultSelect;
    this.labelUnitLabel = labelUnitLabel;
    this.labelUnitName = labelUnitName;
    this.toolbar = toolbar;
    this.unitLabelLayout = unitLabelLayout;
    this.unitNameLayout = unitNameLayout;
    // Registration comes last, after toolbar is assigned, so the reference registered is the one
    // just stored.
    setContainedBinding(this.toolbar);
  }

  public abstract void setViewModel(AddUnitViewModel viewModel);
}
