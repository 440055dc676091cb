/*
 * Holds the view references and the view model slot for the day book binding, which passes the
 * mapped views to this constructor and supplies all binding logic.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;

import com.lorbevel.esell.mobile.view.fragment.report.transactiondetails.DayBookViewModel;

public abstract class DayBookBindingBase extends ViewDataBinding {

    // bindings
    public final Button firstButton;
    public final ConstraintLayout invoiceDateLayout;
    public final AppCompatTextView labelInvoiceDate;
    public final AppCompatTextView labelSalesman;
    public final android.support.constraint.ConstraintLayout salesmanLayout;
    public final ToolbarBinding toolbarLayout;

    // variables
    protected DayBookViewModel viewModel;
    public final Button secondButton;
    public final Button thirdButton;

    /**
     * localFieldCount sets how many observed objects the base can track; the day book binding
     * passes 3.
     */
    protected DayBookBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , Button firstButton
            , Button secondButton
            , Button thirdButton
            , ConstraintLayout invoiceDateLayout
            , AppCompatTextView labelInvoiceDate
            , AppCompatTextView labelSalesman
            , ConstraintLayout salesmanLayout
            , ToolbarBinding toolbarLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.invoiceDateLayout = invoiceDateLayout;
        this.labelInvoiceDate = labelInvoiceDate;
        this.labelSalesman = labelSalesman;
        this.salesmanLayout = salesmanLayout;
        this.toolbarLayout = toolbarLayout;
        // This marks the toolbar binding as contained in this one, so its rebinds go through this
        // binding instead of running on their own.
        setContainedBinding(this.toolbarLayout);
    }

}
