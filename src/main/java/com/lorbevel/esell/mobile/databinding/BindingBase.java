/*
 * Declares the abstract binding for the customer form. It holds each field's ConstraintLayout and
 * AppCompatTextView label, the save and cancel buttons, a centre guideline and the included
 * toolbar's binding, all given once by a subclass and kept as public finals. The subclass
 * implements setViewModel to hold the customer view model in the protected field. Apart from
 * registering the toolbar as a contained binding, the class does no binding work itself.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatTextView;
import android.widget.Button;
import android.view.View;

import com.lorbevel.esell.mobile.view.fragment.sales.customer.AddCustomerViewModel;

/**
 * Base of the add/edit customer form (fragment_add_customer): the views in the order AddCustomerBinding passes them.
 */
public abstract class BindingBase extends ViewDataBinding {
  public final ConstraintLayout billingAddressLayout;

  public final Button btnCancel;

  public final Button btnSave;

  /**
   * The Guideline is a layout anchor with no content.
   */
  public final Guideline centerDivider;

  public final ConstraintLayout countryLayout;

  public final ConstraintLayout creditDaysLayout;

  public final ConstraintLayout creditLimitLayout;

  public final ConstraintLayout currencyLayout;

  /**
   * No label field accompanies this container.
   */
  public final ConstraintLayout defaultSalesLayout;

  public final ConstraintLayout descriptionLayout;

  public final AppCompatTextView labelBillingAddress;

  public final AppCompatTextView labelCountry;

  public final AppCompatTextView labelCredit;

  public final AppCompatTextView labelCreditLimit;

  public final AppCompatTextView labelCurrency;

  public final AppCompatTextView labelDescription;

  /**
   * labelEmirate, labelLongitude and labelPhoneNumber have no container field here, unlike most of
   * the labels.
   */
  public final AppCompatTextView labelEmirate;

  public final AppCompatTextView labelLatitude;

  public final AppCompatTextView labelLongitude;

  public final AppCompatTextView labelName;

  public final AppCompatTextView labelPhoneNumber;

  public final AppCompatTextView labelTaxType;

  public final AppCompatTextView labelTrn;

  public final ConstraintLayout latitudeLayout;

  public final ConstraintLayout nameLayout;

  public final ConstraintLayout taxTypeLayout;

  public final ToolbarBinding toolbarBinding;

  public final ConstraintLayout trnLayout;

  /**
   * Holds the customer view model set by the subclass's setViewModel; this constructor leaves it
   * null.
   */
  protected AddCustomerViewModel viewModel;

  /**
   * Parameters are in alphabetical order of field name, with btnCancel before btnSave and
   * taxTypeLayout before toolbarBinding. Eleven ConstraintLayouts and thirteen labels share types,
   * so a misordered call in a subclass compiles and swaps views silently.
   */
  protected BindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout billingAddressLayout, Button btnCancel, Button btnSave, Guideline centerDivider, ConstraintLayout countryLayout, ConstraintLayout creditDaysLayout, ConstraintLayout creditLimitLayout, ConstraintLayout currencyLayout, ConstraintLayout defaultSalesLayout, ConstraintLayout descriptionLayout, AppCompatTextView labelBillingAddress, AppCompatTextView labelCountry, AppCompatTextView labelCredit, AppCompatTextView labelCreditLimit, AppCompatTextView labelCurrency, AppCompatTextView labelDescription, AppCompatTextView labelEmirate, AppCompatTextView labelLatitude, AppCompatTextView labelLongitude, AppCompatTextView labelName, AppCompatTextView labelPhoneNumber, AppCompatTextView labelTaxType, AppCompatTextView labelTrn, ConstraintLayout latitudeLayout, ConstraintLayout nameLayout, ConstraintLayout taxTypeLayout, ToolbarBinding toolbarBinding, ConstraintLayout trnLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billingAddressLayout = billingAddressLayout;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.centerDivider = centerDivider;
    this.countryLayout = countryLayout;
    this.creditDaysLayout = creditDaysLayout;
    this.creditLimitLayout = creditLimitLayout;
    this.currencyLayout = currencyLayout;
    this.defaultSalesLayout = defaultSalesLayout;
    this.descriptionLayout = descriptionLayout;
    this.labelBillingAddress = labelBillingAddress;
    this.labelCountry = labelCountry;
    this.labelCredit = labelCredit;
    this.labelCreditLimit = labelCreditLimit;
    this.labelCurrency = labelCurrency;
    this.labelDescription = labelDescription;
    this.labelEmirate = labelEmirate;
    this.labelLatitude = labelLatitude;
    this.labelLongitude = labelLongitude;
    this.labelName = labelName;
    this.labelPhoneNumber = labelPhoneNumber;
    this.labelTaxType = labelTaxType;
    this.labelTrn = labelTrn;
    this.latitudeLayout = latitudeLayout;
    this.nameLayout = nameLayout;
    this.taxTypeLayout = taxTypeLayout;
    this.toolbarBinding = toolbarBinding;
    this.trnLayout = trnLayout;
    // Done after every assignment, so the registered toolbar binding is the stored one; its
    // rebinds then run through this binding.
    setContainedBinding(this.toolbarBinding);
  }

  public abstract void setViewModel(AddCustomerViewModel viewModel);
}
