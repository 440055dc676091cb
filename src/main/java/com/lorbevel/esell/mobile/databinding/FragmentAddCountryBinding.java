/*
 * Each of the four LiveData fields and the view model owns one dirty bit, and invalidateAll sets a
 * sixth. executeBindings snapshots and clears them, re-reads only the sources whose masks match,
 * and writes the affected views. It ends by running the included toolbar binding after handing it
 * the model's toolbar properties. Typing flows back through two inverse listeners into the name
 * and code LiveData, whose changes then set their bits. The three buttons share one callback,
 * onItemClick, told apart by the source id each PositionClickListener was built with; the toolbar
 * follows this binding's lifecycle owner, invalidation and pending state.
 */
package com.lorbevel.esell.mobile.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.view.fragment.masters.countries.AddCountryViewModel;

/**
 * Binds the add-country form to an AddCountryViewModel: name and code two-way, the default and
 * active labels on their buttons, whose clicks open the pickers; save calls saveCountry.
 */
public class FragmentAddCountryBinding extends AddCountryFragmentBinding implements com.lorbevel.esell.mobile.listener.PositionClickListener.OnItemClickCallback {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root at 0, the name and code inputs at 1 and 2, the default and active
        // buttons at 3 and 4, and save at 5. The tool_bar_layout, included under the root (index
        // 0), fills slot 6 with its own binding.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"tool_bar_layout"},
            new int[] {6},
            new int[] {R.layout.tool_bar_layout});
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.EditText nameInput;
    private final android.widget.EditText codeInput;
    private final android.widget.Button defaultButton;
    private final android.widget.Button activeButton;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    // listeners
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener nameInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.nameLiveData.getValue()
            //         is viewModel.nameLiveData.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            // localize variables for thread safety
            // viewModel
            AddCountryViewModel viewModel = mViewModel;
            // viewModel.nameLiveData
            android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelNameLiveData = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.nameLiveData != null
            boolean viewModelNameLiveDataJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelNameLiveData = viewModel.getNameLiveData();

                viewModelNameLiveDataJavaLangObjectNull = (viewModelNameLiveData) != (null);
                if (viewModelNameLiveDataJavaLangObjectNull) {

                    viewModelNameLiveData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Takes the same path for codeInput and codeLiveData, whose change sets bit 0x2.
     */
    private android.databinding.InverseBindingListener codeInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.codeLiveData.getValue()
            //         is viewModel.codeLiveData.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(codeInput);
            // localize variables for thread safety
            // viewModel
            AddCountryViewModel viewModel = mViewModel;
            // viewModel.codeLiveData
            android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelCodeLiveData = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.codeLiveData != null
            boolean viewModelCodeLiveDataJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCodeLiveData = viewModel.getCodeLiveData();

                viewModelCodeLiveDataJavaLangObjectNull = (viewModelCodeLiveData) != (null);
                if (viewModelCodeLiveDataJavaLangObjectNull) {

                    viewModelCodeLiveData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentAddCountryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAddCountryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one per LiveData slot 0 to 3; the base class keeps btnSave and the
        // toolbar binding, and this class keeps the other views.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[5]
            , (com.lorbevel.esell.mobile.databinding.ToolbarBinding) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameInput = (android.widget.EditText) bindings[1];
        this.nameInput.setTag(null);
        this.codeInput = (android.widget.EditText) bindings[2];
        this.codeInput.setTag(null);
        this.defaultButton = (android.widget.Button) bindings[3];
        this.defaultButton.setTag(null);
        this.activeButton = (android.widget.Button) bindings[4];
        this.activeButton.setTag(null);
        this.btnSave.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lorbevel.esell.mobile.listener.PositionClickListener(this, 1);
        // Source ids 1, 2 and 3 (this one and its neighbours) select the cases in onItemClick: the
        // default button, the active button and save.
        mCallback2 = new com.lorbevel.esell.mobile.listener.PositionClickListener(this, 2);
        mCallback3 = new com.lorbevel.esell.mobile.listener.PositionClickListener(this, 3);
        // This call comes after the listeners are created, so they exist before the first pass
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask below, so a full pass re-reads all sources, and only this
                // bit attaches the click listeners and text watchers. The toolbar binding is
                // invalidated along with it.
                mDirtyFlags = 0x20L;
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
        // Pending work in the included toolbar also counts, because this binding runs the
        // toolbar's bindings at the end of its own pass.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the only one accepted; setViewModel notifies the same id.
        if (4 == variableId) {
            setViewModel((AddCountryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(AddCountryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in masks 0x31, 0x32, 0x34, 0x38 and 0x30. A new model therefore re-reads and
            // re-registers all four LiveData fields and re-sends the toolbar properties, but does
            // not re-attach the listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed on to the toolbar binding so its LiveData observers use the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateLiveDataRegistration: 0 for name, 1 for code, 2
        // for the default label and 3 for the active label.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNameLiveData((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCodeLiveData((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDefaultLabel((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelActiveLabel((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNameLiveData(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelNameLiveData, int fieldId) {
        // Only fieldId 0 sets the bit; any other id returns false, and the three handlers below
        // follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCodeLiveData(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelCodeLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDefaultLabel(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelDefaultLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActiveLabel(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelActiveLabel, int fieldId) {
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
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a change arriving mid-pass sets
        // a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelNameLiveData = null;
        java.lang.String viewModelNameLiveDataGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelCodeLiveData = null;
        java.lang.String viewModelCodeLiveDataGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelDefaultLabel = null;
        java.lang.String viewModelDefaultLabelGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelActiveLabel = null;
        java.lang.String viewModelActiveLabelGetValue = null;
        com.lorbevel.esell.mobile.viewmodel.ToolbarPropertiesViewModel viewModelToolbarProperties = null;
        AddCountryViewModel viewModel = mViewModel;

        // 0x3f covers all six bits; with none set, the reads and view writes are skipped and only
        // executeBindingsOn runs.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 = name 0x1 | model 0x10 | full 0x20. For example, typing a name sets only 0x1,
            // which matches 0x31 but not 0x32, 0x34, 0x38 or 0x30, so only nameInput is refreshed.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nameLiveData
                        viewModelNameLiveData = viewModel.getNameLiveData();
                    }
                    // This call runs even with a null model, so slot 0 moves to the current
                    // LiveData or stops observing the old one.
                    updateLiveDataRegistration(0, viewModelNameLiveData);


                    if (viewModelNameLiveData != null) {
                        // read viewModel.nameLiveData.getValue()
                        viewModelNameLiveDataGetValue = viewModelNameLiveData.getValue();
                    }
            }


            // 0x32 = code 0x2 | model 0x10 | full 0x20.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.codeLiveData
                        viewModelCodeLiveData = viewModel.getCodeLiveData();
                    }
                    updateLiveDataRegistration(1, viewModelCodeLiveData);


                    if (viewModelCodeLiveData != null) {
                        // read viewModel.codeLiveData.getValue()
                        viewModelCodeLiveDataGetValue = viewModelCodeLiveData.getValue();
                    }
            }


            // 0x34 = default label 0x4 | model | full; the value becomes defaultButton's text.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.defaultLabel
                        viewModelDefaultLabel = viewModel.getDefaultLabel();
                    }
                    updateLiveDataRegistration(2, viewModelDefaultLabel);


                    if (viewModelDefaultLabel != null) {
                        // read viewModel.defaultLabel.getValue()
                        viewModelDefaultLabelGetValue = viewModelDefaultLabel.getValue();
                    }
            }


            // 0x38 = active label 0x8 | model | full; the value becomes activeButton's text.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.activeLabel
                        viewModelActiveLabel = viewModel.getActiveLabel();
                    }
                    updateLiveDataRegistration(3, viewModelActiveLabel);


                    if (viewModelActiveLabel != null) {
                        // read viewModel.activeLabel.getValue()
                        viewModelActiveLabelGetValue = viewModelActiveLabel.getValue();
                    }
            }
            // The toolbar properties are read but not registered, so they are re-sent only when
            // the model is set or on a full pass.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarProperties
                        viewModelToolbarProperties = viewModel.getToolbarProperties();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            this.defaultButton.setOnClickListener(mCallback1);
            // The same listener instances serve every later model, so they are attached only on a
            // full pass.
            this.activeButton.setOnClickListener(mCallback2);
            this.btnSave.setOnClickListener(mCallback3);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameInputandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelNameLiveDataGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput, viewModelCodeLiveDataGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.defaultButton, viewModelDefaultLabelGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.activeButton, viewModelActiveLabelGetValue);
        }
        // A null model hands the toolbar a null view model.
        if ((dirtyFlags & 0x30L) != 0) {
            // api target 1

            this.toolbarLayout.setViewModel(viewModelToolbarProperties);
        }
        // Runs last so the toolbar binding sees the properties set just above in the same pass.
        executeBindingsOn(toolbarLayout);
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each PositionClickListener was built with in the constructor; an id
        // other than 1, 2 or 3 does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                AddCountryViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click while no model is set is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDefaultClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                AddCountryViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onActiveClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                AddCountryViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Save reaches the model only through this case; the binding itself writes
                    // nothing on save.
                    viewModel.saveCountry();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.nameLiveData
        flag 1 (0x2L): viewModel.codeLiveData
        flag 2 (0x4L): viewModel.defaultLabel
        flag 3 (0x8L): viewModel.activeLabel
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
