/*
 * Keeps typed references to a report screen's five buttons and its included toolbar binding, all
 * set once by the constructor, plus the view model slot that a concrete subclass fills through
 * setViewModel.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;

import com.lorbevel.esell.mobile.view.fragment.report.transactiondetails.TransactionDetailsReportViewModel;

/**
 * Views and view model of fragment_transaction_details_report; FragmentTransactionDetailsReportBinding binds them.
 */
public abstract class TransactionDetailsReportBinding extends ViewDataBinding {

    // bindings
    public final Button btnProduct;
    public final Button btnSalesman;
    public final Button btnFromDate;
    public final Button btnToDate;
    public final Button btnReport;
    public final ToolbarBinding toolbarLayout;

    // variables
    protected TransactionDetailsReportViewModel mViewModel;

    protected TransactionDetailsReportBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , Button btnProduct
            , Button btnSalesman
            , Button btnFromDate
            , Button btnToDate
            , Button btnReport
            , ToolbarBinding toolbarLayout
    ) {
        // ViewDataBinding sizes its tracking of observable fields from localFieldCount, so the
        // count must match the fields the subclass observes.
        super(bindingComponent, root, localFieldCount);
        this.btnProduct = btnProduct;
        this.btnSalesman = btnSalesman;
        this.btnFromDate = btnFromDate;
        this.btnToDate = btnToDate;
        this.btnReport = btnReport;
        this.toolbarLayout = toolbarLayout;
        // Links the toolbar binding to this one, so a rebind the toolbar requests is routed
        // through this binding.
        setContainedBinding(this.toolbarLayout);
    }

    public abstract void setViewModel(TransactionDetailsReportViewModel viewModel);
}
