/*
 * Holds the views of a ledger card layout and two bound variables for LedgerCardBindingImpl to
 * fill: a ledger Data record and the MenuItemListener that receives taps on the card. The
 * constructor passes the root view and the observable field count to ViewDataBinding and stores
 * each view reference. All reading of mData and mHandler happens in the subclass.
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
import com.lorbevel.esell.mobile.view.listener.MenuItemListener;

public abstract class LedgerCardBinding extends ViewDataBinding {
  public final TextView balance;

  public final TextView name;

  public final AppCompatImageView editIcon;

  public final AppCompatImageView locationIcon;

  public final AppCompatImageView phoneIcon;

  public final AppCompatImageView trnIcon;

  public final TextView labelBalance;

  public final LinearLayout layoutBackground;

  public final CardView layoutForeground;

  /**
   * Set through the subclass's setData. Its balance field is observed, so a balance change
   * re-renders without another setData call.
   */
  protected Data mData;

  /**
   * Read only when the card is tapped, so a new handler takes effect on the next tap.
   */
  protected MenuItemListener mHandler;

  protected LedgerCardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView balance, TextView name, AppCompatImageView editIcon,
      AppCompatImageView locationIcon, AppCompatImageView phoneIcon, AppCompatImageView trnIcon,
      TextView labelBalance, LinearLayout layoutBackground, CardView layoutForeground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balance = balance;
    this.name = name;
    this.editIcon = editIcon;
    this.locationIcon = locationIcon;
    this.phoneIcon = phoneIcon;
    this.trnIcon = trnIcon;
    this.labelBalance = labelBalance;
    this.layoutBackground = layoutBackground;
    this.layoutForeground = layoutForeground;
  }
}
