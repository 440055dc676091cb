/*
 * Binds a Data item to a ledger group row and forwards taps to a MenuItemListener. Setters mark
 * their input in mDirtyFlags and ask for a rebind, and the marks accumulate until executeBindings
 * consumes them to decide which views to write. Clicks arrive through PositionClickListener at
 * onItemClick, which uses whatever handler and data are set at click time.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.lorbevel.esell.mobile.listener.PositionClickListener;
import com.lorbevel.esell.mobile.model.ledger.Data;
import com.lorbevel.esell.mobile.view.listener.MenuItemListener;

/**
 * Binds item_ledger_groups to a group: name, parent group and balance; a tap hands the group
 * to the handler.
 */
public class ItemLedgerGroupsBinding extends ViewDataBinding implements PositionClickListener.OnItemClickCallback {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView nameText;
    public final TextView parentText;
    public final TextView balanceText;
    protected Data mData;
    protected MenuItemListener mHandler;
    // views
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ItemLedgerGroupsBinding(DataBindingComponent bindingComponent, View root) {
        // The bindings array holds four views in the order root, name, parent and balance,
        // matching the index casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemLedgerGroupsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.parentText = (TextView) bindings[2];
        this.parentText.setTag(null);
        this.balanceText = (TextView) bindings[3];
        this.balanceText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Leaves only bit 0x4 set, so the first pass attaches the listener and writes the texts,
        // using nulls until data arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Returns false for an unknown id so the caller can tell the variable was not taken. A
        // mismatched object type for a known id fails at the cast.
        if (4 == variableId) {
            setData((Data) variable);
        }
        else if (2 == variableId) {
            setHandler((MenuItemListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(Data Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setHandler(MenuItemListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 matches neither 0x4 nor 0x5 in executeBindings, so a new handler causes no
            // view updates; onItemClick picks it up on the next tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always reports no change. Edits inside the bound Data
        // object show only after setData is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The swap happens under the same lock the setters use, so a bit set concurrently is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataNameText = null;
        java.lang.String dataParentText = null;
        java.lang.String dataBalanceText = null;
        Data data = mData;

        // For example, with flags 0x5 right after invalidateAll and setData, both this block and
        // the listener block run; with 0x1 alone, only the texts update.
        if ((dirtyFlags & 0x5L) != 0) {

                if (data != null) {
                    // read data.name
                    dataNameText = data.getName();
                    // read data.ledger_group_name
                    dataParentText = data.getLedger_group_name();
                    // read data.current_balance
                    dataBalanceText = data.getCurrent_balance();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, dataNameText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.parentText, dataParentText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, dataBalanceText);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // handler
        MenuItemListener handler = mHandler;
        // data
        Data data = mData;

        if (handler != null) {
            // A null data item is passed through to the handler as is, and no handler means the
            // tap is ignored.
            handler.onItemSelected(data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
