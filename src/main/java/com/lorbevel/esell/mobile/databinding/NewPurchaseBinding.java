/*
 * Exposes every view of a purchase entry form as a public final field, along with the
 * NewPurchaseViewModel that a subclass binds. The constructor passes the component, root and
 * observable slot count to ViewDataBinding, then assigns each view once. It registers the nested
 * toolbar binding so the toolbar works as part of this binding. Layout rows, buttons, inputs,
 * labels and guides all arrive as constructor arguments, so the argument list and the field list
 * have to stay aligned whenever a view is added or removed. setViewModel is abstract and belongs
 * to the concrete binding.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorbevel.esell.mobile.view.fragment.purchase.operations.newpurchase.NewPurchaseViewModel;

/**
 * Views of the new purchase form, in the slot order NewPurchaseBindingImpl passes them, and the
 * view model its subclass binds.
 */
public abstract class NewPurchaseBinding extends ViewDataBinding {

    /**
     * The ConstraintLayout fields hold whole sections of the form rather than single inputs.
     */
    public final android.support.constraint.ConstraintLayout addLayout;
    public final android.support.constraint.ConstraintLayout amountPaidLayout;
    public final android.support.constraint.ConstraintLayout billingAddressLayout;
    /**
     * currencyButton, invoiceDateButton, btnSave and vendorButton are Buttons rather than editable
     * text. creditDaysInput and invoiceNoInput are the only EditText fields.
     */
    public final android.widget.Button currencyButton;
    public final android.widget.Button invoiceDateButton;
    public final android.widget.Button btnSave;
    public final android.support.constraint.ConstraintLayout cashReceivedLayout;
    /**
     * cashPaidSwitch is the only two-state control in the form.
     */
    public final android.support.v7.widget.SwitchCompat cashPaidSwitch;
    /**
     * centerDivider and totalCenterDivider are Guidelines, invisible position guides with nothing
     * to bind.
     */
    public final android.support.constraint.Guideline centerDivider;
    public final android.support.constraint.ConstraintLayout creditDaysLayout;
    public final android.support.constraint.ConstraintLayout currencyLayout;
    public final android.support.constraint.ConstraintLayout customerLayout;
    public final android.support.constraint.ConstraintLayout discountLayout;
    public final android.widget.EditText creditDaysInput;
    public final android.widget.Button vendorButton;
    public final android.widget.EditText invoiceNoInput;
    public final android.support.v7.widget.AppCompatImageView icAdd;
    public final android.support.constraint.ConstraintLayout invoiceDateLayout;
    public final android.support.v7.widget.AppCompatTextView labelAmountPaid;
    public final android.support.v7.widget.AppCompatTextView labelBillingAddress;
    public final android.widget.TextView labelCashReceived;
    public final android.support.v7.widget.AppCompatTextView labelCreditDays;
    public final android.support.v7.widget.AppCompatTextView labelCurrency;
    public final android.support.v7.widget.AppCompatTextView labelCustomer;
    public final android.support.v7.widget.AppCompatTextView labelDiscount;
    public final android.support.v7.widget.AppCompatTextView labelExRate;
    public final android.widget.TextView labelExcludeTax;
    public final android.widget.TextView labelGrantTotal;
    public final android.support.v7.widget.AppCompatTextView labelInvoiceDate;
    public final android.support.v7.widget.AppCompatTextView labelLPONumber;
    public final android.widget.TextView labelNetDiscount;
    public final android.widget.TextView labelNetTotal;
    public final android.widget.TextView labelNetVat;
    public final android.widget.TextView labelPrintVoucher;
    public final android.widget.TextView labelTaxable;
    /**
     * Typed as ToolbarBinding, the base that ToolBarLayoutBinding extends. ToolbarBinding declares
     * setViewModel(ToolbarPropertiesViewModel), so the toolbar's title, back button and icon are
     * driven through that call, not through this class.
     */
    public final ToolbarBinding toolbarBinding;
    public final android.support.constraint.Guideline totalCenterDivider;
    public final android.support.constraint.ConstraintLayout totalLayout;

    /**
     * Protected so the subclass can read it in its bind pass; it is null until the subclass's
     * setViewModel stores a value.
     */
    protected NewPurchaseViewModel mViewModel;

    protected NewPurchaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.constraint.ConstraintLayout addLayout
        , android.support.constraint.ConstraintLayout amountPaidLayout
        , android.support.constraint.ConstraintLayout billingAddressLayout
        , android.widget.Button currencyButton
        , android.widget.Button invoiceDateButton
        , android.widget.Button btnSave
        , android.support.constraint.ConstraintLayout cashReceivedLayout
        , android.support.v7.widget.SwitchCompat cashPaidSwitch
        , android.support.constraint.Guideline centerDivider
        , android.support.constraint.ConstraintLayout creditDaysLayout
        , android.support.constraint.ConstraintLayout currencyLayout
        , android.support.constraint.ConstraintLayout customerLayout
        , android.support.constraint.ConstraintLayout discountLayout
        , android.widget.EditText creditDaysInput
        , android.widget.Button vendorButton
        , android.widget.EditText invoiceNoInput
        , android.support.v7.widget.AppCompatImageView icAdd
        , android.support.constraint.ConstraintLayout invoiceDateLayout
        , android.support.v7.widget.AppCompatTextView labelAmountPaid
        , android.support.v7.widget.AppCompatTextView labelBillingAddress
        , android.widget.TextView labelCashReceived
        , android.support.v7.widget.AppCompatTextView labelCreditDays
        , android.support.v7.widget.AppCompatTextView labelCurrency
        , android.support.v7.widget.AppCompatTextView labelCustomer
        , android.support.v7.widget.AppCompatTextView labelDiscount
        , android.support.v7.widget.AppCompatTextView labelExRate
        , android.widget.TextView labelExcludeTax
        , android.widget.TextView labelGrantTotal
        , android.support.v7.widget.AppCompatTextView labelInvoiceDate
        , android.support.v7.widget.AppCompatTextView labelLPONumber
        , android.widget.TextView labelNetDiscount
        , android.widget.TextView labelNetTotal
        , android.widget.TextView labelNetVat
        , android.widget.TextView labelPrintVoucher
        , android.widget.TextView labelTaxable
        , ToolbarBinding toolbarBinding
        , android.support.constraint.Guideline totalCenterDivider
        , android.support.constraint.ConstraintLayout totalLayout
    ) {
        // The super call comes first, as Java requires. It records the component and root and
        // sizes the observable slots from localFieldCount.
        super(bindingComponent, root, localFieldCount);
        this.addLayout = addLayout;
        this.amountPaidLayout = amountPaidLayout;
        this.billingAddressLayout = billingAddressLayout;
        this.currencyButton = currencyButton;
        this.invoiceDateButton = invoiceDateButton;
        this.btnSave = btnSave;
        this.cashReceivedLayout = cashReceivedLayout;
        this.cashPaidSwitch = cashPaidSwitch;
        this.centerDivider = centerDivider;
        this.creditDaysLayout = creditDaysLayout;
        this.currencyLayout = currencyLayout;
        this.customerLayout = customerLayout;
        this.discountLayout = discountLayout;
        this.creditDaysInput = creditDaysInput;
        this.vendorButton = vendorButton;
        this.invoiceNoInput = invoiceNoInput;
        this.icAdd = icAdd;
        this.invoiceDateLayout = invoiceDateLayout;
        this.labelAmountPaid = labelAmountPaid;
        this.labelBillingAddress = labelBillingAddress;
        this.labelCashReceived = labelCashReceived;
        this.labelCreditDays = labelCreditDays;
        this.labelCurrency = labelCurrency;
        this.labelCustomer = labelCustomer;
        this.labelDiscount = labelDiscount;
        this.labelExRate = labelExRate;
        this.labelExcludeTax = labelExcludeTax;
        this.labelGrantTotal = labelGrantTotal;
        this.labelInvoiceDate = labelInvoiceDate;
        this.labelLPONumber = labelLPONumber;
        this.labelNetDiscount = labelNetDiscount;
        this.labelNetTotal = labelNetTotal;
        this.labelNetVat = labelNetVat;
        this.labelPrintVoucher = labelPrintVoucher;
        this.labelTaxable = labelTaxable;
        this.toolbarBinding = toolbarBinding;
        // This call comes after the field is assigned because it reads this.toolbarBinding, and
        // calling it earlier would pass null. Once registered, the toolbar's rebind requests are
        // routed through this binding, so both refresh together.
        setContainedBinding(this.toolbarBinding);
        this.totalCenterDivider = totalCenterDivider;
        this.totalLayout = totalLayout;
    }

    /**
     * Implemented by the concrete binding, which stores the view model and schedules a rebind of
     * the form.
     */
    public abstract void setViewModel(NewPurchaseViewModel viewModel);
}
