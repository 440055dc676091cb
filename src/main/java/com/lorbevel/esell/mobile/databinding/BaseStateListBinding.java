/*
 * Declares the views and view model a state list binding works with: a RecyclerView, an included
 * toolbar binding and a StateListViewModel, which StateListBindingImpl sets through setViewModel.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorbevel.esell.mobile.view.fragment.masters.states.StateListViewModel;

public abstract class BaseStateListBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final ToolbarBinding toolBarLayout;

  protected StateListViewModel mViewModel;

  protected BaseStateListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ToolbarBinding toolBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolBarLayout = toolBarLayout;
    // Makes this binding the container of the toolbar binding, so the two are linked for
    // rebinding.
    setContainedBinding(this.toolBarLayout);
  }
}
