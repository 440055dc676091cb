/*
 * Binds one account row. The data, balanceListener and itemListener setters store a value, set a
 * bit in mDirtyFlags and request a rebind. executeBindings later copies the name, emirate,
 * phone_no and trn_no into text views and builds a balance string. The current balance is an
 * observable held by data and registered in local slot 0, so a change to it alone re-runs the
 * balance step. Two PositionClickListener instances route taps back into onItemClick, which calls
 * whichever listener is set at that moment with the current data.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.listener.PositionClickListener;
import com.lorbevel.esell.mobile.model.ledger.Data;
import com.lorbevel.esell.mobile.view.listener.DataClickListener;
import com.lorbevel.esell.mobile.view.listener.MenuItemListener;

public class AccountItemBindingImpl extends AccountItemBinding implements PositionClickListener.OnItemClickCallback {

    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding array slots 8 to 15; the private constructor reads all 16 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_background, 8);
        sViewsWithIds.put(R.id.edit, 9);
        sViewsWithIds.put(R.id.layout_foreground, 10);
        sViewsWithIds.put(R.id.icMap, 11);
        sViewsWithIds.put(R.id.icLocation, 12);
        sViewsWithIds.put(R.id.icPhone, 13);
        sViewsWithIds.put(R.id.icTRNNo, 14);
        sViewsWithIds.put(R.id.labelBalance, 15);
    }
    // views
    private final android.widget.TextView emirateText;
    private final android.widget.TextView phoneText;
    private final android.widget.TextView trnText;
    // variables
    private long mDirtyFlags = -1L;
    private final android.widget.RelativeLayout rootLayout;
    private final android.support.constraint.ConstraintLayout foregroundLayout;
    // OnClickListener
    private final android.view.View.OnClickListener balanceClickListener;
    private final android.view.View.OnClickListener itemClickListener;

    public AccountItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 16 sizes the array to match indices 0 to 15 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AccountItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because only one observable, data's current balance,
        // is ever registered, in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.support.constraint.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.support.v7.widget.AppCompatImageView) bindings[9]
            , (android.support.v7.widget.AppCompatImageView) bindings[12]
            , (android.support.v7.widget.AppCompatImageView) bindings[11]
            , (android.support.v7.widget.AppCompatImageView) bindings[13]
            , (android.support.v7.widget.AppCompatImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[8]
            , (android.support.v7.widget.CardView) bindings[10]
            );
        // Each bound view's tag is reset to null once the view is stored, and setRootTag then
        // attaches this binding to the root view.
        this.balance.setTag(null);
        this.content.setTag(null);
        this.name.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.foregroundLayout = (android.support.constraint.ConstraintLayout) bindings[1];
        this.foregroundLayout.setTag(null);
        this.emirateText = (android.widget.TextView) bindings[4];
        this.emirateText.setTag(null);
        this.phoneText = (android.widget.TextView) bindings[5];
        this.phoneText.setTag(null);
        this.trnText = (android.widget.TextView) bindings[6];
        this.trnText.setTag(null);
        setRootTag(root);
        // listeners
        balanceClickListener = new PositionClickListener(this, 1);
        itemClickListener = new PositionClickListener(this, 2);
        // Marks everything dirty so that the first binding pass fills every view and attaches both
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x10 alone falls inside every mask checked in
            // executeBindings, so any other pending bits add nothing.
            mDirtyFlags = 0x10L;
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
        if (2 == variableId) {
            setBalanceListener((MenuItemListener) variable);
        }
        else if (1 == variableId) {
            setItemListener((DataClickListener) variable);
        }
        else if (4 == variableId) {
            setData((Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only bit 0x2 is set, and executeBindings has no step for it. The listener is read from the
     * field when a tap arrives, so the new value takes effect on the next tap.
     */
    public void setBalanceListener(MenuItemListener BalanceListener) {
        this.balanceListener = BalanceListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setItemListener(DataClickListener ItemListener) {
        this.itemListener = ItemListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Bit 0x8 makes the next pass re-read every field of data, re-register its current balance
     * observable and rebuild the balance text.
     */
    public void setData(Data Data) {
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCurrentBalance((android.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x1; any other id returns false, so no rebind follows.
     */
    private boolean onChangeCurrentBalance(android.databinding.ObservableField<String> CurrentBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and cleared in one synchronized step. A setter running during this pass
        // therefore sets fresh bits that schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        java.lang.String phoneNoDataPhone = null;
        android.databinding.ObservableField<String> dataCurrentBalance = null;
        com.lorbevel.esell.mobile.view.listener.MenuItemListener balanceListener = this.balanceListener;
        com.lorbevel.esell.mobile.view.listener.DataClickListener itemListener = this.itemListener;
        com.lorbevel.esell.mobile.model.ledger.Data data = this.data;
        java.lang.String dataName = null;
        java.lang.String dataEmirate = null;
        java.lang.String dataCurrency = null;
        java.lang.String balanceData = null;
        java.lang.String dataTrnNo = null;

        // Mask 0x19 means balance, data or full refresh. Inside it, the plain fields are re-read
        // only when 0x18 (data or full) is set. If only the balance observable fired (flags 0x1),
        // name, emirate, phone and trn_no stay null here, and their setText calls below are
        // skipped as well.
        if ((dirtyFlags & 0x19L) != 0) {
            // read data.currentBalance
            dataCurrentBalance = (data != null) ? data.getCurrentBalance() : null;
            // read data.phone_no
            phoneNoDataPhone = ((dirtyFlags & 0x18L) != 0) ? ((data != null) ? data.getPhone_no() : null) : phoneNoDataPhone;
            // read data.emirate
            dataEmirate = ((dirtyFlags & 0x18L) != 0) ? ((data != null) ? data.getEmirate() : null) : dataEmirate;
            // read data.name
            dataName = ((dirtyFlags & 0x18L) != 0) ? ((data != null) ? data.getName() : null) : dataName;
            // read data.trn_no
            dataTrnNo = ((dirtyFlags & 0x18L) != 0) ? ((data != null) ? data.getTrn_no() : null) : dataTrnNo;
            // read data.currency
            dataCurrency = (data != null) ? data.getCurrency() : null;
            // Re-registering slot 0 with the observable just read replaces any earlier one. A new
            // data object's balance is then watched and the old one no longer triggers rebinds; a
            // null data registers null.
            updateRegistration(0, dataCurrentBalance);
        }
        // Worked example: a current balance of 150.00 with currency USD yields 150.00 USD. When
        // either part is null, string concatenation writes the word null in its place.
        if ((dirtyFlags & 0x19L) != 0) {
            // read data.currentBalance.get()
            balanceData = (dataCurrentBalance != null) ? dataCurrentBalance.get() : null;
            // read (data.currentBalance.get()) + (" ")
            balanceData = balanceData + (" ");
            // read (data.currentBalance.get()) + (" ") + (data.currency)
            balanceData = balanceData + (dataCurrency);
        }

        if ((dirtyFlags & 0x19L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.balance, balanceData);
        }
        // The click listeners are final objects that never change, so they are attached only on
        // the full refresh.
        if ((dirtyFlags & 0x10L) != 0) {
            this.content.setOnClickListener(itemClickListener);
            this.foregroundLayout.setOnClickListener(balanceClickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, dataName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.emirateText, dataEmirate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, phoneNoDataPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.trnText, dataTrnNo);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // balanceListener
        com.lorbevel.esell.mobile.view.listener.MenuItemListener balanceListener = null;
        // itemListener != null
        boolean itemListenerJavaLangObjectNull = false;
        // itemListener
        com.lorbevel.esell.mobile.view.listener.DataClickListener itemListener = null;
        // data
        com.lorbevel.esell.mobile.model.ledger.Data data = null;
        // balanceListener != null
        boolean balanceListenerJavaLangObjectNull = false;

        // Fields are copied to locals first so that a setter on another thread cannot null a
        // listener between the check and the call. sourceId 1 (foregroundLayout) calls
        // balanceListener.onItemSelected and sourceId 2 (content) calls itemListener.onDataClick,
        // each with the current data, which may be null. A null listener or any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                balanceListener = this.balanceListener;
                data = this.data;

                balanceListenerJavaLangObjectNull = (balanceListener) != (null);
                if (balanceListenerJavaLangObjectNull) {
                    balanceListener.onItemSelected(data);
                }
                break;
            }
            case 2: {
                itemListener = this.itemListener;
                data = this.data;

                itemListenerJavaLangObjectNull = (itemListener) != (null);
                if (itemListenerJavaLangObjectNull) {
                    itemListener.onDataClick(data);
                }
                break;
            }
        }
    }
}
