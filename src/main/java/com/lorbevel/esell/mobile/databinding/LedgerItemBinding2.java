/*
 * Holds the views of a ledger list row for LedgerItemBindingImpl2 to fill, together with the bound
 * ledger Data and MenuItemListener. The views are the alias, ledger group and name texts, an edit
 * icon, and background and foreground layouts. The constructor hands the root view and the
 * observable count to ViewDataBinding and stores the view references.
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

public abstract class LedgerItemBinding2 extends ViewDataBinding {
  public final TextView aliasLabel;

  public final AppCompatImageView editIcon;

  public final TextView ledgerGroup;

  public final LinearLayout layoutBackground;

  public final CardView layoutForeground;

  public final TextView name;

  protected Data mData;

  /**
   * LedgerItemBindingImpl2 stores this field but never reads it while binding.
   */
  protected MenuItemListener mHandler;

  protected LedgerItemBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView aliasLabel, AppCompatImageView editIcon, TextView ledgerGroup,
      LinearLayout layoutBackground, CardView layoutForeground, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aliasLabel = aliasLabel;
    this.editIcon = editIcon;
    this.ledgerGroup = ledgerGroup;
    this.layoutBackground = layoutBackground;
    this.layoutForeground = layoutForeground;
    this.name = name;
  }
}
