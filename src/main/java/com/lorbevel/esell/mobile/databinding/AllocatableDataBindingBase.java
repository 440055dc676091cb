/*
 * Declares the abstract binding for one allocation card. It holds a check box, two editable amount
 * fields, read-only voucher and balance texts, labels, guidelines and the card itself. A subclass
 * supplies all the views in one constructor call and implements setAllocatableData to store the
 * row's data object.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorbevel.esell.mobile.model.sales.AllocatableData;

/**
 * Constructor parameters are positional, and several share a type (TextView, EditText, Guideline).
 * A subclass that reorders them still compiles but binds the wrong views.
 */
public abstract class AllocatableDataBindingBase extends ViewDataBinding {
  public final AppCompatCheckBox allocatedCheckBox;

  public final TextView voucherDateText;

  public final TextView balanceText;

  /**
   * Together with discountAmountEdit, this is one of the only two editable fields in the card.
   */
  public final EditText allocatedAmountEdit;

  public final EditText discountAmountEdit;

  public final Guideline firstSection;

  public final TextView labelAmount;

  public final TextView labelCurrency;

  public final TextView labelDate;

  public final CardView cardView;

  public final TextView voucherTypeText;

  public final TextView voucherNoText;

  public final Guideline secondSection;

  /**
   * Holds the data object for this card, which a subclass sets through setAllocatableData.
   */
  protected AllocatableData mAllocatableData;

  protected AllocatableDataBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
      AppCompatCheckBox allocatedCheckBox, TextView voucherDateText, TextView balanceText,
      EditText allocatedAmountEdit, EditText discountAmountEdit, Guideline firstSection, TextView labelAmount,
      TextView labelCurrency, TextView labelDate, CardView cardView, TextView voucherTypeText,
      TextView voucherNoText, Guideline secondSection) {
    super(bindingComponent, root, localFieldCount);
    this.allocatedCheckBox = allocatedCheckBox;
    this.voucherDateText = voucherDateText;
    this.balanceText = balanceText;
    this.allocatedAmountEdit = allocatedAmountEdit;
    this.discountAmountEdit = discountAmountEdit;
    this.firstSection = firstSection;
    this.labelAmount = labelAmount;
    this.labelCurrency = labelCurrency;
    this.labelDate = labelDate;
    this.cardView = cardView;
    this.voucherTypeText = voucherTypeText;
    this.voucherNoText = voucherNoText;
    this.secondSection = secondSection;
  }

  public abstract void setAllocatableData(AllocatableData allocatableData);
}
