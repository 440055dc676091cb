/*
 * Shows a purchase invoice list screen from a PurchaseInvoiceListViewModel: two date texts, the
 * invoice RecyclerView and the included toolbar. Changes enter through setViewModel, invalidateAll
 * or the observed fromDate, toDate and invoiceList fields; each ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings takes and clears those bits, reads only the view-model values
 * the set bits reach, updates only the affected views, and then runs the toolbar's own bindings.
 * Clicks on the two date texts come back through onItemClick with source id 1 or 2, which call
 * pickFromDate or pickToDate when a view model is set.
 */
package com.lorbevel.esell.mobile.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lorbevel.esell.app.R;

/**
 * Binds fragment_purchase_invoice_list to a PurchaseInvoiceListViewModel: the from and to dates (a
 * click opens the date picker for each), the vouchers of the chosen type and the included toolbar.
 */
public class FragmentPurchaseInvoiceListBinding extends PurchaseInvoiceListBinding implements com.lorbevel.esell.mobile.listener.PositionClickListener.OnItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root layout, 1 the from date text, 2 the to date text, 3 the list,
        // and 4 the included tool_bar_layout under the root. No views are looked up by id, so the
        // id map stays null.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"tool_bar_layout"},
                new int[] {4},
                new int[] {R.layout.tool_bar_layout});
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView fromDateText;
    private final android.widget.TextView toDateText;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public FragmentPurchaseInvoiceListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPurchaseInvoiceListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field slots, numbered as in onFieldChange: 0 is fromDate, 1 toDate, 2
        // invoiceList and 3 the toolbar binding.
        super(bindingComponent, root, 4
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (com.lorbevel.esell.mobile.databinding.ToolbarBinding) bindings[4]
            );
        // Each view's tag is cleared once mapBindings has found it, leaving the tag free.
        this.recyclerView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fromDateText = (android.widget.TextView) bindings[1];
        this.fromDateText.setTag(null);
        this.toDateText = (android.widget.TextView) bindings[2];
        this.toDateText.setTag(null);
        // setRootTag ties the root view back to this binding.
        setRootTag(root);
        // listeners
        mCallback1 = new com.lorbevel.esell.mobile.listener.PositionClickListener(this, 1);
        mCallback2 = new com.lorbevel.esell.mobile.listener.PositionClickListener(this, 2);
        // Called last, so both listeners exist before the first executeBindings attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is set only here. Every mask in executeBindings includes it, so a full
                // invalidate attaches the click listeners and reads every view-model value again.
                // Plain assignment drops older bits, which 0x20 already covers.
                mDirtyFlags = 0x20L;
        }
        // The toolbar is invalidated too, so both bindings redraw fully in the next pass.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings count as pending while either this binding or its toolbar still has dirty
        // state.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 4, the view model, is accepted; any other id returns false.
        if (4 == variableId) {
            setViewModel((com.lorbevel.esell.mobile.view.fragment.purchase.operations.invoice.PurchaseInvoiceListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.lorbevel.esell.mobile.view.fragment.purchase.operations.invoice.PurchaseInvoiceListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of the 0x31, 0x32, 0x34 and 0x30 masks but not of the listener check. A
            // new view model therefore rereads dates, list and toolbar properties while the
            // listeners stay as they are.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner to the toolbar keeps both bindings under the same lifecycle.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends a change from an observed slot to its handler. Returning true marks the binding
        // dirty so a rebind follows; false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFromDate((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelToDate((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelInvoiceList((android.databinding.ObservableList<com.lorbevel.esell.mobile.model.sales.Data>) object, fieldId);
            case 3 :
                return onChangeToolbarLayout((com.lorbevel.esell.mobile.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFromDate(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelFromDate, int fieldId) {
        // Only field id 0 counts as a change; other ids return false without marking anything.
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: a new fromDate value sets 0x1. In the next pass, 0x1 matches 0x37
                    // and 0x31 but misses 0x32, 0x34 and 0x30, so only the from date text is read
                    // and set again.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToDate(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelToDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInvoiceList(android.databinding.ObservableList<com.lorbevel.esell.mobile.model.sales.Data> ViewModelInvoiceList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 makes executeBindings fetch the item binding and list again and reset
                    // the RecyclerView adapter.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.lorbevel.esell.mobile.databinding.ToolbarBinding ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits and leads to another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelFromDate = null;
        java.lang.String viewModelFromDateGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelToDate = null;
        java.lang.String viewModelToDateGetValue = null;
        android.databinding.ObservableList<com.lorbevel.esell.mobile.model.sales.Data> viewModelInvoiceList = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<com.lorbevel.esell.mobile.model.sales.Data> viewModelItemBinding = null;
        com.lorbevel.esell.mobile.viewmodel.ToolbarPropertiesViewModel viewModelToolbarProperties = null;
        com.lorbevel.esell.mobile.view.fragment.purchase.operations.invoice.PurchaseInvoiceListViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x37L) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fromDate
                        viewModelFromDate = viewModel.getFromDate();
                    }
                    // Points slot 0 at the current fromDate LiveData, so later value changes come
                    // back as local field 0. This runs even with a null view model, so the slot
                    // always follows the current state.
                    updateLiveDataRegistration(0, viewModelFromDate);

                    // A null LiveData or a null value leaves the text value null for setText
                    // below.
                    if (viewModelFromDate != null) {
                        // read viewModel.fromDate.getValue()
                        viewModelFromDateGetValue = viewModelFromDate.getValue();
                    }
            }

            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toDate
                        viewModelToDate = viewModel.getToDate();
                    }
                    updateLiveDataRegistration(1, viewModelToDate);

                    if (viewModelToDate != null) {
                        // read viewModel.toDate.getValue()
                        viewModelToDateGetValue = viewModelToDate.getValue();
                    }
            }

            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.getItemBinding();
                        // read viewModel.invoiceList
                        viewModelInvoiceList = viewModel.getInvoiceList();
                    }
                    // invoiceList is an ObservableList, so it registers through updateRegistration
                    // rather than the LiveData form; its changes come back as local field 2.
                    updateRegistration(2, viewModelInvoiceList);
            }
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarProperties
                        viewModelToolbarProperties = viewModel.getToolbarProperties();
                    }
            }
        }
        // Only a full invalidate attaches the listeners. They read mViewModel at click time, so a
        // new view model needs no new listeners.
        if ((dirtyFlags & 0x20L) != 0) {

            this.fromDateText.setOnClickListener(mCallback1);
            this.toDateText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.fromDateText, viewModelFromDateGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.toDateText, viewModelToDateGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The adapter is rebuilt from the item binding and the list. The three trailing nulls
            // ask for no custom adapter, item ids or view holder factory.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelInvoiceList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.toolbarLayout.setViewModel(viewModelToolbarProperties);
        }
        // Runs the toolbar's bindings in this pass, after its properties were set above.
        executeBindingsOn(toolbarLayout);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // With no view model set, either click does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.lorbevel.esell.mobile.view.fragment.purchase.operations.invoice.PurchaseInvoiceListViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.pickFromDate();
                }
                break;
            }
            case 2: {
                // viewModel
                com.lorbevel.esell.mobile.view.fragment.purchase.operations.invoice.PurchaseInvoiceListViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.pickToDate();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.fromDate
        flag 1 (0x2L): viewModel.toDate
        flag 2 (0x4L): viewModel.invoiceList
        flag 3 (0x8L): toolbarLayout
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
