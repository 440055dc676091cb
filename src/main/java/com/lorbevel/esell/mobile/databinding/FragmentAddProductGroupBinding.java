/*
 * Connects the add-product-group screen to an AddProductGroupViewModel: one EditText is kept
 * two-way with its groupName LiveData, and the save button calls save. setViewModel, LiveData
 * callbacks and invalidateAll set bits in mDirtyFlags and request a rebind, and executeBindings
 * clears the mask and refreshes the affected views and the included toolbar binding.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.listener.PositionClickListener;
import com.lorbevel.esell.mobile.view.fragment.products.AddProductGroupViewModel;

/**
 * Binds fragment_add_product_group: the name two-way to groupName, save to save().
 */
public class FragmentAddProductGroupBinding extends android.databinding.ViewDataBinding implements PositionClickListener.OnItemClickCallback {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes tool_bar_layout, and its binding is placed at index 3 of the
        // 4-entry bindings array.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"tool_bar_layout"}, new int[] {3}, new int[] {R.layout.tool_bar_layout});
        sViewsWithIds = null;
    }
    public final android.widget.Button btnSave;
    public final ToolbarBinding toolbar;
    /**
     * Null until setViewModel; the inverse listener, executeBindings and onItemClick each check it
     * for null.
     */
    protected AddProductGroupViewModel mViewModel;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.EditText mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Copies the name field's text into viewModel.getGroupName(), or drops it when the view model
     * or LiveData is null. The change returns as flag 0x1, and the next pass writes the same text
     * back into the field.
     */
    private android.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getGroupName().getValue()
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            AddProductGroupViewModel viewModel = mViewModel;
            if (viewModel != null) {
                android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelGroupName = viewModel.getGroupName();
                if (viewModelGroupName != null) {
                    viewModelGroupName.setValue(callbackArg_0);
                }
            }
        }
    };

    public FragmentAddProductGroupBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills four slots: 0 root, 1 group name field, 2 save button, 3 toolbar
        // binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAddProductGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one local field is observed, the groupName LiveData at id 0.
        super(bindingComponent, root, 1);
        this.btnSave = (android.widget.Button) bindings[2];
        this.toolbar = (ToolbarBinding) bindings[3];
        setContainedBinding(this.toolbar);
        this.btnSave.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in every mask in executeBindings (0x4 & 0x7 = 0x4), so it alone
                // forces a full re-read and attaches the save listener and text watcher.
                mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated too, because it rebinds only through executeBindingsOn at the
        // end of this binding's pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this binding's own mask is nonzero or the toolbar still has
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
        // Only variable id 4 is accepted, and it is cast to AddProductGroupViewModel. Any other id
        // returns false.
        if (4 == variableId) {
            setViewModel((AddProductGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(AddProductGroupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in both 0x7 and 0x6, so a new view model re-reads the group name and the
            // toolbar properties.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData observed through the binding delivers updates only while a lifecycle owner is
        // set, so the toolbar gets the owner too.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGroupName((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGroupName(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelGroupName, int fieldId) {
        // Only fieldId 0, a replacement of the LiveData value, marks the name dirty.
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
        // The mask is copied and cleared under the lock, so bits set during this pass are kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelGroupName = null;
        java.lang.String viewModelGroupNameGetValue = null;
        com.lorbevel.esell.mobile.viewmodel.ToolbarPropertiesViewModel viewModelToolbarProperties = null;
        AddProductGroupViewModel viewModel = mViewModel;

        // 0x7 covers all three flags: group name (0x1), view model (0x2) and full refresh (0x4).
        // The inner test uses the same mask because all three bits affect the name.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getGroupName()
                        viewModelGroupName = viewModel.getGroupName();
                    }
                    // Called even with a null LiveData, so an old view model's observer is
                    // released.
                    updateLiveDataRegistration(0, viewModelGroupName);

                    if (viewModelGroupName != null) {
                        // read viewModel.getGroupName().getValue()
                        viewModelGroupNameGetValue = viewModelGroupName.getValue();
                    }
            }
            // Toolbar properties are read without observation, and only when the view model is
            // replaced or on a full refresh (0x6).
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getToolbarProperties()
                        viewModelToolbarProperties = viewModel.getToolbarProperties();
                    }
            }
        }
        // The save listener and text watcher are attached only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnSave.setOnClickListener(mCallback1);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelGroupNameGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The toolbar's setViewModel schedules its rebind, and executeBindingsOn below runs it
            // in the same pass.
            this.toolbar.setViewModel(viewModelToolbarProperties);
        }
        executeBindingsOn(toolbar);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // The view argument is ignored. A save click with no view model does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                AddProductGroupViewModel viewModel = mViewModel;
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
        flag 0 (0x1L): viewModel.groupName
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
