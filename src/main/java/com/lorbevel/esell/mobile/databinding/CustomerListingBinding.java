/*
 * Connects the customer listing layout to a CustomerListingViewModel. The search EditText is bound
 * both ways to the model's search query LiveData, the RecyclerView gets an adapter built from the
 * model's item binding and customer list, and an included toolbar binding receives the model's
 * toolbar properties. invalidateAll, setViewModel and the onChange callbacks record changes as
 * bits in dirtyFlags and request a rebind. executeBindings later snapshots and clears those bits
 * and redoes only the view updates whose masks they hit. The included toolbar binding is
 * invalidated, checked for pending work, given the lifecycle owner and executed along with this
 * one.
 */
package com.lorbevel.esell.mobile.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.model.ledger.Data;
import com.lorbevel.esell.mobile.view.fragment.sales.CustomerListingViewModel;
import com.lorbevel.esell.mobile.viewmodel.ToolbarPropertiesViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class CustomerListingBinding extends FragmentCustomerListingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Inside view 0 (the root), tool_bar_layout is included, and its binding is stored in slot
        // 3 of the mapped bindings array.
        sIncludes.setIncludes(0, new String[]{"tool_bar_layout"}, new int[]{3}, new int[]{R.layout.tool_bar_layout});
        sViewsWithIds = new SparseIntArray();
        // searchLayout has an id but no expressions, so it only fills slot 4 and is handed to the
        // superclass.
        sViewsWithIds.put(R.id.searchLayout, 4);
    }

    private final android.support.constraint.ConstraintLayout rootLayout;
    /**
     * This is the reverse half of the two-way search binding: edited EditText text is pushed into
     * the view model's search query LiveData, and nothing is written when there is no model or no
     * LiveData. The new value comes back as dirty bit 0x2 and a setText that leaves the EditText
     * alone when the text already matches.
     */
    private InverseBindingListener searchTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String searchTextValue = TextViewBindingAdapter.getTextString(CustomerListingBinding.this.searchEdit);
            CustomerListingViewModel viewModel = CustomerListingBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> searchTextLive = viewModel.getSearchQuery();
                if (searchTextLive != null) {
                    searchTextLive.setValue(searchTextValue);
                }
            }
        }
    };
    private final android.widget.EditText searchEdit;
    /**
     * Pending updates are kept as bits: 0x1 toolbar, 0x2 search query, 0x4 customer list, 0x8 view
     * model, 0x10 everything. The field starts at -1 (all bits) until the constructor's
     * invalidateAll narrows it to 0x10.
     */
    private long dirtyFlags = -1;

    public CustomerListingBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree into a 5-slot array: 0 root, 1 search EditText, 2
        // RecyclerView, 3 toolbar include, 4 searchLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CustomerListingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local observable fields (toolbar, search query, customer list) that
        // onFieldChange dispatches on.
        super(bindingComponent, root, 3
                , (android.support.v7.widget.RecyclerView) bindings[2]
                , (android.widget.LinearLayout) bindings[4]
                , (ToolbarBinding) bindings[3]
        );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // The tags were only needed to locate views while mapping, so they are cleared here.
        this.rootLayout.setTag(null);
        this.searchEdit = (android.widget.EditText) bindings[1];
        this.searchEdit.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // This makes the first pass bind everything even if setViewModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is in every mask in executeBindings, so the next pass re-reads all values
            // and also installs the text watcher, which only this bit triggers.
            dirtyFlags = 0x10L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included toolbar can still have work of its own when this binding's bits are clear.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 4 is the only variable id this binding accepts; any other id leaves state unchanged and
        // returns false, so the caller knows nothing was set.
        if (4 == variableId) {
            setViewModel((CustomerListingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(CustomerListingViewModel viewModel) {
        // The field is assigned before the bit is set, so a pass triggered by requestRebind sees
        // the new model; bit 0x8 is in every model mask, so all three values are re-read.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets LiveData used in the toolbar's own bindings observe the same
        // lifecycle.
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are 0 toolbar, 1 search query LiveData and 2 customer list; ids 1 and 2
        // are registered in executeBindings, and unknown ids are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 1:
                return onChangeSearchText((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeListData((ObservableList<Data>) object, fieldId);
        }

        return false;
    }

    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks the binding dirty; other field ids
        // return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeSearchText(MutableLiveData<String> searchText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeListData(ObservableList<Data> listData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and clearing under the lock means a change that arrives while views are
        // updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelSearchQueryValue = null;
        ToolbarPropertiesViewModel viewModelToolbarProperties = null;
        MutableLiveData<String> fragmentCustomerListingViewModelSearchQuery;
        ItemBinding<Data> viewModelItemBinding = null;
        ObservableList<Data> viewModelCustomers = null;
        CustomerListingViewModel viewModel = this.viewModel;

        // 0x1e covers every bit except the toolbar's 0x1, so a toolbar-only change skips all reads
        // and only reaches executeBindingsOn at the end.
        if ((dirtyFlags & 0x1eL) != 0) {


            // 0x1c = list 0x4 | model 0x8 | all 0x10. For example, if only the list changed (0x4),
            // this block and the adapter update run, while the 0x1a and 0x18 blocks are skipped.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.getItemBinding();
                        // read viewModel.customers
                        viewModelCustomers = viewModel.getCustomers();
                    }
                // Registering on each pass keeps the observer on the current list, so its changes
                // come back as local field 2; with no model, null is passed.
                updateRegistration(2, viewModelCustomers);
            }

            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchQuery
                        fragmentCustomerListingViewModelSearchQuery = viewModel.getSearchQuery();
                    }
                else {
                    fragmentCustomerListingViewModelSearchQuery = null;
                }
                // Observing the query LiveData as local field 1 means a new value sets bit 0x2 and
                // leads to another setText.
                updateLiveDataRegistration(1, fragmentCustomerListingViewModelSearchQuery);


                if (fragmentCustomerListingViewModelSearchQuery != null) {
                    // read viewModel.searchQuery.getValue()
                    viewModelSearchQueryValue = fragmentCustomerListingViewModelSearchQuery.getValue();
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.toolbarProperties
                    viewModelToolbarProperties = viewModel.getToolbarProperties();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.searchEdit, viewModelSearchQueryValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The watcher is attached only on a full invalidation and stays on the EditText across
            // later passes.
            TextViewBindingAdapter.setTextWatcher(this.searchEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, searchTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The item binding and the list are read together above, and both are null when there
            // is no view model.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelCustomers,
                    (BindingRecyclerViewAdapter) null,
                    (BindingRecyclerViewAdapter.ItemIds) null,
                    (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                this.toolbarLayout.setViewModel(viewModelToolbarProperties);
        }
        // The toolbar's own pending bindings run on every pass, after its view model may have been
        // replaced.
        executeBindingsOn(toolbarLayout);
    }
}
