/*
 * Base holder for a new-sales layout binding. It keeps public final references to the layout's
 * containers, buttons, inputs, labels and value text views, plus the included toolbar binding and
 * a protected NewSalesViewModel. A subclass constructor supplies every view, and this base stores
 * each one unchanged. It also registers the toolbar binding as contained, so the toolbar's rebind
 * requests go through this binding. localFieldCount goes to ViewDataBinding and sets how many
 * observable slots the subclass can register.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lorbevel.esell.mobile.view.fragment.sales.operations.newsales.NewSalesViewModel;

/**
 * Abstract because it holds no binding logic; a concrete subclass must provide executeBindings,
 * setVariable, invalidateAll, hasPendingBindings and onFieldChange.
 */
public abstract class NewSalesLayoutBindingBase extends ViewDataBinding {
    public final ConstraintLayout proceedLayout;
    public final ConstraintLayout invoiceDateLayout;
    public final ConstraintLayout salesmanLayout;
    /**
     * The views are public and final: each is assigned once here and read directly by callers.
     */
    public final Button currencyButton;
    public final Button invoiceDateButton;
    public final Button salesmanButton;
    public final Button btnSave;
    public final ConstraintLayout itemsLayout;
    /**
     * These input views are only stored; the base attaches no listeners to them.
     */
    public final SwitchCompat cashPaidSwitch;
    public final Guideline guideline;
    public final ConstraintLayout detailsLayout;
    public final ConstraintLayout discountLayout;
    public final ConstraintLayout vatLayout;
    public final ConstraintLayout remarksLayout;
    public final EditText creditDaysInput;
    public final Button customerButton;
    public final EditText lpoInput;
    public final AppCompatImageView iconAdd;
    public final ConstraintLayout totalLayout;
    public final AppCompatTextView labelCustomer;
    public final AppCompatTextView labelInvoiceDate;
    public final TextView labelSalesman;
    public final AppCompatTextView labelItems;
    public final AppCompatTextView labelDiscount;
    public final AppCompatTextView labelVat;
    public final AppCompatTextView labelRemarks;
    public final AppCompatTextView labelTotal;
    public final AppCompatTextView labelNetTotal;
    public final TextView valueCustomer;
    public final TextView valueInvoiceDate;
    public final AppCompatTextView labelSalesmanValue;
    public final AppCompatTextView labelDiscountValue;
    public final TextView valueNetTotal;
    public final TextView valueVat;
    public final TextView valueGrantTotal;
    public final TextView valueSalesman;
    public final AppCompatTextView labelGrant;
    public final TextView valueRemarks;
    /**
     * toolbarLayout is a container view, while toolbar below is the binding of the included
     * layout.
     */
    public final ConstraintLayout toolbarLayout;
    public final ToolbarBinding toolbar;
    public final Guideline bottomGuideline;
    public final ConstraintLayout rootLayout;
    /**
     * Starts null, and the base never reads it, so only subclass code gives it a value and a use.
     */
    protected NewSalesViewModel mViewModel;

    /**
     * Each argument is stored as given, and none is checked for null, so a missing view only shows
     * up when a caller uses that field.
     */
    protected NewSalesLayoutBindingBase(DataBindingComponent bindingComponent, View root,
                                    int localFieldCount, ConstraintLayout proceedLayout, ConstraintLayout invoiceDateLayout, ConstraintLayout salesmanLayout, Button currencyButton, Button invoiceDateButton, Button salesmanButton, Button btnSave, ConstraintLayout itemsLayout, SwitchCompat cashPaidSwitch, Guideline guideline, ConstraintLayout detailsLayout, ConstraintLayout discountLayout, ConstraintLayout vatLayout, ConstraintLayout remarksLayout, EditText creditDaysInput, Button customerButton, EditText lpoInput, AppCompatImageView iconAdd, ConstraintLayout totalLayout, AppCompatTextView labelCustomer, AppCompatTextView labelInvoiceDate, TextView labelSalesman, AppCompatTextView labelItems, AppCompatTextView labelDiscount, AppCompatTextView labelVat, AppCompatTextView labelRemarks, AppCompatTextView labelTotal, AppCompatTextView labelNetTotal, TextView valueCustomer, TextView valueInvoiceDate, AppCompatTextView labelSalesmanValue, AppCompatTextView labelDiscountValue, TextView valueNetTotal, TextView valueVat, TextView valueGrantTotal, TextView valueSalesman, AppCompatTextView labelGrant, TextView valueRemarks, ConstraintLayout toolbarLayout, ToolbarBinding toolbar, Guideline bottomGuideline, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.proceedLayout = proceedLayout;
        this.invoiceDateLayout = invoiceDateLayout;
        this.salesmanLayout = salesmanLayout;
        this.currencyButton = currencyButton;
        this.invoiceDateButton = invoiceDateButton;
        this.salesmanButton = salesmanButton;
        this.btnSave = btnSave;
        this.itemsLayout = itemsLayout;
        this.cashPaidSwitch = cashPaidSwitch;
        this.guideline = guideline;
        this.detailsLayout = detailsLayout;
        this.discountLayout = discountLayout;
        this.vatLayout = vatLayout;
        this.remarksLayout = remarksLayout;
        this.creditDaysInput = creditDaysInput;
        this.customerButton = customerButton;
        this.lpoInput = lpoInput;
        this.iconAdd = iconAdd;
        this.totalLayout = totalLayout;
        this.labelCustomer = labelCustomer;
        this.labelInvoiceDate = labelInvoiceDate;
        this.labelSalesman = labelSalesman;
        this.labelItems = labelItems;
        this.labelDiscount = labelDiscount;
        this.labelVat = labelVat;
        this.labelRemarks = labelRemarks;
        this.labelTotal = labelTotal;
        this.labelNetTotal = labelNetTotal;
        this.valueCustomer = valueCustomer;
        this.valueInvoiceDate = valueInvoiceDate;
        this.labelSalesmanValue = labelSalesmanValue;
        this.labelDiscountValue = labelDiscountValue;
        this.valueNetTotal = valueNetTotal;
        this.valueVat = valueVat;
        this.valueGrantTotal = valueGrantTotal;
        this.valueSalesman = valueSalesman;
        this.labelGrant = labelGrant;
        this.valueRemarks = valueRemarks;
        this.toolbarLayout = toolbarLayout;
        this.toolbar = toolbar;
        // Runs right after toolbar is assigned, because it reads the field; it makes this binding
        // the toolbar's container for rebind requests.
        setContainedBinding(this.toolbar);
        this.bottomGuideline = bottomGuideline;
        this.rootLayout = rootLayout;
    }
}
