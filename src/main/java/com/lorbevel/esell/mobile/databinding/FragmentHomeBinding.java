/*
 * Declares the views of the home screen layout and the home view model slot that concrete bindings
 * fill in. The constructor only stores the views it is given, in the order the caller maps them.
 * It passes the binding component, root and local field count up to ViewDataBinding. Subclasses
 * supply setViewModel and the binding logic.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbevel.esell.mobile.view.fragment.home.HomeViewModel;

/**
 * Base for the fragment_home binding: header, settings button, the dashboard card with its
 * amounts, the quick actions row and the menu grid.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView greetingText;

  public final ImageView settingsButton;

  public final LinearLayout dashboardCard;

  public final TextView dateText;

  public final TextView dayText;

  public final TextView daysRemainingText;

  public final TextView cashInHandText;

  public final TextView cashInBankText;

  public final TextView totalPayableText;

  public final TextView totalReceivableText;

  public final RecyclerView quickActionList;

  public final RecyclerView menuList;

  /**
   * Set by the subclass in setViewModel, and read there by the binding pass and by click handling.
   */
  protected HomeViewModel mViewModel;

  protected FragmentHomeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView titleText,
      TextView greetingText,
      ImageView settingsButton,
      LinearLayout dashboardCard,
      TextView dateText,
      TextView dayText,
      TextView daysRemainingText,
      TextView cashInHandText,
      TextView cashInBankText,
      TextView totalPayableText,
      TextView totalReceivableText,
      RecyclerView quickActionList,
      RecyclerView menuList) {
    // _localFieldCount is the number of observable fields the subclass registers;
    // FragmentHomeBinding2 passes 12.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.greetingText = greetingText;
    this.settingsButton = settingsButton;
    this.dashboardCard = dashboardCard;
    this.dateText = dateText;
    this.dayText = dayText;
    this.daysRemainingText = daysRemainingText;
    this.cashInHandText = cashInHandText;
    this.cashInBankText = cashInBankText;
    this.totalPayableText = totalPayableText;
    this.totalReceivableText = totalReceivableText;
    this.quickActionList = quickActionList;
    this.menuList = menuList;
  }

  /**
   * Implementations store the model and schedule a rebind.
   */
  public abstract void setViewModel(HomeViewModel viewModel);
}
