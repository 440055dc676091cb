/*
 * Holds the icon view of a menu tile, plus the menuItem and listener fields that
 * MenuIconBindingImpl's setters assign and that it reads when binding and on taps.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import com.lorbevel.esell.mobile.model.home.MenuItem;
import com.lorbevel.esell.mobile.view.listener.MenuItemListener;

public abstract class MenuIconBinding extends ViewDataBinding {
  public final AppCompatImageView icon;

  /**
   * Only the icon is exposed here; the card, root layout and title stay private in the subclass.
   */
  protected MenuIconBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  protected MenuItem menuItem;
  protected MenuItemListener listener;
}
