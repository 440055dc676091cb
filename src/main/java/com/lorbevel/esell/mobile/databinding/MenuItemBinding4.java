/*
 * Holds a menu card, its item name and sub-item texts, and the bound MenuItem and MenuItemListener
 * for MenuItemBindingImpl2 to fill. The constructor stores the view references after the base
 * ViewDataBinding setup.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import com.lorbevel.esell.mobile.model.home.MenuItem;
import com.lorbevel.esell.mobile.view.listener.MenuItemListener;

public abstract class MenuItemBinding4 extends ViewDataBinding {
  public final CardView card;

  public final TextView itemName;

  public final TextView subItem;

  protected MenuItem mItem;

  /**
   * The subclass reads this only when the card body is tapped.
   */
  protected MenuItemListener mHandler;

  protected MenuItemBinding4(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CardView card, TextView itemName, TextView subItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.itemName = itemName;
    this.subItem = subItem;
  }
}
