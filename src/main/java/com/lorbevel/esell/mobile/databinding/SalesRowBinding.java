/*
 * Binds one sales record (Data) into a list row. The presenter, showDetails and data setters store
 * values and set dirty bits, and the observable amount_2 sets its own bit through onFieldChange.
 * executeBindings reads only what the collected bits call for and writes customer, date, amount
 * and a number into the row's text views. If showDetails is true the number is the voucher number,
 * otherwise the invoice number; the choice is made through bits 0x40 and 0x20, which live only in
 * the local flag copy. A tap passes the current data to the current presenter.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.listener.PositionClickListener;

public class SalesRowBinding extends AbstractSalesRowBinding  implements PositionClickListener.OnItemClickCallback {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Guidelines and label views found by id fill indices 6 to 11. They carry no binding tag,
        // so only indices 0 to 5 are cleared below.
        viewIds.put(R.id.centerDivider, 6);
        viewIds.put(R.id.firstSection, 7);
        viewIds.put(R.id.secondSection, 8);
        viewIds.put(R.id.labelVoucherNumber, 9);
        viewIds.put(R.id.labelDate, 10);
        viewIds.put(R.id.labelValue, 11);
    }
    private final CardView cardView;
    private final ConstraintLayout containerLayout;
    private final View.OnClickListener mCallback2;

    public SalesRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, viewIds));
    }
    private SalesRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One registration slot (0) for data.amount_2. The order must match
        // AbstractSalesRowBinding: bindings[10] becomes voucherNoText, bindings[11] invoiceNoText
        // and bindings[9] labelText, none of which executeBindings writes.
        super(bindingComponent, root, 1
                , (android.support.constraint.Guideline) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.support.constraint.Guideline) bindings[7]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[9]
                , (android.support.constraint.Guideline) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
        );
        this.customerText.setTag(null);
        this.dateText.setTag(null);
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.containerLayout = (android.support.constraint.ConstraintLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.amountText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 1);
        // Rebind-all (0x10) is contained in every mask in executeBindings, so the first pass fills
        // all four text views and attaches the listener.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 2, 3 and 4 select presenter, showDetails and data; other ids return false.
        if (2 == variableId) {
            setPresenter((com.lorbevel.esell.mobile.view.listener.MenuItemListener) variable);
        }
        else if (3 == variableId) {
            setShowDetails((java.lang.Boolean) variable);
        }
        else if (4 == variableId) {
            setData((com.lorbevel.esell.mobile.model.sales.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(com.lorbevel.esell.mobile.view.listener.MenuItemListener Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // No branch of executeBindings tests 0x2, so a new presenter changes no view and is
            // used only when the row is tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setShowDetails(java.lang.Boolean ShowDetails) {
        this.showDetails = ShowDetails;
        synchronized(this) {
            // 0x4 reruns the voucher-or-invoice choice and rewrites statusText only.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setData(com.lorbevel.esell.mobile.model.sales.Data Data) {
        this.data = Data;
        synchronized(this) {
            // 0x8 rereads customer, date, amount_2 and the chosen number, and moves the amount_2
            // registration to the new data.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the amount_2 observable registered in executeBindings; returning true asks the
        // base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAmount((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAmount(ObservableField<String> Amount, int fieldId) {
        // field id 0 stands for a change of the whole observable
        if (fieldId == 0) {
            synchronized(this) {
                    // Only 0x1 is set, so the next pass rereads amount_2 and rewrites amountText
                    // while leaving the other views alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot then clear under the lock, so updates that arrive mid-bind are kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorbevel.esell.mobile.view.listener.MenuItemListener presenter = this.presenter;
        java.lang.Boolean showDetails = this.showDetails;
        com.lorbevel.esell.mobile.model.sales.Data data = this.data;
        boolean showDetailsValue = false;
        java.lang.String dataVoucher_noString = null;
        java.lang.String dataInvoice_noString = null;
        java.lang.String dataCustomer = null;
        ObservableField<String> data_amount_2 = null;
        java.lang.String dataAmount2Get = null;
        java.lang.String dataDate = null;
        java.lang.String dataVoucherInvoiceNo = null;

        // A null showDetails unboxes to false, and the result becomes 0x40 (true, voucher number)
        // or 0x20 (false, invoice number) in the local copy. Example: if data with invoice_no 1042
        // has just been set and showDetails never was, 0x8 becomes 0x28, the 0x20 branch reads
        // 1042, and "1042" is written to statusText.
        if ((dirtyFlags & 0x1cL) != 0) {
                // read ViewDataBinding.safeUnbox(showDetails)
                showDetailsValue = ViewDataBinding.safeUnbox(showDetails);
                if (showDetailsValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

                // Customer and date are read only on new data or a full rebind, but amount_2 is
                // read on every pass through this block, including one triggered only by its own
                // change.
                if ((dirtyFlags & 0x18L) != 0 && data != null) {
                    // read data.customer
                    dataCustomer = data.getCustomer();
                    // read data.date
                    dataDate = data.getDate();
                }
                if (data != null) {
                    // read data.amount_2
                    data_amount_2 = data.getAmount_2();
                }

                // This is called even for null, so data without amount_2 drops the previous
                // registration instead of keeping it.
                updateRegistration(0, data_amount_2);

                if (data_amount_2 != null) {
                    // read data.amount_2.get()
                    dataAmount2Get = data_amount_2.get();
                }
        }
        if ((dirtyFlags & 0x60L) != 0) {

                if ((dirtyFlags & 0x40L) != 0) {
                    java.lang.Integer dataVoucher_no = null;
                    if (data != null) {
                        // read data.voucher_no
                        dataVoucher_no = data.getVoucher_no();
                    }
                    // Integer numbers become decimal strings; a null number leaves statusText with
                    // null text.
                    if (dataVoucher_no != null) {
                        dataVoucher_noString = dataVoucher_no.toString();
                    }
                }
                if ((dirtyFlags & 0x20L) != 0) {
                    java.lang.Integer dataInvoice_no = null;
                    if (data != null) {
                        // read data.invoice_no
                        dataInvoice_no = data.getInvoice_no();
                    }
                    if (dataInvoice_no != null) {
                        dataInvoice_noString = dataInvoice_no.toString();
                    }
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                // read showDetails ? data.voucher_no : data.invoice_no
                dataVoucherInvoiceNo = ((showDetailsValue) ? (dataVoucher_noString) : (dataInvoice_noString));
        }
        if ((dirtyFlags & 0x18L) != 0) {

                TextViewBindingAdapter.setText(this.customerText, dataCustomer);
                TextViewBindingAdapter.setText(this.dateText, dataDate);
        }
        // The listener is attached only on a full rebind; presenter and data are looked up when
        // the row is tapped.
        if ((dirtyFlags & 0x10L) != 0) {

            this.containerLayout.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.amountText, dataAmount2Get);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.statusText, dataVoucherInvoiceNo);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int callbackId, View caller) {
        // Presenter and data are read at tap time. A null presenter makes the tap do nothing,
        // while a null data is still forwarded.
        com.lorbevel.esell.mobile.view.listener.MenuItemListener presenter = this.presenter;
        com.lorbevel.esell.mobile.model.sales.Data data = this.data;
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.onItemSelected(data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.amount_2
        flag 1 (0x2L): presenter
        flag 2 (0x4L): showDetails
        flag 3 (0x8L): data
        flag 4 (0x10L): rebind all
        flag 5 (0x20L): showDetails is false, data.invoice_no
        flag 6 (0x40L): showDetails is true, data.voucher_no
    flag mapping end*/
}
