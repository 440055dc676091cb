/*
 * Declares the views of a voucher line: ten references, from text views to two guidelines and a
 * card, handed in by VoucherItemsBindingImpl. The voucherItems field is assigned by that class's
 * setter and read by its binding pass.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.Guideline;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import com.lorbevel.esell.mobile.model.sales.VoucherItems;

public abstract class VoucherItemsBinding extends ViewDataBinding {
  public final TextView rateText;
  public final TextView unitLabel;
  public final Guideline firstGuide;
  public final TextView currencyLabel;
  public final TextView quantityLabel;
  public final TextView rateLabel;
  public final CardView card;
  public final TextView descriptionText;
  public final TextView maxQuantityText;
  public final Guideline secondGuide;

  /**
   * VoucherItemsBindingImpl passes 2 as _localFieldCount, one slot for the rate observable and one
   * for the return quantity. The editable quantity field is not among these views; the subclass
   * keeps it privately.
   */
  protected VoucherItemsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView rateText, TextView unitLabel, Guideline firstGuide, TextView currencyLabel,
      TextView quantityLabel, TextView rateLabel, CardView card, TextView descriptionText,
      TextView maxQuantityText, Guideline secondGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rateText = rateText;
    this.unitLabel = unitLabel;
    this.firstGuide = firstGuide;
    this.currencyLabel = currencyLabel;
    this.quantityLabel = quantityLabel;
    this.rateLabel = rateLabel;
    this.card = card;
    this.descriptionText = descriptionText;
    this.maxQuantityText = maxQuantityText;
    this.secondGuide = secondGuide;
  }

  /**
   * Null until setVoucherItems runs; while it is null, every bound text is set to null.
   */
  protected VoucherItems voucherItems;
}
