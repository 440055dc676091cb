/*
 * Declares the abstract binding for the product form. It keeps each field's container, its label
 * and the save button as public final fields, which a subclass passes in. Each ConstraintLayout
 * has a matching label, such as brandLayout with labelBrand and uomLayout with labelUom, while
 * labelTax has no layout field of its own.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatTextView;
import android.widget.Button;
import android.view.View;

import com.lorbevel.esell.mobile.view.fragment.productsandservices.addproduct.AddProductsViewModel;

/**
 * Base of the add/edit product form (fragmet_add_products): the views in the order AddProductsBinding passes them.
 */
public abstract class AddProductsBindingBase extends ViewDataBinding {
  public final ConstraintLayout brandLayout;

  public final Button btnSave;

  /**
   * The Guideline is a layout anchor with no content to bind.
   */
  public final Guideline centerDivider;

  public final ConstraintLayout defaultSalesLayout;

  public final ConstraintLayout descriptionLayout;

  public final ConstraintLayout genericLayout;

  public final AppCompatTextView labelBrand;

  public final AppCompatTextView labelDefaultSales;

  public final AppCompatTextView labelDescription;

  public final AppCompatTextView labelGeneric;

  public final AppCompatTextView labelPartNo;

  public final AppCompatTextView labelTax;

  public final AppCompatTextView labelUom;

  public final ConstraintLayout partNoLayout;

  /**
   * Holds the included toolbar's binding; it is registered as contained only at the end of the
   * constructor, after every field is assigned.
   */
  public final ToolbarBinding toolBar;

  public final ConstraintLayout uomLayout;

  protected AddProductsViewModel mViewModel;

  /**
   * Parameters are taken in alphabetical order of field name, so a subclass must pass its views in
   * exactly that order. Neighbours of the same type, such as the ConstraintLayouts, would swap
   * silently.
   */
  protected AddProductsBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout brandLayout, Button btnSave, Guideline centerDivider, ConstraintLayout defaultSalesLayout, ConstraintLayout descriptionLayout, ConstraintLayout genericLayout, AppCompatTextView labelBrand, AppCompatTextView labelDefaultSales, AppCompatTextView labelDescription, AppCompatTextView labelGeneric, AppCompatTextView labelPartNo, AppCompatTextView labelTax, AppCompatTextView labelUom, ConstraintLayout partNoLayout, ToolbarBinding toolBar, ConstraintLayout uomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandLayout = brandLayout;
    this.btnSave = btnSave;
    this.centerDivider = centerDivider;
    this.defaultSalesLayout = defaultSalesLayout;
    this.descriptionLayout = descriptionLayout;
    this.genericLayout = genericLayout;
    this.labelBrand = labelBrand;
    this.labelDefaultSales = labelDefaultSales;
    this.labelDescription = labelDescription;
    this.labelGeneric = labelGeneric;
    this.labelPartNo = labelPartNo;
    this.labelTax = labelTax;
    this.labelUom = labelUom;
    this.partNoLayout = partNoLayout;
    this.toolBar = toolBar;
    this.uomLayout = uomLayout;
    // Makes the toolbar's rebinds go through this binding instead of being scheduled separately.
    setContainedBinding(this.toolBar);
  }

  public abstract void setViewModel(AddProductsViewModel viewModel);
}
