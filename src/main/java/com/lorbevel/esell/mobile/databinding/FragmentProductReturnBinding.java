/*
 * Fills the product-return screen from a ProductReturnViewModel. The party name, voucher number
 * and return date go into three TextViews, the return items into the RecyclerView, and the net,
 * VAT and grand totals into three more TextViews; toolbar properties go to the included toolbar
 * binding. The seven view-model sources, the toolbar, the view model and a full rebind each own
 * one bit of mDirtyFlags, from 0x1 up to 0x200. Callbacks and setViewModel set bits under the lock
 * and request a rebind. executeBindings re-reads, re-observes and writes a source only when its
 * own bit, 0x100 or 0x200 is set, and nothing flows back from the views.
 */
package com.lorbevel.esell.mobile.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lorbevel.esell.app.R;

/**
 * Binds fragment_product_return to a ProductReturnViewModel: the party, number and date, the return
 * lines and their totals, and the included toolbar.
 */
public class FragmentProductReturnBinding extends ProductReturnBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine view slots; the tool_bar_layout included inside slot 0 becomes the toolbar binding
        // in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"tool_bar_layout"},
                new int[] {8},
                new int[] {R.layout.tool_bar_layout});
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView customerText;
    private final android.widget.TextView invoiceNoText;
    private final android.widget.TextView dateText;
    private final android.widget.TextView netTotalText;
    private final android.widget.TextView vatTotalText;
    private final android.widget.TextView grandTotalText;

    public FragmentProductReturnBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns slots 0 root, 1 customer, 2 invoice number, 3 date, 4 list, 5 net, 6
        // VAT, 7 grand total and 8 toolbar, which the constructor below casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentProductReturnBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight observed local fields: slots 0 to 6 are the view model's LiveData and list in flag
        // order, and slot 7 is the toolbar. The list and toolbar passed up are then used here as
        // recyclerView and toolbarLayout.
        super(bindingComponent, root, 8
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (com.lorbevel.esell.mobile.databinding.ToolbarBinding) bindings[8]
            );
        // Clearing the tag drops the marker used to locate the view in the tree once the view is
        // held directly; every bound view below gets the same step.
        this.recyclerView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.customerText = (android.widget.TextView) bindings[1];
        this.customerText.setTag(null);
        this.invoiceNoText = (android.widget.TextView) bindings[2];
        this.invoiceNoText.setTag(null);
        this.dateText = (android.widget.TextView) bindings[3];
        this.dateText.setTag(null);
        this.netTotalText = (android.widget.TextView) bindings[5];
        this.netTotalText.setTag(null);
        this.vatTotalText = (android.widget.TextView) bindings[6];
        this.vatTotalText.setTag(null);
        this.grandTotalText = (android.widget.TextView) bindings[7];
        this.grandTotalText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 lies inside every mask in executeBindings, so this one bit redoes every
                // read and write.
                mDirtyFlags = 0x200L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work counts as pending while this binding has any bit set or while the toolbar
            // binding still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 4 is the view model; any other id returns false, telling the caller this layout has
        // no such variable.
        if (4 == variableId) {
            setViewModel((com.lorbevel.esell.mobile.view.fragment.sales.productreturn.ProductReturnViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.lorbevel.esell.mobile.view.fragment.sales.productreturn.ProductReturnViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is in each mask from 0x301 to 0x340 and in 0x300, so a new view model re-reads
            // all seven sources and the toolbar properties.
            mDirtyFlags |= 0x100L;
        }
        // Listeners on this binding learn that variable 4 changed; the rebind itself runs later,
        // through requestRebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData is observed only once a lifecycle owner is set, so the included toolbar needs
        // the same owner.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or updateRegistration in
        // executeBindings. Slot n sets bit 1 << n; for example, slot 5, the VAT total, sets 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPartyName((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVoucherNo((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelReturnDate((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelReturnItems((android.databinding.ObservableList<com.lorbevel.esell.mobile.model.sales.VoucherItems>) object, fieldId);
            case 4 :
                return onChangeViewModelNetTotal((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelVatTotal((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelGrandTotal((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeToolbarLayout((com.lorbevel.esell.mobile.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPartyName(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelPartyName, int fieldId) {
        // fieldId 0 is a whole-value change; any other id returns false, so no rebind is
        // requested. The handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVoucherNo(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelVoucherNo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReturnDate(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelReturnDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to the list's contents arrives as fieldId 0 and sets 0x8, which only the list mask
     * 0x308 picks up.
     */
    private boolean onChangeViewModelReturnItems(android.databinding.ObservableList<com.lorbevel.esell.mobile.model.sales.VoucherItems> ViewModelReturnItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNetTotal(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelNetTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVatTotal(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelVatTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGrandTotal(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelGrandTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.lorbevel.esell.mobile.databinding.ToolbarBinding ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x80 lies outside every mask in executeBindings, so a toolbar-only change
                    // writes none of this binding's views; the toolbar's own work runs through
                    // executeBindingsOn at the end.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a change that lands while views are being written
            // sets fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelPartyName = null;
        java.lang.String viewModelPartyNameGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelVoucherNo = null;
        java.lang.String viewModelVoucherNoGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelReturnDate = null;
        java.lang.String viewModelReturnDateGetValue = null;
        android.databinding.ObservableList<com.lorbevel.esell.mobile.model.sales.VoucherItems> viewModelReturnItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.lorbevel.esell.mobile.model.sales.VoucherItems> viewModelItemBinding = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelNetTotal = null;
        java.lang.String viewModelNetTotalGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelVatTotal = null;
        java.lang.String viewModelVatTotalGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelGrandTotal = null;
        java.lang.String viewModelGrandTotalGetValue = null;
        com.lorbevel.esell.mobile.viewmodel.ToolbarPropertiesViewModel viewModelToolbarProperties = null;
        com.lorbevel.esell.mobile.view.fragment.sales.productreturn.ProductReturnViewModel viewModel = mViewModel;

        // 0x37f is 0x200 | 0x100 | 0x7f: the full rebind, the view model and the seven source
        // bits, without the toolbar bit 0x80. When none of these is set, no view-model value is
        // read.
        if ((dirtyFlags & 0x37fL) != 0) {

            // 0x301 is 0x200 + 0x100 + the party bit 0x1. Example: a new party name gives a mask
            // of 0x1, which hits only this block and the customer write; 0x1 & 0x302 is zero, so
            // the voucher number is not touched.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.partyName
                        viewModelPartyName = viewModel.getPartyName();
                    }
                    // Moves the slot-0 observer onto the LiveData just read, replacing any earlier
                    // one. With a null view model it passes null, which removes the observer, and
                    // the customer text is then set to null.
                    updateLiveDataRegistration(0, viewModelPartyName);

                    if (viewModelPartyName != null) {
                        // read viewModel.partyName.getValue()
                        viewModelPartyNameGetValue = viewModelPartyName.getValue();
                    }
            }

            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.voucherNo
                        viewModelVoucherNo = viewModel.getVoucherNo();
                    }
                    // Slot 1 now follows this voucher-number LiveData, so its later changes come
                    // back as bit 0x2.
                    updateLiveDataRegistration(1, viewModelVoucherNo);

                    if (viewModelVoucherNo != null) {
                        // read viewModel.voucherNo.getValue()
                        viewModelVoucherNoGetValue = viewModelVoucherNo.getValue();
                    }
            }

            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.returnDate
                        viewModelReturnDate = viewModel.getReturnDate();
                    }
                    // Slot 2 follows the return date, so its later changes come back as bit 0x4.
                    updateLiveDataRegistration(2, viewModelReturnDate);

                    if (viewModelReturnDate != null) {
                        // read viewModel.returnDate.getValue()
                        viewModelReturnDateGetValue = viewModelReturnDate.getValue();
                    }
            }

            // 0x308 reads the item binding and the list together, so the adapter always receives a
            // matching pair.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.getItemBinding();
                        // read viewModel.returnItems
                        viewModelReturnItems = viewModel.getReturnItems();
                    }
                    // The list is observed with updateRegistration rather than the LiveData
                    // variant because it is an ObservableList.
                    updateRegistration(3, viewModelReturnItems);
            }

            // 0x310, 0x320 and 0x340 cover the three totals. Example: a recalculation that updates
            // all three sets 0x70, which hits these three blocks but none from 0x301 to 0x308.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.netTotal
                        viewModelNetTotal = viewModel.getNetTotal();
                    }
                    updateLiveDataRegistration(4, viewModelNetTotal);

                    if (viewModelNetTotal != null) {
                        // read viewModel.netTotal.getValue()
                        viewModelNetTotalGetValue = viewModelNetTotal.getValue();
                    }
            }

            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vatTotal
                        viewModelVatTotal = viewModel.getVatTotal();
                    }
                    updateLiveDataRegistration(5, viewModelVatTotal);

                    if (viewModelVatTotal != null) {
                        // read viewModel.vatTotal.getValue()
                        viewModelVatTotalGetValue = viewModelVatTotal.getValue();
                    }
            }

            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.grandTotal
                        viewModelGrandTotal = viewModel.getGrandTotal();
                    }
                    updateLiveDataRegistration(6, viewModelGrandTotal);

                    if (viewModelGrandTotal != null) {
                        // read viewModel.grandTotal.getValue()
                        viewModelGrandTotalGetValue = viewModelGrandTotal.getValue();
                    }
            }
            // 0x300 alone: the toolbar properties are re-read only when the view model is replaced
            // or everything is rebound, never for a single field's change.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarProperties
                        viewModelToolbarProperties = viewModel.getToolbarProperties();
                    }
            }
        }
        // Each write uses the same mask as its read, so a view is written only in a pass where its
        // value was just read; in other passes the value variable stays null and the view keeps
        // its text.
        if ((dirtyFlags & 0x301L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.customerText, viewModelPartyNameGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceNoText, viewModelVoucherNoGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewModelReturnDateGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // The null adapter, item-id and view-holder-factory arguments leave those choices to
            // the library's setter.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelReturnItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.netTotalText, viewModelNetTotalGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.vatTotalText, viewModelVatTotalGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.grandTotalText, viewModelGrandTotalGetValue);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // The properties may be null here when the view model is null, and the toolbar binding
            // receives that null.
            this.toolbarLayout.setViewModel(viewModelToolbarProperties);
        }
        // Runs the toolbar binding's pending work now, including any set by the setViewModel call
        // above.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.partyName
        flag 1 (0x2L): viewModel.voucherNo
        flag 2 (0x4L): viewModel.returnDate
        flag 3 (0x8L): viewModel.returnItems
        flag 4 (0x10L): viewModel.netTotal
        flag 5 (0x20L): viewModel.vatTotal
        flag 6 (0x40L): viewModel.grandTotal
        flag 7 (0x80L): toolbarLayout
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
