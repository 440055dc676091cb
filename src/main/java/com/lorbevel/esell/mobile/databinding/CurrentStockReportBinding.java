/*
 * Declares the abstract binding for the current stock report screen. It takes four buttons and the
 * included toolbar's binding from a subclass in one constructor call, and the subclass's
 * setViewModel stores the view model.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;

import com.lorbevel.esell.mobile.view.fragment.report.currentstock.CurrentStockReportViewModel;

/**
 * Views and view model of fragment_current_stock_report; FragmentCurrentStockReportBinding binds them.
 */
public abstract class CurrentStockReportBinding extends ViewDataBinding {

    // bindings
    public final Button btnProductGroup;
    public final Button btnProduct;
    public final Button btnSalesman;
    public final Button btnReport;
    public final ToolbarBinding toolbarLayout;

    // variables
    protected CurrentStockReportViewModel mViewModel;

    /**
     * All four buttons share a type, so a subclass must pass them in the declared order (product
     * group, product, salesman, report). Otherwise the fields point at the wrong views.
     */
    protected CurrentStockReportBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , Button btnProductGroup
            , Button btnProduct
            , Button btnSalesman
            , Button btnReport
            , ToolbarBinding toolbarLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnProductGroup = btnProductGroup;
        this.btnProduct = btnProduct;
        this.btnSalesman = btnSalesman;
        this.btnReport = btnReport;
        this.toolbarLayout = toolbarLayout;
        setContainedBinding(this.toolbarLayout);
    }

    public abstract void setViewModel(CurrentStockReportViewModel viewModel);
}
