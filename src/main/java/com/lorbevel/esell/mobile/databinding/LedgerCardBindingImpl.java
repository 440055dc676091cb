/*
 * Renders one ledger record into a card and routes taps on the card body to a MenuItemListener.
 * The setters and the balance observer set bits in dirtyFlags and ask the Data Binding framework
 * for a rebind. executeBindings then takes and clears those bits under the lock and writes only
 * the text views whose inputs changed. The balance text stays current because an observer is
 * registered on the record's ObservableField, and its changes arrive in onFieldChange. The click
 * listener is attached once, on the initial pass, and looks up the current handler and record only
 * when tapped.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.listener.PositionClickListener;
import com.lorbevel.esell.mobile.model.ledger.Data;
import com.lorbevel.esell.mobile.view.listener.MenuItemListener;

public class LedgerCardBindingImpl extends LedgerCardBinding implements PositionClickListener.OnItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found only by id go into these slots of the 14-slot array that mapBindings
        // returns. Slots 0 to 6 hold the root, the content layout and the five text views written
        // by executeBindings. A changed slot number must match the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_background, 7);
        sViewsWithIds.put(R.id.edit, 8);
        sViewsWithIds.put(R.id.layout_foreground, 9);
        sViewsWithIds.put(R.id.icLocation, 10);
        sViewsWithIds.put(R.id.icPhone, 11);
        sViewsWithIds.put(R.id.icTRNNo, 12);
        sViewsWithIds.put(R.id.labelBalance, 13);
    }

    // views
    private final TextView emirate;
    private final ConstraintLayout contentLayout;
    private final TextView phoneNo;
    private final TextView trnNo;
    private final RelativeLayout root;
    // listeners
    private final View.OnClickListener clickListener;
    // dirty flag bits: 0x1 current balance, 0x2 handler, 0x4 data, 0x8 initial bind
    private long dirtyFlags = -1;

    public LedgerCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 is the array size: one slot for each view index used below, 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private LedgerCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class there is one observable local field, the balance
        // ObservableField, which executeBindings registers as id 0.
        super(bindingComponent, root, 1
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (AppCompatImageView) bindings[8]
                , (AppCompatImageView) bindings[10]
                , (AppCompatImageView) bindings[11]
                , (AppCompatImageView) bindings[12]
                , (TextView) bindings[13]
                , (LinearLayout) bindings[7]
                , (CardView) bindings[9]
        );
        // Clears the binding tags that mapBindings used to locate these views.
        this.balance.setTag(null);
        this.name.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.contentLayout = (android.support.constraint.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.emirate = (android.widget.TextView) bindings[3];
        this.emirate.setTag(null);
        this.phoneNo = (android.widget.TextView) bindings[4];
        this.phoneNo.setTag(null);
        this.trnNo = (android.widget.TextView) bindings[5];
        this.trnNo.setTag(null);
        // Links this binding to its root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        // Starts in the initial-bind state, so the first executeBindings pass fills every view and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x8 alone. Every mask in executeBindings includes 0x8, so
            // this forces a full rebind.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending until the next executeBindings clears the flags. This
            // includes the handler bit 0x2, which no binding step tests.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 selects the handler and id 4 the record. Any other id returns false to signal that
        // this layout has no such variable. A value of the wrong type fails the cast with
        // ClassCastException.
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
        this.mHandler = Handler;
        synchronized (this) {
            // The handler bit is in none of the masks in executeBindings, so the rebind that
            // follows changes no view. The handler is only read in onItemClick.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setData(Data Data) {
        this.mData = Data;
        synchronized (this) {
            // Bit 0x4 falls within both the 0xc and 0xd masks. A new record therefore rewrites the
            // name, emirate, phone and trn texts and also rebuilds the balance text.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBalanceChanged((android.databinding.ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onBalanceChanged(android.databinding.ObservableField<String> Balance, int fieldId) {
        // ObservableField reports its changes with field id 0. Other ids are ignored and report no
        // change.
        if (fieldId == 0) {
            synchronized (this) {
                // Only bit 0x1 is set, so the rebind rewrites the balance text and leaves the
                // other texts untouched.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under the lock matters when a change arrives while
            // views are being written. That change sets fresh bits and schedules another pass
            // instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MenuItemListener handler = mHandler;
        Data data = mData;
        java.lang.String currency = null;
        java.lang.String dataBalanceJavaLangObjectToString = null;
        java.lang.String dataPhoneNo = null;
        java.lang.String dataEmirate = null;
        java.lang.String dataName = null;
        java.lang.String balanceGetCurrentBalance = null;
        java.lang.String dataTrnNo = null;
        android.databinding.ObservableField<java.lang.String> dataBalance = null;

        // 0xd means data, initial bind or balance change, while 0xc means data or initial bind
        // only. For example, a balance update sets 0x1: 0xd matches and 0xc does not, so only the
        // balance text is recomputed.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {

                // A null record leaves all four strings null, and the views below then receive
                // null text.
                if (data != null) {
                    dataPhoneNo = data.getPhone_no();
                    dataEmirate = data.getEmirate();
                    dataName = data.getName();
                    dataTrnNo = data.getTrn_no();
                }
            }

                if (data != null) {
                    dataBalance = data.getCurrentBalance();
                    currency = data.getCurrency();
                }
                // Points observer id 0 at the current record's balance field, so later sets on
                // that field reach onBalanceChanged. When the record is null, null is registered
                // and the previous field is no longer observed.
                updateRegistration(0, dataBalance);

                if (dataBalance != null) {
                    balanceGetCurrentBalance = dataBalance.get();
                }

                // balance followed by the currency
                dataBalanceJavaLangObjectToString = (((balanceGetCurrentBalance) + (" ")) + (currency));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The combined string goes to the balance view. For example, a balance of "120.50"
            // with currency "EUR" shows as "120.50 EUR".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.balance, dataBalanceJavaLangObjectToString);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, dataName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.emirate, dataEmirate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNo, dataPhoneNo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.trnNo, dataTrnNo);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on the initial pass. The listener reads mHandler and mData on each
            // tap, so later setter calls need no reattachment.
            this.contentLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onItemClick(int index, View Card) {
        // Both variables are read when the tap happens, not when the card was bound. A null
        // handler makes the tap do nothing, and a null record is passed to the handler unchanged.
        MenuItemListener handler = mHandler;
        Data dataVar = mData;

        boolean handlerJavaLangObjectNull = false;
        // handler != null
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onItemSelected(dataVar);
        }
    }
}
