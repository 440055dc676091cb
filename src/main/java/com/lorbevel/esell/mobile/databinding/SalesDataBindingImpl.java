/*
 * Shows a sales Data record on a card. The date, VAT amount, grand total, payment status and
 * vendor strings go straight to text views, and the invoice number is prefixed to form a voucher
 * label. setData and invalidateAll set dirty bits and request a rebind. executeBindings takes and
 * clears them under the lock and, when either bit is set, rewrites all six texts. Nothing inside
 * Data is observed, so later changes to its fields show only after setData or invalidateAll.
 */
package com.lorbevel.esell.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.model.sales.Data;

public class SalesDataBindingImpl extends SalesDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 10 are found by id: the three icons and the balance label. They are given to
        // the base class without bound data.
        sViewsWithIds.put(R.id.icLocation, 7);
        sViewsWithIds.put(R.id.icPhone, 8);
        sViewsWithIds.put(R.id.icTRNNo, 9);
        sViewsWithIds.put(R.id.labelBalance, 10);
    }
    // views
    private final android.support.v7.widget.CardView mRootLayout;
    private final android.widget.TextView vatAmountText;
    private final android.widget.TextView dateText;
    private final android.widget.TextView paymentStatusText;

    public SalesDataBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 slots in all: 0 to 6 for the root card and the six bound text views, and 7 to 10 from
        // the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SalesDataBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class's balanceText is slot 10, the id-located balance label, and
        // executeBindings writes no text to it.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.support.v7.widget.AppCompatImageView) bindings[7]
            , (android.support.v7.widget.AppCompatImageView) bindings[8]
            , (android.support.v7.widget.AppCompatImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        this.grandTotalText.setTag(null);
        this.vendorText.setTag(null);
        // The root card and three of the text views are kept privately here, because the base
        // class has no fields for them.
        this.mRootLayout = (android.support.v7.widget.CardView) bindings[0];
        this.mRootLayout.setTag(null);
        this.vatAmountText = (android.widget.TextView) bindings[3];
        this.vatAmountText.setTag(null);
        this.dateText = (android.widget.TextView) bindings[4];
        this.dateText.setTag(null);
        this.paymentStatusText = (android.widget.TextView) bindings[5];
        this.paymentStatusText.setTag(null);
        this.invoiceNumberText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which the 0x3 mask includes, so the whole card is refreshed
                // on the next pass.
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
        // Only variable id 4, the sales Data, is accepted. Other ids return false.
        if (4 == variableId) {
            setData((com.lorbevel.esell.mobile.model.sales.Data) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(Data Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks new data. The lock keeps this update from racing the
            // snapshot-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits set while this pass runs survive the reset and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorbevel.esell.mobile.model.sales.Data data = this.mData;
        java.lang.String dataGetDate = null;
        java.lang.String dataGetVatAmount = null;
        java.lang.String dataGetGrandTotal = null;
        java.lang.String dataGetPaymentStatus = null;
        java.lang.String dataGetVendor = null;
        java.lang.String voucherNumberLabel = null;
        java.lang.Object dataInvoiceNo = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null Data every string stays null, so those texts are cleared. The
                // invoice number is read as an Object, not a String.
                if (data != null) {
                    // read data.date
                    dataGetDate = data.getDate();
                    // read data.vatAmount
                    dataGetVatAmount = data.getVat_amount();
                    // read data.grandTotal
                    dataGetGrandTotal = data.getGrand_total();
                    // read data.paymentStatus
                    dataGetPaymentStatus = data.getPayment_status();
                    // read data.vendor
                    dataGetVendor = data.getVendor();
                    // read data.invoiceNo
                    dataInvoiceNo = data.getInvoice_no();
                }


                // build the voucher number label
                voucherNumberLabel = "Voucher Number: " + dataInvoiceNo;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.grandTotalText, dataGetGrandTotal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.vendorText, dataGetVendor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.vatAmountText, dataGetVatAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, dataGetDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.paymentStatusText, dataGetPaymentStatus);
            // Receives the label built above: invoice 1042 gives "Voucher Number: 1042". With no
            // Data or no invoice number it reads "Voucher Number: null", because Java string
            // concatenation writes null as that word.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceNumberText, voucherNumberLabel);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is ever reported.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
