/*
 * Abstract holder for the report screen. It keeps its buttons, labels, layout sections and
 * included toolbar binding as public finals, plus the current ReportViewModel, so code outside the
 * binding can reach each view directly. A subclass supplies setViewModel, which turns the view
 * model into bound values. The constructor only stores what it is given in its parameter order and
 * registers the toolbar as a contained binding.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lorbevel.esell.mobile.view.fragment.report.ReportViewModel;

/**
 * Views and view model of the report screen (fragment_report). ReportBinding binds them.
 */
public abstract class FragmentReportBinding extends ViewDataBinding {

    // bindings
    public final Button statusButton;
    public final Button btnPrint;
    public final Button btnPrintTrx;
    public final Button btnReport;
    public final Button partyButton;
    public final Button reportTypeButton;
    public final Button fromDateButton;
    public final ConstraintLayout fromDateLayout;
    public final AppCompatTextView labeToDate;
    public final AppCompatTextView labelFromDate;
    public final AppCompatTextView labelSalesman;
    public final AppCompatTextView toDateText;
    public final LinearLayout nonStockLL;
    public final ConstraintLayout salesmanLayout;
    public final ConstraintLayout toDateLayout;
    public final ToolbarBinding toolbarBinding;
    public final ConstraintLayout vendorLayout;

    // variables
    protected ReportViewModel mViewModel;

    /**
     * Each parameter maps one-to-one onto the field of the same name, so a caller must pass the
     * views in exactly this order. labeToDate and toDateText are separate views, as are
     * labelFromDate and fromDateButton.
     */
    protected FragmentReportBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , Button statusButton
            , Button btnPrint
            , Button btnPrintTrx
            , Button btnReport
            , Button partyButton
            , Button reportTypeButton
            , Button fromDateButton
            , ConstraintLayout fromDateLayout
            , AppCompatTextView labeToDate
            , AppCompatTextView labelFromDate
            , AppCompatTextView labelSalesman
            , AppCompatTextView toDateText
            , LinearLayout nonStockLL
            , ConstraintLayout salesmanLayout
            , ConstraintLayout toDateLayout
            , ToolbarBinding toolbarBinding
            , ConstraintLayout vendorLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.statusButton = statusButton;
        this.btnPrint = btnPrint;
        this.btnPrintTrx = btnPrintTrx;
        this.btnReport = btnReport;
        this.partyButton = partyButton;
        this.reportTypeButton = reportTypeButton;
        this.fromDateButton = fromDateButton;
        this.fromDateLayout = fromDateLayout;
        this.labeToDate = labeToDate;
        this.labelFromDate = labelFromDate;
        this.labelSalesman = labelSalesman;
        this.toDateText = toDateText;
        this.nonStockLL = nonStockLL;
        this.salesmanLayout = salesmanLayout;
        this.toDateLayout = toDateLayout;
        this.toolbarBinding = toolbarBinding;
        // Registers the included toolbar binding as contained in this one. It must follow the
        // assignment above, because it reads the field; the remaining assignment after it is
        // independent.
        setContainedBinding(this.toolbarBinding);
        this.vendorLayout = vendorLayout;
    }

    public abstract void setViewModel(ReportViewModel viewModel);
}
