/*
 * Declares the abstract data binding for a menu card. A concrete subclass passes in the icon, name
 * and sub-item views once, and implements the two setters that receive the menu item and the click
 * listener. The views are final; only the item and the handler can change after construction.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import com.lorbevel.esell.mobile.model.home.MenuItem;
import com.lorbevel.esell.mobile.view.listener.MenuItemListener;

/**
 * Base for the item_menu card: icon, name and sub-item views, plus the bound menu item and its
 * click handler.
 */
public abstract class AbstractMenuItemBinding extends ViewDataBinding {
  public final AppCompatImageView iconView;

  public final TextView itemNameView;

  public final TextView subItemView;

  protected MenuItem menuItem;

  protected MenuItemListener handler;

  protected AbstractMenuItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, TextView itemNameView, TextView subItemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.itemNameView = itemNameView;
    this.subItemView = subItemView;
  }

  public abstract void setHandler(MenuItemListener handler);

  public abstract void setMenuItem(MenuItem menuItem);
}
