/*
 * Holds a Toolbar view and the bound ToolbarPropertiesViewModel for a toolbar layout. The
 * constructor stores the toolbar reference after the base ViewDataBinding setup, and setViewModel
 * is left for a subclass to implement.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.lorbevel.esell.mobile.viewmodel.ToolbarPropertiesViewModel;

public abstract class ToolbarBinding extends ViewDataBinding {
  public final Toolbar toolbar;

  protected ToolbarPropertiesViewModel mViewModel;

  protected ToolbarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(ToolbarPropertiesViewModel viewModel);
}
