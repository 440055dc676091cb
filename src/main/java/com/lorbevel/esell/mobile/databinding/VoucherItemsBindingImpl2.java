/*
 * Binds a VoucherItems line to a card and lets the user edit a return quantity. Rate and return
 * quantity are ObservableField<String> values. executeBindings registers this binding on them, so
 * a change to either sets its own dirty bit and refreshes only that text. Unit label, description
 * and quantity are plain reads, refreshed only when the item is replaced or everything is
 * invalidated. Text typed into the return-quantity EditText flows back through
 * mReturnQuantityListener into the item's returnQuantity field, which marks that field dirty and
 * writes the value back to the view on the next pass.
 */
package com.lorbevel.esell.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.lorbevel.esell.app.R;

public class VoucherItemsBindingImpl2 extends VoucherItemsBinding2 {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 10 are found by id: two guidelines and three labels, passed to the base class
        // without bound data.
        sViewsWithIds.put(R.id.firstSection, 6);
        sViewsWithIds.put(R.id.secondSection, 7);
        sViewsWithIds.put(R.id.labelRate, 8);
        sViewsWithIds.put(R.id.labelQuantity, 9);
        sViewsWithIds.put(R.id.labelCurrency, 10);
    }
    // views
    private final android.widget.EditText returnQuantityEdit;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mReturnQuantityListener = new android.databinding.InverseBindingListener() {
        // Runs when the EditText's text changes and copies the text into the current item's
        // returnQuantity observable. If no item is set, or its returnQuantity is null, nothing is
        // stored and the typed text exists only in the view.
        @Override
        public void onChange() {
            // Inverse of VoucherItems.returnQuantity
            java.lang.String enteredText = android.databinding.adapters.TextViewBindingAdapter.getTextString(returnQuantityEdit);
            // localize variables for thread safety
            // returnQuantityObservable
            android.databinding.ObservableField<java.lang.String> returnQuantityObservable = null;
            // voucherItems != null
            boolean voucherItemsJavaLangObjectNull = false;
            // voucherItems
            com.lorbevel.esell.mobile.model.sales.VoucherItems voucherItems = mVoucherItems;
            // voucherItems.returnQuantity != null
            boolean voucherItemsReturnQuantityJavaLangObjectNull = false;



            voucherItemsJavaLangObjectNull = (voucherItems) != (null);
            if (voucherItemsJavaLangObjectNull) {




                returnQuantityObservable = voucherItems.getReturnQuantity();

                voucherItemsReturnQuantityJavaLangObjectNull = (returnQuantityObservable) != (null);
                if (voucherItemsReturnQuantityJavaLangObjectNull) {




                    // When the stored string actually changes, the observable notifies this
                    // binding on local field 1. That sets bit 0x2 and leads to a rebind of the
                    // EditText: typing "3" stores "3", and the next pass writes "3" back.
                    returnQuantityObservable.set((java.lang.String) enteredText);
                }
            }
        }
    };

    public VoucherItemsBindingImpl2(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 slots: 0 to 5 for tagged views, and 6 to 10 from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private VoucherItemsBindingImpl2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed fields: index 0 for rate and 1 for returnQuantity. These
        // match the updateRegistration calls and the onFieldChange switch.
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
        this.rateLabel.setTag(null);
        this.unitLabel.setTag(null);
        this.cardView.setTag(null);
        // The editable field is kept privately here, because the base class has no field for it.
        this.returnQuantityEdit = (android.widget.EditText) bindings[5];
        this.returnQuantityEdit.setTag(null);
        this.descriptionLabel.setTag(null);
        this.quantityValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in every mask. The first pass therefore reads all values, registers
                // both observables and installs the text watcher.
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
        // Only variable id 4 is accepted. Other ids return false.
        if (4 == variableId) {
            setVoucherItems((com.lorbevel.esell.mobile.model.sales.VoucherItems) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVoucherItems(com.lorbevel.esell.mobile.model.sales.VoucherItems VoucherItems) {
        this.mVoucherItems = VoucherItems;
        synchronized(this) {
            // Bit 0x4 is in the 0xd, 0xc and 0xe masks. A new item re-reads everything and moves
            // both observable registrations to the new item's fields; only the text watcher, under
            // 0x8, is left as it is.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration: 0 for rate and 1 for return
        // quantity. Any other index reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVoucherItemsRate(((android.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 1 :
                return onChangeVoucherItemsReturnQuantity(((android.databinding.ObservableField<java.lang.String>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeVoucherItemsRate(android.databinding.ObservableField<java.lang.String> VoucherItemsRate, int fieldId) {
        // Field id 0 means the observable's whole value changed, which is what ObservableField.set
        // reports. Returning true asks the base class to schedule a rebind, while any other id
        // returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVoucherItemsReturnQuantity(android.databinding.ObservableField<java.lang.String> VoucherItemsReturnQuantity, int fieldId) {
        // Same rule for the return quantity, but it sets bit 0x2.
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
            // Snapshot and clear under the lock, so a change notified during this pass is kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorbevel.esell.mobile.model.sales.VoucherItems voucherItems = mVoucherItems;
        java.lang.String quantityToString = null;
        android.databinding.ObservableField<java.lang.String> voucherItemsRate = null;
        java.lang.String voucherItemsRateGet = null;
        java.lang.String voucherItemsUnitLabel = null;
        java.lang.String voucherItemsDescription = null;
        java.lang.Double voucherItemsQuantity = null;
        java.lang.String voucherItemsReturnQuantityGet = null;
        android.databinding.ObservableField<java.lang.String> voucherItemsReturnQuantity = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd means rate (0x1), item (0x4) or full invalidate (0x8). A change to the return
            // quantity alone skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (voucherItems != null) {
                        // read voucherItems.rate
                        voucherItemsRate = voucherItems.getRate_2();
                    }
                    // Called even when the item or its rate is null. Re-registering index 0 drops
                    // the listener on any earlier rate field, so an old item's rate no longer
                    // triggers rebinds.
                    updateRegistration(0, voucherItemsRate);


                if (voucherItemsRate != null) {
                    // read voucherItems.rate.get()
                    voucherItemsRateGet = voucherItemsRate.get();
                }
            }
            // 0xc means item or full invalidate only. These plain values are not observed, so
            // changes made to them in place are not picked up.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (voucherItems != null) {
                        // read voucherItems.unitLabel
                        voucherItemsUnitLabel = voucherItems.getUnit_label();
                        // read voucherItems.description
                        voucherItemsDescription = voucherItems.getDescription();
                        // read voucherItems.quantity
                        voucherItemsQuantity = voucherItems.getQuantity();
                    }


                // Double.toString gives, for example, 4.0 → "4.0". The same string feeds both
                // quantityValue and bindAmountFilter.
                if (voucherItemsQuantity != null) {
                    // read voucherItems.quantity.toString()
                    quantityToString = voucherItemsQuantity.toString();
                }
            }
            // 0xe means returnQuantity (0x2), item or full invalidate.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (voucherItems != null) {
                        // read voucherItems.returnQuantity
                        voucherItemsReturnQuantity = voucherItems.getReturnQuantity();
                    }
                    updateRegistration(1, voucherItemsReturnQuantity);


                if (voucherItemsReturnQuantity != null) {
                    // read voucherItems.returnQuantity.get()
                    voucherItemsReturnQuantityGet = voucherItemsReturnQuantity.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.rateLabel, voucherItemsRateGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.unitLabel, voucherItemsUnitLabel);
            // The project's bindAmountFilter adapter receives the item's quantity string and the
            // "quantity" key for the edit field.
            com.lorbevel.esell.mobile.view.binding.BindingAdapters.bindAmountFilter(this.returnQuantityEdit, quantityToString, "quantity");
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionLabel, voucherItemsDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.quantityValue, quantityToString);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Any pass that reaches the 0xc block also reaches this one, since both bits of 0xc
            // are in 0xe. The stored return quantity is therefore always written after
            // bindAmountFilter.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.returnQuantityEdit, voucherItemsReturnQuantityGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Installed only on a full invalidate. No before-change, on-change or after-change
            // callbacks are given, and every edit is reported to mReturnQuantityListener.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.returnQuantityEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mReturnQuantityListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): voucherItems.rate
        flag 1 (0x2L): voucherItems.returnQuantity
        flag 2 (0x4L): voucherItems
        flag 3 (0x8L): null
    flag mapping end*/
}
