/*
 * Holds a product return screen's list view and nested toolbar binding, plus the
 * ProductReturnViewModel that the concrete binding's setViewModel stores.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorbevel.esell.mobile.view.fragment.sales.productreturn.ProductReturnViewModel;

/**
 * Views of the product return screen and the view model its subclass binds.
 */
public abstract class ProductReturnBinding extends ViewDataBinding {

    public final android.support.v7.widget.RecyclerView recyclerView;
    public final ToolbarBinding toolbarLayout;

    protected ProductReturnViewModel mViewModel;

    protected ProductReturnBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.RecyclerView recyclerView
        , ToolbarBinding toolbarLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbarLayout = toolbarLayout;
        // This comes after the assignment because it reads the field; the toolbar's rebind
        // requests then go through this binding.
        setContainedBinding(this.toolbarLayout);
    }

    public abstract void setViewModel(ProductReturnViewModel viewModel);
}
