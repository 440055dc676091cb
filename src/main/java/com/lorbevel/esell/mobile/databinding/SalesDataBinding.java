/*
 * Abstract binding for a sales entry card. It exposes seven views as public finals: the grand
 * total, vendor and invoice number texts, three icon images and a balance TextView. It keeps the
 * bound sales Data in a protected field for the subclass. The constructor forwards the binding
 * component, root and observed-field count to ViewDataBinding, then stores each view once.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class SalesDataBinding extends ViewDataBinding {
  public final TextView grandTotalText;
  public final TextView vendorText;
  public final android.support.v7.widget.AppCompatImageView locationIcon;
  public final android.support.v7.widget.AppCompatImageView phoneIcon;
  public final android.support.v7.widget.AppCompatImageView trnIcon;
  public final TextView balanceText;
  public final TextView invoiceNumberText;
  protected com.lorbevel.esell.mobile.model.sales.Data mData;

  protected SalesDataBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView grandTotalText, TextView vendorText,
      android.support.v7.widget.AppCompatImageView locationIcon,
      android.support.v7.widget.AppCompatImageView phoneIcon,
      android.support.v7.widget.AppCompatImageView trnIcon, TextView balanceText,
      TextView invoiceNumberText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grandTotalText = grandTotalText;
    this.vendorText = vendorText;
    this.locationIcon = locationIcon;
    this.phoneIcon = phoneIcon;
    this.trnIcon = trnIcon;
    this.balanceText = balanceText;
    this.invoiceNumberText = invoiceNumberText;
  }
}
