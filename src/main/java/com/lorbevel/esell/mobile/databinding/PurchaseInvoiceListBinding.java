/*
 * Holds a purchase invoice list screen's RecyclerView and nested toolbar binding, plus the
 * PurchaseInvoiceListViewModel that the concrete binding's setViewModel stores.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorbevel.esell.mobile.view.fragment.purchase.operations.invoice.PurchaseInvoiceListViewModel;

/**
 * Views of the purchase voucher list and the view model its subclass binds.
 */
public abstract class PurchaseInvoiceListBinding extends ViewDataBinding {

    public final android.support.v7.widget.RecyclerView recyclerView;
    public final ToolbarBinding toolbarLayout;

    protected PurchaseInvoiceListViewModel mViewModel;

    protected PurchaseInvoiceListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.RecyclerView recyclerView
        , ToolbarBinding toolbarLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbarLayout = toolbarLayout;
        // Registering the toolbar after it is assigned routes its rebind requests through this
        // binding, so both refresh together.
        setContainedBinding(this.toolbarLayout);
    }

    public abstract void setViewModel(PurchaseInvoiceListViewModel viewModel);
}
