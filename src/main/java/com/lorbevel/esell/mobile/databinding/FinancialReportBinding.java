/*
 * Abstract base for the financial report binding: it keeps typed final references to the ledger,
 * party, date and report controls and to the included toolbar binding. It leaves setViewModel to
 * the subclass that fills mViewModel.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbevel.esell.mobile.view.fragment.report.financialstatement.general.FinancialReportViewModel;

/**
 * Views and view model of fragment_financial_report; FragmentFinancialReportBinding binds them.
 */
public abstract class FinancialReportBinding extends ViewDataBinding {

    // bindings
    public final LinearLayout ledgerLayout;
    public final TextView partyLabelText;
    public final Button btnLedger;
    public final LinearLayout fromDateLayout;
    public final Button btnFromDate;
    public final Button btnToDate;
    public final Button btnReport;
    public final ToolbarBinding toolbarLayout;

    // variables
    protected FinancialReportViewModel mViewModel;

    /**
     * The subclass passes the views already located and cast; localFieldCount is the number of
     * observables the subclass will register, passed straight to ViewDataBinding.
     */
    protected FinancialReportBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LinearLayout ledgerLayout
            , TextView partyLabelText
            , Button btnLedger
            , LinearLayout fromDateLayout
            , Button btnFromDate
            , Button btnToDate
            , Button btnReport
            , ToolbarBinding toolbarLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ledgerLayout = ledgerLayout;
        this.partyLabelText = partyLabelText;
        this.btnLedger = btnLedger;
        this.fromDateLayout = fromDateLayout;
        this.btnFromDate = btnFromDate;
        this.btnToDate = btnToDate;
        this.btnReport = btnReport;
        this.toolbarLayout = toolbarLayout;
        // Links the included toolbar binding to this container, so the toolbar's rebinds are
        // driven from here.
        setContainedBinding(this.toolbarLayout);
    }

    public abstract void setViewModel(FinancialReportViewModel viewModel);
}
