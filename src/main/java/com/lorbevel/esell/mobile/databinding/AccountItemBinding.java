/*
 * Declares the views and bound variables of an account row. The constructor takes eleven view
 * references from a subclass and stores them in public final fields, next to the binding
 * component, root view and local field count it hands to ViewDataBinding. The three protected
 * fields hold what that subclass's setters assign and what its binding pass and click handling
 * read.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbevel.esell.mobile.model.ledger.Data;
import com.lorbevel.esell.mobile.view.listener.DataClickListener;
import com.lorbevel.esell.mobile.view.listener.MenuItemListener;

public abstract class AccountItemBinding extends ViewDataBinding {
  public final TextView balance;
  public final ConstraintLayout content;
  public final TextView name;
  public final AppCompatImageView edit;
  public final AppCompatImageView locationIcon;
  public final AppCompatImageView mapIcon;
  public final AppCompatImageView phoneIcon;
  public final AppCompatImageView trnIcon;
  public final TextView balanceLabel;
  public final LinearLayout backgroundLayout;
  public final CardView foregroundCard;

  /**
   * _localFieldCount sets how many observable slots ViewDataBinding keeps; AccountItemBindingImpl
   * passes 1, for the current balance.
   */
  protected AccountItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView balance, ConstraintLayout content, TextView name, AppCompatImageView edit,
      AppCompatImageView locationIcon, AppCompatImageView mapIcon, AppCompatImageView phoneIcon,
      AppCompatImageView trnIcon, TextView balanceLabel, LinearLayout backgroundLayout,
      CardView foregroundCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balance = balance;
    this.content = content;
    this.name = name;
    this.edit = edit;
    this.locationIcon = locationIcon;
    this.mapIcon = mapIcon;
    this.phoneIcon = phoneIcon;
    this.trnIcon = trnIcon;
    this.balanceLabel = balanceLabel;
    this.backgroundLayout = backgroundLayout;
    this.foregroundCard = foregroundCard;
  }

  /**
   * These fields stay null until a setter runs. Binding and clicks read whatever value is present
   * at that moment, so a null listener makes a tap do nothing.
   */
  protected MenuItemListener balanceListener;
  protected DataClickListener itemListener;
  protected Data data;
}
