/*
 * Binds an add-state form to AddStateViewModel. executeBindings() shows the name LiveData in an
 * EditText and the defaultOption and activeOption LiveData as the text of two buttons, and passes
 * toolbar properties to the included ToolbarBinding. Three InverseBindingListeners copy text
 * changes, including changes to button text, back into those LiveData. LiveData callbacks,
 * setViewModel and invalidateAll set bits in mDirtyFlags under the object lock, and
 * executeBindings() reads and clears those bits to decide what to refresh. Clicks on the two
 * option buttons and the save button reach onItemClick through PositionClickListener and call the
 * view model.
 */
package com.lorbevel.esell.mobile.databinding;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.listener.PositionClickListener;
import com.lorbevel.esell.mobile.view.fragment.masters.states.AddStateViewModel;

public class AddStateBinding extends AddStateBindingBase implements PositionClickListener.OnItemClickCallback {

    /**
     * These tables describe the 13-slot layout for mapBindings once, for every instance.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
        // The toolbar include sits under root slot 0, and its binding lands in slot 5.
        sIncludes.setIncludes(0, new String[] {"tool_bar_layout"}, new int[] {5}, new int[] {R.layout.tool_bar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 to 12 hold the guideline, layouts and labels. The private constructor passes
        // them to the base class, and this class never updates them afterwards.
        sViewsWithIds.put(R.id.centerDivider, 6);
        sViewsWithIds.put(R.id.stateNameLayout, 7);
        sViewsWithIds.put(R.id.labelState, 8);
        sViewsWithIds.put(R.id.isDefaultLayout, 9);
        sViewsWithIds.put(R.id.labelIsDefaultSelect, 10);
        sViewsWithIds.put(R.id.isActiveLayout, 11);
        sViewsWithIds.put(R.id.labelIsActiveSelect, 12);
    }

    // Dirty bits: 0x1 defaultOption, 0x2 toolbar, 0x4 activeOption, 0x8 name, 0x10 viewModel, 0x20 everything
    private long mDirtyFlags = -1L;
    /**
     * These views come from slots 0 to 3. executeBindings() writes to the last three, and
     * rootLayout is only untagged.
     */
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.EditText stateNameInput;
    private final android.widget.Button firstButton;
    private final android.widget.Button secondButton;
    /**
     * These listeners forward callback ids to onItemClick: 1 from firstButton, 2 from secondButton
     * and 3 from saveButton. They are attached only on a full rebind (bit 0x20).
     */
    private final android.view.View.OnClickListener secondButtonClick;
    private final android.view.View.OnClickListener saveButtonClick;
    private final android.view.View.OnClickListener firstButtonClick;
    /**
     * Runs after each edit of stateNameInput and stores the text in viewModel.getName(), reading
     * mViewModel at that moment. The edit is dropped while the view model or the LiveData is null.
     */
    private android.databinding.InverseBindingListener nameChangeListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getName()
            String viewModelNameGetValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(stateNameInput);
            // viewModel
            AddStateViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.getName()
                android.arch.lifecycle.MutableLiveData<String> viewModelName = viewModel.getName();
                // viewModel.getName() != null
                boolean viewModelNameJavaLangObjectNull = false;

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {




                    // The LiveData then notifies onChangeViewModelName, which sets bit 0x8. The
                    // next pass writes the same text back, which TextViewBindingAdapter.setText
                    // skips as unchanged.
                    viewModelName.setValue(((String) (viewModelNameGetValue)));
                }
            }
        }
    };
    /**
     * Copies firstButton's text into viewModel.getDefaultOption() whenever that text changes,
     * including when executeBindings() sets it. The null rules are the same as in
     * nameChangeListener.
     */
    private android.databinding.InverseBindingListener defaultChangeListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getDefaultOption()
            String viewModelDefaultOptionGetValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(firstButton);
            // viewModel
            AddStateViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.getDefaultOption()
                android.arch.lifecycle.MutableLiveData<String> viewModelDefaultOption = viewModel.getDefaultOption();
                // viewModel.getDefaultOption() != null
                boolean viewModelDefaultOptionJavaLangObjectNull = false;

                viewModelDefaultOptionJavaLangObjectNull = (viewModelDefaultOption) != (null);
                if (viewModelDefaultOptionJavaLangObjectNull) {




                    viewModelDefaultOption.setValue(((String) (viewModelDefaultOptionGetValue)));
                }
            }
        }
    };
    /**
     * Same steps as defaultChangeListener, but for secondButton and getActiveOption(). A write
     * sets bit 0x4 once the LiveData notifies.
     */
    private android.databinding.InverseBindingListener activeChangeListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getActiveOption()
            String viewModelActiveOptionGetValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(secondButton);
            // viewModel
            AddStateViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.getActiveOption()
                android.arch.lifecycle.MutableLiveData<String> viewModelActiveOption = viewModel.getActiveOption();
                // viewModel.getActiveOption() != null
                boolean viewModelActiveOptionJavaLangObjectNull = false;

                viewModelActiveOptionJavaLangObjectNull = (viewModelActiveOption) != (null);
                if (viewModelActiveOptionJavaLangObjectNull) {




                    viewModelActiveOption.setValue(((String) (viewModelActiveOptionGetValue)));
                }
            }
        }
    };

    /**
     * Fills a 13-slot array from root using sIncludes and sViewsWithIds. 13 must match the
     * IncludedLayouts size.
     */
    public AddStateBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 4 is the save button and slot 5 the toolbar binding. Slots 1 to 3 are kept as fields of
     * this class.
     */
    private AddStateBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 4 is the number of observed fields, ids 0 to 3 in onFieldChange(int, Object, int). labelIsActive and
        // labelIsDefault come from slots 12 and 10, the ids ending in Select.
        super(bindingComponent, root, 4
                , (android.widget.Button) bindings[4]
                , (android.support.constraint.Guideline) bindings[6]
                , (android.support.constraint.ConstraintLayout) bindings[11]
                , (android.support.constraint.ConstraintLayout) bindings[9]
                , (android.support.v7.widget.AppCompatTextView) bindings[12]
                , (android.support.v7.widget.AppCompatTextView) bindings[10]
                , (android.support.v7.widget.AppCompatTextView) bindings[8]
                , (android.support.constraint.ConstraintLayout) bindings[7]
                , (com.lorbevel.esell.mobile.databinding.ToolbarBinding) bindings[5]
                );
        // The layout tags served only to locate views in mapBindings and are cleared once each
        // view is held in a field. setRootTag then ties root to this binding.
        this.saveButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stateNameInput = (android.widget.EditText) bindings[1];
        this.stateNameInput.setTag(null);
        this.firstButton = (android.widget.Button) bindings[2];
        this.firstButton.setTag(null);
        this.secondButton = (android.widget.Button) bindings[3];
        this.secondButton.setTag(null);
        setRootTag(root);
        // Ids 1, 2 and 3 must match the cases in onItemClick.
        secondButtonClick = new PositionClickListener(this, 2);
        saveButtonClick = new PositionClickListener(this, 3);
        firstButtonClick = new PositionClickListener(this, 1);
        // Runs after the listeners exist, because the first pass attaches them under bit 0x20.
        invalidateAll();
    }

    /**
     * Replaces the initial -1L with 0x20 alone. 0x20 is in every mask of executeBindings() (for example 0x20 &
     * 0x31 != 0), so everything is re-read. The toolbar is reset too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while any local bit is set or while the toolbar still has pending bindings. The
     * toolbar is asked only after the lock is released.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Only variable id 4 is accepted, and it goes to setViewModel. Other ids return false, and a
     * value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((com.lorbevel.esell.mobile.view.fragment.masters.states.AddStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model before setting bit 0x10, so the next pass reads the new instance. 0x10
     * meets masks 0x31, 0x30, 0x34 and 0x38 but not the 0x20 block, so each LiveData is re-read
     * and re-registered without reinstalling listeners. The listeners look up mViewModel when they
     * run.
     */
    public void setViewModel(com.lorbevel.esell.mobile.view.fragment.masters.states.AddStateViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * The included toolbar gets the same lifecycle owner, so its LiveData follow this screen's
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is defaultOption, 1 toolbar, 2 activeOption and 3 name. Unknown ids return
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDefaultOption((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeToolbar((com.lorbevel.esell.mobile.databinding.ToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelActiveOption((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelName((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Acts only on fieldId 0: it sets bit 0x1 and returns true, so a rebind is requested. Other
     * field ids return false. The handlers below follow the same rule with their own bits.
     */
    private boolean onChangeViewModelDefaultOption(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelDefaultOption, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x2 meets none of the masks in executeBindings(), because 0x3d leaves it out. It only
     * keeps hasPendingBindings() true until the next pass.
     */
    private boolean onChangeToolbar(com.lorbevel.esell.mobile.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelActiveOption(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelActiveOption, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    /**
     * Copies the dirty bits and zeroes them under the lock before reading anything, so a change
     * that arrives during the pass is kept for the next one. Example: a defaultOption change alone
     * gives 0x1, which meets only 0x3d and 0x31, so just firstButton's text is read and set;
     * executeBindingsOn(toolbar) still runs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field activeOption value
        java.lang.String viewModelActiveOptionGetValue = null;
        // viewModel
        com.lorbevel.esell.mobile.view.fragment.masters.states.AddStateViewModel viewModel = mViewModel;
        // field Toolbar properties
        com.lorbevel.esell.mobile.viewmodel.ToolbarPropertiesViewModel viewModelToolbarProperties = null;
        // field defaultOption value
        java.lang.String viewModelDefaultOptionGetValue = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // field name value
        java.lang.String viewModelNameGetValue = null;
        // field activeOption
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelActiveOption = null;
        // field defaultOption
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelDefaultOption = null;
        // field name
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;

        // 0x3d is every bit except the toolbar's 0x2.
        if ((dirtyFlags & 0x3dL) != 0) {


            // 0x31 is defaultOption 0x1, view model 0x10 and full rebind 0x20.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDefaultOption()
                        viewModelDefaultOption = viewModel.getDefaultOption();
                    }
                    // Index 0 matches the defaultOption case in onFieldChange(int, Object, int).
                    updateLiveDataRegistration(0, viewModelDefaultOption);


                    if (viewModelDefaultOption != null) {
                        // read viewModel.getDefaultOption().getValue()
                        viewModelDefaultOptionGetValue = viewModelDefaultOption.getValue();
                    }
            }
            // 0x30 holds only the view model and full-rebind bits, because toolbar properties come
            // from a plain getter and are not observed.
            if ((dirtyFlags & 0x30L) != 0) {



                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelToolbarProperties = viewModel.getToolbarProperties();
                    }
            }
            // 0x34 is activeOption 0x4 plus 0x10 and 0x20.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getActiveOption()
                        viewModelActiveOption = viewModel.getActiveOption();
                    }
                    // Index 2 matches the activeOption case in onFieldChange(int, Object, int).
                    updateLiveDataRegistration(2, viewModelActiveOption);


                    if (viewModelActiveOption != null) {
                        // read viewModel.getActiveOption().getValue()
                        viewModelActiveOptionGetValue = viewModelActiveOption.getValue();
                    }
            }
            // 0x38 is name 0x8 plus 0x10 and 0x20.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getName()
                        viewModelName = viewModel.getName();
                    }
                    // Index 3 matches the name case in onFieldChange(int, Object, int).
                    updateLiveDataRegistration(3, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.getName().getValue()
                        viewModelNameGetValue = viewModelName.getValue();
                    }
            }
        }
        // Click listeners and text watchers are attached only on a full rebind, which is the first
        // pass after invalidateAll().
        if ((dirtyFlags & 0x20L) != 0) {

            this.saveButton.setOnClickListener(saveButtonClick);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.stateNameInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameChangeListener);
            this.firstButton.setOnClickListener(firstButtonClick);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstButton, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, defaultChangeListener);
            this.secondButton.setOnClickListener(secondButtonClick);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondButton, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, activeChangeListener);
        }
        // Each setText uses the mask of its read block, so the value has just been read when it is
        // written. Otherwise a null local would blank the view.
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.stateNameInput, viewModelNameGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstButton, viewModelDefaultOptionGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondButton, viewModelActiveOptionGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.toolbar.setViewModel(viewModelToolbarProperties);
        }
        // The included toolbar is rebound on every pass, whatever bits are set.
        executeBindingsOn(toolbar);
    }

    /**
     * Receives ids 1, 2 and 3 from the listeners built in the constructor; the view argument is
     * unused. Each case does nothing while no view model is set, and other ids are ignored.
     */
    @Override
    public final void onItemClick(int callbackId, android.view.View view) {



        switch(callbackId) {
            case 1: {


                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // viewModel
                com.lorbevel.esell.mobile.view.fragment.masters.states.AddStateViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.fireDefaultClick();
                }
                break;
            }
            case 2: {


                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // viewModel
                com.lorbevel.esell.mobile.view.fragment.masters.states.AddStateViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.fireActiveClick();
                }
                break;
            }
            case 3: {


                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // viewModel
                com.lorbevel.esell.mobile.view.fragment.masters.states.AddStateViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.save();
                }
                break;
            }
        }
    }
}
