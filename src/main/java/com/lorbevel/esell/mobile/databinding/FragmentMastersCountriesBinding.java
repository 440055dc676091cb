/*
 * Feeds a RecyclerView from a CountriesListViewModel through the binding-collection-adapter
 * library and passes the view model's toolbar properties to the included toolbar binding. Changes
 * to the observable items list arrive in onFieldChange as bit 0x1, a new view model sets 0x2 and
 * invalidateAll sets 0x4. executeBindings takes and clears these bits under the binding's lock and
 * then reapplies the adapter, the toolbar model or both. The included toolbar is invalidated,
 * checked for pending work, given the lifecycle owner and executed along with this binding.
 */
package com.lorbevel.esell.mobile.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.view.fragment.masters.countries.CountriesListViewModel;

/**
 * Binds the RecyclerView to viewModel.items of Countries rows and the included toolbar to
 * viewModel.toolbarProperties.
 */
public class FragmentMastersCountriesBinding extends CountriesListFragmentBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three mapped entries: the root RelativeLayout at 0, the RecyclerView at 1 and the
        // included tool_bar_layout binding at 2.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"tool_bar_layout"},
            new int[] {2},
            new int[] {R.layout.tool_bar_layout});
        sViewsWithIds = null;
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    public FragmentMastersCountriesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMastersCountriesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, local id 0, for viewModel.items.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (com.lorbevel.esell.mobile.databinding.ToolbarBinding) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // The all-ones initializer of mDirtyFlags has already run, so this leaves 0x4 as the first
        // pass's flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both the adapter mask 0x7 and the toolbar mask 0x6, so it alone
                // rebinds everything.
                mDirtyFlags = 0x4L;
        }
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
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((CountriesListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(CountriesListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 reruns both the adapter block and the toolbar block; with a null view model, the
            // items, the itemBinding and the toolbar model all become null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the toolbar's LiveData is observed with the same owner.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((android.databinding.ObservableList<com.lorbevel.esell.mobile.model.master.Countries>) object, fieldId);
        }
        return false;
    }
    /**
     * List changes are reported with fieldId 0 and set 0x1, which reruns only the adapter block.
     */
    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.lorbevel.esell.mobile.model.master.Countries> ViewModelItems, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableList<com.lorbevel.esell.mobile.model.master.Countries> viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<com.lorbevel.esell.mobile.model.master.Countries> viewModelItemBinding = null;
        com.lorbevel.esell.mobile.viewmodel.ToolbarPropertiesViewModel viewModelToolbarProperties = null;
        CountriesListViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    // itemBinding is read together with items but is not observed. A replaced
                    // itemBinding is therefore picked up only when items, the view model or a full
                    // rebind triggers this block.
                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.getItemBinding();
                    }
                    // Slot 0 follows the current list; with null, the old list's listener is
                    // dropped.
                    updateRegistration(0, viewModelItems);
            }
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarProperties
                        viewModelToolbarProperties = viewModel.getToolbarProperties();
                    }
            }
        }
        // The adapter is set again on each qualifying pass, with the current itemBinding and items
        // and with no custom adapter, item ids or view holder factory.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.toolbarLayout.setViewModel(viewModelToolbarProperties);
        }
        // Runs on each pass, so pending toolbar bindings are applied together with this binding's.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
