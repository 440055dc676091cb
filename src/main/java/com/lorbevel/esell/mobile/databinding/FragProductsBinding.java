/*
 * Keeps the search EditText two-way with the view model's searchQuery LiveData and gives the
 * RecyclerView an adapter built from the model's item binding and items list. Each observed
 * source, the view model and invalidateAll set one bit in mDirtyFlags. executeBindings snapshots
 * and clears those bits and updates only the views whose masks intersect them. Typing flows back
 * through the inverse listener into searchQuery, whose change then sets its bit for the next pass.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.view.fragment.productsandservices.ProductsViewModel;

/**
 * Binds frag_products: the search box two-way to searchQuery, the list to items through the item binding class.
 */
public class FragProductsBinding extends FragmentProductsBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings finds the three views by their binding tags: the root at 0,
        // the EditText at 1 and the RecyclerView at 2.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.EditText mboundView1;
    /**
     * Runs on each text change once the full bind pass has attached it; it copies the EditText
     * text into searchQuery and does nothing while the model or its searchQuery is null.
     */
    private android.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getSearchQuery().getValue()
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // The model is read once into a local, so a concurrent setViewModel can't swap it
            // between the null check and the use.
            ProductsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelSearchQuery = viewModel.getSearchQuery();
                if (viewModelSearchQuery != null) {
                    viewModelSearchQuery.setValue(callbackArg_0);
                }
            }
        }
    };

    public FragProductsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragProductsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for searchQuery and slot 1 for items, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.support.v7.widget.RecyclerView) bindings[2]
            );
        this.recyclerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both 0xd and 0xe, so the next pass reads both sources, and only this
                // bit attaches the text watcher.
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
        if (4 == variableId) {
            setViewModel((ProductsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ProductsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 also lies in 0xd and 0xe, so a new model re-reads and re-registers searchQuery
            // and items. The text watcher, attached once under 0x8, is left as it is.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchQuery((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((android.databinding.ObservableList<com.lorbevel.esell.mobile.model.ledger.Data>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchQuery(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchQuery, int fieldId) {
        // Only fieldId 0 counts as a change; any other id returns false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.lorbevel.esell.mobile.model.ledger.Data> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and reset under the lock, so a change arriving during this
        // pass sets a fresh bit for the next one instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelSearchQuery = null;
        java.lang.String viewModelSearchQueryGetValue = null;
        android.databinding.ObservableList<com.lorbevel.esell.mobile.model.ledger.Data> viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.lorbevel.esell.mobile.model.ledger.Data> viewModelItemBinding = null;
        ProductsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd = searchQuery 0x1 | model 0x4 | full 0x8. For example, a typed query sets only
            // 0x1: 0x1 & 0xd is non-zero but 0x1 & 0xe is zero, so only the text is rewritten and
            // the adapter is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSearchQuery()
                        viewModelSearchQuery = viewModel.getSearchQuery();
                    }
                    // This call runs even with a null model, so the slot-0 observer moves to the
                    // current LiveData, or is dropped when there is none.
                    updateLiveDataRegistration(0, viewModelSearchQuery);

                    if (viewModelSearchQuery != null) {
                        // read viewModel.getSearchQuery().getValue()
                        viewModelSearchQueryGetValue = viewModelSearchQuery.getValue();
                    }
            }
            // 0xe = items 0x2 | model 0x4 | full 0x8.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getItemBinding()
                        viewModelItemBinding = me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModel.getItemBinding());
                        // read viewModel.getItems()
                        viewModelItems = viewModel.getItems();
                    }
                    // Slot 1 observes the items list; a list change sets 0x2 through
                    // onChangeViewModelItems.
                    updateRegistration(1, viewModelItems);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full pass; it routes edits back to searchQuery through the
            // inverse listener.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null model or a LiveData with no value passes null as the text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelSearchQueryGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The item binding and the items come from the same model; with no model, both are
            // null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.searchQuery
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
