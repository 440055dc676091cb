/*
 * Binds one voucher line in both directions. setVoucherItems stores the item, and executeBindings
 * writes its description, unit label, rate and maximum returnable quantity into text views and its
 * return quantity into quantityEdit. The rate and the return quantity are observables in local
 * slots 0 and 1, so either can change on its own and re-run only its own step. Text typed into
 * quantityEdit flows back through quantityWatcher into the item's returnQuantity. That marks bit
 * 0x2 and rebinds the same text.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.model.sales.VoucherItems;

public class VoucherItemsBindingImpl extends VoucherItemsBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.firstSection, 6);
        sViewsWithIds.put(R.id.secondSection, 7);
        sViewsWithIds.put(R.id.labelRate, 8);
        sViewsWithIds.put(R.id.labelQuantity, 9);
        // Five ids fill slots 6 to 10 of the 11-slot array read by the private constructor.
        sViewsWithIds.put(R.id.labelCurrency, 10);
    }
    // variables
    private final android.widget.EditText quantityEdit;
    // writes the edited text back into voucherItems.returnQuantity
    private android.databinding.InverseBindingListener quantityWatcher = new android.databinding.InverseBindingListener() {
        // Runs after text changes in quantityEdit once setTextWatcher has attached it. The current
        // text, possibly empty, replaces returnQuantity's value.
        @Override
        public void onChange() {
            // localize variables for thread safety
            // voucherItems
            com.lorbevel.esell.mobile.model.sales.VoucherItems voucherItems = VoucherItemsBindingImpl.this.voucherItems;
            // voucherItems.getReturnQuantity()
            android.databinding.ObservableField<java.lang.String> voucherItemsReturnQuantity = null;
            java.lang.String quantityEditGetTextCallbackChange = android.databinding.adapters.TextViewBindingAdapter.getTextString(quantityEdit);
            // voucherItems != null
            boolean voucherItemsJavaLangObjectNull = false;

            // If no voucherItems is bound, or its returnQuantity is null, the typed text is
            // dropped and the model is left unchanged.
            voucherItemsJavaLangObjectNull = (voucherItems) != (null);
            if (voucherItemsJavaLangObjectNull) {
                voucherItemsReturnQuantity = voucherItems.getReturnQuantity();

                if (voucherItemsReturnQuantity != null) {
                    // Setting the observable fires onChangeReturnQuantity, which marks bit 0x2.
                    // The rebind then calls setText with the same string, and
                    // TextViewBindingAdapter skips that when the text already matches, so typing
                    // does not loop.
                    voucherItemsReturnQuantity.set(((java.lang.String) (quantityEditGetTextCallbackChange)));
                }
            }
        }
    };
    /**
     * Bit 0x1 is the rate observable, 0x2 returnQuantity, 0x4 voucherItems and 0x8 full refresh;
     * -1 lasts only until invalidateAll in the constructor sets 0x8.
     */
    private long mDirtyFlags = -1L;


    public VoucherItemsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private VoucherItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives slot 0 to rate_2 and slot 1 to returnQuantity.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.support.constraint.Guideline) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.support.v7.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.support.constraint.Guideline) bindings[7]
            );
        this.rateText.setTag(null);
        this.unitLabel.setTag(null);
        this.card.setTag(null);
        this.quantityEdit = (android.widget.EditText) bindings[5];
        this.quantityEdit.setTag(null);
        this.descriptionText.setTag(null);
        this.maxQuantityText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setVoucherItems((VoucherItems) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 falls inside every mask in executeBindings, so a new item re-reads all fields and
     * re-registers both observables.
     */
    public void setVoucherItems(VoucherItems VoucherItems) {
        this.voucherItems = VoucherItems;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 reports the rate observable and slot 1 the return quantity; any other slot
        // returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRate((android.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeReturnQuantity((android.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRate(android.databinding.ObservableField<String> Rate, int fieldId) {
        // Only fieldId 0 sets a bit and asks for a rebind; the same test guards returnQuantity
        // below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        return false;
    }
    private boolean onChangeReturnQuantity(android.databinding.ObservableField<String> ReturnQuantity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        java.lang.String maxReturnableQuantityToString = null;
        android.databinding.ObservableField<String> voucherItemsRate = null;
        com.lorbevel.esell.mobile.model.sales.VoucherItems voucherItems = this.voucherItems;
        android.databinding.ObservableField<String> voucherItemsReturnQuantity = null;
        java.lang.Double maxReturnableQuantity = null;
        java.lang.String voucherItemsUnitLabel = null;
        java.lang.String voucherItemsReturnQuantityGet = null;
        java.lang.String voucherItemsRateGet = null;
        java.lang.String voucherItemsDescription = null;

        // Each value is re-read only under its own mask: 0xd (rate, item, full) for rate_2, 0xe
        // (return quantity, item, full) for returnQuantity and 0xc (item or full) for the plain
        // fields. If only the user edited the quantity (flags 0x2), just returnQuantity is read;
        // the rest stay null and their setters below are skipped.
        if ((dirtyFlags & 0xfL) != 0) {
            // read voucherItems.rate_2
            voucherItemsRate = ((dirtyFlags & 0xdL) != 0) ? ((voucherItems != null) ? voucherItems.getRate_2() : null) : voucherItemsRate;
            // read voucherItems.max_returnable_quantity
            maxReturnableQuantity = ((dirtyFlags & 0xcL) != 0) ? ((voucherItems != null) ? voucherItems.getMax_returnable_quantity() : null) : maxReturnableQuantity;
            // read maxReturnableQuantity.toString()
            maxReturnableQuantityToString = ((dirtyFlags & 0xcL) != 0) ? ((maxReturnableQuantity != null) ? maxReturnableQuantity.toString() : null) : maxReturnableQuantityToString;
            // read voucherItems.unit_label
            voucherItemsUnitLabel = ((dirtyFlags & 0xcL) != 0) ? ((voucherItems != null) ? voucherItems.getUnit_label() : null) : voucherItemsUnitLabel;
            // read voucherItems.returnQuantity
            voucherItemsReturnQuantity = ((dirtyFlags & 0xeL) != 0) ? ((voucherItems != null) ? voucherItems.getReturnQuantity() : null) : voucherItemsReturnQuantity;
            // read voucherItems.description
            voucherItemsDescription = ((dirtyFlags & 0xcL) != 0) ? ((voucherItems != null) ? voucherItems.getDescription() : null) : voucherItemsDescription;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Registering slot 0 with the current rate observable replaces the previous item's, so
            // only this item's rate changes trigger rebinds.
            updateRegistration(0, voucherItemsRate);
            // read voucherItems.rate_2.get()
            voucherItemsRateGet = ((dirtyFlags & 0xdL) != 0) ? ((voucherItemsRate != null) ? voucherItemsRate.get() : null) : voucherItemsRateGet;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Slot 1 is swapped the same way for the return quantity, which changes through both
            // model updates and user edits.
            updateRegistration(1, voucherItemsReturnQuantity);
            // read voucherItems.returnQuantity.get()
            voucherItemsReturnQuantityGet = ((dirtyFlags & 0xeL) != 0) ? ((voucherItemsReturnQuantity != null) ? voucherItemsReturnQuantity.get() : null) : voucherItemsReturnQuantityGet;
        }

        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rateText, voucherItemsRateGet);
        }
        // Worked example: a maximum returnable quantity of 5.0 becomes the text 5.0 through
        // Double.toString. That text is shown in maxQuantityText and passed to bindAmountFilter
        // along with the string quantity; a null maximum passes null to both.
        if ((dirtyFlags & 0xcL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.unitLabel, voucherItemsUnitLabel);
            com.lorbevel.esell.mobile.view.binding.BindingAdapters.bindAmountFilter(this.quantityEdit, maxReturnableQuantityToString, "quantity");
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, voucherItemsDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.maxQuantityText, maxReturnableQuantityToString);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.quantityEdit, voucherItemsReturnQuantityGet);
        }
        // The inverse-binding watcher is attached only on the full refresh; the three null
        // callbacks leave the before, on and after text-change hooks unset.
        if ((dirtyFlags & 0x8L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.quantityEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, quantityWatcher);
        }
    }
}
