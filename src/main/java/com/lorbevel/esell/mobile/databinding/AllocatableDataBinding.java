/*
 * Binds one AllocatableData item to a card that shows voucher type, number, date and balance, with
 * a check box and two amount fields the user can edit. The allocated flag and three string amounts
 * are ObservableFields watched in slots 0 to 3. A change sets a dirty bit, and executeBindings
 * later re-reads only what those bits cover. Inverse listeners on the check box and both edit
 * texts write user input back into the same ObservableFields, and every balance change is also
 * handed to bindAmountFilter for both edit texts.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.ObservableField;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.model.sales.AllocatableData;

public class AllocatableDataBinding extends AllocatableDataBindingBase {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Id-only views take indices 8 to 12, after the bound views 0 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.firstSection, 8);
        sViewsWithIds.put(R.id.secondSection, 9);
        sViewsWithIds.put(R.id.labelDate, 10);
        sViewsWithIds.put(R.id.labelAmount, 11);
        sViewsWithIds.put(R.id.labelCurrency, 12);
    }
    // listeners
    private android.databinding.InverseBindingListener allocatedListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of allocatableData.isAllocated()
            boolean allocatedCheckBoxIsChecked = allocatedCheckBox.isChecked();
            // Copying the field makes the null check and the use refer to one item. Without an
            // item or its ObservableField the new state is not stored, although the check box
            // itself stays toggled.
            AllocatableData allocatableData = mAllocatableData;
            if (allocatableData != null) {
                ObservableField<Boolean> allocatableDataAllocated = allocatableData.isAllocated();
                if (allocatableDataAllocated != null) {
                    // Boolean.valueOf boxes the primitive state for the Boolean ObservableField.
                    allocatableDataAllocated.set(Boolean.valueOf(allocatedCheckBoxIsChecked));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener allocatedAmountListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of allocatableData.getAllocatedAmount()
            String allocatedAmountEditValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(allocatedAmountEdit);
            AllocatableData allocatableData = mAllocatableData;
            if (allocatableData != null) {
                ObservableField<String> allocatableDataAllocatedAmount = allocatableData.getAllocatedAmount();
                if (allocatableDataAllocatedAmount != null) {
                    // The text is stored exactly as typed, including an empty string when the
                    // field is cleared; nothing is parsed here.
                    allocatableDataAllocatedAmount.set(allocatedAmountEditValue);
                }
            }
        }
    };
    private android.databinding.InverseBindingListener discountAmountListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of allocatableData.getDiscountAmount()
            String discountAmountEditValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(discountAmountEdit);
            AllocatableData allocatableData = mAllocatableData;
            if (allocatableData != null) {
                ObservableField<String> allocatableDataDiscountAmount = allocatableData.getDiscountAmount();
                if (allocatableDataDiscountAmount != null) {
                    // The discount amount is stored as raw text in the same way as the allocated
                    // amount.
                    allocatableDataDiscountAmount.set(discountAmountEditValue);
                }
            }
        }
    };

    // Bits 0x1-0x8: observed fields changed, 0x10: data replaced, 0x20: initial binding
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This sets only 0x20. Every mask in executeBindings includes that bit, so the next
            // pass reads all fields and attaches the listeners.
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    private AllocatableDataBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observable slots, matching localFieldId 0 to 3. The casts map binding
        // indices to the base fields; for example, index 1 is the check box and index 0 the card.
        super(bindingComponent, root, 4, (AppCompatCheckBox) bindings[1], (TextView) bindings[3], (TextView) bindings[5], (EditText) bindings[7],
                (EditText) bindings[6], (Guideline) bindings[8], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[10],
                (CardView) bindings[0], (TextView) bindings[2], (TextView) bindings[4], (Guideline) bindings[9]);
        // Once the views are captured, the tags used while mapping bound views are cleared.
        this.allocatedCheckBox.setTag(null);
        this.voucherDateText.setTag(null);
        this.balanceText.setTag(null);
        this.allocatedAmountEdit.setTag(null);
        this.discountAmountEdit.setTag(null);
        this.cardView.setTag(null);
        this.voucherTypeText.setTag(null);
        this.voucherNoText.setTag(null);
        setRootTag(root);
        // This schedules the first pass with only 0x20 set, which attaches the listeners even
        // before any item is set.
        invalidateAll();
    }

    public AllocatableDataBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 13 entries: bound views 0 to 7 and id-only views 8 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if ((mDirtyFlags) != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false, telling the caller this layout has no such
        // variable.
        boolean variableSet = true;
        // 4 is the binding id of the allocatableData variable
        if (4 == variableId) {
            setAllocatableData(((com.lorbevel.esell.mobile.model.sales.AllocatableData) (variable)));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAllocatableData(com.lorbevel.esell.mobile.model.sales.AllocatableData allocatableData) {
        // Bit 0x10 makes the next pass re-read the voucher fields and register the new item's four
        // ObservableFields in place of the old item's.
        this.mAllocatableData = allocatableData;
        synchronized (this) {
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n: slot 0 is the allocated amount, 1 the balance, 2 the allocated
        // flag and 3 the discount amount.
        switch(localFieldId) {
            case 0:
                return onChangeAllocatedAmount(((android.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 1:
                return onChangeBalance(((android.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 2:
                return onChangeAllocated(((android.databinding.ObservableField<java.lang.Boolean>) object), fieldId);
            case 3:
                return onChangeDiscountAmount(((android.databinding.ObservableField<java.lang.String>) object), fieldId);
        }
        return false;
    }

    private boolean onChangeAllocatedAmount(android.databinding.ObservableField<java.lang.String> allocatableDataAllocatedAmount, int fieldId) {
        // Only fieldId 0, a whole-field change, marks the slot dirty; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBalance(android.databinding.ObservableField<java.lang.String> allocatableDataBalance2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAllocated(android.databinding.ObservableField<java.lang.Boolean> allocatableDataAllocated, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDiscountAmount(android.databinding.ObservableField<java.lang.String> allocatableDataDiscountAmount2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking a snapshot and clearing under the lock means a change during this pass sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorbevel.esell.mobile.model.sales.AllocatableData allocatableData = mAllocatableData;
        java.lang.String allocatableDataAllocatedAmountGet = null;
        java.lang.String voucherDate = null;
        android.databinding.ObservableField<java.lang.String> allocatableDataAllocatedAmount = null;
        java.lang.Boolean allocatableDataIsAllocatedGet = null;
        java.lang.String allocatableDataDiscountAmount2Get = null;
        android.databinding.ObservableField<java.lang.Boolean> allocatableDataAllocated = null;
        java.lang.String allocatableDataBalance2Get = null;
        boolean androidDatabindingViewDataBindingSafeUnboxAllocatableDataIsAllocatedGet = false;
        java.lang.String voucherNo = null;
        java.lang.String voucherType = null;
        android.databinding.ObservableField<java.lang.String> allocatableDataBalance2 = null;
        java.lang.Integer allocatableDataVoucherNoGet = null;
        android.databinding.ObservableField<java.lang.String> allocatableDataDiscountAmount2 = null;
        // 0x3f covers every bit, so any pending bit enters this block.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Voucher type, number and date come from plain getters with no observer, so they
            // refresh only when the item is replaced (0x10) or everything is invalidated (0x20).
            if ((dirtyFlags & 0x30L) != 0) {
                if (allocatableData != null) {
                    // read allocatableData.getVoucher_type()
                    voucherType = allocatableData.getVoucher_type();
                    // read allocatableData.getVoucher_no()
                    allocatableDataVoucherNoGet = allocatableData.getVoucher_no();
                    // read allocatableData.getVoucher_date()
                    voucherDate = allocatableData.getVoucher_date();
                }
                // A null voucher number leaves voucherNo null rather than the text "null"; a
                // number such as 42 becomes "42".
                if ((allocatableDataVoucherNoGet) != (null)) {
                    // read allocatableData.getVoucher_no().toString()
                    voucherNo = allocatableDataVoucherNoGet.toString();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (allocatableData != null) {
                    // read allocatableData.getAllocatedAmount()
                    allocatableDataAllocatedAmount = allocatableData.getAllocatedAmount();
                }
                // Slot 0 now follows the current item's field. When there is no item, null is
                // passed and the slot holds no field.
                updateRegistration(0, allocatableDataAllocatedAmount);
                if (allocatableDataAllocatedAmount != null) {
                    // read allocatableData.getAllocatedAmount().get()
                    allocatableDataAllocatedAmountGet = allocatableDataAllocatedAmount.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (allocatableData != null) {
                    // read allocatableData.getBalance_2()
                    allocatableDataBalance2 = allocatableData.getBalance_2();
                }
                updateRegistration(1, allocatableDataBalance2);
                if (allocatableDataBalance2 != null) {
                    // read allocatableData.getBalance_2().get()
                    allocatableDataBalance2Get = allocatableDataBalance2.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (allocatableData != null) {
                    // read allocatableData.isAllocated()
                    allocatableDataAllocated = allocatableData.isAllocated();
                }
                updateRegistration(2, allocatableDataAllocated);
                if (allocatableDataAllocated != null) {
                    // read allocatableData.isAllocated().get()
                    allocatableDataIsAllocatedGet = allocatableDataAllocated.get();
                }
                // read ViewDataBinding.safeUnbox(allocatableData.isAllocated().get())
                androidDatabindingViewDataBindingSafeUnboxAllocatableDataIsAllocatedGet = android.databinding.ViewDataBinding.safeUnbox(allocatableDataIsAllocatedGet);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (allocatableData != null) {
                    // read allocatableData.getDiscountAmount()
                    allocatableDataDiscountAmount2 = allocatableData.getDiscountAmount();
                }
                updateRegistration(3, allocatableDataDiscountAmount2);
                if (allocatableDataDiscountAmount2 != null) {
                    // read allocatableData.getDiscountAmount().get()
                    allocatableDataDiscountAmount2Get = allocatableDataDiscountAmount2.get();
                }
            }
        }
        // On the first pass setChecked runs before setListeners below, so the initial value does
        // not reach allocatedListener.
        if ((dirtyFlags & 0x34L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.allocatedCheckBox, androidDatabindingViewDataBindingSafeUnboxAllocatableDataIsAllocatedGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Only the inverse listener is attached; no plain OnCheckedChangeListener is set.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.allocatedCheckBox, (CompoundButton.OnCheckedChangeListener) null, allocatedListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(allocatedAmountEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, allocatedAmountListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.discountAmountEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, discountAmountListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.voucherDateText, voucherDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.voucherTypeText, voucherType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.voucherNoText, voucherNo);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, allocatableDataBalance2Get);
            // The latest balance string is passed to bindAmountFilter for both edit texts each
            // time the balance changes, as well as on item replacement or full invalidation.
            com.lorbevel.esell.mobile.view.binding.BindingAdapters.bindAmountFilter(allocatedAmountEdit, allocatableDataBalance2Get, "balance");
            com.lorbevel.esell.mobile.view.binding.BindingAdapters.bindAmountFilter(discountAmountEdit, allocatableDataBalance2Get, "balance");
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // On the first pass this runs after the watchers were attached, so writing the text
            // can call allocatedAmountListener, which stores the same string back.
            android.databinding.adapters.TextViewBindingAdapter.setText(allocatedAmountEdit, allocatableDataAllocatedAmountGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(discountAmountEdit, allocatableDataDiscountAmount2Get);
        }
    }
}
