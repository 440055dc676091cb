/*
 * Abstract binding for the home fragment layout. It holds the root ConstraintLayout and the title
 * TextView as public final view references, each set once by the constructor. It also has
 * protected viewModel and presenter slots that a concrete subclass fills.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.lorbevel.esell.mobile.view.fragment.home.HomeViewModel;
import com.lorbevel.esell.mobile.view.listener.MenuItemListener;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  public final ConstraintLayout mRootLayout;
  public final TextView titleText;
  protected HomeViewModel.QuickAction viewModel;
  protected MenuItemListener presenter;

  protected HomeFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout mRootLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRootLayout = mRootLayout;
    this.titleText = titleText;
  }
}
