/*
 * Binds one sales record (Data) into a summary card: narration goes to titleText, date to dateText
 * and the text of the observable voucherNo to amountText. setPresenter and setData store values
 * and set dirty bits, and onFieldChange sets bit 0x1 when voucherNo changes. executeBindings then
 * reads only what the pending bits call for. A tap on the container hands the current data to the
 * current presenter.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.listener.PositionClickListener;

public class SalesSummaryBinding extends AbstractSalesSummaryBinding  implements PositionClickListener.OnItemClickCallback {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // centerDivider is found by id at index 5 and has no binding tag, so it is not among the
        // views cleared below.
        viewIds.put(R.id.centerDivider, 5);
    }
    private final CardView cardView;
    private final ConstraintLayout containerLayout;
    private final View.OnClickListener mCallback1;

    public SalesSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: tagged views 0 to 4 plus centerDivider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, viewIds));
    }
    private SalesSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.support.constraint.Guideline) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.containerLayout = (android.support.constraint.ConstraintLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.amountText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Only 0x8 (rebind all) is set; it is contained in masks 0xd, 0xc and 0x8, so the first
        // pass fills all three texts and attaches the listener.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // There is no id 3 here because this layout has no showDetails variable, so setVariable
        // with id 3 returns false.
        if (2 == variableId) {
            setPresenter((com.lorbevel.esell.mobile.view.listener.MenuItemListener) variable);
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
            // 0x2 is in none of the masks that executeBindings tests, so a new presenter rewrites
            // no view and only matters on a tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setData(com.lorbevel.esell.mobile.model.sales.Data Data) {
        this.data = Data;
        synchronized(this) {
            // 0x4 rereads narration, date and voucherNo and re-registers the voucherNo observable.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds data.voucherNo; any other slot returns false.
                return onChangeVoucherNo((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVoucherNo(ObservableField<String> VoucherNo, int fieldId) {
        // field id 0 stands for a change of the whole observable
        if (fieldId == 0) {
            synchronized(this) {
                    // Only 0x1 is set, so the next pass rereads voucherNo and rewrites amountText
                    // while narration and date stay as they are.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorbevel.esell.mobile.view.listener.MenuItemListener presenter = this.presenter;
        java.lang.String dataNarration = null;
        java.lang.String dataVoucherNoGet = null;
        java.lang.String dataDate = null;
        ObservableField<String> dataVoucherNo = null;
        com.lorbevel.esell.mobile.model.sales.Data data = this.data;

        // 0xd means voucherNo changed, data changed or rebind all. Example: a set on voucherNo
        // gives 0x1, so this block and the amountText write run, but both 0xc blocks are skipped.
        if ((dirtyFlags & 0xdL) != 0) {

                if (data != null) {
                    // read data.voucherNo
                    dataVoucherNo = data.getVoucherNo();
                }

                // This runs even for null, dropping any earlier voucherNo registration when the
                // new data has none; a null observable gives null text.
                updateRegistration(0, dataVoucherNo);

                // read data.voucherNo != null ? data.voucherNo.get() : null
                dataVoucherNoGet = ((dataVoucherNo) != (null)) ? (dataVoucherNo.get()) : (null);
        }
        // 0xc means new data or rebind all; a null data leaves narration and date null.
        if ((dirtyFlags & 0xcL) != 0) {

                if (data != null) {
                    // read data.narration
                    dataNarration = data.getNarration();
                    // read data.date
                    dataDate = data.getDate();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                TextViewBindingAdapter.setText(this.titleText, dataNarration);
                TextViewBindingAdapter.setText(this.dateText, dataDate);
        }
        // The listener is set only on a full rebind; presenter and data are read when tapped.
        if ((dirtyFlags & 0x8L) != 0) {

            this.containerLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.amountText, dataVoucherNoGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int callbackId, View caller) {
        // Uses the data set now, not the data last bound; with no presenter, the tap is ignored.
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
        flag 0 (0x1L): data.voucherNo
        flag 1 (0x2L): presenter
        flag 2 (0x4L): data
        flag 3 (0x8L): rebind all
    flag mapping end*/
}
