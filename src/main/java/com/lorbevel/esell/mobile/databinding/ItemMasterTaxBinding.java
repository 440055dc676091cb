/*
 * Binds a TaxPercentage item to a row with symbol and percentage text views. setViewModel stores
 * the item and sets bit 0x1, invalidateAll sets bit 0x2, and each requests a rebind.
 * executeBindings clears the flags under a lock, then reads both strings and writes them when
 * either bit was set. The percentage is shown as the string getPercentage returns, without any
 * formatting in this class.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.model.master.TaxPercentage;

/**
 * Binds one TaxPercentage row of item_master_tax: symbol, percentage.
 */
public class ItemMasterTaxBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView symbolText;
    private final android.widget.TextView percentageText;
    // variables
    private TaxPercentage mViewModel;

    public ItemMasterTaxBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns three views in the order root layout, symbol and percentage, which
        // the private constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMasterTaxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.symbolText = (android.widget.TextView) bindings[1];
        this.symbolText.setTag(null);
        this.percentageText = (android.widget.TextView) bindings[2];
        this.percentageText.setTag(null);
        setRootTag(root);
        // Only bit 0x2 remains after this, so the first pass writes both texts, which are null
        // until an item is set.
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
        // An unknown id returns false with no effect. A known id with a value that is not a
        // TaxPercentage throws ClassCastException.
        if (4 == variableId) {
            setViewModel((TaxPercentage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(TaxPercentage ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x3 mask, so each call rewrites both the symbol and the
            // percentage.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because nothing is observed, so edits to the bound TaxPercentage after it
        // is set are not shown until it is set again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Setters and this swap share the lock, so a bit set during the pass is kept for the
            // next one.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSymbol = null;
        java.lang.String viewModelPercentage = null;
        TaxPercentage viewModel = mViewModel;

        // For example, flags of 0x2 from invalidateAll give 0x2 & 0x3 = 0x2, so both strings are
        // reread even when the item has not changed.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {

                    // A null item leaves both strings null, so both text views are cleared.
                    if (viewModel != null) {
                        // read viewModel.symbol
                        viewModelSymbol = viewModel.getSymbol();
                        // read viewModel.percentage
                        viewModelPercentage = viewModel.getPercentage();
                    }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.symbolText, viewModelSymbol);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.percentageText, viewModelPercentage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
