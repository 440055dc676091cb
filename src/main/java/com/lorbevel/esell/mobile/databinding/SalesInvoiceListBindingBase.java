/*
 * Holds a sales invoice list screen's views, the included toolbar binding and a
 * SalesInvoiceListViewModel variable for a subclass. The constructor only stores the views it is
 * given and links the toolbar as a contained binding. Dirty flags and the work of binding values
 * to views are left to the subclass.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.lorbevel.esell.mobile.view.fragment.sales.operations.invoice.SalesInvoiceListViewModel;

public abstract class SalesInvoiceListBindingBase extends ViewDataBinding {
    // views
    public final Guideline guideline;
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView emptyText;
    public final AppCompatTextView totalText;
    public final CardView cardView;
    public final LinearLayout headerLayout;
    public final RecyclerView invoiceList;
    public final LinearLayout footerLayout;
    public final ToolbarBinding toolbarBinding;
    // variables
    protected SalesInvoiceListViewModel viewModel;

    /**
     * localFieldCount is passed straight to ViewDataBinding and sets how many observable slots the
     * subclass may register.
     */
    protected SalesInvoiceListBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , Guideline guideline
            , ConstraintLayout contentLayout
            , AppCompatTextView emptyText
            , AppCompatTextView totalText
            , CardView cardView
            , LinearLayout headerLayout
            , RecyclerView invoiceList
            , LinearLayout footerLayout
            , ToolbarBinding toolbarBinding
    ) {
        super(bindingComponent, root, localFieldCount);
        this.guideline = guideline;
        this.contentLayout = contentLayout;
        this.emptyText = emptyText;
        this.totalText = totalText;
        this.cardView = cardView;
        this.headerLayout = headerLayout;
        this.invoiceList = invoiceList;
        this.footerLayout = footerLayout;
        this.toolbarBinding = toolbarBinding;
        // Links the toolbar binding to this one so its rebind requests go through this binding;
        // this must follow the field assignment above.
        setContainedBinding(this.toolbarBinding);

    }


}
