/*
 * Writes a ledger record's alias, ledger group name and name into a list row. setData sets bit 0x2
 * and requests a rebind. executeBindings takes and clears the flags under the lock and, when the
 * record bit or the initial-bind bit is set, rewrites all three texts together. No field is
 * observed and no click listener is attached, so changes inside an existing record show only after
 * another setData or invalidateAll.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.model.ledger.Data;
import com.lorbevel.esell.mobile.view.listener.MenuItemListener;

public class LedgerItemBindingImpl2 extends LedgerItemBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found only by id fill slots 4 to 6 of the 7-slot array from mapBindings. Slots 0
        // to 3 hold the root and the three bound text views.
        sViewsWithIds.put(R.id.layout_background, 4);
        sViewsWithIds.put(R.id.edit, 5);
        sViewsWithIds.put(R.id.layout_foreground, 6);
    }

    // views
    private final RelativeLayout root;
    // dirty flag bits: 0x2 data, 0x4 initial bind
    private long dirtyFlags = -1;

    public LedgerItemBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LedgerItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (AppCompatImageView) bindings[5]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[4]
                , (CardView) bindings[6]
                , (TextView) bindings[1]
        );
        this.aliasLabel.setTag(null);
        this.ledgerGroup.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // Sets the initial-bind bit 0x4, so the first pass fills the texts even before any record
        // is set, writing null to each.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 2 and 4 accept the handler and the record. Other ids return false, and a value of
        // the wrong type fails its cast.
        if (2 == variableId) {
            setHandler((MenuItemListener) variable);
        } else if (4 == variableId) {
            setData((Data) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(MenuItemListener Handler) {
        // The handler is only stored: no dirty bit, notification or rebind follows, because no
        // binding step here reads it.
        this.mHandler = Handler;
    }

    public void setData(Data Data) {
        this.mData = Data;
        synchronized (this) {
            // Together with the initial-bind bit 0x4, this bit makes up the 0x6 mask that gates
            // every step of executeBindings.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock handles a setData that lands during a pass: it
            // sets a new bit and triggers another pass instead of being dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Data data = mData;
        java.lang.String dataAlias = null;
        java.lang.String dataLedgerGroupName = null;
        java.lang.String dataName = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // A null record leaves all three strings null, and the views below then receive
                // null text.
                if (data != null) {
                    dataLedgerGroupName = data.getLedger_group_name();
                    dataName = data.getName();
                    dataAlias = data.getAlias();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.aliasLabel, dataAlias);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ledgerGroup, dataLedgerGroupName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, dataName);
        }
    }
}
