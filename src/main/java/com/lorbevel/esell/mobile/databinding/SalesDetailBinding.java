/*
 * Binds one sales record (Data) into a detail card. Setters for presenter, showDetails and data
 * store values and set dirty bits, and the observable total and VATAmount fields set their own
 * bits through onFieldChange. executeBindings turns the collected bits into reads from data and
 * writes to the text views, the divider colour and the click listener. Bits 0x40 and 0x80 exist
 * only in the local copy during a pass and choose between customer and vendor. A click hands the
 * current data to the current presenter.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.listener.PositionClickListener;
import com.lorbevel.esell.mobile.view.binding.BindingAdapters;

public class SalesDetailBinding extends AbstractSalesDetailBinding  implements PositionClickListener.OnItemClickCallback {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Guidelines and label views found by id fill indices 11 to 17. They carry no binding tag,
        // which is why only indices 0 to 10 get setTag(null) below.
        viewIds.put(R.id.centerDivider, 11);
        viewIds.put(R.id.firstSection, 12);
        viewIds.put(R.id.secondSection, 13);
        viewIds.put(R.id.labelVoucherNumber, 14);
        viewIds.put(R.id.labelDate, 15);
        viewIds.put(R.id.labelVat, 16);
        viewIds.put(R.id.labelBalance, 17);
    }
    private final CardView cardView;
    private final View dividerView;
    private final TextView vatText;
    private final View.OnClickListener mCallback4;

    public SalesDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 18 slots: indices 0 to 10 for tagged views and 11 to 17 for the viewIds entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, viewIds));
    }
    private SalesDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 registration slots: slot 0 watches data.total and slot 1 watches data.VATAmount. The
        // argument order must line up with the AbstractSalesDetailBinding constructor; for
        // example, bindings[17] becomes fourthText and bindings[11] becomes centerGuideline.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[9]
                , (android.support.constraint.Guideline) bindings[11]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.support.constraint.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.support.constraint.Guideline) bindings[12]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[14]
                , (android.support.constraint.Guideline) bindings[13]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
        );
        this.titleText.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.containerLayout.setTag(null);
        this.thirdText.setTag(null);
        this.sixthText.setTag(null);
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        // dividerView and vatText are held only here, not in the base class; the divider is
        // coloured from payment_status.
        this.dividerView = (android.view.View) bindings[10];
        this.dividerView.setTag(null);
        this.vatText = (android.widget.TextView) bindings[8];
        this.vatText.setTag(null);
        this.ninthText.setTag(null);
        this.tenthText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new PositionClickListener(this, 1);
        // Rebind-all (0x20) is contained in every mask that executeBindings tests, so the first
        // pass writes every bound view and attaches the listener.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Ids 2, 3 and 4 map to presenter, showDetails and data; any other id returns false and
        // changes nothing.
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
            // Bit 0x4 appears in no mask in executeBindings, so a new presenter causes no view
            // work, though hasPendingBindings reports true until the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setShowDetails(java.lang.Boolean ShowDetails) {
        this.showDetails = ShowDetails;
        synchronized(this) {
            // 0x8 reruns the customer-or-vendor choice but does not reread the other data fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setData(com.lorbevel.esell.mobile.model.sales.Data Data) {
        this.data = Data;
        synchronized(this) {
            // 0x10 rereads every data field and moves both observable registrations to the new
            // data's total and VATAmount.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for total and 1 for VATAmount.
        // Returning true asks the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTotal((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeVatAmount((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTotal(ObservableField<String> Total, int fieldId) {
        // field id 0 stands for a change of the whole observable
        if (fieldId == 0) {
            // Only 0x1 is set, so the next pass rereads total and rewrites titleText while
            // skipping every other view.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVatAmount(ObservableField<String> VATAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 leads only to a reread of VATAmount and a rewrite of vatText.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives during binding sets new
            // bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorbevel.esell.mobile.view.listener.MenuItemListener presenter = this.presenter;
        java.lang.Boolean showDetails = this.showDetails;
        com.lorbevel.esell.mobile.model.sales.Data data = this.data;
        boolean showDetailsValue = false;
        java.lang.String dataCurrencyCode = null;
        java.lang.String dataStatus = null;
        java.lang.String dataVendor = null;
        java.lang.String dataCustomer = null;
        java.lang.Integer dataVoucher_no = null;
        java.lang.String dataDate = null;
        ObservableField<String> dataVATAmount = null;
        ObservableField<String> dataTotal = null;
        java.lang.String dataVATAmountGet = null;
        java.lang.String dataPaymentStatus = null;
        java.lang.String voucherString = null;
        java.lang.String dataTotalGet = null;
        java.lang.String customerOrVendor = null;

        // showDetails is unboxed with null treated as false, and the result is recorded in the
        // local copy as 0x80 (true) or 0x40 (false). Example: setShowDetails(true) with nothing
        // else pending gives 0x8, which becomes 0x88, so only the customer is read and written to
        // secondText.
        if ((dirtyFlags & 0x38L) != 0) {
                // read ViewDataBinding.safeUnbox(showDetails)
                showDetailsValue = ViewDataBinding.safeUnbox(showDetails);
                if (showDetailsValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
        }
        // 0x33 covers the two observables, new data and rebind all; within it, each sub-mask
        // rereads only what changed.
        if ((dirtyFlags & 0x33L) != 0) {

                // Plain fields are read only on new data or a full rebind. A null data leaves them
                // null, and the matching views then get null text.
                if ((dirtyFlags & 0x30L) != 0) {
                    if (data != null) {
                        // read data.voucher_no
                        dataVoucher_no = data.getVoucher_no();
                        // read data.status
                        dataStatus = data.getStatus();
                        // read data.date
                        dataDate = data.getDate();
                        // read data.currency_code
                        dataCurrencyCode = data.getCurrency_code();
                        // read data.payment_status
                        dataPaymentStatus = data.getPayment_status();
                    }
                    // The Integer voucher number becomes its decimal string, so 1042 gives "1042";
                    // a null number stays null.
                    if (dataVoucher_no != null) {
                        voucherString = dataVoucher_no.toString();
                    }
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (data != null) {
                        // read data.total
                        dataTotal = data.getTotal();
                    }

                    // This is called even when dataTotal is null, so switching to data without a
                    // total drops the old registration. With a new observable, its later set()
                    // calls reach onChangeTotal.
                    updateRegistration(0, dataTotal);

                    if (dataTotal != null) {
                        // read data.total.get()
                        dataTotalGet = dataTotal.get();
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (data != null) {
                        // read data.VATAmount
                        dataVATAmount = data.getVATAmount();
                    }

                    updateRegistration(1, dataVATAmount);

                    if (dataVATAmount != null) {
                        // read data.VATAmount.get()
                        dataVATAmountGet = dataVATAmount.get();
                    }
                }
        }
        // The 0x40 and 0x80 bits come only from the 0x38 block above, so at most one of customer
        // and vendor is read.
        if ((dirtyFlags & 0xc0L) != 0) {

                if ((dirtyFlags & 0x80L) != 0 && data != null) {
                    // read data.customer
                    dataCustomer = data.getCustomer();
                }
                if ((dirtyFlags & 0x40L) != 0 && data != null) {
                    // read data.vendor
                    dataVendor = data.getVendor();
                }
        }
        // If showDetails is true the customer is shown; if it is false or null, the vendor is
        // shown.
        if ((dirtyFlags & 0x38L) != 0) {

                // read showDetails ? data.customer : data.vendor
                customerOrVendor = ((showDetailsValue) ? (dataCustomer) : (dataVendor));
        }

        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, dataTotalGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

                TextViewBindingAdapter.setText(this.firstText, dataCurrencyCode);
                TextViewBindingAdapter.setText(this.thirdText, dataDate);
                TextViewBindingAdapter.setText(this.sixthText, dataStatus);
                // payment_status both colours the divider through BindingAdapters.bindStatusColor
                // and appears as text in ninthText.
                BindingAdapters.bindStatusColor(this.dividerView, dataPaymentStatus);
                TextViewBindingAdapter.setText(this.ninthText, dataPaymentStatus);
                TextViewBindingAdapter.setText(this.tenthText, voucherString);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.secondText, customerOrVendor);
        }
        // The listener is attached only on a full rebind; onItemClick reads presenter and data
        // when clicked, so neither needs reattaching.
        if ((dirtyFlags & 0x20L) != 0) {

            this.containerLayout.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.vatText, dataVATAmountGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int callbackId, View caller) {
        // Fields are read at click time, so the presenter gets whatever data is set now, even if a
        // rebind is still pending. A null presenter makes the click do nothing.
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
        flag 0 (0x1L): data.total
        flag 1 (0x2L): data.VATAmount
        flag 2 (0x4L): presenter
        flag 3 (0x8L): showDetails
        flag 4 (0x10L): data
        flag 5 (0x20L): rebind all
        flag 6 (0x40L): showDetails is false, data.vendor
        flag 7 (0x80L): showDetails is true, data.customer
    flag mapping end*/
}
