/*
 * Connects the add-ledger screen's views to an AddLedgerViewModel through Android data binding.
 * Three EditTexts copy what the user types into the view model's name, alias and opening LiveData,
 * a button shows the group value and starts the group pick, and the save button calls save. Every
 * change is recorded as a bit in mDirtyFlags: setViewModel, LiveData callbacks through
 * onFieldChange, and invalidateAll set bits and request a rebind. executeBindings later clears the
 * mask and pushes only the affected values into the views. The included toolbar binding is
 * invalidated, given the lifecycle owner and executed together with this one, and receives the
 * view model's toolbar properties.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.listener.PositionClickListener;
import com.lorbevel.esell.mobile.view.fragment.finance.accountinfo.ledger.add.AddLedgerViewModel;

/**
 * Binds fragment_add_ledger: name, alias and opening two-way, the group label on its button; the group button
 * opens the group pick, save saves.
 */
public class FragmentAddLedgerBinding extends android.databinding.ViewDataBinding implements PositionClickListener.OnItemClickCallback {

    /**
     * Slot 0, the root, includes tool_bar_layout, and its binding is placed at index 6 of the
     * 7-entry bindings array that mapBindings fills.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"tool_bar_layout"}, new int[] {6}, new int[] {R.layout.tool_bar_layout});
        // With no id map, every view is reached through its bindings slot, including btnSave at
        // index 5.
        sViewsWithIds = null;
    }
    public final android.widget.Button btnSave;
    public final ToolbarBinding toolbar;
    /**
     * Null until setViewModel is called; each listener and executeBindings reads it afresh and
     * checks it for null, so events before that are ignored.
     */
    protected AddLedgerViewModel mViewModel;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.EditText mboundView1;
    private final android.widget.EditText mboundView2;
    private final android.widget.Button mboundView3;
    private final android.widget.EditText mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    /**
     * When the name field's text changes, the text is written into viewModel.getName(). If the
     * view model or the LiveData is null, the input is dropped. Setting the LiveData comes back
     * through onFieldChange as flag 0x1, so the next executeBindings writes the same text back
     * into the field.
     */
    private android.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getName().getValue()
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            AddLedgerViewModel viewModel = mViewModel;
            if (viewModel != null) {
                android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelName = viewModel.getName();
                if (viewModelName != null) {
                    viewModelName.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same round trip as the name field, for the alias field and getAlias(), which comes back as
     * flag 0x2.
     */
    private android.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getAlias().getValue()
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            AddLedgerViewModel viewModel = mViewModel;
            if (viewModel != null) {
                android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelAlias = viewModel.getAlias();
                if (viewModelAlias != null) {
                    viewModelAlias.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * The opening value is stored exactly as typed, as a String. No number parsing happens here,
     * and it comes back as flag 0x8.
     */
    private android.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getOpening().getValue()
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            AddLedgerViewModel viewModel = mViewModel;
            if (viewModel != null) {
                android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelOpening = viewModel.getOpening();
                if (viewModelOpening != null) {
                    viewModelOpening.setValue(callbackArg_0);
                }
            }
        }
    };

    public FragmentAddLedgerBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills seven slots: 0 root LinearLayout, 1 name, 2 alias, 3 group button, 4
        // opening, 5 save button, 6 toolbar binding. The casts below depend on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAddLedgerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields (ids 0 to 3: name, alias, group, opening),
        // which matches the cases in onFieldChange.
        super(bindingComponent, root, 4);
        this.btnSave = (android.widget.Button) bindings[5];
        this.toolbar = (ToolbarBinding) bindings[6];
        // Makes the toolbar binding a child of this one, so it follows this binding's rebinds.
        setContainedBinding(this.toolbar);
        // Clears the marker tags that mapBindings used to find each view, now that the views are
        // held in fields.
        this.btnSave.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        // Schedules the first full bind, which also attaches the click listeners and text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x20, but every mask tested in executeBindings includes it (for
                // example 0x20 & 0x31 = 0x20). That single bit re-reads all values, re-registers
                // all LiveData and attaches the listeners.
                mDirtyFlags = 0x20L;
        }
        // The toolbar is invalidated too, because its bindings run only when executeBindingsOn is
        // called at the end of this binding's pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if any bit of this binding's own mask is set or the child toolbar
        // still has work.
        synchronized(this) {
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
        // Only variable id 4 is accepted, as the view model. The cast throws ClassCastException
        // for another type, and any other id returns false.
        if (4 == variableId) {
            setViewModel((AddLedgerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(AddLedgerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of every value mask (0x31, 0x32, 0x34, 0x38, 0x30). Replacing the
            // view model therefore re-reads all four LiveData and the toolbar properties, but does
            // not re-attach listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is forwarded because LiveData registered through the binding only
        // delivers changes while an owner is set.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 name, 1 alias, 2 group,
        // 3 opening. Returning true triggers a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAlias((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelGroup((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelOpening((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelName(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks the field dirty. Other ids
        // return false and cause no rebind.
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
    private boolean onChangeViewModelOpening(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelOpening, int fieldId) {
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
        // The mask is copied and reset under the lock, so changes that arrive while views are
        // updated set new bits for the next pass and are not lost.
        long dirtyFlags = 0;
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
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelOpening = null;
        java.lang.String viewModelOpeningGetValue = null;
        com.lorbevel.esell.mobile.viewmodel.ToolbarPropertiesViewModel viewModelToolbarProperties = null;
        AddLedgerViewModel viewModel = mViewModel;

        // 0x3f covers all six flags. When none is set, only the toolbar's pending bindings run.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 is name (0x1), view model (0x10) and full refresh (0x20). Name is re-read when
            // its value changed, the view model was replaced, or everything was invalidated.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getName()
                        viewModelName = viewModel.getName();
                    }
                    // Called even when the LiveData is null, so the observer on a previous view
                    // model's LiveData is dropped when the view model is cleared or replaced.
                    updateLiveDataRegistration(0, viewModelName);

                    if (viewModelName != null) {
                        // read viewModel.getName().getValue()
                        viewModelNameGetValue = viewModelName.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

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
            if ((dirtyFlags & 0x34L) != 0) {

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
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getOpening()
                        viewModelOpening = viewModel.getOpening();
                    }
                    updateLiveDataRegistration(3, viewModelOpening);

                    if (viewModelOpening != null) {
                        // read viewModel.getOpening().getValue()
                        viewModelOpeningGetValue = viewModelOpening.getValue();
                    }
            }
            // Toolbar properties are read directly and not observed. They are re-read only when
            // the view model is replaced or on a full refresh (0x30).
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getToolbarProperties()
                        viewModelToolbarProperties = viewModel.getToolbarProperties();
                    }
            }
        }
        // Listeners and text watchers do not depend on data, so they are attached only on a full
        // refresh (bit 0x20).
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView3.setOnClickListener(mCallback1);
            this.btnSave.setOnClickListener(mCallback2);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelNameGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelAliasGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The group value is shown as the button's label, one way only. It changes only when
            // the view model updates its group LiveData.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelGroupGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelOpeningGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The toolbar's setViewModel schedules its own rebind, and executeBindingsOn below
            // runs that rebind in this same pass.
            this.toolbar.setViewModel(viewModelToolbarProperties);
        }
        executeBindingsOn(toolbar);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // The clicked view argument is unused. Dispatch is by source id only, and a click with no
        // view model does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                AddLedgerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.fireGroupPick();
                }
                break;
            }
            case 2: {
                // viewModel
                AddLedgerViewModel viewModel = mViewModel;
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
        flag 3 (0x8L): viewModel.opening
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
