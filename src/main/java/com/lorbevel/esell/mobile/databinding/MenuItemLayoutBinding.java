/*
 * Holds the root and title views of a menu row, plus the menuItem and listener that
 * MenuItemLayoutBindingImpl's setters fill in; during binding the title receives the item's name.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.lorbevel.esell.mobile.model.home.MenuItem;
import com.lorbevel.esell.mobile.view.listener.MenuItemListener;

public abstract class MenuItemLayoutBinding extends ViewDataBinding {
  public final ConstraintLayout root;
  public final TextView title;

  protected MenuItemLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.title = title;
  }

  /**
   * Both fields stay null until set; binding and taps treat a null as absent.
   */
  protected MenuItem menuItem;
  protected MenuItemListener listener;
}
