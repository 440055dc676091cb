/*
 * Abstract binding for a balance sheet report layout. It keeps the bound view model and public
 * references to two buttons, a content layout, a title text and the included toolbar binding, all
 * supplied through a subclass constructor.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;

import com.lorbevel.esell.mobile.view.fragment.report.financialstatement.balancesheet.BalanceSheetReportViewModel;

public abstract class BalanceSheetReportBinding extends ViewDataBinding {
    protected BalanceSheetReportViewModel mViewModel;
    public final Button firstButton;
    public final Button secondButton;
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView titleText;
    public final ToolbarBinding toolbarBinding;

    protected BalanceSheetReportBinding(DataBindingComponent _bindingComponent, View _root,
                                        int _localFieldCount, Button firstButton, Button secondButton,
                                        ConstraintLayout contentLayout, AppCompatTextView titleText,
                                        ToolbarBinding toolbarBinding) {
        // _localFieldCount is the number of observable fields that the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.toolbarBinding = toolbarBinding;
        // Links the toolbar binding to this one as its contained binding, so a rebind that the
        // toolbar requests is handled by this parent.
        setContainedBinding(this.toolbarBinding);
    }
}
