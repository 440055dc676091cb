/*
 * Holds the ledger report form's views and its LedgerReportViewModel for a concrete subclass,
 * which passes the views in from its binding array and implements setViewModel.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lorbevel.esell.mobile.view.fragment.report.ledger.LedgerReportViewModel;

/**
 * Views and view model of fragment_ledger_report; FragmentLedgerReportBinding2 binds them.
 */
public abstract class FragmentLedgerReportBinding extends ViewDataBinding {

    // bindings
    public final TextView partyLabelText;
    public final Button btnLedger;
    public final Button btnSalesman;
    public final EditText fromDateInput;
    public final EditText toDateInput;
    public final Button btnReport;
    public final ToolbarBinding toolbarLayout;

    // variables
    protected LedgerReportViewModel mViewModel;

    /**
     * localFieldCount goes straight to ViewDataBinding and sets how many observed-field slots the
     * subclass may register; FragmentLedgerReportBinding2 passes 6.
     */
    protected FragmentLedgerReportBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView partyLabelText
            , Button btnLedger
            , Button btnSalesman
            , EditText fromDateInput
            , EditText toDateInput
            , Button btnReport
            , ToolbarBinding toolbarLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.partyLabelText = partyLabelText;
        this.btnLedger = btnLedger;
        this.btnSalesman = btnSalesman;
        this.fromDateInput = fromDateInput;
        this.toDateInput = toDateInput;
        this.btnReport = btnReport;
        this.toolbarLayout = toolbarLayout;
        // Called after the field is assigned, so every subclass has the toolbar registered as an
        // included binding of this one.
        setContainedBinding(this.toolbarLayout);
    }

    /**
     * Implementations store the model and request a rebind; FragmentLedgerReportBinding2 does this
     * by setting its view-model dirty bit.
     */
    public abstract void setViewModel(LedgerReportViewModel viewModel);
}
