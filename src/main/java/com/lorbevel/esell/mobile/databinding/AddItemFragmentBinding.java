/*
 * Declares the abstract binding for an add-item form. A concrete subclass hands every view over in
 * one constructor call, and this class keeps them as public finals for callers to read and wire.
 * Two EditTexts take the order quantity and the sales rate, a Button shows the unit name, and the
 * remaining TextViews are read-only displays and labels. Subclasses store the view model through
 * setViewModel.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lorbevel.esell.mobile.view.fragment.inventory.additem.NewGoodsAddItemViewModel;

/**
 * Views are passed by position, so a subclass must keep the constructor's parameter order.
 * Swapping two TextView arguments still compiles but puts the wrong view in a field.
 */
public abstract class AddItemFragmentBinding extends ViewDataBinding {
  public final TextView stockQuantityView;

  /**
   * This is a Button rather than a TextView, so it can receive clicks.
   */
  public final Button uomNameView;

  /**
   * Guidelines only position other views inside the ConstraintLayout; they draw nothing and hold
   * no data.
   */
  public final Guideline centerDivider;

  public final TextView defaultRateView;

  /**
   * One of the two editable fields; salesRateView is the other.
   */
  public final EditText orderQuantityView;

  public final EditText salesRateView;

  public final Guideline firstSection;

  public final TextView discountView;

  public final CardView itemCardView;

  public final TextView labelAvailableQuantity;

  public final TextView labelDefaultRate;

  public final TextView labelItemDiscount;

  public final TextView labelMinSalesPrice;

  public final AppCompatTextView labelQuantity;

  public final AppCompatTextView labelRate;

  public final TextView labelTax;

  public final AppCompatTextView labelUOM;

  public final TextView labelUnit;

  public final TextView minSalesRateView;

  public final TextView partNumberView;

  public final TextView descriptionView;

  public final ConstraintLayout quantityLayout;

  public final TextView groupView;

  public final Guideline secondSection;

  public final TextView taxView;

  /**
   * Holds the binding of the included toolbar layout, not a view; the constructor registers it as
   * contained.
   */
  public final ToolbarBinding toolbarLayout;

  public final TextView unitView;

  public final TextView validationErrorView;

  public final ConstraintLayout uomLayout;

  protected NewGoodsAddItemViewModel viewModel;

  protected AddItemFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView stockQuantityView, Button uomNameView, Guideline centerDivider, TextView defaultRateView,
      EditText orderQuantityView, EditText salesRateView, Guideline firstSection, TextView discountView,
      CardView itemCardView, TextView labelAvailableQuantity, TextView labelDefaultRate,
      TextView labelItemDiscount, TextView labelMinSalesPrice, AppCompatTextView labelQuantity,
      AppCompatTextView labelRate, TextView labelTax, AppCompatTextView labelUOM, TextView labelUnit,
      TextView minSalesRateView, TextView partNumberView, TextView descriptionView,
      ConstraintLayout quantityLayout, TextView groupView, Guideline secondSection, TextView taxView,
      ToolbarBinding toolbarLayout, TextView unitView, TextView validationErrorView, ConstraintLayout uomLayout) {
    super(bindingComponent, root, localFieldCount);
    this.stockQuantityView = stockQuantityView;
    this.uomNameView = uomNameView;
    this.centerDivider = centerDivider;
    this.defaultRateView = defaultRateView;
    this.orderQuantityView = orderQuantityView;
    this.salesRateView = salesRateView;
    this.firstSection = firstSection;
    this.discountView = discountView;
    this.itemCardView = itemCardView;
    this.labelAvailableQuantity = labelAvailableQuantity;
    this.labelDefaultRate = labelDefaultRate;
    this.labelItemDiscount = labelItemDiscount;
    this.labelMinSalesPrice = labelMinSalesPrice;
    this.labelQuantity = labelQuantity;
    this.labelRate = labelRate;
    this.labelTax = labelTax;
    this.labelUOM = labelUOM;
    this.labelUnit = labelUnit;
    this.minSalesRateView = minSalesRateView;
    this.partNumberView = partNumberView;
    this.descriptionView = descriptionView;
    this.quantityLayout = quantityLayout;
    this.groupView = groupView;
    this.secondSection = secondSection;
    this.taxView = taxView;
    this.toolbarLayout = toolbarLayout;
    // Registers the toolbar binding right after its field is set, so the toolbar's rebinds run
    // through this binding.
    setContainedBinding(this.toolbarLayout);
    this.unitView = unitView;
    this.validationErrorView = validationErrorView;
    this.uomLayout = uomLayout;
  }

  public abstract void setViewModel(NewGoodsAddItemViewModel viewModel);
}
