/*
 * Abstract data-binding base for the dashboard fragment layout, exposing its FrameLayout container
 * and the DashboardViewModel that a generated subclass binds.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;

import com.lorbevel.esell.mobile.view.activity.dashboard.DashboardViewModel;

public abstract class FragmentDashboardBinding extends ViewDataBinding {
  public final FrameLayout container;

  protected DashboardViewModel mViewModel;

  protected FragmentDashboardBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      FrameLayout container) {
    super(bindingComponent, root_, localFieldCount);
    this.container = container;
  }
}
