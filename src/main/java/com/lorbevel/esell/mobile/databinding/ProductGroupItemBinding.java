/*
 * Shows a product group's name in a list row and extends ProductGroupBinding, which holds the edit
 * icon and the background and foreground layouts. setProductGroup stores the group, sets bit 0x1
 * and requests a rebind. executeBindings then rewrites the name text whenever the group bit or the
 * full-rebind bit 0x2 is pending. No fields are observed and no click handling is set up here.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.lorbevel.esell.app.R;

public class ProductGroupItemBinding extends com.lorbevel.esell.mobile.databinding.ProductGroupBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 4 hold the background layout, the edit icon and the foreground layout, which are
     * found by id. Binding passes them to the base but never updates them.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_group_item_layout_background, 2);
        sViewsWithIds.put(R.id.edit, 3);
        sViewsWithIds.put(R.id.product_group_item_layout_foreground, 4);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    /**
     * This is slot 1 of the bindings array. It is the only view whose content this class changes.
     */
    private final android.widget.TextView name;
    // dirty bits: 0x1 productGroup, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public ProductGroupItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots are filled. The root RelativeLayout in slot 0 and the name text in slot 1 are
        // found by tag, and the rest through the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProductGroupItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the edit icon, the background LinearLayout and the foreground
        // ConstraintLayout, in that order, with zero observable fields.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name = (android.widget.TextView) bindings[1];
        this.name.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass fills the name even if no group is ever set.
        // In that case the name is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Id 4 is the only variable accepted. Any other id returns false without changing
        // anything.
        if (4 == variableId) {
            setProductGroup((com.lorbevel.esell.mobile.model.ledger.ProductGroup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProductGroup(com.lorbevel.esell.mobile.model.ledger.ProductGroup ProductGroup) {
        this.productGroup = ProductGroup;
        synchronized(this) {
            // Bit 0x1 falls inside mask 0x3, so a new group always refreshes the name.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch reflects that there are zero observable fields. The method always
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and reset under the lock, so a setProductGroup call during this
            // pass schedules another pass.
            mDirtyFlags = 0;
        }
        // Field Declaration
        java.lang.String name = null;
        com.lorbevel.esell.mobile.model.ledger.ProductGroup productGroup = this.productGroup;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null group leaves name as null, which clears the text view.
            if ( productGroup != null) {
                // read productGroup.name
                name = productGroup.getName();
            }
        }
        // The same mask 0x3 guards both the read and the write, so the text is only written when
        // the name was just re-read.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, name);
        }
    }
}
