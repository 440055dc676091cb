/*
 * Fills the ledger groups screen: a RecyclerView shows a LedgerGroupsViewModel's group items
 * through its item binding, and an included toolbar receives the model's toolbar properties. A
 * model swap or a change to the observed group list ORs a dirty bit and requests a rebind.
 * executeBindings later reads and clears those bits under the lock, refreshes only the parts the
 * bits cover, and finishes with the toolbar's own bindings. Invalidation, pending checks and the
 * lifecycle owner are forwarded to the toolbar binding as well.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.view.fragment.finance.accountinfo.ledgergroups.LedgerGroupsViewModel;

/**
 * Binds fragment_ledger_groups: the list to groupItems, the toolbar to toolbarProperties.
 */
public class FragmentLedgerGroupsBinding extends android.databinding.ViewDataBinding {

    /**
     * Three slots: 0 the root LinearLayout, 1 the RecyclerView, 2 the included toolbar, which
     * setIncludes puts inside view 0 from tool_bar_layout. Nothing is found by id alone, so
     * sViewsWithIds is null.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"tool_bar_layout"}, new int[] {2}, new int[] {R.layout.tool_bar_layout});
        sViewsWithIds = null;
    }
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final ToolbarBinding toolbar;
    protected LedgerGroupsViewModel mViewModel;
    // views
    private final android.widget.LinearLayout mboundView0;

    public FragmentLedgerGroupsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and fills the three slots that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentLedgerGroupsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed-field slot, matching updateRegistration id 0 for the group list.
        super(bindingComponent, root, 1);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.toolbar = (ToolbarBinding) bindings[2];
        setContainedBinding(this.toolbar);
        // Clears the tags that mapBindings used to locate the views; setRootTag then links the
        // root view back to this binding.
        this.recyclerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests a first full pass so the screen is filled before any model change arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with 0x4, which alone lies inside both the
                // 0x7 and 0x6 masks and so refreshes the list and the toolbar.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while this binding has any dirty bit, or while the included toolbar still has
            // pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 4 is the viewModel variable. Other ids return false; a wrong type for id 4 fails the
        // cast.
        if (4 == variableId) {
            setViewModel((LedgerGroupsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(LedgerGroupsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in both masks, so a new model, or null, rereads the item binding, the group
            // list and the toolbar properties; a null model hands null values to the adapter and
            // toolbar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the toolbar binding runs under the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the group list, is the only watched field; other slots return false and trigger
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGroupItems((android.databinding.ObservableList<com.lorbevel.esell.mobile.model.ledger.Data>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGroupItems(android.databinding.ObservableList<com.lorbevel.esell.mobile.model.ledger.Data> ViewModelGroupItems, int fieldId) {
        // fieldId 0 sets 0x1 and returns true, so the base class requests a rebind; other field
        // ids change nothing.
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
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change arriving mid-pass sets
        // new bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableList<com.lorbevel.esell.mobile.model.ledger.Data> viewModelGroupItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.lorbevel.esell.mobile.model.ledger.Data> viewModelItemBinding = null;
        com.lorbevel.esell.mobile.viewmodel.ToolbarPropertiesViewModel viewModelToolbarProperties = null;
        LedgerGroupsViewModel viewModel = mViewModel;

        // Example: a group list change gives 0x1; 0x1 & 0x7 is nonzero, so the list is reread and
        // the adapter reset, while 0x1 & 0x6 is zero, so the toolbar is left alone.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getItemBinding()
                        viewModelItemBinding = viewModel.getItemBinding();
                        // read viewModel.getGroupItems()
                        viewModelGroupItems = viewModel.getGroupItems();
                    }
                    // Moves slot 0 onto the list just read, so only changes to the current model's
                    // list set 0x1.
                    updateRegistration(0, viewModelGroupItems);
            }
            // Toolbar properties are not observed and are reread only on a model swap (0x2) or a
            // full rebind (0x4).
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getToolbarProperties()
                        viewModelToolbarProperties = viewModel.getToolbarProperties();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The library binds the group list to the RecyclerView with the item binding; no
            // custom adapter, item ids or view-holder factory is given.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelGroupItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbar.setViewModel(viewModelToolbarProperties);
        }
        // Runs the toolbar's pending bindings within this pass, every time.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.groupItems
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
