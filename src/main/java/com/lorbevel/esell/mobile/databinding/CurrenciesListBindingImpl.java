/*
 * Binds a CurrenciesListViewModel to a layout holding a RecyclerView and an included toolbar.
 * Setters and change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes the bits and refreshes the adapter from the item binding and currencies list, the
 * toolbar from the toolbar properties, or both. The toolbar binding's own bindings run at the end
 * of every pass.
 */
package com.lorbevel.esell.mobile.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.view.fragment.masters.CurrenciesListViewModel;

public class CurrenciesListBindingImpl extends BaseCurrenciesListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The view at bindings index 0 holds the tool_bar_layout include, whose binding is stored
        // at index 2.
        sIncludes.setIncludes(0, new String[] {"tool_bar_layout"}, new int[] {2}, new int[] {R.layout.tool_bar_layout});
        sViewsWithIds = null;
    }
    // views
    private final android.widget.RelativeLayout toolBarContainer;

    public CurrenciesListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CurrenciesListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 for the toolbar binding and 1 for the observed currencies list,
        // as onFieldChange dispatches them.
        super(bindingComponent, root, 2
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (com.lorbevel.esell.mobile.databinding.ToolbarBinding) bindings[2]
            );
        this.toolBarContainer = (android.widget.RelativeLayout) bindings[0];
        this.toolBarContainer.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Leaves only the invalidateAll bit set, so the first pass reads everything from the view
        // model, still null here.
        invalidateAll();
    }

    /**
     * Replaces pending bits with 0x8, which lies inside both masks 0xe and 0xc, so the next pass
     * refreshes adapter and toolbar; the toolbar binding is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        toolBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 4 is handled, by setViewModel, where a value of another type throws
     * ClassCastException; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((CurrenciesListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Accepts null. Bit 0x4 makes the next pass re-read item binding, currencies and toolbar
     * properties; property 4 listeners are notified before the rebind request.
     */
    public void setViewModel(CurrenciesListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolBarLayout((com.lorbevel.esell.mobile.databinding.ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeCurrencies((android.databinding.ObservableList<com.lorbevel.esell.mobile.model.master.Currencies>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1, which is outside both masks, so nothing here is refreshed beyond
     * the toolbar's own executeBindingsOn.
     */
    private boolean onChangeToolBarLayout(ToolbarBinding ToolBarLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x2, inside mask 0xe only, so the adapter is set again while the toolbar
     * is left alone.
     */
    private boolean onChangeCurrencies(android.databinding.ObservableList<com.lorbevel.esell.mobile.model.master.Currencies> Currencies, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Example: after setViewModel only 0x4 is set; 0x4 & 0xe and 0x4 & 0xc are both non-zero, so
     * adapter and toolbar update. After a list change, 0x2 & 0xc is zero, so only the adapter
     * updates.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        com.lorbevel.esell.mobile.view.fragment.masters.CurrenciesListViewModel viewModel = mViewModel;
        android.databinding.ObservableList<com.lorbevel.esell.mobile.model.master.Currencies> viewModelCurrencies = null;
        com.lorbevel.esell.mobile.viewmodel.ToolbarPropertiesViewModel viewModelToolbarProperties = null;

        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.getItemBinding();
                    // read viewModel.currencies
                    viewModelCurrencies = viewModel.getCurrencies();
                }
                // Moves the slot 1 listener to the current list, dropping any earlier one; with a
                // null list or view model nothing is observed.
                updateRegistration(1, viewModelCurrencies);
        }
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.toolbarProperties
                    viewModelToolbarProperties = viewModel.getToolbarProperties();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null item binding or list is passed straight through; adapter, item ids and view
            // holder factory are left null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelCurrencies, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.toolBarLayout.setViewModel(viewModelToolbarProperties);
        }
        // Runs the toolbar binding's pending work on every pass, whatever bits were set here.
        executeBindingsOn(toolBarLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolBarLayout
        flag 1 (0x2L): viewModel.currencies
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    */
}
