/*
 * Base for a sales summary card binding. It keeps four views in public final fields set by the
 * constructor and holds the presenter and data that a subclass such as SalesSummaryBinding assigns
 * and binds. Unlike the row and detail bases, it has no showDetails variable.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.TextView;

import com.lorbevel.esell.mobile.model.sales.Data;
import com.lorbevel.esell.mobile.view.listener.MenuItemListener;

public abstract class AbstractSalesSummaryBinding extends ViewDataBinding {
    public final Guideline centerGuideline;
    public final TextView titleText;
    public final TextView dateText;
    public final TextView amountText;
    protected MenuItemListener presenter;
    protected Data data;
  
    protected AbstractSalesSummaryBinding(DataBindingComponent bindingComponent, View root,
        int localFieldCount, Guideline centerGuideline, TextView titleText, TextView dateText,
        TextView amountText) {
        // Slot count for observable registrations; SalesSummaryBinding passes 1.
        super(bindingComponent, root, localFieldCount);
        this.centerGuideline = centerGuideline;
        this.titleText = titleText;
        this.dateText = dateText;
        this.amountText = amountText;
    }
}
