/*
 * Base binding for the item-listing screen. It holds public final references to the layout's views
 * and the included toolbar binding, plus a protected viewModel field that subclasses can assign.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorbevel.esell.mobile.view.fragment.sales.operations.newsales.itemlisting.NewSalesItemListingViewModel;

public abstract class NewSalesItemListingBinding extends ViewDataBinding {
    /**
     * Nothing in this class assigns it, so it stays null unless a subclass sets it.
     */
    protected NewSalesItemListingViewModel viewModel;

    // views
    public final TextView codeText;
    public final TextView countText;
    public final TextView labelQuantity;
    public final TextView totalAmountText;
    public final RecyclerView itemList;
    public final ToolbarBinding toolbar;
    public final Guideline centerGuideline;
    public final ConstraintLayout contentLayout;

    protected NewSalesItemListingBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , TextView codeText, TextView countText, TextView labelQuantity, TextView totalAmountText
        , RecyclerView itemList, ToolbarBinding toolbar, Guideline centerGuideline, ConstraintLayout contentLayout
    ) {
        // localFieldCount sizes the set of observed-value slots a subclass can register.
        super(bindingComponent, root_, localFieldCount);
        this.codeText = codeText;
        this.countText = countText;
        this.labelQuantity = labelQuantity;
        this.totalAmountText = totalAmountText;
        this.itemList = itemList;
        this.toolbar = toolbar;
        // Makes this binding the container of the toolbar binding, so a rebind requested by the
        // toolbar is routed through this binding.
        setContainedBinding(this.toolbar);
        this.centerGuideline = centerGuideline;
        this.contentLayout = contentLayout;
    }
}
