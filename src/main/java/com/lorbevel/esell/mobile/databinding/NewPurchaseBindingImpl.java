/*
 * Binds a purchase-entry layout to a NewPurchaseViewModel in both directions. A change in any
 * observed LiveData reaches onFieldChange, which sets one bit of dirtyFlags for that slot.
 * executeBindings later takes and clears those bits, re-reads only the matching LiveData values
 * and pushes them into text fields, buttons and switches. Going the other way, text watchers and
 * checked-change listeners are attached on a full invalidation; they run the inverse listeners,
 * which copy view state back into the same LiveData. Clicks on five views call onItemClick with a
 * fixed id, and the included toolbar binding receives this binding's invalidation, lifecycle owner
 * and execution.
 */
package com.lorbevel.esell.mobile.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbevel.esell.mobile.listener.PositionClickListener;
import com.lorbevel.esell.mobile.view.fragment.purchase.operations.newpurchase.NewPurchaseViewModel;
import com.lorbevel.esell.mobile.viewmodel.ToolbarPropertiesViewModel;

/**
 * The click listeners built in the constructor each receive this object and an id from 1 to 5, and
 * those are exactly the ids the onItemClick switch handles.
 */
public class NewPurchaseBindingImpl extends NewPurchaseBinding implements PositionClickListener.OnItemClickCallback {

    /**
     * Describes the single included layout, the toolbar; the static block below fills it so that
     * mapBindings places the toolbar's binding at index 21 of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of views that carry an id but no bound expression to indices 22 to 50 of
     * the bindings array, so mapBindings can still find them and the constructor can hand them to
     * the base class.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Two-way sink for currencyButton: its text is written into getCurrencyName(). It does nothing
     * while mViewModel or that LiveData is null, so text set before a view model exists is not
     * stored.
     */
    private InverseBindingListener currencyNameListener = new InverseBindingListener() {
        // Reads the button's text as it is shown now, not any earlier LiveData value, so whatever
        // was last set on the button, by the user or by executeBindings, is what gets stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.getCurrencyName().getValue()
            String currencyValue = TextViewBindingAdapter.getTextString(currencyButton);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getCurrencyName() != null
            boolean viewModelCurrencyNotNull = false;
            // viewModel.getCurrencyName()
            android.arch.lifecycle.MutableLiveData<String> viewModelCurrency = null;
            // viewModel
            NewPurchaseViewModel viewModel = mViewModel;


            // mViewModel is read once into a local, so both null checks and the final write use
            // the same reference even if setViewModel replaces the field during this call.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCurrency = viewModel.getCurrencyName();

                viewModelCurrencyNotNull = (viewModelCurrency) != (null);
                if (viewModelCurrencyNotNull) {




                    // The write notifies both slots that observe getCurrencyName(), 7 and 12,
                    // setting bits 0x80 and 0x1000. On the next pass setText finds the button
                    // already showing this text and does nothing, which ends the round trip.
                    viewModelCurrency.setValue(((String) (currencyValue)));
                }
            }
        }
    };
    /**
     * Copies invoiceDateButton's text into getInvoiceDate(). Like every inverse listener here, it
     * drops the value when mViewModel or the LiveData is null.
     */
    private InverseBindingListener invoiceDateListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getInvoiceDate().getValue()
            String invoiceDateButtonUpdated = TextViewBindingAdapter.getTextString(invoiceDateButton);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getInvoiceDate() != null
            boolean viewModelInvoiceDateNotNull = false;
            // viewModel.getInvoiceDate()
            android.arch.lifecycle.MutableLiveData<String> viewModelInvoiceDate = null;
            // viewModel
            NewPurchaseViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInvoiceDate = viewModel.getInvoiceDate();

                viewModelInvoiceDateNotNull = (viewModelInvoiceDate) != (null);
                if (viewModelInvoiceDateNotNull) {




                    // The watcher fires on every text change, so any code that sets this button's
                    // text, executeBindings included, passes through this write as well.
                    viewModelInvoiceDate.setValue(((String) (invoiceDateButtonUpdated)));
                }
            }
        }
    };
    /**
     * Copies cashPaidSwitch's checked state into getCashPaid(). It is attached through
     * CompoundButtonBindingAdapter.setListeners, so it runs on each checked change.
     */
    private InverseBindingListener cashPaidListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getCashPaid().getValue()
            boolean cashPaidSwitchCheckedValue = cashPaidSwitch.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getCashPaid() != null
            boolean viewModelCashPaidNotNull = false;
            // viewModel.getCashPaid()
            android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCashPaid = null;
            // viewModel
            NewPurchaseViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCashPaid = viewModel.getCashPaid();

                viewModelCashPaidNotNull = (viewModelCashPaid) != (null);
                if (viewModelCashPaidNotNull) {




                    // The cast autoboxes into the Boolean the LiveData holds. Going back,
                    // executeBindings unboxes with safeUnbox, which treats a null value as false,
                    // so the switch and the LiveData agree even before any value is set.
                    viewModelCashPaid.setValue(((boolean) (cashPaidSwitchCheckedValue)));
                }
            }
        }
    };
    /**
     * Copies creditDaysInput's text into getCreditDays() as a raw String. No parsing or range
     * check happens here, so anything typed is stored as it stands.
     */
    private InverseBindingListener creditDaysListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getCreditDays().getValue()
            String creditDaysInputValue = TextViewBindingAdapter.getTextString(creditDaysInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getCreditDays() != null
            boolean viewModelCreditDaysNotNull = false;
            // viewModel.getCreditDays()
            android.arch.lifecycle.MutableLiveData<String> viewModelCreditDays = null;
            // viewModel
            NewPurchaseViewModel viewModel = mViewModel;


            // When no view model is set yet, typing into the field changes only the view; that
            // text is lost from the model's side until a later edit arrives after a model exists.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCreditDays = viewModel.getCreditDays();

                viewModelCreditDaysNotNull = (viewModelCreditDays) != (null);
                if (viewModelCreditDaysNotNull) {




                    // Every keystroke produces one write, so observers of getCreditDays() see each
                    // intermediate value; typing 15 stores "1" and then "15".
                    viewModelCreditDays.setValue(((String) (creditDaysInputValue)));
                }
            }
        }
    };
    /**
     * Writes vendorButton text into getVendorNameData().
     */
    private InverseBindingListener vendorNameListener = new InverseBindingListener() {
        // The vendor button's text is set from getVendorNameData() in executeBindings, and this
        // listener writes any later change of that text straight back into the same LiveData.
        @Override
        public void onChange() {
            // Inverse of viewModel.getVendorNameData().getValue()
            String vendorButtonValue = TextViewBindingAdapter.getTextString(vendorButton);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getVendorNameData() != null
            boolean viewModelVendorNotNull = false;
            // viewModel.getVendorNameData()
            android.arch.lifecycle.MutableLiveData<String> viewModelVendor = null;
            // viewModel
            NewPurchaseViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVendor = viewModel.getVendorNameData();

                viewModelVendorNotNull = (viewModelVendor) != (null);
                if (viewModelVendorNotNull) {




                    // After this write, slot 15 sets bit 0x8000. The 0x188000 blocks in
                    // executeBindings then re-read the value and call setText, which does nothing
                    // because the text is unchanged.
                    viewModelVendor.setValue(((String) (vendorButtonValue)));
                }
            }
        }
    };
    /**
     * Copies invoiceNoInput's text into getInvoiceNo() on each text change, with the same null
     * guards as the other inverse listeners.
     */
    private InverseBindingListener invoiceNoListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getInvoiceNo().getValue()
            String invoiceNoInputValue = TextViewBindingAdapter.getTextString(invoiceNoInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getInvoiceNo() != null
            boolean viewModelInvoiceNoNotNull = false;
            // viewModel.getInvoiceNo()
            android.arch.lifecycle.MutableLiveData<String> viewModelInvoiceNo = null;
            // viewModel
            NewPurchaseViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInvoiceNo = viewModel.getInvoiceNo();

                viewModelInvoiceNoNotNull = (viewModelInvoiceNo) != (null);
                if (viewModelInvoiceNoNotNull) {




                    // The stored value feeds slot 9 (bit 0x200), whose block in executeBindings
                    // writes it back into invoiceNoInput only if it differs from what is shown.
                    viewModelInvoiceNo.setValue(((String) (invoiceNoInputValue)));
                }
            }
        }
    };
    /**
     * Copies taxableSwitch's checked state into getTaxable(), which executeBindings observes under
     * slot 18 with bit 0x40000.
     */
    private InverseBindingListener taxableListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getTaxable().getValue()
            boolean taxableSwitchCheckedValue = taxableSwitch.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getTaxable() != null
            boolean viewModelTaxableNotNull = false;
            // viewModel.getTaxable()
            android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTaxable = null;
            // viewModel
            NewPurchaseViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTaxable = viewModel.getTaxable();

                viewModelTaxableNotNull = (viewModelTaxable) != (null);
                if (viewModelTaxableNotNull) {




                    // A toggle from unchecked to checked stores TRUE, sets 0x40000 via slot 18,
                    // and the 0x1c0000 block then calls setChecked, which leaves the switch alone
                    // because it already matches.
                    viewModelTaxable.setValue(((boolean) (taxableSwitchCheckedValue)));
                }
            }
        }
    };
    /**
     * Copies excludeTaxSwitch's checked state into getExcludeTax(), which executeBindings observes
     * under slot 6 with bit 0x40.
     */
    private InverseBindingListener excludeTaxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getExcludeTax().getValue()
            boolean excludeTaxSwitchCheckedValue = excludeTaxSwitch.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getExcludeTax() != null
            boolean viewModelExcludeTaxNotNull = false;
            // viewModel.getExcludeTax()
            android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelExcludeTax = null;
            // viewModel
            NewPurchaseViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelExcludeTax = viewModel.getExcludeTax();

                viewModelExcludeTaxNotNull = (viewModelExcludeTax) != (null);
                if (viewModelExcludeTaxNotNull) {




                    // With no view model set, flipping the switch changes only the view. The model
                    // side stays unset until a later toggle arrives after setViewModel.
                    viewModelExcludeTax.setValue(((boolean) (excludeTaxSwitchCheckedValue)));
                }
            }
        }
    };
    /**
     * Copies printVoucherSwitch's checked state into getPrintVoucher(), which executeBindings
     * observes under slot 16 with bit 0x10000.
     */
    private InverseBindingListener printVoucherListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getPrintVoucher().getValue()
            boolean printVoucherSwitchCheckedValue = printVoucherSwitch.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getPrintVoucher() != null
            boolean viewModelPrintVoucherNotNull = false;
            // viewModel.getPrintVoucher()
            android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPrintVoucher = null;
            // viewModel
            NewPurchaseViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPrintVoucher = viewModel.getPrintVoucher();

                viewModelPrintVoucherNotNull = (viewModelPrintVoucher) != (null);
                if (viewModelPrintVoucherNotNull) {




                    // The stored value comes back through the 0x190000 blocks, which are the only
                    // places executeBindings reads or sets this switch.
                    viewModelPrintVoucher.setValue(((boolean) (printVoucherSwitchCheckedValue)));
                }
            }
        }
    };
    /**
     * Writes cashReceivedInput text into getAmountPaid().
     */
    private InverseBindingListener cashReceivedListener = new InverseBindingListener() {
        // cashReceivedInput and amountPaidInput are both tied to getAmountPaid(), so whichever
        // field was edited last decides the value stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.getAmountPaid().getValue()
            String cashReceivedInputValue = TextViewBindingAdapter.getTextString(cashReceivedInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getAmountPaid() != null
            boolean viewModelCashReceivedNotNull = false;
            // viewModel.getAmountPaid()
            android.arch.lifecycle.MutableLiveData<String> viewModelCashReceived = null;
            // viewModel
            NewPurchaseViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCashReceived = viewModel.getAmountPaid();

                viewModelCashReceivedNotNull = (viewModelCashReceived) != (null);
                if (viewModelCashReceivedNotNull) {




                    viewModelCashReceived.setValue(((String) (cashReceivedInputValue)));
                }
            }
        }
    };
    /**
     * Copies amountPaidInput's text into getAmountPaid(). That LiveData is observed under slots 1
     * and 10, so a write here sets bits 0x2 and 0x400 and the next pass refreshes both
     * cashReceivedInput and amountPaidInput.
     */
    private InverseBindingListener amountPaidListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getAmountPaid().getValue()
            String amountPaidInputValue = TextViewBindingAdapter.getTextString(amountPaidInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getAmountPaid() != null
            boolean viewModelAmountPaidNotNull = false;
            // viewModel.getAmountPaid()
            android.arch.lifecycle.MutableLiveData<String> viewModelAmountPaid = null;
            // viewModel
            NewPurchaseViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAmountPaid = viewModel.getAmountPaid();

                viewModelAmountPaidNotNull = (viewModelAmountPaid) != (null);
                if (viewModelAmountPaidNotNull) {




                    // When the other EditText then receives this text, its own watcher writes the
                    // same value back once; after that pass both fields already show it, so
                    // setText does nothing and the exchange stops.
                    viewModelAmountPaid.setValue(((String) (amountPaidInputValue)));
                }
            }
        }
    };
    /**
     * Writes netDiscountButton text into getDiscountAmount().
     */
    private InverseBindingListener netDiscountListener = new InverseBindingListener() {
        // netDiscountButton both shows getDiscountAmount() through slot 4 (bit 0x10) and, through
        // this listener, writes its text back into the same LiveData.
        @Override
        public void onChange() {
            // Inverse of viewModel.getDiscountAmount().getValue()
            String netDiscountButtonValue = TextViewBindingAdapter.getTextString(netDiscountButton);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getDiscountAmount() != null
            boolean viewModelNetDiscountNotNull = false;
            // viewModel.getDiscountAmount()
            android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelNetDiscount = null;
            // viewModel
            NewPurchaseViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNetDiscount = viewModel.getDiscountAmount();

                viewModelNetDiscountNotNull = (viewModelNetDiscount) != (null);
                if (viewModelNetDiscountNotNull) {




                    // The text is stored unparsed; any conversion of the discount string to a
                    // number happens outside this binding.
                    viewModelNetDiscount.setValue(((java.lang.String) (netDiscountButtonValue)));
                }
            }
        }
    };
    /**
     * Writes vatInput text into getVatRate().
     */
    private InverseBindingListener vatListener = new InverseBindingListener() {
        // vatInput shows getVatRate() through slot 17 (bit 0x20000) and, through this listener,
        // writes each edit back into it.
        @Override
        public void onChange() {
            // Inverse of viewModel.getVatRate().getValue()
            String vatInputValue = TextViewBindingAdapter.getTextString(vatInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getVatRate() != null
            boolean viewModelVatNotNull = false;
            // viewModel.getVatRate()
            android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelVat = null;
            // viewModel
            NewPurchaseViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVat = viewModel.getVatRate();

                viewModelVatNotNull = (viewModelVat) != (null);
                if (viewModelVatNotNull) {




                    // The written value arrives again as slot 17 and runs the 0x1a0000 blocks,
                    // where setText ignores it because vatInput already shows the same text.
                    viewModelVat.setValue(((java.lang.String) (vatInputValue)));
                }
            }
        }
    };
    static {
        // 51 is the total size of the bindings array: indices 0 to 20 hold the tagged bound views,
        // 21 the included toolbar, and 22 to 50 the views with ids only, listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(51);
        // Index 0 is the root layout that contains the include; the toolbar's binding is stored at
        // index 21, matching the ToolbarBinding cast in the private constructor.
        sIncludes.setIncludes(0, new String[] {"tool_bar_layout"}, new int[] {21}, new int[] {com.lorbevel.esell.app.R.layout.tool_bar_layout});
        // Each id below is paired with the array index the constructor reads it from. For example,
        // centerDivider ends up at bindings[22], the first Guideline passed to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.centerDivider, 22);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.customerLayout, 23);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.labelCustomer, 24);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.labelLPONumber, 25);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.invoiceDateLayout, 26);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.labelInvoiceDate, 27);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.currencyLayout, 28);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.labelCurrency, 29);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.labelExRate, 30);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.creditDaysLayout, 31);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.labelCreditDays, 32);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.billingAddressLayout, 33);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.labelBillingAddress, 34);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.icAdd, 35);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.labelPrintVoucher, 36);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.labelTaxable, 37);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.labelExcludeTax, 38);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.cashReceivedLayout, 39);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.labelCashReceived, 40);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.amountPaidLayout, 41);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.labelAmountPaid, 42);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.discountLayout, 43);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.labelDiscount, 44);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.totalLayout, 45);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.totalCenterDivider, 46);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.labelNetTotal, 47);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.labelNetDiscount, 48);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.labelNetVat, 49);
        sViewsWithIds.put(com.lorbevel.esell.app.R.id.labelGrantTotal, 50);
    }

    // views
    private final LinearLayout rootLayout;
    /**
     * Bound views that the base NewPurchaseBinding does not expose. Each is read from a fixed
     * index of the bindings array in the constructor, such as taxableSwitch from index 10.
     */
    private final SwitchCompat taxableSwitch;
    private final SwitchCompat excludeTaxSwitch;
    private final SwitchCompat printVoucherSwitch;
    private final EditText cashReceivedInput;
    private final EditText amountPaidInput;
    private final TextView netTotalText;
    private final TextView ledgerBalanceTextView;
    private final TextView currencyText;
    private final TextView exRateText;
    private final Button netDiscountButton;
    private final EditText vatInput;
    private final TextView grandTotalText;
    // click listeners
    private final View.OnClickListener mCallback18;
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback15;
    private final View.OnClickListener mCallback19;
    // variables
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks the inflated view tree once and fills a 51-slot array from the view tags,
     * the include table and the id table; the private constructor then takes views out of it by
     * index. dirtyFlags starts as -1L, with every bit set, until invalidateAll replaces it.
     */
    public NewPurchaseBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    /**
     * 19 is the number of observable slots, matching cases 0 to 18 of onFieldChange and the slot
     * numbers used with updateLiveDataRegistration. The views passed to super must keep the order
     * in which the base class takes its parameters.
     */
    private NewPurchaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 19
            , (android.support.constraint.ConstraintLayout) bindings[8]
            , (android.support.constraint.ConstraintLayout) bindings[41]
            , (android.support.constraint.ConstraintLayout) bindings[33]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[20]
            , (android.support.constraint.ConstraintLayout) bindings[39]
            , (android.support.v7.widget.SwitchCompat) bindings[13]
            , (android.support.constraint.Guideline) bindings[22]
            , (android.support.constraint.ConstraintLayout) bindings[31]
            , (android.support.constraint.ConstraintLayout) bindings[28]
            , (android.support.constraint.ConstraintLayout) bindings[23]
            , (android.support.constraint.ConstraintLayout) bindings[43]
            , (android.widget.EditText) bindings[6]
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.support.v7.widget.AppCompatImageView) bindings[35]
            , (android.support.constraint.ConstraintLayout) bindings[26]
            , (android.support.v7.widget.AppCompatTextView) bindings[42]
            , (android.support.v7.widget.AppCompatTextView) bindings[34]
            , (android.widget.TextView) bindings[40]
            , (android.support.v7.widget.AppCompatTextView) bindings[32]
            , (android.support.v7.widget.AppCompatTextView) bindings[29]
            , (android.support.v7.widget.AppCompatTextView) bindings[24]
            , (android.support.v7.widget.AppCompatTextView) bindings[44]
            , (android.support.v7.widget.AppCompatTextView) bindings[30]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[50]
            , (android.support.v7.widget.AppCompatTextView) bindings[27]
            , (android.support.v7.widget.AppCompatTextView) bindings[25]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (com.lorbevel.esell.mobile.databinding.ToolbarBinding) bindings[21]
            , (android.support.constraint.Guideline) bindings[46]
            , (android.support.constraint.ConstraintLayout) bindings[45]
            );
        // The tags that mapBindings matched on are cleared once the views are found, which leaves
        // each view's tag free for other uses; every bound view below gets the same treatment.
        this.addLayout.setTag(null);
        this.currencyButton.setTag(null);
        this.invoiceDateButton.setTag(null);
        this.btnSave.setTag(null);
        this.cashPaidSwitch.setTag(null);
        this.creditDaysInput.setTag(null);
        this.vendorButton.setTag(null);
        this.invoiceNoInput.setTag(null);
        // Index 0 is the layout's root, the same view the include table names as holding the
        // toolbar.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.taxableSwitch = (android.support.v7.widget.SwitchCompat) bindings[10];
        this.taxableSwitch.setTag(null);
        this.excludeTaxSwitch = (android.support.v7.widget.SwitchCompat) bindings[11];
        this.excludeTaxSwitch.setTag(null);
        this.printVoucherSwitch = (android.support.v7.widget.SwitchCompat) bindings[12];
        this.printVoucherSwitch.setTag(null);
        this.cashReceivedInput = (android.widget.EditText) bindings[14];
        this.cashReceivedInput.setTag(null);
        this.amountPaidInput = (android.widget.EditText) bindings[15];
        this.amountPaidInput.setTag(null);
        this.netTotalText = (android.widget.TextView) bindings[16];
        this.netTotalText.setTag(null);
        this.ledgerBalanceTextView = (android.widget.TextView) bindings[17];
        this.ledgerBalanceTextView.setTag(null);
        this.currencyText = (android.widget.TextView) bindings[18];
        this.currencyText.setTag(null);
        this.exRateText = (android.widget.TextView) bindings[19];
        this.exRateText.setTag(null);
        this.netDiscountButton = (android.widget.Button) bindings[5];
        this.netDiscountButton.setTag(null);
        this.vatInput = (android.widget.EditText) bindings[7];
        this.vatInput.setTag(null);
        this.grandTotalText = (android.widget.TextView) bindings[9];
        this.grandTotalText.setTag(null);
        // Marks the root view as belonging to this binding, so the binding can be looked up again
        // from the view.
        setRootTag(root);
        // listeners
        mCallback18 = new PositionClickListener(this, 4);
        mCallback16 = new PositionClickListener(this, 2);
        mCallback17 = new PositionClickListener(this, 3);
        mCallback15 = new PositionClickListener(this, 1);
        mCallback19 = new PositionClickListener(this, 5);
        // Runs last, so every final field that the first executeBindings reads, including the
        // click listeners, is already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x100000 on its own is enough, because every read and
                // write mask in executeBindings includes it, so all fields are refreshed and all
                // listeners attached; it also replaces the starting value of -1L.
                dirtyFlags = 0x100000L;
        }
        // The toolbar binding keeps its own flags, so it has to be invalidated separately;
        // otherwise its views would keep stale values.
        toolbarBinding.invalidateAll();
        // Schedules executeBindings instead of running it at once, so several invalidations before
        // the next frame lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock the setters and change handlers use, so a bit set on
            // another thread is seen here.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A change that affects only the included toolbar still counts as pending for this
        // binding.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 4 is the variable id for the view model. Any other id leaves this binding unchanged and
        // returns false, so the caller can tell that the variable does not belong here.
        if (4 == variableId) {
            setViewModel((NewPurchaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model before setting 0x80000, so the next executeBindings reads the new
     * reference. A null model is accepted; every block then drops its LiveData registration, shows
     * null text and unchecks the switches.
     */
    public void setViewModel(NewPurchaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x80000L;
        }
        // Property id 4 matches setVariable, so observers of this binding learn that the view
        // model changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the toolbar binding observe its own LiveData with the same
        // lifecycle as this layout.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId N is the slot given to updateLiveDataRegistration, and each case sets bit 1
        // << N whatever the handler is called. Example: a new value in getVatRate() (slot 17) arrives
        // as case 17 and sets 0x20000. The 0x1a0000 blocks in executeBindings then re-read vat and
        // set vatInput. Returning true asks for a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLedgerBalanceText((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCashReceivedAmount((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCreditDays((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeToolbar((com.lorbevel.esell.mobile.databinding.ToolbarBinding) object, fieldId);
            case 4 :
                return onChangeDiscountAmount((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeExchangeRate((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeExcludeTax((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeCurrency((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeCashPaid((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeInvoiceNo((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeAmountPaid((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeInvoiceDate((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeCurrencyName((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeGrandTotal((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeTotalNet((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeVendorName((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onChangePrintVoucher((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeVatRate((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeTaxable((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // Reached for slot numbers outside 0 to 18; no bit is set and no rebind is requested.
        return false;
    }
    /**
     * fieldId 0 is the id that LiveData changes arrive with; any other fieldId is ignored and
     * returns false. Each handler below follows this pattern with its own single bit, 1 << slot.
     */
    private boolean onChangeLedgerBalanceText(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelLedgerBalanceText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 observes getAmountPaid() for cashReceivedInput, so this handler runs on every change
     * to the amount paid, from either EditText.
     */
    private boolean onChangeCashReceivedAmount(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelCashReceivedAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCreditDays(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelCreditDays, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, a bit left out of the 0x1ffff7 read mask in executeBindings. No view model value
     * is re-read for it, but the rebind still ends with executeBindingsOn for the toolbar.
     */
    private boolean onChangeToolbar(com.lorbevel.esell.mobile.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDiscountAmount(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelDiscountAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExchangeRate(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelExchangeRate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExcludeTax(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelExcludeTax, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 observes getCurrencyName() for currencyText, while slot 12 observes the same LiveData
     * for currencyButton, so one change sets both 0x80 and 0x1000.
     */
    private boolean onChangeCurrency(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelCurrency, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCashPaid(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCashPaid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInvoiceNo(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelInvoiceNo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 observes the same getAmountPaid() as slot 1, so a change there sets 0x400 here and
     * 0x2 in onChangeCashReceivedAmount.
     */
    private boolean onChangeAmountPaid(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelAmountPaid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInvoiceDate(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelInvoiceDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrencyName(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelCurrencyName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGrandTotal(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelGrandTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotalNet(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelTotalNet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVendorName(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelVendorName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrintVoucher(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPrintVoucher, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVatRate(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelVatRate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTaxable(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTaxable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed under the lock, so a change that arrives while the views
        // are being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so every block in this pass uses the same model even if setViewModel runs in
        // the middle.
        NewPurchaseViewModel viewModel = mViewModel;
        // Each local keeps its null or false default when its block is skipped. Each value is read
        // and written under the same mask, so a skipped read also means a skipped setText.
        java.lang.String viewModelLedgerBalanceTextGetValue = null;
        java.lang.String viewModelCashReceivedGetValue = null;
        java.lang.String viewModelCreditDaysGetValue = null;
        java.lang.String viewModelNetDiscountGetValue = null;
        java.lang.String viewModelExRateGetValue = null;
        boolean viewModelExcludeTaxGetValue = false;
        java.lang.String viewModelCurrencyLabelGetValue = null;
        boolean viewModelCashPaidGetValue = false;
        java.lang.String viewModelInvoiceNoGetValue = null;
        java.lang.String viewModelAmountPaidGetValue = null;
        java.lang.String viewModelInvoiceDateGetValue = null;
        java.lang.String viewModelCurrencyGetValue = null;
        java.lang.String viewModelGrandTotalGetValue = null;
        java.lang.String viewModelNetTotalGetValue = null;
        java.lang.String viewModelVendorGetValue = null;
        ToolbarPropertiesViewModel viewModelToolbarProperties = null;
        boolean viewModelPrintVoucherGetValue = false;
        java.lang.String viewModelVatGetValue = null;
        boolean viewModelTaxableGetValue = false;

        // 0x1ffff7 covers every bit from 0x1 to 0x100000 except 0x8, the toolbar slot; when only
        // 0x8 is set, all LiveData reads are skipped.
        if ((dirtyFlags & 0x1ffff7L) != 0) {

            // Every mask includes 0x180000, so a new view model or a full invalidation refreshes
            // every field. Example: 0x180001 is the slot-0 bit 0x1 (getLedgerBalanceText()) plus those two
            // bits.
            if ((dirtyFlags & 0x180001L) != 0) {
                MutableLiveData<String> viewModelLedgerBalanceText = null;
                if (viewModel != null) {
                    viewModelLedgerBalanceText = viewModel.getLedgerBalanceText();
                }
                // Registering again on each read moves the observer from any earlier model's
                // LiveData to the current one; passing null drops the observer for slot 0.
                updateLiveDataRegistration(0, viewModelLedgerBalanceText);
                if (viewModelLedgerBalanceText != null) {
                    viewModelLedgerBalanceTextGetValue = viewModelLedgerBalanceText.getValue();
                }
            }
            if ((dirtyFlags & 0x180002L) != 0) {
                MutableLiveData<String> viewModelCashReceived = null;
                if (viewModel != null) {
                    // Slot 1 reads getAmountPaid(), the same LiveData as slot 10; its value goes
                    // to cashReceivedInput.
                    viewModelCashReceived = viewModel.getAmountPaid();
                }
                updateLiveDataRegistration(1, viewModelCashReceived);
                if (viewModelCashReceived != null) {
                    viewModelCashReceivedGetValue = viewModelCashReceived.getValue();
                }
            }
            if ((dirtyFlags & 0x180004L) != 0) {
                MutableLiveData<String> viewModelCreditDays = null;
                if (viewModel != null) {
                    viewModelCreditDays = viewModel.getCreditDays();
                }
                updateLiveDataRegistration(2, viewModelCreditDays);
                if (viewModelCreditDays != null) {
                    viewModelCreditDaysGetValue = viewModelCreditDays.getValue();
                }
            }
            if ((dirtyFlags & 0x180010L) != 0) {
                MutableLiveData<String> viewModelNetDiscount = null;
                if (viewModel != null) {
                    viewModelNetDiscount = viewModel.getDiscountAmount();
                }
                // Slot 4's value goes into netDiscountButton's text, where netDiscountListener
                // picks up any later change.
                updateLiveDataRegistration(4, viewModelNetDiscount);
                if (viewModelNetDiscount != null) {
                    viewModelNetDiscountGetValue = viewModelNetDiscount.getValue();
                }
            }
            if ((dirtyFlags & 0x180020L) != 0) {
                MutableLiveData<String> viewModelExRate = null;
                if (viewModel != null) {
                    viewModelExRate = viewModel.getExchangeRate();
                }
                updateLiveDataRegistration(5, viewModelExRate);
                if (viewModelExRate != null) {
                    viewModelExRateGetValue = viewModelExRate.getValue();
                }
            }
            if ((dirtyFlags & 0x180040L) != 0) {
                MutableLiveData<Boolean> viewModelExcludeTax = null;
                if (viewModel != null) {
                    viewModelExcludeTax = viewModel.getExcludeTax();
                }
                updateLiveDataRegistration(6, viewModelExcludeTax);
                // safeUnbox turns a null Boolean into false, whether it comes from a missing
                // model, a missing LiveData or an unset value, so the switch shows unchecked.
                viewModelExcludeTaxGetValue = ViewDataBinding.safeUnbox(viewModelExcludeTax != null ? viewModelExcludeTax.getValue() : null);
            }
            if ((dirtyFlags & 0x180080L) != 0) {
                MutableLiveData<String> viewModelCurrencyLabel = null;
                if (viewModel != null) {
                    // Slot 7 reads getCurrencyName() for currencyText; slot 12 below reads the
                    // same LiveData again for currencyButton.
                    viewModelCurrencyLabel = viewModel.getCurrencyName();
                }
                updateLiveDataRegistration(7, viewModelCurrencyLabel);
                if (viewModelCurrencyLabel != null) {
                    viewModelCurrencyLabelGetValue = viewModelCurrencyLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x180100L) != 0) {
                MutableLiveData<Boolean> viewModelCashPaid = null;
                if (viewModel != null) {
                    viewModelCashPaid = viewModel.getCashPaid();
                }
                updateLiveDataRegistration(8, viewModelCashPaid);
                viewModelCashPaidGetValue = ViewDataBinding.safeUnbox(viewModelCashPaid != null ? viewModelCashPaid.getValue() : null);
            }
            if ((dirtyFlags & 0x180200L) != 0) {
                MutableLiveData<String> viewModelInvoiceNo = null;
                if (viewModel != null) {
                    viewModelInvoiceNo = viewModel.getInvoiceNo();
                }
                updateLiveDataRegistration(9, viewModelInvoiceNo);
                if (viewModelInvoiceNo != null) {
                    viewModelInvoiceNoGetValue = viewModelInvoiceNo.getValue();
                }
            }
            if ((dirtyFlags & 0x180400L) != 0) {
                MutableLiveData<String> viewModelAmountPaid = null;
                if (viewModel != null) {
                    viewModelAmountPaid = viewModel.getAmountPaid();
                }
                updateLiveDataRegistration(10, viewModelAmountPaid);
                if (viewModelAmountPaid != null) {
                    viewModelAmountPaidGetValue = viewModelAmountPaid.getValue();
                }
            }
            if ((dirtyFlags & 0x180800L) != 0) {
                MutableLiveData<String> viewModelInvoiceDate = null;
                if (viewModel != null) {
                    viewModelInvoiceDate = viewModel.getInvoiceDate();
                }
                updateLiveDataRegistration(11, viewModelInvoiceDate);
                if (viewModelInvoiceDate != null) {
                    viewModelInvoiceDateGetValue = viewModelInvoiceDate.getValue();
                }
            }
            if ((dirtyFlags & 0x181000L) != 0) {
                MutableLiveData<String> viewModelCurrency = null;
                if (viewModel != null) {
                    // Slot 12 feeds currencyButton, which also writes back into this LiveData
                    // through currencyNameListener.
                    viewModelCurrency = viewModel.getCurrencyName();
                }
                updateLiveDataRegistration(12, viewModelCurrency);
                if (viewModelCurrency != null) {
                    viewModelCurrencyGetValue = viewModelCurrency.getValue();
                }
            }
            if ((dirtyFlags & 0x182000L) != 0) {
                MutableLiveData<String> viewModelGrandTotal = null;
                if (viewModel != null) {
                    viewModelGrandTotal = viewModel.getGrandTotal();
                }
                updateLiveDataRegistration(13, viewModelGrandTotal);
                if (viewModelGrandTotal != null) {
                    viewModelGrandTotalGetValue = viewModelGrandTotal.getValue();
                }
            }
            if ((dirtyFlags & 0x184000L) != 0) {
                MutableLiveData<String> viewModelNetTotal = null;
                if (viewModel != null) {
                    viewModelNetTotal = viewModel.getTotalNet();
                }
                updateLiveDataRegistration(14, viewModelNetTotal);
                if (viewModelNetTotal != null) {
                    viewModelNetTotalGetValue = viewModelNetTotal.getValue();
                }
            }
            if ((dirtyFlags & 0x188000L) != 0) {
                MutableLiveData<String> viewModelVendor = null;
                if (viewModel != null) {
                    viewModelVendor = viewModel.getVendorNameData();
                }
                updateLiveDataRegistration(15, viewModelVendor);
                if (viewModelVendor != null) {
                    viewModelVendorGetValue = viewModelVendor.getValue();
                }
            }
            // Toolbar properties are a plain value, not LiveData, so they have no slot. They are
            // read again only when the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x180000L) != 0 && viewModel != null) {
                viewModelToolbarProperties = viewModel.getToolbarProperties();
            }
            if ((dirtyFlags & 0x190000L) != 0) {
                MutableLiveData<Boolean> viewModelPrintVoucher = null;
                if (viewModel != null) {
                    viewModelPrintVoucher = viewModel.getPrintVoucher();
                }
                updateLiveDataRegistration(16, viewModelPrintVoucher);
                viewModelPrintVoucherGetValue = ViewDataBinding.safeUnbox(viewModelPrintVoucher != null ? viewModelPrintVoucher.getValue() : null);
            }
            // 0x1a0000 is 0x20000 (slot 17) plus the two refresh bits 0x80000 and 0x100000.
            if ((dirtyFlags & 0x1a0000L) != 0) {
                MutableLiveData<String> viewModelVat = null;
                if (viewModel != null) {
                    viewModelVat = viewModel.getVatRate();
                }
                updateLiveDataRegistration(17, viewModelVat);
                if (viewModelVat != null) {
                    viewModelVatGetValue = viewModelVat.getValue();
                }
            }
            // 0x1c0000 is 0x40000 (slot 18) plus 0x180000, so a change in getTaxable() alone,
            // which sets 0x40000, enters here.
            if ((dirtyFlags & 0x1c0000L) != 0) {
                MutableLiveData<Boolean> viewModelTaxable = null;
                if (viewModel != null) {
                    viewModelTaxable = viewModel.getTaxable();
                }
                updateLiveDataRegistration(18, viewModelTaxable);
                viewModelTaxableGetValue = ViewDataBinding.safeUnbox(viewModelTaxable != null ? viewModelTaxable.getValue() : null);
            }
        }

        // Listeners are attached only on a full invalidation. A new view model (0x80000) needs no
        // reattachment, because the inverse listeners and onItemClick read mViewModel at each
        // call.
        if ((dirtyFlags & 0x100000L) != 0) {
            this.addLayout.setOnClickListener(mCallback18);
            this.currencyButton.setOnClickListener(mCallback17);
            // The watcher reports each text change through the inverse listener. This one writes
            // into getCurrencyName(), the same LiveData currencyButton is filled from.
            TextViewBindingAdapter.setTextWatcher(this.currencyButton, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, currencyNameListener);
            this.invoiceDateButton.setOnClickListener(mCallback16);
            TextViewBindingAdapter.setTextWatcher(this.invoiceDateButton, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, invoiceDateListener);
            this.btnSave.setOnClickListener(mCallback19);
            // setListeners installs a checked-change listener that calls cashPaidListener; the
            // null argument means no other checked-change callback runs alongside it.
            CompoundButtonBindingAdapter.setListeners(this.cashPaidSwitch, (CompoundButton.OnCheckedChangeListener)null, cashPaidListener);
            TextViewBindingAdapter.setTextWatcher(this.creditDaysInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, creditDaysListener);
            this.vendorButton.setOnClickListener(mCallback15);
            TextViewBindingAdapter.setTextWatcher(this.vendorButton, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vendorNameListener);
            TextViewBindingAdapter.setTextWatcher(this.invoiceNoInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, invoiceNoListener);
            CompoundButtonBindingAdapter.setListeners(this.taxableSwitch, (CompoundButton.OnCheckedChangeListener)null, taxableListener);
            CompoundButtonBindingAdapter.setListeners(this.excludeTaxSwitch, (CompoundButton.OnCheckedChangeListener)null, excludeTaxListener);
            CompoundButtonBindingAdapter.setListeners(this.printVoucherSwitch, (CompoundButton.OnCheckedChangeListener)null, printVoucherListener);
            TextViewBindingAdapter.setTextWatcher(this.cashReceivedInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cashReceivedListener);
            TextViewBindingAdapter.setTextWatcher(this.amountPaidInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, amountPaidListener);
            TextViewBindingAdapter.setTextWatcher(this.netDiscountButton, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, netDiscountListener);
            TextViewBindingAdapter.setTextWatcher(this.vatInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vatListener);
        }
        // Values are pushed only after the listeners are attached, so on the first pass each
        // setText also triggers its inverse listener and writes the value back.
        // TextViewBindingAdapter.setText skips text equal to what is shown, so that echo stops
        // after one round.
        if ((dirtyFlags & 0x181000L) != 0) {
            TextViewBindingAdapter.setText(this.currencyButton, viewModelCurrencyGetValue);
        }
        if ((dirtyFlags & 0x180800L) != 0) {
            TextViewBindingAdapter.setText(this.invoiceDateButton, viewModelInvoiceDateGetValue);
        }
        if ((dirtyFlags & 0x180100L) != 0) {
            // setChecked changes the switch only when its state differs, so an unchanged value
            // fires no checked-change listener.
            CompoundButtonBindingAdapter.setChecked(this.cashPaidSwitch, viewModelCashPaidGetValue);
        }
        if ((dirtyFlags & 0x180004L) != 0) {
            TextViewBindingAdapter.setText(this.creditDaysInput, viewModelCreditDaysGetValue);
        }
        if ((dirtyFlags & 0x188000L) != 0) {
            TextViewBindingAdapter.setText(this.vendorButton, viewModelVendorGetValue);
        }
        if ((dirtyFlags & 0x180200L) != 0) {
            TextViewBindingAdapter.setText(this.invoiceNoInput, viewModelInvoiceNoGetValue);
        }
        if ((dirtyFlags & 0x1c0000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.taxableSwitch, viewModelTaxableGetValue);
        }
        if ((dirtyFlags & 0x180040L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.excludeTaxSwitch, viewModelExcludeTaxGetValue);
        }
        if ((dirtyFlags & 0x190000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.printVoucherSwitch, viewModelPrintVoucherGetValue);
        }
        if ((dirtyFlags & 0x180002L) != 0) {
            // cashReceivedInput and amountPaidInput both show getAmountPaid(), each under its own
            // bit: 0x2 here and 0x400 just below.
            TextViewBindingAdapter.setText(this.cashReceivedInput, viewModelCashReceivedGetValue);
        }
        if ((dirtyFlags & 0x180400L) != 0) {
            TextViewBindingAdapter.setText(this.amountPaidInput, viewModelAmountPaidGetValue);
        }
        if ((dirtyFlags & 0x184000L) != 0) {
            // netTotalText, ledgerBalanceTextView, currencyText, exRateText and grandTotalText are
            // display only; no inverse listener is attached to them.
            TextViewBindingAdapter.setText(this.netTotalText, viewModelNetTotalGetValue);
        }
        // ledgerBalanceTextView follows getLedgerBalanceText(), slot 0 with bit 0x1.
        if ((dirtyFlags & 0x180001L) != 0) {
            TextViewBindingAdapter.setText(this.ledgerBalanceTextView, viewModelLedgerBalanceTextGetValue);
        }
        if ((dirtyFlags & 0x180080L) != 0) {
            TextViewBindingAdapter.setText(this.currencyText, viewModelCurrencyLabelGetValue);
        }
        if ((dirtyFlags & 0x180020L) != 0) {
            TextViewBindingAdapter.setText(this.exRateText, viewModelExRateGetValue);
        }
        if ((dirtyFlags & 0x180010L) != 0) {
            // netDiscountButton is a Button, but its text is bound both ways, like an input field.
            TextViewBindingAdapter.setText(this.netDiscountButton, viewModelNetDiscountGetValue);
        }
        if ((dirtyFlags & 0x1a0000L) != 0) {
            TextViewBindingAdapter.setText(this.vatInput, viewModelVatGetValue);
        }
        if ((dirtyFlags & 0x182000L) != 0) {
            TextViewBindingAdapter.setText(this.grandTotalText, viewModelGrandTotalGetValue);
        }
        if ((dirtyFlags & 0x180000L) != 0) {
            // A null model passes null on to the toolbar binding as its properties.
            this.toolbarBinding.setViewModel(viewModelToolbarProperties);
        }
        // Runs the toolbar's pending bindings in this same pass, after this layout's own views are
        // updated.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public final void onItemClick(int id, View view) {
        switch(id) {
            case 5: {
                    NewPurchaseViewModel viewModel = mViewModel;
                    boolean viewModelJavaLangObjectNull = false;
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        // Id 5 comes from btnSave.
                        viewModel.onSaveClick();
                    }
                break;
            } case 3: {
                    NewPurchaseViewModel viewModel = mViewModel;
                    boolean viewModelJavaLangObjectNull = false;
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModel.openCurrencyPicker();
                    }
                break;
            } case 1: {
                    NewPurchaseViewModel viewModel = mViewModel;
                    boolean viewModelJavaLangObjectNull = false;
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModel.openVendorPicker();
                    }
                break;
            } case 2: {
                    NewPurchaseViewModel viewModel = mViewModel;
                    boolean viewModelJavaLangObjectNull = false;
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModel.openDatePicker();
                    }
                break;
            } case 4: {
                    NewPurchaseViewModel viewModel = mViewModel;
                    boolean viewModelJavaLangObjectNull = false;
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModel.proceedToItems();
                    }
                break;
            }
        }
    }
}
