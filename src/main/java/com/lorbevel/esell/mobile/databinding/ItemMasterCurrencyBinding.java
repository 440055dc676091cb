/*
 * Binds a Currencies item to a row with name, code and exchange rate text views. The setter stores
 * the item and marks bit 0x1, invalidateAll marks bit 0x2, and each requests a rebind.
 * executeBindings takes and clears the flags under a lock, reads all three strings when either bit
 * is set, and writes them to the views. The exchange rate is shown exactly as the string returned
 * by getExchange_rate, with no formatting here.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.model.master.Currencies;

/**
 * Binds one Currencies row of item_master_currency: name, code, exchange_rate.
 */
public class ItemMasterCurrencyBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView nameText;
    private final android.widget.TextView codeText;
    private final android.widget.TextView exchangeRateText;
    // variables
    private Currencies mViewModel;

    public ItemMasterCurrencyBinding(DataBindingComponent bindingComponent, View root) {
        // Four views are mapped in the order root layout, name, code and exchange rate, which the
        // private constructor relies on when casting by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMasterCurrencyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.codeText = (android.widget.TextView) bindings[2];
        this.codeText.setTag(null);
        this.exchangeRateText = (android.widget.TextView) bindings[3];
        this.exchangeRateText.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x2 set, so the first executeBindings pass writes all three texts, null
        // when no currency is set yet.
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
        // A matched id casts the value to Currencies, so a different type throws. Any other id
        // returns false.
        if (4 == variableId) {
            setViewModel((Currencies) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(Currencies ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 lies inside the 0x3 mask, so each call rewrites all three texts even if only
            // one field differs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because nothing is observed. Changes inside a Currencies object after it is
        // set do not reach the views until setViewModel runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Both setters and this swap hold the lock, so a bit set while this pass runs stays in
            // mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        java.lang.String viewModelCode = null;
        java.lang.String viewModelExchange_rate = null;
        Currencies viewModel = mViewModel;

        // For example, flags 0x3 after invalidateAll and setViewModel give 0x3 & 0x3 = 0x3, so the
        // item is read; flags of 0 would skip every write.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {

                    // A null item leaves all three strings null, which clears the text views.
                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                        // read viewModel.code
                        viewModelCode = viewModel.getCode();
                        // read viewModel.exchange_rate
                        viewModelExchange_rate = viewModel.getExchange_rate();
                    }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelName);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.codeText, viewModelCode);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.exchangeRateText, viewModelExchange_rate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
