/*
 * Connects the add-ledger-group screen's views to an AddLedgerGroupsViewModel through Android data
 * binding. Two EditTexts copy what the user types into the name and alias LiveData, a button shows
 * the parent group value and calls fireGroupPick, and the save button calls save. Changes are
 * recorded as bits in mDirtyFlags by setViewModel, by LiveData callbacks through onFieldChange,
 * and by invalidateAll. executeBindings then clears the mask and refreshes only the affected
 * views. The included toolbar binding is invalidated, given the lifecycle owner and executed along
 * with this binding, and receives the view model's toolbar properties.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.listener.PositionClickListener;
import com.lorbevel.esell.mobile.view.fragment.finance.accountinfo.ledgergroups.AddLedgerGroupsViewModel;

/**
 * Binds fragment_add_ledger_groups: name and alias two-way, the parent group label on its button; the button
 * opens the parent pick, save saves.
 */
public class FragmentAddLedgerGroupsBinding extends android.databinding.ViewDataBinding implements PositionClickListener.OnItemClickCallback {

    /**
     * Slot 0, the root, includes tool_bar_layout, and its binding is placed at index 5 of the
     * 6-entry bindings array.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"tool_bar_layout"}, new int[] {5}, new int[] {R.layout.tool_bar_layout});
        sViewsWithIds = null;
    }
    public final android.widget.Button btnSave;
    public final ToolbarBinding toolbar;
    /**
     * Null until setViewModel; every listener and executeBindings reads it afresh and checks it
     * for null.
     */
    protected AddLedgerGroupsViewModel mViewModel;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.EditText mboundView1;
    private final android.widget.EditText mboundView2;
    private final android.widget.Button mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Copies the name field's text into viewModel.getName(), or drops it when the view model or
     * LiveData is null. The LiveData change returns as flag 0x1 and writes the same text back into
     * the field.
     */
    private android.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getName().getValue()
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            AddLedgerGroupsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelName = viewModel.getName();
                if (viewModelName != null) {
                    viewModelName.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same round trip for the alias field and getAlias(), returning as flag 0x2.
     */
    private android.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getAlias().getValue()
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            AddLedgerGroupsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelAlias = viewModel.getAlias();
                if (viewModelAlias != null) {
                    viewModelAlias.setValue(callbackArg_0);
                }
            }
        }
    };

    public FragmentAddLedgerGroupsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills six slots: 0 root, 1 name, 2 alias, 3 group button, 4 save button, 5
        // toolbar binding. The casts below depend on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAddLedgerGroupsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed local fields (ids 0 to 2: name, alias, group), which matches the cases in
        // onFieldChange.
        super(bindingComponent, root, 3);
        this.btnSave = (android.widget.Button) bindings[4];
        this.toolbar = (ToolbarBinding) bindings[5];
        setContainedBinding(this.toolbar);
        // Removes the marker tags used by mapBindings, now that each view is held in a field.
        this.btnSave.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is included in every mask in executeBindings (0x10 & 0x19 = 0x10). This
                // single bit forces a full re-read and attaches the listeners.
                mDirtyFlags = 0x10L;
        }
        // Invalidates the toolbar too, because it rebinds only through executeBindingsOn at the
        // end of this binding's pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this binding's own mask is nonzero or the toolbar still has
            // work.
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
        // Only variable id 4 is accepted, and it is cast to AddLedgerGroupsViewModel. Any other id
        // returns false.
        if (4 == variableId) {
            setViewModel((AddLedgerGroupsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(AddLedgerGroupsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 appears in the masks 0x19, 0x1a, 0x1c and 0x18. A new view model therefore
            // re-reads name, alias, group and toolbar properties, but does not re-attach
            // listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData observed through the binding delivers updates only while an owner is set, so
        // the owner is passed to the toolbar as well.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids come from updateLiveDataRegistration: 0 name, 1 alias, 2 group. Any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAlias((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelGroup((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelName(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        // Only fieldId 0, a replacement of the LiveData value, marks the field dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlias(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelAlias, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroup(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelGroup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so bits set while views are being updated
        // are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
        java.lang.String viewModelNameGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelAlias = null;
        java.lang.String viewModelAliasGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelGroup = null;
        java.lang.String viewModelGroupGetValue = null;
        com.lorbevel.esell.mobile.viewmodel.ToolbarPropertiesViewModel viewModelToolbarProperties = null;
        AddLedgerGroupsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is name (0x1), view model (0x8) and full refresh (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getName()
                        viewModelName = viewModel.getName();
                    }
                    // Runs with a null LiveData too, so a replaced or cleared view model's
                    // observer is removed.
                    updateLiveDataRegistration(0, viewModelName);

                    if (viewModelName != null) {
                        // read viewModel.getName().getValue()
                        viewModelNameGetValue = viewModelName.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAlias()
                        viewModelAlias = viewModel.getAlias();
                    }
                    updateLiveDataRegistration(1, viewModelAlias);

                    if (viewModelAlias != null) {
                        // read viewModel.getAlias().getValue()
                        viewModelAliasGetValue = viewModelAlias.getValue();
                    }
            }
            // The group value is read here for the button label only. No inverse listener writes
            // it back, so it changes only from the view model.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getGroup()
                        viewModelGroup = viewModel.getGroup();
                    }
                    updateLiveDataRegistration(2, viewModelGroup);

                    if (viewModelGroup != null) {
                        // read viewModel.getGroup().getValue()
                        viewModelGroupGetValue = viewModelGroup.getValue();
                    }
            }
            // Toolbar properties are read without observation, and only when the view model is
            // replaced or on a full refresh (0x18).
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getToolbarProperties()
                        viewModelToolbarProperties = viewModel.getToolbarProperties();
                    }
            }
        }
        // Click listeners and text watchers are attached only on a full refresh, because they do
        // not depend on the view model.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView3.setOnClickListener(mCallback1);
            this.btnSave.setOnClickListener(mCallback2);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelNameGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelAliasGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelGroupGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Hands the toolbar its properties. executeBindingsOn below then runs the toolbar's
            // pending bindings in the same pass.
            this.toolbar.setViewModel(viewModelToolbarProperties);
        }
        executeBindingsOn(toolbar);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // The view argument is ignored. With no view model, clicks are dropped.
        switch(sourceId) {
            case 1: {
                // viewModel
                AddLedgerGroupsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.fireGroupPick();
                }
                break;
            }
            case 2: {
                // viewModel
                AddLedgerGroupsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.save();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.name
        flag 1 (0x2L): viewModel.alias
        flag 2 (0x4L): viewModel.group
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
