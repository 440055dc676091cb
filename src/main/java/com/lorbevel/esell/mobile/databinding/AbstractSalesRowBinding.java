/*
 * Base for a sales list row binding. It keeps the row's guidelines and text views in public final
 * fields set once by the constructor. It also holds the presenter, data and showDetails variables,
 * which a subclass such as SalesRowBinding assigns in its setters and reads when binding or when
 * the row is clicked.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.TextView;

import com.lorbevel.esell.mobile.model.sales.Data;
import com.lorbevel.esell.mobile.view.listener.MenuItemListener;

public abstract class AbstractSalesRowBinding extends ViewDataBinding {
    public final Guideline centerGuideline;
    public final TextView customerText;
    public final TextView dateText;
    public final Guideline secondGuideline;
    public final TextView voucherNoText;
    public final TextView invoiceNoText;
    public final TextView labelText;
    public final Guideline thirdGuideline;
    public final TextView amountText;
    public final TextView statusText;
    /**
     * Protected so subclass setters and the click handler can reach them. SalesRowBinding treats a
     * null showDetails as false.
     */
    protected MenuItemListener presenter;
    protected Data data;
    protected Boolean showDetails;
  
    protected AbstractSalesRowBinding(DataBindingComponent bindingComponent, View root,
        int localFieldCount, Guideline centerGuideline, TextView customerText, TextView dateText,
        Guideline secondGuideline, TextView voucherNoText, TextView invoiceNoText, TextView labelText,
        Guideline thirdGuideline, TextView amountText, TextView statusText) {
        // SalesRowBinding passes 1 here for its single observed amount field.
        super(bindingComponent, root, localFieldCount);
        this.centerGuideline = centerGuideline;
        this.customerText = customerText;
        this.dateText = dateText;
        this.secondGuideline = secondGuideline;
        this.voucherNoText = voucherNoText;
        this.invoiceNoText = invoiceNoText;
        this.labelText = labelText;
        this.thirdGuideline = thirdGuideline;
        this.amountText = amountText;
        this.statusText = statusText;
    }
}
