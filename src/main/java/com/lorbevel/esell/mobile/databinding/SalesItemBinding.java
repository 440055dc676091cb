/*
 * Declares the views of a sales list card and the three bound variables that SalesItemBindingImpl
 * turns into text. The views are the amount, currency, party, date, status, payment status and
 * invoice number texts, their labels, and three constraint guidelines. The constructor hands the
 * root view and the observable count to ViewDataBinding and stores each view reference.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.TextView;

import com.lorbevel.esell.mobile.model.sales.Data;
import com.lorbevel.esell.mobile.view.listener.MenuItemListener;

public abstract class SalesItemBinding extends ViewDataBinding {
  /**
   * The sales record. Its total and VAT amount are observable fields that the subclass watches.
   */
  protected Data mSalesData;

  /**
   * Receives the record when the card body is tapped; it is looked up at tap time.
   */
  protected MenuItemListener mHandler;

  /**
   * Boxed, so it may be null. The subclass unboxes null as false, which selects the vendor for the
   * party name.
   */
  protected Boolean mVatEnabled;

  public final TextView totalAmount;

  public final Guideline centerDivider;

  public final TextView currencyCode;

  public final TextView partyName;

  public final ConstraintLayout contentLayout;

  public final TextView date;

  public final Guideline firstSection;

  public final TextView labelBalance;

  public final TextView labelDate;

  public final TextView status;

  public final TextView labelVat;

  public final TextView labelVoucherNumber;

  public final Guideline secondSection;

  public final TextView paymentStatus;

  public final TextView invoiceNo;

  protected SalesItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView totalAmount, Guideline centerDivider, TextView currencyCode, TextView partyName,
      ConstraintLayout contentLayout, TextView date, Guideline firstSection, TextView labelBalance,
      TextView labelDate, TextView status, TextView labelVat, TextView labelVoucherNumber,
      Guideline secondSection, TextView paymentStatus, TextView invoiceNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.totalAmount = totalAmount;
    this.centerDivider = centerDivider;
    this.currencyCode = currencyCode;
    this.partyName = partyName;
    this.contentLayout = contentLayout;
    this.date = date;
    this.firstSection = firstSection;
    this.labelBalance = labelBalance;
    this.labelDate = labelDate;
    this.status = status;
    this.labelVat = labelVat;
    this.labelVoucherNumber = labelVoucherNumber;
    this.secondSection = secondSection;
    this.paymentStatus = paymentStatus;
    this.invoiceNo = invoiceNo;
  }
}
