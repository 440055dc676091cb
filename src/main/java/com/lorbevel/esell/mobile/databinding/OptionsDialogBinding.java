/*
 * Holds an options dialog's backdrop view, the RecyclerView that lists the options and the title
 * text, plus the bound OptionsDialogViewModel. The constructor stores the view references after
 * the base ViewDataBinding setup.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorbevel.esell.mobile.view.fragment.dialog.OptionsDialogViewModel;

public abstract class OptionsDialogBinding extends ViewDataBinding {
  public final View backdrop;

  public final RecyclerView optionsList;

  public final TextView titleLabel;

  /**
   * Protected so a subclass can bind it; no setter is declared here.
   */
  protected OptionsDialogViewModel mViewModel;

  protected OptionsDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      View backdrop, RecyclerView optionsList, TextView titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backdrop = backdrop;
    this.optionsList = optionsList;
    this.titleLabel = titleLabel;
  }
}
