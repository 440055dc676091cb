/*
 * Connects a new-sales form layout to a NewSalesViewModel through the Android data binding
 * library. It keeps twenty LiveData fields in step with the views that show them, and copies user
 * edits back into fifteen of them. Model-to-view updates run through onFieldChange, which sets one
 * bit in mDirtyFlags, and then executeBindings, which takes the flags under the lock, re-reads
 * only the flagged fields and writes them into views. View-to-model updates run through the
 * InverseBindingListener fields. Clicks reach the view model through onItemClick, keyed by the
 * number given to each PositionClickListener, and the included toolbar binding is invalidated,
 * given the lifecycle owner and executed alongside this one.
 */
package com.lorbevel.esell.mobile.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbevel.esell.mobile.listener.PositionClickListener;
import com.lorbevel.esell.mobile.view.fragment.sales.operations.newsales.NewSalesViewModel;
import com.lorbevel.esell.mobile.viewmodel.ToolbarPropertiesViewModel;

public class NewSalesBinding extends NewSalesLayoutBindingBase
        implements PositionClickListener.OnItemClickCallback {

    /**
     * Lists the layouts included inside this one; built once in the static block and handed to
     * mapBindings by the public constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids to slots of the bindings array for views that carry an id but no binding
     * expression; its slots 24 to 55 sit above the tagged slots 0 to 23, so the two never collide.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // 56 is the total slot count, the same number the public constructor passes to
        // mapBindings; a view added to the layout needs a new slot in both places.
        sIncludes = new ViewDataBinding.IncludedLayouts(56);
        // The root view (slot 0) includes tool_bar_layout, whose binding object is placed in slot
        // 23 and later cast to ToolbarBinding in the base constructor call.
        sIncludes.setIncludes(
                0,
                new String[]{"tool_bar_layout"},
                new int[]{23},
                new int[]{com.lorbevel.esell.app.R.layout.tool_bar_layout});
        // Each entry sends a view found by its id into a fixed slot that the base constructor then
        // casts by position, so a slot moved here without the matching change there gives the
        // wrong view or a ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.centerDivider, 24);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.customerLayout, 25);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.labelCustomer, 26);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.labelLPONumber, 27);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.invoiceDateLayout, 28);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.labelInvoiceDate, 29);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.labelCreditDays, 30);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.currencyLayout, 31);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.labelCurrency, 32);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.labelExRate, 33);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.salesmanLayout, 34);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.labelSalesman, 35);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.billingAddressLayout, 36);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.labelBillingAddress, 37);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.cl_customer_bal, 38);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.labelCustomerBal, 39);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.icAdd, 40);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.labelPrintVoucher, 41);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.labelTaxable, 42);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.labelExcludeTax, 43);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.cashReceivedLayout, 44);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.labelCashReceived, 45);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.amountPaidLayout, 46);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.labelAmountPaid, 47);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.discountLayout, 48);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.labelDiscount, 49);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.totalLayout, 50);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.totalCenterDivider, 51);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.labelNetTotal, 52);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.labelNetDiscount, 53);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.labelNetVat, 54);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.labelGrantTotal, 55);
    }

    // Inverse Binding Event Handlers
    private InverseBindingListener currencyNameListener = new InverseBindingListener() {
        // Runs when currencyButton's text changes: it reads the text and, only if both the view
        // model and its currencyName LiveData exist, stores the text there; with no model bound
        // the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.currencyName.getValue()
            String currencyNameViewModelCurrencyNameGetValue =
                    TextViewBindingAdapter.getTextString(currencyButton);
            // viewModel
            NewSalesViewModel viewModel = mViewModel;
            // viewModel.currencyName
            MutableLiveData<String> currencyNameViewModelCurrencyName =
                    null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.currencyName != null
            boolean viewModelCurrencyNameJavaLangObjectNull = false;


            // mViewModel is read when the event fires, not when the listener is attached, so a
            // listener attached once keeps writing to whichever model setViewModel installed last.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                currencyNameViewModelCurrencyName = viewModel.getCurrencyName();

                // getCurrencyName may return null; then the text is not written anywhere.
                viewModelCurrencyNameJavaLangObjectNull = (currencyNameViewModelCurrencyName) != (null);
                if (viewModelCurrencyNameJavaLangObjectNull) {


                    // setValue notifies the observer registered in slot 15, which sets bit 0x8000;
                    // the next pass calls setText with the same string, the adapter skips it, and
                    // the round trip ends there.
                    currencyNameViewModelCurrencyName.setValue(((String) (currencyNameViewModelCurrencyNameGetValue)));
                }
            }
        }
    };
    /**
     * Copies invoiceDateButton's text into invoiceDate (slot 14, bit 0x4000). The button has both
     * a click handler (id 2) and this watcher, so any text the model puts on it is written
     * straight back into the same LiveData.
     */
    private InverseBindingListener invoiceDateListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.invoiceDate.getValue()
            String invoiceDateViewModelInvoiceDateGetValue =
                    TextViewBindingAdapter.getTextString(invoiceDateButton);
            // viewModel
            NewSalesViewModel viewModel = mViewModel;
            // viewModel.invoiceDate
            MutableLiveData<String> invoiceDateViewModelInvoiceDate =
                    null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.invoiceDate != null
            boolean viewModelInvoiceDateJavaLangObjectNull = false;


            // A null model means the date text stays only on the button and is never stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                invoiceDateViewModelInvoiceDate = viewModel.getInvoiceDate();

                viewModelInvoiceDateJavaLangObjectNull = (invoiceDateViewModelInvoiceDate) != (null);
                if (viewModelInvoiceDateJavaLangObjectNull) {


                    invoiceDateViewModelInvoiceDate.setValue(((String) (invoiceDateViewModelInvoiceDateGetValue)));
                }
            }
        }
    };
    /**
     * Copies salesmanButton's text into salesmanName (slot 16, bit 0x10000), with the same two
     * null checks as the other listeners.
     */
    private InverseBindingListener salesmanNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.salesmanName.getValue()
            String salesmanNameViewModelSalesmanNameGetValue =
                    TextViewBindingAdapter.getTextString(salesmanButton);
            // viewModel
            NewSalesViewModel viewModel = mViewModel;
            // viewModel.salesmanName
            MutableLiveData<String> salesmanNameViewModelSalesmanName =
                    null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.salesmanName != null
            boolean viewModelSalesmanNameJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                salesmanNameViewModelSalesmanName = viewModel.getSalesmanName();

                viewModelSalesmanNameJavaLangObjectNull = (salesmanNameViewModelSalesmanName) != (null);
                if (viewModelSalesmanNameJavaLangObjectNull) {


                    // The cast is a plain String reference; the text from getTextString is stored
                    // as it is, with no trimming.
                    salesmanNameViewModelSalesmanName.setValue(((String) (salesmanNameViewModelSalesmanNameGetValue)));
                }
            }
        }
    };
    /**
     * Switch variant: reads isChecked rather than text and stores a Boolean in cashPaid (slot 10,
     * bit 0x400). It is installed as the attribute-change listener of cashPaidSwitch during the
     * full-rebind pass.
     */
    private InverseBindingListener cashPaidListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.cashPaid.getValue()
            boolean cashPaidViewModelCashPaidGetValue =
                    cashPaidSwitch.isChecked();
            // viewModel
            NewSalesViewModel viewModel = mViewModel;
            // viewModel.cashPaid
            MutableLiveData<Boolean> cashPaidViewModelCashPaid =
                    null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.cashPaid != null
            boolean viewModelCashPaidJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                cashPaidViewModelCashPaid = viewModel.getCashPaid();

                viewModelCashPaidJavaLangObjectNull = (cashPaidViewModelCashPaid) != (null);
                if (viewModelCashPaidJavaLangObjectNull) {


                    // The rebind this causes calls setChecked with the same value, which the
                    // adapter ignores because the switch already has that state.
                    cashPaidViewModelCashPaid.setValue(((boolean) (cashPaidViewModelCashPaidGetValue)));
                }
            }
        }
    };
    /**
     * Copies creditDaysInput's text into creditDays as a String. No number parsing happens here,
     * so text that is not a number reaches the view model unchanged.
     */
    private InverseBindingListener creditDaysListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.creditDays.getValue()
            String creditDaysViewModelCreditDaysGetValue =
                    TextViewBindingAdapter.getTextString(creditDaysInput);
            // viewModel
            NewSalesViewModel viewModel = mViewModel;
            // viewModel.creditDays
            MutableLiveData<String> creditDaysViewModelCreditDays =
                    null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.creditDays != null
            boolean viewModelCreditDaysJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                creditDaysViewModelCreditDays = viewModel.getCreditDays();

                viewModelCreditDaysJavaLangObjectNull = (creditDaysViewModelCreditDays) != (null);
                if (viewModelCreditDaysJavaLangObjectNull) {


                    // If creditDays held null while the field showed text, executeBindings clears
                    // the field; this listener then stores the empty string, so a null value does
                    // not survive the round trip.
                    creditDaysViewModelCreditDays.setValue(((String) (creditDaysViewModelCreditDaysGetValue)));
                }
            }
        }
    };
    /**
     * Copies customerButton's text into customerName (slot 4, bit 0x10); the button's click (id 1)
     * and its text are handled separately.
     */
    private InverseBindingListener customerNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.customerName.getValue()
            String customerNameViewModelCustomerNameGetValue =
                    TextViewBindingAdapter.getTextString(customerButton);
            // viewModel
            NewSalesViewModel viewModel = mViewModel;
            // viewModel.customerName
            MutableLiveData<String> customerNameViewModelCustomerName =
                    null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.customerName != null
            boolean viewModelCustomerNameJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                customerNameViewModelCustomerName = viewModel.getCustomerName();

                viewModelCustomerNameJavaLangObjectNull = (customerNameViewModelCustomerName) != (null);
                if (viewModelCustomerNameJavaLangObjectNull) {


                    customerNameViewModelCustomerName.setValue(((String) (customerNameViewModelCustomerNameGetValue)));
                }
            }
        }
    };
    /**
     * Copies lpoInput's text into lpo (slot 11, bit 0x800).
     */
    private InverseBindingListener lpoListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lpo.getValue()
            String lpoViewModelLpoGetValue = TextViewBindingAdapter.getTextString(lpoInput);
            // viewModel
            NewSalesViewModel viewModel = mViewModel;
            // viewModel.lpo
            MutableLiveData<String> lpoViewModelLpo = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.lpo != null
            boolean viewModelLpoJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                lpoViewModelLpo = viewModel.getLpo();

                viewModelLpoJavaLangObjectNull = (lpoViewModelLpo) != (null);
                if (viewModelLpoJavaLangObjectNull) {


                    lpoViewModelLpo.setValue(((String) (lpoViewModelLpoGetValue)));
                }
            }
        }
    };
    /**
     * Copies printVoucherSwitch's checked state into printVoucher (slot 20, bit 0x100000, the
     * highest field bit).
     */
    private InverseBindingListener printVoucherListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.printVoucher.getValue()
            boolean printVoucherViewModelPrintVoucherGetValue =
                    printVoucherSwitch.isChecked();
            // viewModel
            NewSalesViewModel viewModel = mViewModel;
            // viewModel.printVoucher
            MutableLiveData<Boolean> printVoucherViewModelPrintVoucher =
                    null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.printVoucher != null
            boolean viewModelPrintVoucherJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                printVoucherViewModelPrintVoucher = viewModel.getPrintVoucher();

                viewModelPrintVoucherJavaLangObjectNull = (printVoucherViewModelPrintVoucher) != (null);
                if (viewModelPrintVoucherJavaLangObjectNull) {


                    printVoucherViewModelPrintVoucher.setValue(((boolean) (printVoucherViewModelPrintVoucherGetValue)));
                }
            }
        }
    };
    /**
     * Copies taxableSwitch's checked state into taxable (slot 8, bit 0x100).
     */
    private InverseBindingListener taxableListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.taxable.getValue()
            boolean taxableViewModelTaxableGetValue =
                    taxableSwitch.isChecked();
            // viewModel
            NewSalesViewModel viewModel = mViewModel;
            // viewModel.taxable
            MutableLiveData<Boolean> taxableViewModelTaxable = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.taxable != null
            boolean viewModelTaxableJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                taxableViewModelTaxable = viewModel.getTaxable();

                viewModelTaxableJavaLangObjectNull = (taxableViewModelTaxable) != (null);
                if (viewModelTaxableJavaLangObjectNull) {


                    taxableViewModelTaxable.setValue(((boolean) (taxableViewModelTaxableGetValue)));
                }
            }
        }
    };
    /**
     * Copies excludeTaxSwitch's checked state into excludeTax (slot 13, bit 0x2000). It is
     * independent of taxableListener; nothing here couples the two switches.
     */
    private InverseBindingListener excludeTaxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.excludeTax.getValue()
            boolean excludeTaxViewModelExcludeTaxGetValue =
                    excludeTaxSwitch.isChecked();
            // viewModel
            NewSalesViewModel viewModel = mViewModel;
            // viewModel.excludeTax
            MutableLiveData<Boolean> excludeTaxViewModelExcludeTax =
                    null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.excludeTax != null
            boolean viewModelExcludeTaxJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                excludeTaxViewModelExcludeTax = viewModel.getExcludeTax();

                viewModelExcludeTaxJavaLangObjectNull = (excludeTaxViewModelExcludeTax) != (null);
                if (viewModelExcludeTaxJavaLangObjectNull) {


                    excludeTaxViewModelExcludeTax.setValue(((boolean) (excludeTaxViewModelExcludeTaxGetValue)));
                }
            }
        }
    };
    /**
     * Copies amountPaidInput's text into the LiveData returned by getAmountPaid, the same object
     * executeBindings registers in slot 1, so an edit sets bit 0x2 and the next pass refreshes
     * only amountPaidInput.
     */
    private InverseBindingListener amountPaidListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.amountReceived.getValue()
            String amountReceivedViewModelAmountReceivedGetValue =
                    TextViewBindingAdapter.getTextString(amountPaidInput);
            // viewModel
            NewSalesViewModel viewModel = mViewModel;
            // viewModel.amountReceived
            MutableLiveData<String> amountReceivedViewModelAmountReceived =
                    null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.amountReceived != null
            boolean viewModelAmountReceivedJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                amountReceivedViewModelAmountReceived = viewModel.getAmountPaid();

                viewModelAmountReceivedJavaLangObjectNull = (amountReceivedViewModelAmountReceived) != (null);
                if (viewModelAmountReceivedJavaLangObjectNull) {


                    amountReceivedViewModelAmountReceived.setValue(((String) (amountReceivedViewModelAmountReceivedGetValue)));
                }
            }
        }
    };
    /**
     * Copies discountAmountInput's text into discountAmount (slot 12, bit 0x1000); the value stays
     * a String here.
     */
    private InverseBindingListener discountAmountListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.discountAmount.getValue()
            String discountAmountViewModelDiscountAmountGetValue =
                    TextViewBindingAdapter.getTextString(discountAmountInput);
            // viewModel
            NewSalesViewModel viewModel = mViewModel;
            // viewModel.discountAmount
            MutableLiveData<String> discountAmountViewModelDiscountAmount =
                    null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.discountAmount != null
            boolean viewModelDiscountAmountJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                discountAmountViewModelDiscountAmount = viewModel.getDiscountAmount();

                viewModelDiscountAmountJavaLangObjectNull = (discountAmountViewModelDiscountAmount) != (null);
                if (viewModelDiscountAmountJavaLangObjectNull) {


                    discountAmountViewModelDiscountAmount.setValue(((String) (discountAmountViewModelDiscountAmountGetValue)));
                }
            }
        }
    };
    /**
     * Copies exchangeRateInput's text into exchangeRate (slot 5, bit 0x20).
     */
    private InverseBindingListener exchangeRateListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.exchangeRate.getValue()
            String exchangeRateViewModelExchangeRateGetValue =
                    TextViewBindingAdapter.getTextString(exchangeRateInput);
            // viewModel
            NewSalesViewModel viewModel = mViewModel;
            // viewModel.exchangeRate
            MutableLiveData<String> exchangeRateViewModelExchangeRate =
                    null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.exchangeRate != null
            boolean viewModelExchangeRateJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                exchangeRateViewModelExchangeRate = viewModel.getExchangeRate();

                viewModelExchangeRateJavaLangObjectNull = (exchangeRateViewModelExchangeRate) != (null);
                if (viewModelExchangeRateJavaLangObjectNull) {


                    exchangeRateViewModelExchangeRate.setValue(((String) (exchangeRateViewModelExchangeRateGetValue)));
                }
            }
        }
    };
    /**
     * Copies vatRateInput's text into vatRate (slot 19, bit 0x80000).
     */
    private InverseBindingListener vatRateListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.vatRate.getValue()
            String vatRateViewModelVatRateGetValue = TextViewBindingAdapter.getTextString(vatRateInput);
            // viewModel
            NewSalesViewModel viewModel = mViewModel;
            // viewModel.vatRate
            MutableLiveData<String> vatRateViewModelVatRate = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.vatRate != null
            boolean viewModelVatRateJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                vatRateViewModelVatRate = viewModel.getVatRate();

                viewModelVatRateJavaLangObjectNull = (vatRateViewModelVatRate) != (null);
                if (viewModelVatRateJavaLangObjectNull) {


                    vatRateViewModelVatRate.setValue(((String) (vatRateViewModelVatRateGetValue)));
                }
            }
        }
    };
    /**
     * Copies balanceInput's text into balanceText (slot 7, bit 0x80).
     */
    private InverseBindingListener balanceTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.balanceText.getValue()
            String balanceTextViewModelBalanceTextGetValue =
                    TextViewBindingAdapter.getTextString(balanceInput);
            // viewModel
            NewSalesViewModel viewModel = mViewModel;
            // viewModel.balanceText
            MutableLiveData<String> balanceTextViewModelBalanceText =
                    null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.balanceText != null
            boolean viewModelBalanceTextJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                balanceTextViewModelBalanceText = viewModel.getBalanceText();

                viewModelBalanceTextJavaLangObjectNull = (balanceTextViewModelBalanceText) != (null);
                if (viewModelBalanceTextJavaLangObjectNull) {


                    balanceTextViewModelBalanceText.setValue(((String) (balanceTextViewModelBalanceTextGetValue)));
                }
            }
        }
    };
    // views
    private final LinearLayout rootLayout;
    /**
     * Bound by slot in the constructor; each is written by executeBindings, and the switches and
     * inputs among them are also read by one inverse listener each.
     */
    private final TextView itemCountText;
    private final SwitchCompat printVoucherSwitch;
    private final SwitchCompat taxableSwitch;
    private final SwitchCompat excludeTaxSwitch;
    private final EditText amountPaidInput;
    private final EditText discountAmountInput;
    private final TextView netTotalText;
    private final TextView subtotalText;
    private final TextView vatTotalText;
    private final TextView grandTotalText;
    private final EditText exchangeRateInput;
    private final EditText vatRateInput;
    private final EditText balanceInput;
    // listeners
    private final View.OnClickListener datePickerListener;
    /**
     * Each is created once in the constructor and attached only in the full-rebind pass; its
     * number selects the branch taken in onItemClick.
     */
    private final View.OnClickListener currencyPickerListener;
    private final View.OnClickListener customerPickerListener;
    private final View.OnClickListener saveListener;
    private final View.OnClickListener salesmanPickerListener;
    private final View.OnClickListener proceedListener;
    // one bit per observed field; 0x200000 marks the view model, 0x400000 a full rebind
    private long mDirtyFlags = -1L;

    /**
     * Receives the 56-slot array from mapBindings; every cast below relies on the layout placing
     * that view type at that slot, and a mismatch fails here with a ClassCastException.
     */
    private NewSalesBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // 21 is the number of observable slots this binding can register, one for each
        // onFieldChange case 0 to 20 (slot 3 being the toolbar); the remaining arguments follow
        // the base constructor's parameter order.
        super(
                bindingComponent,
                root,
                21,
                (ConstraintLayout) bindings[10],
                (ConstraintLayout) bindings[46],
                (ConstraintLayout) bindings[36],
                (Button) bindings[5],
                (Button) bindings[3],
                (Button) bindings[7],
                (Button) bindings[22],
                (ConstraintLayout) bindings[44],
                (SwitchCompat) bindings[15],
                (Guideline) bindings[24],
                (ConstraintLayout) bindings[38],
                (ConstraintLayout) bindings[31],
                (ConstraintLayout) bindings[25],
                (ConstraintLayout) bindings[48],
                (EditText) bindings[4],
                (Button) bindings[1],
                (EditText) bindings[2],
                (AppCompatImageView) bindings[40],
                (ConstraintLayout) bindings[28],
                (AppCompatTextView) bindings[47],
                (AppCompatTextView) bindings[37],
                (TextView) bindings[45],
                (AppCompatTextView) bindings[30],
                (AppCompatTextView) bindings[32],
                (AppCompatTextView) bindings[26],
                (AppCompatTextView) bindings[39],
                (AppCompatTextView) bindings[49],
                (AppCompatTextView) bindings[33],
                (TextView) bindings[43],
                (TextView) bindings[55],
                (AppCompatTextView) bindings[29],
                (AppCompatTextView) bindings[27],
                (TextView) bindings[53],
                (TextView) bindings[52],
                (TextView) bindings[54],
                (TextView) bindings[41],
                (AppCompatTextView) bindings[35],
                (TextView) bindings[42],
                (ConstraintLayout) bindings[34],
                (ToolbarBinding) bindings[23],
                (Guideline) bindings[51],
                (ConstraintLayout) bindings[50]);
        // mapBindings locates these views through their tags; each tag is cleared once its view is
        // held.
        this.proceedLayout.setTag(null);
        this.currencyButton.setTag(null);
        this.invoiceDateButton.setTag(null);
        this.salesmanButton.setTag(null);
        this.btnSave.setTag(null);
        this.cashPaidSwitch.setTag(null);
        this.creditDaysInput.setTag(null);
        this.customerButton.setTag(null);
        this.lpoInput.setTag(null);
        // Slot 0 is the layout root; the other views held here come from slots 6, 8, 9 and 11 to
        // 21.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemCountText = (TextView) bindings[11];
        this.itemCountText.setTag(null);
        this.printVoucherSwitch = (SwitchCompat) bindings[12];
        this.printVoucherSwitch.setTag(null);
        this.taxableSwitch = (SwitchCompat) bindings[13];
        this.taxableSwitch.setTag(null);
        this.excludeTaxSwitch = (SwitchCompat) bindings[14];
        this.excludeTaxSwitch.setTag(null);
        this.amountPaidInput = (EditText) bindings[16];
        this.amountPaidInput.setTag(null);
        this.discountAmountInput = (EditText) bindings[17];
        this.discountAmountInput.setTag(null);
        this.netTotalText = (TextView) bindings[18];
        this.netTotalText.setTag(null);
        this.subtotalText = (TextView) bindings[19];
        this.subtotalText.setTag(null);
        this.vatTotalText = (TextView) bindings[20];
        this.vatTotalText.setTag(null);
        this.grandTotalText = (TextView) bindings[21];
        this.grandTotalText.setTag(null);
        this.exchangeRateInput = (EditText) bindings[6];
        this.exchangeRateInput.setTag(null);
        this.vatRateInput = (EditText) bindings[8];
        this.vatRateInput.setTag(null);
        this.balanceInput = (EditText) bindings[9];
        this.balanceInput.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        datePickerListener = new PositionClickListener(this, 2);
        currencyPickerListener = new PositionClickListener(this, 3);
        customerPickerListener = new PositionClickListener(this, 1);
        // Id 6 reaches onSaveClick in onItemClick.
        saveListener = new PositionClickListener(this, 6);
        // Id 4 reaches openSalesmanPicker in onItemClick.
        salesmanPickerListener = new PositionClickListener(this, 4);
        proceedListener = new PositionClickListener(this, 5);
        // Sets the full-rebind bit, so the first executeBindings attaches every listener and fills
        // every view even if setViewModel is never called.
        invalidateAll();
    }

    public NewSalesBinding(
            DataBindingComponent bindingComponent,
            View root) {
        // Public entry point: collects all 56 views into one array, then hands it to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than adding to them; because every read and write block in
        // executeBindings also tests 0x400000, this single bit refreshes all fields.
        synchronized (this) {
            mDirtyFlags = 0x400000L;
        }
        // The toolbar keeps its own flags, so it has to be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the toolbar bit 0x8.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's flags live in its own object and are asked for separately.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 4 is the variable id for viewModel, the same id setViewModel passes to
        // notifyPropertyChanged; any other id returns false, telling the caller the variable does
        // not belong to this layout.
        if (4 == variableId) {
            setViewModel((NewSalesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model and sets bit 0x200000, which every read block tests, so the next pass
     * re-reads all twenty LiveData fields from the new model and moves each observer onto them.
     * Passing null clears every bound text, unchecks every switch and drops those registrations.
     */
    public void setViewModel(NewSalesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200000L;
        }
        // Observers of this binding learn that property 4 changed before the rebind is scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // LiveData changes are only observed through a lifecycle owner, so the toolbar is given
        // the same owner to keep its own fields live.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId) {
        // localFieldId is the slot an object was registered under; each case routes to a handler
        // that sets that slot's dirty bit. Returning true asks for a rebind, and an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0:
                return onChangeSubtotal((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeAmountPaid((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeCreditDays((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 4:
                return onChangeCustomerName((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeExchangeRate((MutableLiveData<String>) object, fieldId);
            case 6:
                return onChangeGrandTotal((MutableLiveData<String>) object, fieldId);
            case 7:
                return onChangeBalanceText((MutableLiveData<String>) object, fieldId);
            case 8:
                return onChangeTaxable((MutableLiveData<Boolean>) object, fieldId);
            case 9:
                return onChangeVatTotal((MutableLiveData<String>) object, fieldId);
            case 10:
                return onChangeCashPaid((MutableLiveData<Boolean>) object, fieldId);
            case 11:
                return onChangeLpo((MutableLiveData<String>) object, fieldId);
            case 12:
                return onChangeDiscountAmount((MutableLiveData<String>) object, fieldId);
            case 13:
                return onChangeExcludeTax((MutableLiveData<Boolean>) object, fieldId);
            case 14:
                return onChangeInvoiceDate((MutableLiveData<String>) object, fieldId);
            case 15:
                return onChangeCurrencyName((MutableLiveData<String>) object, fieldId);
            case 16:
                return onChangeSalesmanName((MutableLiveData<String>) object, fieldId);
            case 17:
                return onChangeItemCount((MutableLiveData<String>) object, fieldId);
            case 18:
                return onChangeNetTotal((MutableLiveData<String>) object, fieldId);
            case 19:
                return onChangeVatRate((MutableLiveData<String>) object, fieldId);
            case 20:
                return onChangePrintVoucher((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 maps to bit 0x1; in every handler below the bit is 1 shifted left by the slot number,
     * for example slot 12 (discountAmount) gives 1 << 12 = 0x1000. Only fieldId 0, meaning the
     * whole object changed, is treated as a change.
     */
    private boolean onChangeSubtotal(MutableLiveData<String> ViewModelSubtotal, int fieldId) {
        if (fieldId == 0) {
            // This lock is the one executeBindings uses when it takes and zeroes the flags, so a
            // change that arrives during a pass is kept for the next pass instead of being wiped.
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAmountPaid(MutableLiveData<String> ViewModelAmountPaid, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCreditDays(MutableLiveData<String> ViewModelCreditDays, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 is the included toolbar; its bit 0x8 is outside the 0x7ffff7 read mask and no block
     * in executeBindings tests it, so it only makes hasPendingBindings report true until the next
     * pass clears it.
     */
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCustomerName(MutableLiveData<String> ViewModelCustomerName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeExchangeRate(MutableLiveData<String> ViewModelExchangeRate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGrandTotal(MutableLiveData<String> ViewModelGrandTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBalanceText(MutableLiveData<String> ViewModelBalanceText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTaxable(MutableLiveData<Boolean> ViewModelTaxable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * vatTotal is slot 9, so 1 << 9 = 0x200; it has no inverse listener and is only ever written
     * to vatTotalText.
     */
    private boolean onChangeVatTotal(MutableLiveData<String> ViewModelVatTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCashPaid(MutableLiveData<Boolean> ViewModelCashPaid, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLpo(MutableLiveData<String> ViewModelLpo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDiscountAmount(MutableLiveData<String> ViewModelDiscountAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeExcludeTax(MutableLiveData<Boolean> ViewModelExcludeTax, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInvoiceDate(MutableLiveData<String> ViewModelInvoiceDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCurrencyName(MutableLiveData<String> ViewModelCurrencyName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSalesmanName(MutableLiveData<String> ViewModelSalesmanName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * itemCount is slot 17, so 1 << 17 = 0x20000.
     */
    private boolean onChangeItemCount(MutableLiveData<String> ViewModelItemCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNetTotal(MutableLiveData<String> ViewModelNetTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVatRate(MutableLiveData<String> ViewModelVatRate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * printVoucher is slot 20, giving 0x100000, the last field bit below 0x200000 (view model) and
     * 0x400000 (full rebind).
     */
    private boolean onChangePrintVoucher(MutableLiveData<Boolean> ViewModelPrintVoucher, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two sections. The first re-reads each flagged field from the model and re-registers
     * its observer; the second writes those values into the views. Locals start as null or false,
     * and that is what a view receives when the model or its LiveData is missing.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed as one step under the lock, so bits set after this point
        // start a fresh pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every block in this pass uses the same model; a setViewModel call during
        // the pass sets 0x200000 again and causes another pass.
        NewSalesViewModel viewModel = mViewModel;
        String viewModelSubtotalGetValue = null;
        String viewModelAmountPaidGetValue = null;
        String viewModelCreditDaysGetValue = null;
        String viewModelCustomerNameGetValue = null;
        String viewModelExchangeRateGetValue = null;
        String viewModelGrandTotalGetValue = null;
        String viewModelBalanceTextGetValue = null;
        boolean viewModelTaxableGetValue = false;
        String viewModelVatTotalGetValue = null;
        boolean viewModelCashPaidGetValue = false;
        String viewModelLpoGetValue = null;
        String viewModelDiscountAmountGetValue = null;
        boolean viewModelExcludeTaxGetValue = false;
        String viewModelInvoiceDateGetValue = null;
        String viewModelCurrencyNameGetValue = null;
        String viewModelSalesmanNameGetValue = null;
        String viewModelItemCountGetValue = null;
        String viewModelNetTotalGetValue = null;
        ToolbarPropertiesViewModel viewModelToolbar = null;
        String viewModelVatRateGetValue = null;
        boolean viewModelPrintVoucherGetValue = false;
        MutableLiveData<String> viewModelSubtotal = null;
        MutableLiveData<String> viewModelAmountPaid = null;
        MutableLiveData<String> viewModelCreditDays = null;
        MutableLiveData<String> viewModelCustomerName = null;
        MutableLiveData<String> viewModelExchangeRate = null;
        MutableLiveData<String> viewModelGrandTotal = null;
        MutableLiveData<String> viewModelBalanceText = null;
        MutableLiveData<Boolean> viewModelTaxable = null;
        MutableLiveData<String> viewModelVatTotal = null;
        MutableLiveData<Boolean> viewModelCashPaid = null;
        MutableLiveData<String> viewModelLpo = null;
        MutableLiveData<String> viewModelDiscountAmount = null;
        MutableLiveData<Boolean> viewModelExcludeTax = null;
        MutableLiveData<String> viewModelInvoiceDate = null;
        MutableLiveData<String> viewModelCurrencyName = null;
        MutableLiveData<String> viewModelSalesmanName = null;
        MutableLiveData<String> viewModelItemCount = null;
        MutableLiveData<String> viewModelNetTotal = null;
        MutableLiveData<String> viewModelVatRate = null;
        MutableLiveData<Boolean> viewModelPrintVoucher = null;

        // 0x7ffff7 covers bits 0 through 22 except 0x8, so the read section runs for any field
        // bit, the view-model bit or the full-rebind bit.
        if ((dirtyFlags & 0x7ffff7L) != 0) {


            // Each block's mask is its field bit plus 0x600000. For example, dirtyFlags 0x10 from
            // a customerName change enters only the 0x600010 block, while 0x200000 from
            // setViewModel enters every block.
            if ((dirtyFlags & 0x600001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.subtotal
                    viewModelSubtotal = viewModel.getSubtotal();
                }
                // Registers the current LiveData in slot 0, moving the observer off any earlier
                // object; with a null model it passes null, which removes the registration so the
                // old LiveData no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelSubtotal);


                // A null LiveData leaves the value null, and subtotalText is then cleared below.
                if (viewModelSubtotal != null) {
                    // read viewModel.subtotal.getValue()
                    viewModelSubtotalGetValue = viewModelSubtotal.getValue();
                }
            }
            if ((dirtyFlags & 0x600002L) != 0) {

                if (viewModel != null) {
                    // read viewModel.amountReceived
                    viewModelAmountPaid = viewModel.getAmountPaid();
                }
                updateLiveDataRegistration(1, viewModelAmountPaid);


                if (viewModelAmountPaid != null) {
                    // read viewModel.amountReceived.getValue()
                    viewModelAmountPaidGetValue = viewModelAmountPaid.getValue();
                }
            }
            if ((dirtyFlags & 0x600004L) != 0) {

                if (viewModel != null) {
                    // read viewModel.creditDays
                    viewModelCreditDays = viewModel.getCreditDays();
                }
                updateLiveDataRegistration(2, viewModelCreditDays);


                if (viewModelCreditDays != null) {
                    // read viewModel.creditDays.getValue()
                    viewModelCreditDaysGetValue = viewModelCreditDays.getValue();
                }
            }
            // Worked case: typing in nothing, but the model setting customerName to a new name,
            // gives onFieldChange(4) then bit 0x10; this block re-reads the name and only the
            // customerButton write below runs.
            if ((dirtyFlags & 0x600010L) != 0) {

                if (viewModel != null) {
                    // read viewModel.customerName
                    viewModelCustomerName = viewModel.getCustomerName();
                }
                updateLiveDataRegistration(4, viewModelCustomerName);


                if (viewModelCustomerName != null) {
                    // read viewModel.customerName.getValue()
                    viewModelCustomerNameGetValue = viewModelCustomerName.getValue();
                }
            }
            if ((dirtyFlags & 0x600020L) != 0) {

                if (viewModel != null) {
                    // read viewModel.exchangeRate
                    viewModelExchangeRate = viewModel.getExchangeRate();
                }
                updateLiveDataRegistration(5, viewModelExchangeRate);


                if (viewModelExchangeRate != null) {
                    // read viewModel.exchangeRate.getValue()
                    viewModelExchangeRateGetValue = viewModelExchangeRate.getValue();
                }
            }
            if ((dirtyFlags & 0x600040L) != 0) {

                if (viewModel != null) {
                    // read viewModel.grandTotal
                    viewModelGrandTotal = viewModel.getGrandTotal();
                }
                updateLiveDataRegistration(6, viewModelGrandTotal);


                if (viewModelGrandTotal != null) {
                    // read viewModel.grandTotal.getValue()
                    viewModelGrandTotalGetValue = viewModelGrandTotal.getValue();
                }
            }
            if ((dirtyFlags & 0x600080L) != 0) {

                if (viewModel != null) {
                    // read viewModel.balanceText
                    viewModelBalanceText = viewModel.getBalanceText();
                }
                updateLiveDataRegistration(7, viewModelBalanceText);


                if (viewModelBalanceText != null) {
                    // read viewModel.balanceText.getValue()
                    viewModelBalanceTextGetValue = viewModelBalanceText.getValue();
                }
            }
            // Boolean fields differ only in the last step: safeUnbox turns a null Boolean, or a
            // missing LiveData, into false, so the switch is shown unchecked rather than throwing.
            if ((dirtyFlags & 0x600100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.taxable
                    viewModelTaxable = viewModel.getTaxable();
                }
                updateLiveDataRegistration(8, viewModelTaxable);


                // read viewModel.taxable.getValue()
                viewModelTaxableGetValue = ViewDataBinding.safeUnbox(viewModelTaxable != null ? viewModelTaxable.getValue() : null);
            }
            if ((dirtyFlags & 0x600200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.vatTotal
                    viewModelVatTotal = viewModel.getVatTotal();
                }
                updateLiveDataRegistration(9, viewModelVatTotal);


                if (viewModelVatTotal != null) {
                    // read viewModel.vatTotal.getValue()
                    viewModelVatTotalGetValue = viewModelVatTotal.getValue();
                }
            }
            if ((dirtyFlags & 0x600400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.cashPaid
                    viewModelCashPaid = viewModel.getCashPaid();
                }
                updateLiveDataRegistration(10, viewModelCashPaid);


                // read viewModel.cashPaid.getValue()
                viewModelCashPaidGetValue = ViewDataBinding.safeUnbox(viewModelCashPaid != null ? viewModelCashPaid.getValue() : null);
            }
            if ((dirtyFlags & 0x600800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.lpo
                    viewModelLpo = viewModel.getLpo();
                }
                updateLiveDataRegistration(11, viewModelLpo);


                if (viewModelLpo != null) {
                    // read viewModel.lpo.getValue()
                    viewModelLpoGetValue = viewModelLpo.getValue();
                }
            }
            if ((dirtyFlags & 0x601000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.discountAmount
                    viewModelDiscountAmount = viewModel.getDiscountAmount();
                }
                updateLiveDataRegistration(12, viewModelDiscountAmount);


                if (viewModelDiscountAmount != null) {
                    // read viewModel.discountAmount.getValue()
                    viewModelDiscountAmountGetValue = viewModelDiscountAmount.getValue();
                }
            }
            if ((dirtyFlags & 0x602000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.excludeTax
                    viewModelExcludeTax = viewModel.getExcludeTax();
                }
                updateLiveDataRegistration(13, viewModelExcludeTax);


                // read viewModel.excludeTax.getValue()
                viewModelExcludeTaxGetValue = ViewDataBinding.safeUnbox(viewModelExcludeTax != null ? viewModelExcludeTax.getValue() : null);
            }
            if ((dirtyFlags & 0x604000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.invoiceDate
                    viewModelInvoiceDate = viewModel.getInvoiceDate();
                }
                updateLiveDataRegistration(14, viewModelInvoiceDate);


                if (viewModelInvoiceDate != null) {
                    // read viewModel.invoiceDate.getValue()
                    viewModelInvoiceDateGetValue = viewModelInvoiceDate.getValue();
                }
            }
            // currencyName uses bit 0x8000, so its mask is 0x608000; the same mask guards the
            // write to currencyButton below.
            if ((dirtyFlags & 0x608000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.currencyName
                    viewModelCurrencyName = viewModel.getCurrencyName();
                }
                updateLiveDataRegistration(15, viewModelCurrencyName);


                if (viewModelCurrencyName != null) {
                    // read viewModel.currencyName.getValue()
                    viewModelCurrencyNameGetValue = viewModelCurrencyName.getValue();
                }
            }
            if ((dirtyFlags & 0x610000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.salesmanName
                    viewModelSalesmanName = viewModel.getSalesmanName();
                }
                updateLiveDataRegistration(16, viewModelSalesmanName);


                if (viewModelSalesmanName != null) {
                    // read viewModel.salesmanName.getValue()
                    viewModelSalesmanNameGetValue = viewModelSalesmanName.getValue();
                }
            }
            if ((dirtyFlags & 0x620000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemCount
                    viewModelItemCount = viewModel.getItemCount();
                }
                updateLiveDataRegistration(17, viewModelItemCount);


                if (viewModelItemCount != null) {
                    // read viewModel.itemCount.getValue()
                    viewModelItemCountGetValue = viewModelItemCount.getValue();
                }
            }
            if ((dirtyFlags & 0x640000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.netTotal
                    viewModelNetTotal = viewModel.getNetTotal();
                }
                updateLiveDataRegistration(18, viewModelNetTotal);


                if (viewModelNetTotal != null) {
                    // read viewModel.netTotal.getValue()
                    viewModelNetTotalGetValue = viewModelNetTotal.getValue();
                }
            }
            // The toolbar properties are not a registered LiveData, so they are re-read only when
            // the model is replaced or on a full rebind, never on a field change.
            if ((dirtyFlags & 0x600000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.toolbar
                    viewModelToolbar = viewModel.getToolbarProperties();
                }
            }
            if ((dirtyFlags & 0x680000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.vatRate
                    viewModelVatRate = viewModel.getVatRate();
                }
                updateLiveDataRegistration(19, viewModelVatRate);


                if (viewModelVatRate != null) {
                    // read viewModel.vatRate.getValue()
                    viewModelVatRateGetValue = viewModelVatRate.getValue();
                }
            }
            // The mask 0x700000 is printVoucher's 0x100000 plus 0x600000.
            if ((dirtyFlags & 0x700000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.printVoucher
                    viewModelPrintVoucher = viewModel.getPrintVoucher();
                }
                updateLiveDataRegistration(20, viewModelPrintVoucher);


                // read viewModel.printVoucher.getValue()
                viewModelPrintVoucherGetValue = ViewDataBinding.safeUnbox(viewModelPrintVoucher != null ? viewModelPrintVoucher.getValue() : null);
            }
        }
        // full rebind: attach click handlers and two-way listeners
        if ((dirtyFlags & 0x400000L) != 0) {

            // Done only on a full rebind, that is after invalidateAll. The listeners read
            // mViewModel when they fire, so replacing the model later needs no reattachment. They
            // are attached before the values below are written, so this pass's own setText calls
            // already reach the inverse listeners.
            this.proceedLayout.setOnClickListener(proceedListener);
            this.currencyButton.setOnClickListener(currencyPickerListener);
            // Each of the four picker buttons gets both a click listener and a text watcher, so
            // text set on it from the model is copied back into the same LiveData.
            TextViewBindingAdapter.setTextWatcher(this.currencyButton, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, currencyNameListener);
            this.invoiceDateButton.setOnClickListener(datePickerListener);
            TextViewBindingAdapter.setTextWatcher(this.invoiceDateButton, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, invoiceDateListener);
            this.salesmanButton.setOnClickListener(salesmanPickerListener);
            TextViewBindingAdapter.setTextWatcher(this.salesmanButton, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, salesmanNameListener);
            this.btnSave.setOnClickListener(saveListener);
            // For switches the inverse listener is installed with no extra
            // OnCheckedChangeListener; calling setListeners again replaces the previous listener
            // rather than adding one.
            CompoundButtonBindingAdapter.setListeners(this.cashPaidSwitch, (CompoundButton.OnCheckedChangeListener) null, cashPaidListener);
            TextViewBindingAdapter.setTextWatcher(this.creditDaysInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, creditDaysListener);
            this.customerButton.setOnClickListener(customerPickerListener);
            TextViewBindingAdapter.setTextWatcher(this.customerButton, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, customerNameListener);
            // setTextWatcher removes the watcher it added earlier before adding a new one, so
            // repeated full rebinds do not stack watchers on the same view.
            TextViewBindingAdapter.setTextWatcher(this.lpoInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, lpoListener);
            CompoundButtonBindingAdapter.setListeners(this.printVoucherSwitch, (CompoundButton.OnCheckedChangeListener) null, printVoucherListener);
            CompoundButtonBindingAdapter.setListeners(this.taxableSwitch, (CompoundButton.OnCheckedChangeListener) null, taxableListener);
            CompoundButtonBindingAdapter.setListeners(this.excludeTaxSwitch, (CompoundButton.OnCheckedChangeListener) null, excludeTaxListener);
            TextViewBindingAdapter.setTextWatcher(this.amountPaidInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, amountPaidListener);
            TextViewBindingAdapter.setTextWatcher(this.discountAmountInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, discountAmountListener);
            TextViewBindingAdapter.setTextWatcher(this.exchangeRateInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, exchangeRateListener);
            TextViewBindingAdapter.setTextWatcher(this.vatRateInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, vatRateListener);
            TextViewBindingAdapter.setTextWatcher(this.balanceInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, balanceTextListener);
        }
        // Writes only fields whose own bit or 0x600000 is set. TextViewBindingAdapter.setText
        // returns early when the text is unchanged, which ends the loop in which setText fires the
        // watcher, the watcher calls setValue and setValue requests another rebind.
        if ((dirtyFlags & 0x608000L) != 0) {

            TextViewBindingAdapter.setText(this.currencyButton, viewModelCurrencyNameGetValue);
        }
        if ((dirtyFlags & 0x604000L) != 0) {

            TextViewBindingAdapter.setText(this.invoiceDateButton, viewModelInvoiceDateGetValue);
        }
        if ((dirtyFlags & 0x610000L) != 0) {

            TextViewBindingAdapter.setText(this.salesmanButton, viewModelSalesmanNameGetValue);
        }
        if ((dirtyFlags & 0x600400L) != 0) {

            // The adapter's setChecked does nothing when the switch already has that state, ending
            // the same loop for switches.
            CompoundButtonBindingAdapter.setChecked(this.cashPaidSwitch, viewModelCashPaidGetValue);
        }
        if ((dirtyFlags & 0x600004L) != 0) {

            TextViewBindingAdapter.setText(this.creditDaysInput, viewModelCreditDaysGetValue);
        }
        if ((dirtyFlags & 0x600010L) != 0) {

            TextViewBindingAdapter.setText(this.customerButton, viewModelCustomerNameGetValue);
        }
        if ((dirtyFlags & 0x600800L) != 0) {

            TextViewBindingAdapter.setText(this.lpoInput, viewModelLpoGetValue);
        }
        if ((dirtyFlags & 0x620000L) != 0) {

            // itemCount is shown as a String; this binding does no number formatting.
            TextViewBindingAdapter.setText(this.itemCountText, viewModelItemCountGetValue);
        }
        if ((dirtyFlags & 0x700000L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.printVoucherSwitch, viewModelPrintVoucherGetValue);
        }
        if ((dirtyFlags & 0x600100L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.taxableSwitch, viewModelTaxableGetValue);
        }
        if ((dirtyFlags & 0x602000L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.excludeTaxSwitch, viewModelExcludeTaxGetValue);
        }
        if ((dirtyFlags & 0x600002L) != 0) {

            TextViewBindingAdapter.setText(this.amountPaidInput, viewModelAmountPaidGetValue);
        }
        if ((dirtyFlags & 0x601000L) != 0) {

            TextViewBindingAdapter.setText(this.discountAmountInput, viewModelDiscountAmountGetValue);
        }
        // The four totals are display-only: no listener is attached to netTotalText, subtotalText,
        // vatTotalText or grandTotalText, so they change only when the model's LiveData does.
        if ((dirtyFlags & 0x640000L) != 0) {

            TextViewBindingAdapter.setText(this.netTotalText, viewModelNetTotalGetValue);
        }
        if ((dirtyFlags & 0x600001L) != 0) {

            TextViewBindingAdapter.setText(this.subtotalText, viewModelSubtotalGetValue);
        }
        if ((dirtyFlags & 0x600200L) != 0) {

            TextViewBindingAdapter.setText(this.vatTotalText, viewModelVatTotalGetValue);
        }
        if ((dirtyFlags & 0x600040L) != 0) {

            TextViewBindingAdapter.setText(this.grandTotalText, viewModelGrandTotalGetValue);
        }
        if ((dirtyFlags & 0x600020L) != 0) {

            // exchangeRateInput is both written here and read by exchangeRateListener, so the
            // value the user types and the value the model holds meet in the same LiveData.
            TextViewBindingAdapter.setText(this.exchangeRateInput, viewModelExchangeRateGetValue);
        }
        if ((dirtyFlags & 0x680000L) != 0) {

            TextViewBindingAdapter.setText(this.vatRateInput, viewModelVatRateGetValue);
        }
        if ((dirtyFlags & 0x600080L) != 0) {

            TextViewBindingAdapter.setText(this.balanceInput, viewModelBalanceTextGetValue);
        }
        // The toolbar receives its properties object only when the model changes or on a full
        // rebind.
        if ((dirtyFlags & 0x600000L) != 0) {

            this.toolbar.setViewModel(viewModelToolbar);
        }
        // Runs the toolbar's pending bindings in every pass, whether or not its model changed, so
        // its own dirty flags are cleared here too.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public final void onItemClick(int id, View view) {

        boolean viewModelJavaLangObjectNull = false;


        switch (id) {

            // Id 1 comes from customerPickerListener on customerButton.
            case 1: {

                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    mViewModel.openCustomerPicker();
                }

                break;
            }
            // Id 2 comes from datePickerListener on invoiceDateButton.
            case 2: {

                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    mViewModel.openDatePicker();
                }

                break;
            }
            // Id 3 comes from currencyPickerListener on currencyButton.
            case 3: {

                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    mViewModel.openCurrencyPicker();
                }

                break;
            }
            // Id 4 comes from salesmanPickerListener on salesmanButton.
            case 4: {

                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    mViewModel.openSalesmanPicker();
                }

                break;
            }
            // Id 5 comes from proceedListener on proceedLayout, the one click source here that is
            // a layout rather than a button.
            case 5: {

                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    mViewModel.proceedToItems();
                }

                break;
            }
            case 6: {

                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Id 6 is attached to btnSave during a full rebind.
                    mViewModel.onSaveClick();
                }

                break;
            }
        }
    }
}
