/*
 * Binds one ledger row: the quantity, generic name, part number, description and unit strings of a
 * Data object are copied into five TextViews. setData or invalidateAll sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the object lock
 * and, when either bit is set, rewrites all five texts. Nothing inside Data is observed, so later
 * edits to an already bound Data show only after setData or invalidateAll is called again.
 */
package com.lorbevel.esell.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.model.ledger.Data;

public class LedgerItemBindingImpl extends LedgerItemBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 9 of the bindings array are found by view id. These views carry no data and
        // are only handed to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_background, 6);
        sViewsWithIds.put(R.id.edit, 7);
        sViewsWithIds.put(R.id.layout_foreground, 8);
        sViewsWithIds.put(R.id.textView, 9);
    }
    // views
    private final android.widget.RelativeLayout mRootLayout;

    public LedgerItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns a 10-entry array whose index order must
        // match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LedgerItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.support.v7.widget.CardView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Once the bound views are captured, their lookup tags are cleared.
        this.genericNameText.setTag(null);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.descriptionText.setTag(null);
        this.quantityText.setTag(null);
        this.unitText.setTag(null);
        this.partNumberText.setTag(null);
        setRootTag(root);
        // Queues the first bind, so the row is refreshed even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit 0x2, which the 0x3 mask in executeBindings
                // includes, so every text is rewritten on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted. Any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (4 == variableId) {
            setData((com.lorbevel.esell.mobile.model.ledger.Data) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(Data Data) {
        this.data = Data;
        synchronized(this) {
            // Bit 0x1 marks the data as changed. The lock keeps this OR from racing the
            // read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners using the same id 4 that setVariable accepts.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen in one locked step. A setter running during this pass sets
            // fresh bits that cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorbevel.esell.mobile.model.ledger.Data data = this.data;
        java.lang.String stockListItemQuantity = null;
        java.lang.String stockListItemGenericName = null;
        java.lang.String stockListItemPartNumber = null;
        java.lang.String stockListItemDescription = null;
        java.lang.String stockListItemUnit = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null Data all five strings stay null, so the text views are emptied
                // rather than keeping the previous row's values.
                if (data != null) {
                    // read data.quantity
                    stockListItemQuantity = data.getQuantity_2();
                    // read data.generic_name
                    stockListItemGenericName = data.getGeneric_name();
                    // read data.part_number
                    stockListItemPartNumber = data.getPart_number();
                    // read data.description
                    stockListItemDescription = data.getDescription();
                    // read data.unit
                    stockListItemUnit = data.getUnit();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.genericNameText, stockListItemGenericName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, stockListItemDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.quantityText, stockListItemQuantity);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.unitText, stockListItemUnit);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.partNumberText, stockListItemPartNumber);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and there is never a field
        // change to handle.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
