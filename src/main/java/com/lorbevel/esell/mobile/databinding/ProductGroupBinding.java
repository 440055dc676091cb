/*
 * Declares a binding base with three public view references, icon, content and container, which
 * its constructor stores, plus a protected productGroup field for a subclass to fill.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;

import com.lorbevel.esell.mobile.model.ledger.ProductGroup;

public abstract class ProductGroupBinding extends ViewDataBinding {
  public final AppCompatImageView icon;
  public final LinearLayout content;
  public final ConstraintLayout container;

  /**
   * Only forwards the binding component, root and local field count to ViewDataBinding and keeps
   * the three views; nothing here reads productGroup.
   */
  protected ProductGroupBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, LinearLayout content, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.content = content;
    this.container = container;
  }

  protected ProductGroup productGroup;
}
