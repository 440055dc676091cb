/*
 * Abstract binding base that keeps typed references to the views of a receipt item-listing layout,
 * plus an item-listing view model for subclasses to bind.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbevel.esell.mobile.view.fragment.sales.operations.newreceipt.itemlisting.NewReceiptItemListingViewModel;

public abstract class NewReceiptBindingBase extends ViewDataBinding {
  /**
   * Assigned and read only by subclasses; this class never touches it.
   */
  protected NewReceiptItemListingViewModel viewModel;
  public final EditText amountInput;
  public final TextView amountToAllocateText;
  public final TextView allocatedTotalLabel;
  public final TextView allocatedTotalText;
  public final TextView discountTotalText;
  public final TextView balanceText;
  public final LinearLayout itemsContainer;
  public final RecyclerView itemList;
  public final com.lorbevel.esell.mobile.databinding.ToolbarBinding toolbar;
  public final Guideline guideline;
  public final ConstraintLayout rootLayout;
  /**
   * Arguments are stored unchanged, but their order differs from the field declarations. A
   * subclass must pass views by parameter position; amountToAllocateText, for example, is the
   * fifth view.
   */
  protected NewReceiptBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
      , EditText amountInput
      , TextView allocatedTotalLabel
      , TextView allocatedTotalText
      , TextView discountTotalText
      , TextView amountToAllocateText
      , TextView balanceText
      , LinearLayout itemsContainer
      , RecyclerView itemList
      , com.lorbevel.esell.mobile.databinding.ToolbarBinding toolbarBinding
      , Guideline guideline
      , ConstraintLayout rootLayout
      ) {
    super(bindingComponent, root, localFieldCount);
    this.amountInput = amountInput;
    this.allocatedTotalLabel = allocatedTotalLabel;
    this.allocatedTotalText = allocatedTotalText;
    this.discountTotalText = discountTotalText;
    this.amountToAllocateText = amountToAllocateText;
    this.balanceText = balanceText;
    this.itemsContainer = itemsContainer;
    this.itemList = itemList;
    this.toolbar = toolbarBinding;
    // Marks the toolbar as a child of this binding, so the toolbar's rebind requests are routed
    // through this one.
    setContainedBinding(this.toolbar);
    this.guideline = guideline;
    this.rootLayout = rootLayout;
  }
}
