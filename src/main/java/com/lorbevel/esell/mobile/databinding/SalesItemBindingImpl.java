/*
 * Renders one sales record into a card and forwards taps on its content area to a MenuItemListener
 * along with that record. Three setters, plus two observers on the record's total and VAT
 * ObservableFields, set bits in dirtyFlags and request a rebind. executeBindings takes and clears
 * the bits under the lock, then uses bit masks so each input rewrites only the views that depend
 * on it. The vatEnabled flag decides whether the party line shows the record's customer or vendor.
 * The click listener is attached on the initial pass only and looks up the handler and record when
 * tapped.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.listener.PositionClickListener;
import com.lorbevel.esell.mobile.model.sales.Data;
import com.lorbevel.esell.mobile.view.binding.BindingAdapters;
import com.lorbevel.esell.mobile.view.listener.MenuItemListener;

public class SalesItemBindingImpl extends SalesItemBinding implements PositionClickListener.OnItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found only by id fill slots 11 to 17 of the 18-slot array from mapBindings. Slots
        // 0 to 10 hold the card root, the content layout and the views written by executeBindings.
        // The constructor's casts must follow these slot numbers.
        sViewsWithIds.put(R.id.centerDivider, 11);
        sViewsWithIds.put(R.id.firstSection, 12);
        sViewsWithIds.put(R.id.secondSection, 13);
        sViewsWithIds.put(R.id.labelVoucherNumber, 14);
        sViewsWithIds.put(R.id.labelDate, 15);
        sViewsWithIds.put(R.id.labelVat, 16);
        sViewsWithIds.put(R.id.labelBalance, 17);
    }

    // views
    private final CardView card;
    private final View statusIndicator;
    private final TextView vatAmount;
    // listeners
    private final View.OnClickListener clickListener;
    // dirty flag bits: 0x1 total, 0x2 VAT amount, 0x4 handler, 0x8 vatEnabled, 0x10 data, 0x20 initial bind;
    // 0x40/0x80 select vendor/customer for the party name
    private long dirtyFlags = -1;

    public SalesItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private SalesItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields: id 0 is the total and id 1 the VAT amount. These match the
        // updateRegistration calls and the cases in onFieldChange.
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
        this.totalAmount.setTag(null);
        this.currencyCode.setTag(null);
        this.partyName.setTag(null);
        this.contentLayout.setTag(null);
        this.date.setTag(null);
        this.status.setTag(null);
        // The card root, the status indicator and the VAT amount text have no public field in the
        // base class, so they are kept privately here.
        this.card = (android.support.v7.widget.CardView) bindings[0];
        this.card.setTag(null);
        this.statusIndicator = (android.view.View) bindings[10];
        this.statusIndicator.setTag(null);
        this.vatAmount = (android.widget.TextView) bindings[8];
        this.vatAmount.setTag(null);
        this.paymentStatus.setTag(null);
        this.invoiceNo.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        // The initial-bind bit 0x20 is part of every mask except the selector mask 0xc0. The 0x38
        // block sets a selector bit from it, so the first pass fills every view and attaches the
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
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
        // Ids 2, 3 and 4 take the handler, the VAT flag and the record. Any other id returns
        // false, and a value of the wrong type fails its cast.
        if (2 == variableId) {
            setHandler((MenuItemListener) variable);
        } else if (3 == variableId) {
            setVatEnabled((Boolean) variable);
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
            // Bit 0x4 is in no mask; the handler is only read in onItemClick.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setVatEnabled(Boolean VatEnabled) {
        this.mVatEnabled = VatEnabled;
        synchronized (this) {
            // Bit 0x8 falls only within the 0x38 mask, so toggling VAT rewrites the party name and
            // nothing else.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setData(Data Data) {
        this.mSalesData = Data;
        synchronized (this) {
            // Bit 0x10 is in every record mask (0x38, 0x33, 0x30, 0x31 and 0x32). A new record
            // therefore refreshes all bound views and re-registers both observers.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTotalChanged((android.databinding.ObservableField) object, fieldId);
            case 1 :
                return onVatAmountChanged((android.databinding.ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onTotalChanged(android.databinding.ObservableField<String> Total, int fieldId) {
        // ObservableField reports its changes with field id 0; any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                // Only bit 0x1 is set, so the next pass re-reads the total and rewrites just the
                // amount text.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onVatAmountChanged(android.databinding.ObservableField<String> VATAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Only bit 0x2 is set, which limits the next pass to re-reading and rewriting the
                // VAT amount text.
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock means updates that arrive during the pass set
            // fresh bits and schedule another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        MenuItemListener handler = mHandler;
        Boolean vatEnabled = mVatEnabled;
        Data data = mSalesData;
        boolean vatEnabledBoolean = false;
        java.lang.String vatAmountGetVATAmount = null;
        java.lang.String customer = null;
        java.lang.String vendor = null;
        java.lang.String totalGetTotal = null;
        java.lang.String dataStatus = null;
        java.lang.String dataDate = null;
        android.databinding.ObservableField<java.lang.String> dataVATAmount = null;
        android.databinding.ObservableField<java.lang.String> dataTotal = null;
        java.lang.String dataCurrencyCode = null;
        java.lang.Integer dataInvoiceNo = null;
        java.lang.String dataInvoiceNoString = null;
        java.lang.String dataPaymentStatus = null;

        if ((dirtyFlags & 0x38L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset flag picks the vendor.
            vatEnabledBoolean = ViewDataBinding.safeUnbox(vatEnabled);
            if ((dirtyFlags & 0x38L) != 0) {
                // The selector bit is set only on the local copy and steers the 0xc0 block below.
                // For example, vatEnabled true sets 0x80, so only getCustomer is called.
                if (vatEnabledBoolean) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        // 0x33 is the union of the three cases below. 0x30 is a record change or initial bind,
        // 0x31 adds a total change, and 0x32 adds a VAT change. A total change alone (0x1)
        // therefore skips the plain fields and the VAT read.
        if ((dirtyFlags & 0x33L) != 0) {
            if ((dirtyFlags & 0x30L) != 0) {
                if (data != null) {
                    dataStatus = data.getStatus();
                    dataDate = data.getDate();
                    dataCurrencyCode = data.getCurrency_code();
                    dataInvoiceNo = data.getInvoice_no();
                    dataPaymentStatus = data.getPayment_status();
                }

                // A null invoice number stays null and gives the invoice view null text. Otherwise
                // the number is converted, so 1024 becomes "1024".
                if (dataInvoiceNo != null) {
                    dataInvoiceNoString = dataInvoiceNo.toString();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (data != null) {
                    dataTotal = data.getTotal();
                }
                // Points observer id 0 at the current record's total field, so later sets on that
                // field reach onTotalChanged. A null record registers null for id 0.
                updateRegistration(0, dataTotal);
                if (dataTotal != null) {
                    totalGetTotal = dataTotal.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (data != null) {
                    dataVATAmount = data.getVATAmount();
                }
                // Does the same for id 1 and the VAT amount field, whose changes reach
                // onVatAmountChanged.
                updateRegistration(1, dataVATAmount);
                if (dataVATAmount != null) {
                    vatAmountGetVATAmount = dataVATAmount.get();
                }
            }
        }
        // A selector bit is set only when the 0x38 block ran. Customer and vendor are therefore
        // fetched only on VAT, record or initial-bind changes, and only the one that will be
        // shown.
        if ((dirtyFlags & 0xc0L) != 0) {
            if ((dirtyFlags & 0x80L) != 0 && data != null) {
                customer = data.getCustomer();
            }
            if ((dirtyFlags & 0x40L) != 0 && data != null) {
                vendor = data.getVendor();
            }
        }

        java.lang.String partyNameText = null;
        if ((dirtyFlags & 0x38L) != 0) {
            // With vatEnabled true the party line shows the customer; otherwise it shows the
            // vendor. This uses the same 0x38 mask that guards the partyName setText, so a pass
            // that skips it never writes null over the name.
            partyNameText = ((vatEnabledBoolean) ? (customer) : (vendor));
        }
        if ((dirtyFlags & 0x31L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalAmount, totalGetTotal);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.currencyCode, dataCurrencyCode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.date, dataDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.status, dataStatus);
            // The payment status feeds two views: the indicator, through
            // BindingAdapters.bindStatusColor, and the payment status text.
            BindingAdapters.bindStatusColor(this.statusIndicator, dataPaymentStatus);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.paymentStatus, dataPaymentStatus);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceNo, dataInvoiceNoString);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.partyName, partyNameText);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on the initial pass. onItemClick reads the current handler and record
            // on each tap.
            this.contentLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.vatAmount, vatAmountGetVATAmount);
        }
    }

    @Override
    public final void onItemClick(int index, View Card) {
        // A null handler turns the tap into a no-op. The record is passed on even if it is null.
        MenuItemListener handler = mHandler;
        Data dataVar = mSalesData;

        boolean handlerJavaLangObjectNull = false;
        // handler != null
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onItemSelected(dataVar);
        }
    }
}
