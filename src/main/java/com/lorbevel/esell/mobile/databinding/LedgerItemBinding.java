/*
 * Holds the views of a ledger row layout as public final fields, together with the Data item that
 * a subclass binds into them. The constructor forwards the binding component, root and local field
 * count to ViewDataBinding and stores each view once. setData is left to the concrete binding,
 * which reads the protected data field when it fills the views.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbevel.esell.mobile.model.ledger.Data;

/**
 * Base for a product row (item_products_view): part number, description, generic name, quantity
 * and unit on a foreground card over a background layout with an edit icon.
 */
public abstract class LedgerItemBinding extends ViewDataBinding {
  public final AppCompatImageView edit;

  public final TextView quantityText;

  public final LinearLayout layoutBackground;

  public final CardView layoutForeground;

  public final TextView descriptionText;

  public final TextView unitText;

  public final TextView textView;

  public final TextView genericNameText;

  public final TextView partNumberText;

  /**
   * Protected so the concrete subclass can read it during its bind pass; it is null until a
   * subclass assigns it.
   */
  protected Data data;

  protected LedgerItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView edit, TextView quantityText, LinearLayout layoutBackground, CardView layoutForeground,
      TextView descriptionText, TextView unitText, TextView textView, TextView genericNameText, TextView partNumberText) {
    // The local field count passes through unchanged and sizes the observable slots the subclass
    // may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.edit = edit;
    this.quantityText = quantityText;
    this.layoutBackground = layoutBackground;
    this.layoutForeground = layoutForeground;
    this.descriptionText = descriptionText;
    this.unitText = unitText;
    this.textView = textView;
    this.genericNameText = genericNameText;
    this.partNumberText = partNumberText;
  }

  public abstract void setData(Data data);
}
