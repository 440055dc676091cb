/*
 * Abstract binding for a voucher line card. Ten public final view references are set once by the
 * constructor: text labels and values, two constraint guidelines and the root CardView. The bound
 * VoucherItems is kept in a protected field that the subclass's setter fills. The constructor
 * forwards the component, root and observed-field count to ViewDataBinding before storing the
 * views.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.lorbevel.esell.mobile.model.sales.VoucherItems;

public abstract class VoucherItemsBinding2 extends ViewDataBinding {
  public final TextView rateLabel;
  public final TextView unitLabel;
  public final android.support.constraint.Guideline firstGuideline;
  public final TextView currencyLabel;
  public final TextView quantityLabel;
  public final TextView rateValue;
  public final android.support.v7.widget.CardView cardView;
  public final TextView descriptionLabel;
  public final TextView quantityValue;
  public final android.support.constraint.Guideline secondGuideline;
  protected VoucherItems mVoucherItems;

  protected VoucherItemsBinding2(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView rateLabel, TextView unitLabel,
      android.support.constraint.Guideline firstGuideline, TextView currencyLabel,
      TextView quantityLabel, TextView rateValue, android.support.v7.widget.CardView cardView,
      TextView descriptionLabel, TextView quantityValue,
      android.support.constraint.Guideline secondGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rateLabel = rateLabel;
    this.unitLabel = unitLabel;
    this.firstGuideline = firstGuideline;
    this.currencyLabel = currencyLabel;
    this.quantityLabel = quantityLabel;
    this.rateValue = rateValue;
    this.cardView = cardView;
    this.descriptionLabel = descriptionLabel;
    this.quantityValue = quantityValue;
    this.secondGuideline = secondGuideline;
  }
}
