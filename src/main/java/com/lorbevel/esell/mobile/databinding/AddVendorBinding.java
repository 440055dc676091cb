/*
 * Declares the abstract binding for the vendor form. It holds each field's ConstraintLayout
 * container and AppCompatTextView label, the save button, a centre guideline and the included
 * toolbar's binding. A subclass passes every view in one constructor call and implements
 * setViewModel to store the view model. No view is bound here; the class only fixes which
 * references exist and the order they arrive in.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatTextView;
import android.widget.Button;
import android.view.View;

import com.lorbevel.esell.mobile.view.fragment.purchase.vendor.AddVendorViewModel;

/**
 * Base of the add/edit vendor form (fragment_add_vendor): the views in the order AddVendorBinding2 passes them.
 */
public abstract class AddVendorBinding extends ViewDataBinding {
  public final ConstraintLayout billingAddressLayout;

  public final Button btnSave;

  /**
   * The Guideline splits the form for layout only and carries no data.
   */
  public final Guideline centerDivider;

  public final ConstraintLayout countryLayout;

  public final ConstraintLayout creditDaysLayout;

  public final ConstraintLayout creditLimitLayout;

  public final ConstraintLayout currencyLayout;

  public final ConstraintLayout descriptionLayout;

  public final AppCompatTextView labelBillingAddress;

  public final AppCompatTextView labelCountry;

  public final AppCompatTextView labelCredit;

  public final AppCompatTextView labelCreditLimit;

  public final AppCompatTextView labelCurrency;

  public final AppCompatTextView labelDescription;

  /**
   * labelEmirate is the only label here with no container field of its own.
   */
  public final AppCompatTextView labelEmirate;

  public final AppCompatTextView labelName;

  public final AppCompatTextView labelPhoneNumber;

  public final AppCompatTextView labelTrn;

  /**
   * Named with the prefix first, unlike the other containers; it pairs with labelPhoneNumber.
   */
  public final ConstraintLayout layoutPhoneNumber;

  public final ConstraintLayout nameLayout;

  public final ToolbarBinding toolbarBinding;

  public final ConstraintLayout trnLayout;

  protected AddVendorViewModel mViewModel;

  /**
   * Parameters follow the alphabetical order of field names, which places layoutPhoneNumber right
   * after the labels. A subclass must match this order exactly, because the many ConstraintLayout
   * and AppCompatTextView arguments would swap without a compile error.
   */
  protected AddVendorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout billingAddressLayout, Button btnSave, Guideline centerDivider, ConstraintLayout countryLayout, ConstraintLayout creditDaysLayout, ConstraintLayout creditLimitLayout, ConstraintLayout currencyLayout, ConstraintLayout descriptionLayout, AppCompatTextView labelBillingAddress, AppCompatTextView labelCountry, AppCompatTextView labelCredit, AppCompatTextView labelCreditLimit, AppCompatTextView labelCurrency, AppCompatTextView labelDescription, AppCompatTextView labelEmirate, AppCompatTextView labelName, AppCompatTextView labelPhoneNumber, AppCompatTextView labelTrn, ConstraintLayout layoutPhoneNumber, ConstraintLayout nameLayout, ToolbarBinding toolbarBinding, ConstraintLayout trnLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billingAddressLayout = billingAddressLayout;
    this.btnSave = btnSave;
    this.centerDivider = centerDivider;
    this.countryLayout = countryLayout;
    this.creditDaysLayout = creditDaysLayout;
    this.creditLimitLayout = creditLimitLayout;
    this.currencyLayout = currencyLayout;
    this.descriptionLayout = descriptionLayout;
    this.labelBillingAddress = labelBillingAddress;
    this.labelCountry = labelCountry;
    this.labelCredit = labelCredit;
    this.labelCreditLimit = labelCreditLimit;
    this.labelCurrency = labelCurrency;
    this.labelDescription = labelDescription;
    this.labelEmirate = labelEmirate;
    this.labelName = labelName;
    this.labelPhoneNumber = labelPhoneNumber;
    this.labelTrn = labelTrn;
    this.layoutPhoneNumber = layoutPhoneNumber;
    this.nameLayout = nameLayout;
    this.toolbarBinding = toolbarBinding;
    this.trnLayout = trnLayout;
    // Registered last, after all fields are set, so the toolbar's rebinds are routed through this
    // binding.
    setContainedBinding(this.toolbarBinding);
  }

  public abstract void setViewModel(AddVendorViewModel viewModel);
}
