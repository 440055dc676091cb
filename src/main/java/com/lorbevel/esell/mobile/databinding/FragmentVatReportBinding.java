/*
 * Holds the views of the VAT report screen (two date buttons, a report button and the included
 * toolbar binding) and the view model field that a concrete subclass binds. setViewModel is left
 * abstract for that subclass.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;

import com.lorbevel.esell.mobile.view.fragment.report.vat.VATReportViewModel;

/**
 * Views and view model of fragment_vat_report; FragmentVatReportBinding2 binds them.
 */
public abstract class FragmentVatReportBinding extends ViewDataBinding {

    // bindings
    public final Button btnFromDate;
    public final Button btnToDate;
    public final Button btnReport;
    public final ToolbarBinding toolbarLayout;

    // variables
    protected VATReportViewModel mViewModel;

    /**
     * Takes the views the subclass mapped. Registering toolbarLayout as a contained binding ties
     * its rebinds to this one.
     */
    protected FragmentVatReportBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , Button btnFromDate
            , Button btnToDate
            , Button btnReport
            , ToolbarBinding toolbarLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnFromDate = btnFromDate;
        this.btnToDate = btnToDate;
        this.btnReport = btnReport;
        this.toolbarLayout = toolbarLayout;
        setContainedBinding(this.toolbarLayout);
    }

    public abstract void setViewModel(VATReportViewModel viewModel);
}
