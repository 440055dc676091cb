/*
 * Declares the views and the view-model slot for the ledger statement screen.
 * FragmentLedgerStatementBinding2 passes the mapped views in through the constructor and
 * implements setViewModel, so the view fields are set once and never reassigned.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lorbevel.esell.mobile.view.fragment.report.financialstatement.ledgerstatement.LedgerStatementViewModel;

/**
 * Views and view model of fragment_ledger_statement; FragmentLedgerStatementBinding2 binds them.
 */
public abstract class FragmentLedgerStatementBinding extends ViewDataBinding {

    // bindings
    public final TextView partyLabelText;
    public final Button btnLedger;
    public final EditText fromDateInput;
    public final EditText toDateInput;
    public final Button btnReport;
    public final ToolbarBinding toolbarLayout;

    // variables
    protected LedgerStatementViewModel mViewModel;

    /**
     * localFieldCount is the number of observed slots the subclass registers;
     * FragmentLedgerStatementBinding2 passes 5.
     */
    protected FragmentLedgerStatementBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView partyLabelText
            , Button btnLedger
            , EditText fromDateInput
            , EditText toDateInput
            , Button btnReport
            , ToolbarBinding toolbarLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.partyLabelText = partyLabelText;
        this.btnLedger = btnLedger;
        this.fromDateInput = fromDateInput;
        this.toDateInput = toDateInput;
        this.btnReport = btnReport;
        this.toolbarLayout = toolbarLayout;
        // Marks the toolbar binding as contained in this one, so its rebind requests go through
        // this binding's rebind.
        setContainedBinding(this.toolbarLayout);
    }

    /**
     * FragmentLedgerStatementBinding2 implements this, and its setVariable routes id 4 here.
     */
    public abstract void setViewModel(LedgerStatementViewModel viewModel);
}
