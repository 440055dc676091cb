/*
 * Holds the views and binding variables for a sales detail card. A subclass such as
 * SalesDetailBinding finds the views and passes them to the constructor, which keeps them in
 * public final fields. The subclass setters fill the protected variables, and its executeBindings
 * reads them to write text into those views. Nothing in this class reads or writes view content
 * itself.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.TextView;

import com.lorbevel.esell.mobile.model.sales.Data;
import com.lorbevel.esell.mobile.view.listener.MenuItemListener;

public abstract class AbstractSalesDetailBinding extends ViewDataBinding {
    public final TextView titleText;
    public final Guideline centerGuideline;
    public final TextView firstText;
    public final TextView secondText;
    public final ConstraintLayout containerLayout;
    public final TextView thirdText;
    public final Guideline secondGuideline;
    public final TextView fourthText;
    public final TextView fifthText;
    public final TextView sixthText;
    public final TextView seventhText;
    public final TextView eighthText;
    public final Guideline thirdGuideline;
    public final TextView ninthText;
    public final TextView tenthText;
    /**
     * Binding variables. Each is assigned by a subclass setter that also marks its dirty bit, and
     * any of them may be null until set; showDetails is a Boolean, so null is possible too.
     */
    protected MenuItemListener presenter;
    protected Data data;
    protected Boolean showDetails;
  
    /**
     * Several parameters share the TextView type, so the subclass must pass views in exactly this
     * order; swapping two still compiles but sends data to the wrong view.
     */
    protected AbstractSalesDetailBinding(DataBindingComponent bindingComponent, View root,
        int localFieldCount, TextView titleText, Guideline centerGuideline, TextView firstText,
        TextView secondText, ConstraintLayout containerLayout, TextView thirdText, Guideline secondGuideline,
        TextView fourthText, TextView fifthText, TextView sixthText, TextView seventhText,
        TextView eighthText, Guideline thirdGuideline, TextView ninthText, TextView tenthText) {
        // localFieldCount sizes the base class's table of observable registrations, which the
        // subclass fills by slot number through updateRegistration.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.centerGuideline = centerGuideline;
        this.firstText = firstText;
        this.secondText = secondText;
        this.containerLayout = containerLayout;
        this.thirdText = thirdText;
        this.secondGuideline = secondGuideline;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.thirdGuideline = thirdGuideline;
        this.ninthText = ninthText;
        this.tenthText = tenthText;
    }
}
