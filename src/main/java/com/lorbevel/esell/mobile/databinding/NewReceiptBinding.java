/*
 * Exposes the views of a receipt entry screen as public final fields, along with the
 * NewReceiptViewModel that a subclass binds. The constructor passes the component, root and
 * observable slot count to ViewDataBinding, assigns each view once and registers the nested
 * toolbar binding. The concrete binding implements setViewModel and reads the protected viewModel
 * field to fill the views.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorbevel.esell.mobile.view.fragment.sales.operations.newreceipt.NewReceiptViewModel;

public abstract class NewReceiptBinding extends ViewDataBinding {
  public final ConstraintLayout allocationLayout;

  /**
   * modeNameButton, ledgerLabelButton, ledgerNameButton and btnSave are Buttons; no view here is
   * an EditText.
   */
  public final Button modeNameButton;

  public final Button ledgerLabelButton;

  public final Button btnSave;

  public final Guideline centerDivider;

  public final ConstraintLayout customerLayout;

  public final Button ledgerNameButton;

  public final ConstraintLayout invoiceDateLayout;

  public final TextView allocationLabel;

  public final AppCompatTextView labelBillingAddress;

  public final AppCompatTextView ledgerTitleText;

  public final AppCompatTextView labelInvoiceDate;

  public final TextView labelPrintVoucher;

  public final AppCompatTextView labelReceiptAccount;

  public final AppCompatTextView labelReceiptDate;

  public final ConstraintLayout narrationLayout;

  public final ConstraintLayout receiptDateLayout;

  /**
   * Typed as ToolbarBinding, whose setViewModel takes a ToolbarPropertiesViewModel, so the toolbar
   * gets its own view model separate from viewModel below.
   */
  public final ToolbarBinding toolbarBinding;

  public final ConstraintLayout totalLayout;

  /**
   * Named viewModel rather than mViewModel; it is null until the subclass stores one.
   */
  protected NewReceiptViewModel viewModel;

  protected NewReceiptBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ConstraintLayout allocationLayout, Button modeNameButton, Button ledgerLabelButton, Button btnSave,
      Guideline centerDivider, ConstraintLayout customerLayout, Button ledgerNameButton,
      ConstraintLayout invoiceDateLayout, TextView allocationLabel, AppCompatTextView labelBillingAddress,
      AppCompatTextView ledgerTitleText, AppCompatTextView labelInvoiceDate, TextView labelPrintVoucher,
      AppCompatTextView labelReceiptAccount, AppCompatTextView labelReceiptDate, ConstraintLayout narrationLayout,
      ConstraintLayout receiptDateLayout, ToolbarBinding toolbarBinding, ConstraintLayout totalLayout) {
    super(bindingComponent, root, localFieldCount);
    this.allocationLayout = allocationLayout;
    this.modeNameButton = modeNameButton;
    this.ledgerLabelButton = ledgerLabelButton;
    this.btnSave = btnSave;
    this.centerDivider = centerDivider;
    this.customerLayout = customerLayout;
    this.ledgerNameButton = ledgerNameButton;
    this.invoiceDateLayout = invoiceDateLayout;
    this.allocationLabel = allocationLabel;
    this.labelBillingAddress = labelBillingAddress;
    this.ledgerTitleText = ledgerTitleText;
    this.labelInvoiceDate = labelInvoiceDate;
    this.labelPrintVoucher = labelPrintVoucher;
    this.labelReceiptAccount = labelReceiptAccount;
    this.labelReceiptDate = labelReceiptDate;
    this.narrationLayout = narrationLayout;
    this.receiptDateLayout = receiptDateLayout;
    this.toolbarBinding = toolbarBinding;
    // Registered after the field is set, since it reads the field; after this, rebind requests
    // from the toolbar go through this binding.
    setContainedBinding(this.toolbarBinding);
    this.totalLayout = totalLayout;
  }

  public abstract void setViewModel(NewReceiptViewModel viewModel);
}
