/*
 * Holds the view references and the view model shared by the new-sales form bindings. A subclass
 * constructor supplies each view from its mapped binding array, and its setter stores viewModel.
 * The toolbar binding is registered as contained, so its rebind requests are routed through this
 * binding.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;

import com.lorbevel.esell.mobile.view.fragment.sales.operations.newsales.NewSalesViewModel;

public abstract class NewSalesFragmentBindingBase extends ViewDataBinding {
    /**
     * The views are public and final: each is set once in the constructor and read directly by
     * callers.
     */
    public final ConstraintLayout rootLayout;
    public final Button customerButton;
    public final Button invoiceDateButton;
    public final Button salesmanButton;
    public final ConstraintLayout customerLayout;
    public final Button addButton;
    public final AppCompatImageView iconAdd;
    public final ConstraintLayout invoiceDateLayout;
    public final AppCompatTextView labelCustomer;
    public final AppCompatTextView labelInvoiceDate;
    public final AppCompatTextView labelSalesman;
    public final ConstraintLayout salesmanLayout;
    public final ToolbarBinding toolbarLayout;
    /**
     * Protected so the subclass setter can store it and executeBindings can read it; it stays null
     * until set.
     */
    protected NewSalesViewModel viewModel;

    protected NewSalesFragmentBindingBase(DataBindingComponent bindingComponent, View root,
                                    int localFieldCount, ConstraintLayout rootLayout, Button customerButton, Button invoiceDateButton, Button salesmanButton, ConstraintLayout customerLayout, Button addButton, AppCompatImageView iconAdd, ConstraintLayout invoiceDateLayout, AppCompatTextView labelCustomer, AppCompatTextView labelInvoiceDate, AppCompatTextView labelSalesman, ConstraintLayout salesmanLayout, ToolbarBinding toolbarLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.customerButton = customerButton;
        this.invoiceDateButton = invoiceDateButton;
        this.salesmanButton = salesmanButton;
        this.customerLayout = customerLayout;
        this.addButton = addButton;
        this.iconAdd = iconAdd;
        this.invoiceDateLayout = invoiceDateLayout;
        this.labelCustomer = labelCustomer;
        this.labelInvoiceDate = labelInvoiceDate;
        this.labelSalesman = labelSalesman;
        this.salesmanLayout = salesmanLayout;
        this.toolbarLayout = toolbarLayout;
        // Runs after toolbarLayout is assigned, because it reads that field; it makes this binding
        // the toolbar's container.
        setContainedBinding(this.toolbarLayout);
    }
}
