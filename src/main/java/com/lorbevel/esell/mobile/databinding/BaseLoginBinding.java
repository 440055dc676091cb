/*
 * Declares the single FrameLayout view and the LoginViewModel slot that a login binding subclass
 * works with.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;

import com.lorbevel.esell.mobile.view.fragment.login.LoginViewModel;

public abstract class BaseLoginBinding extends ViewDataBinding {
  public final FrameLayout frameLayout;

  /**
   * Left for a subclass to assign; nothing in this class sets it.
   */
  protected LoginViewModel mViewModel;

  protected BaseLoginBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }
}
