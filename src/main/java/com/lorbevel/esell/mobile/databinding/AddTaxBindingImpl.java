/*
 * Binds the tax form layout to an AddTaxViewModel in both directions. executeBindings reads the
 * view model's four string LiveData values into the two text inputs and two buttons, while the
 * inverse listeners copy view text back into the same LiveData. Each LiveData is observed through
 * a numbered slot; a change reaches onFieldChange, sets a bit in mDirtyFlags and requests a
 * rebind, and the next pass refreshes only the views whose masks include that bit. Button clicks
 * go through PositionClickListener into onItemClick, and the included toolbar binding gets its own
 * view model and is rebound at the end of each pass.
 */
package com.lorbevel.esell.mobile.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lorbevel.esell.app.R;

/**
 * Implements OnItemClickCallback so the three PositionClickListener instances can call back into
 * onItemClick.
 */
public class AddTaxBindingImpl extends AddTaxBinding  implements com.lorbevel.esell.mobile.listener.PositionClickListener.OnItemClickCallback {

    /**
     * Describes the include: bindings slot 0, the root, contains tool_bar_layout, whose binding
     * goes into slot 6 of the 16-entry bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[] {"tool_bar_layout"},
                                                    new int[] {6},
                                                    new int[] {R.layout.tool_bar_layout});
        // Maps layout ids to bindings slots 7 to 15 for views found by id; slots 0 to 5 are found
        // by their binding tags, which is why the constructor clears those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.centerDivider, 7);
        sViewsWithIds.put(R.id.taxCodeLayout, 8);
        sViewsWithIds.put(R.id.labelTaxCode, 9);
        sViewsWithIds.put(R.id.taxPercentLayout, 10);
        sViewsWithIds.put(R.id.labelTaxPercent, 11);
        sViewsWithIds.put(R.id.isDefaultLayout, 12);
        sViewsWithIds.put(R.id.labelIsDefaultSelect, 13);
        sViewsWithIds.put(R.id.isActiveLayout, 14);
        sViewsWithIds.put(R.id.labelIsActiveSelect, 15);
    }
    // views
    private final LinearLayout rootLayout;
    /**
     * What each view binds: nameInput shows viewModel.symbol, percentageInput shows
     * viewModel.percentage, defaultButton shows defaultLabel and activeButton shows activeLabel.
     */
    private final EditText nameInput;
    private final EditText percentageInput;
    /**
     * Both buttons act as inputs and outputs: their text shows a label LiveData and is written
     * back by a text watcher, while their clicks go to onItemClick.
     */
    private final Button defaultButton;
    private final Button activeButton;
    /**
     * Click listeners built with ids 1 to 3, the values onItemClick's switch matches.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback2;
    // listeners
    private android.databinding.InverseBindingListener
            nameInputListener = new android.databinding.InverseBindingListener() {
        // Runs after nameInput's text changes and copies it into viewModel.symbol. Setting the
        // LiveData fires the symbol observer, marks 0x10 dirty and rebinds nameInput, where
        // TextViewBindingAdapter.setText skips text that is unchanged, so the round trip ends
        // there. Nothing is written while the view model or its symbol is null.
        @Override
        public void onChange() {
        // Inverse of viewModel.symbol.getValue()
            String nameInputGetValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            com.lorbevel.esell.mobile.view.fragment.masters.taxes.AddTaxViewModel viewModel = mViewModel;
            // viewModel.symbol
            android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelSymbol = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.symbol != null
            boolean viewModelSymbolJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelSymbol = viewModel.getSymbol();

                viewModelSymbolJavaLangObjectNull = (viewModelSymbol) != (null);
                if (viewModelSymbolJavaLangObjectNull) {




                    viewModelSymbol.setValue(nameInputGetValue);
                }
            }
        }
    };
    /**
     * Without a view model or percentage LiveData the typed text is dropped; once a view model is
     * set, the 0x20 pass overwrites the input from its percentage value.
     */
    private android.databinding.InverseBindingListener
            percentageInputListener = new android.databinding.InverseBindingListener() {
        // Same write-back for percentageInput, into viewModel.percentage.
        @Override
        public void onChange() {
            // Inverse of viewModel.percentage.getValue()
            String percentageInputGetValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(percentageInput);
            com.lorbevel.esell.mobile.view.fragment.masters.taxes.AddTaxViewModel viewModel = mViewModel;
            // viewModel.percentage
            android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelPercentage = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.percentage != null
            boolean viewModelPercentageJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPercentage = viewModel.getPercentage();

                viewModelPercentageJavaLangObjectNull = (viewModelPercentage) != (null);
                if (viewModelPercentageJavaLangObjectNull) {




                    viewModelPercentage.setValue(percentageInputGetValue);
                }
            }
        }
    };
    /**
     * Watches the text of defaultButton, not its clicks: whenever its label changes, including
     * when executeBindings sets it from defaultLabel, the text is written back to defaultLabel,
     * which marks 0x2 dirty once more; the next pass finds the text unchanged and stops.
     */
    private android.databinding.InverseBindingListener
            defaultButtonListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.defaultLabel.getValue()
            String defaultButtonGetValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(defaultButton);
            com.lorbevel.esell.mobile.view.fragment.masters.taxes.AddTaxViewModel viewModel = mViewModel;
            // viewModel.defaultLabel
            android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelDefaultLabel = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.defaultLabel != null
            boolean viewModelDefaultLabelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelDefaultLabel = viewModel.getDefaultLabel();

                viewModelDefaultLabelJavaLangObjectNull = (viewModelDefaultLabel) != (null);
                if (viewModelDefaultLabelJavaLangObjectNull) {




                    viewModelDefaultLabel.setValue(defaultButtonGetValue);
                }
            }
        }
    };
    private android.databinding.InverseBindingListener
            activeButtonListener = new android.databinding.InverseBindingListener() {
        // Same write-back for activeButton's text, into activeLabel.
        @Override
        public void onChange() {
            // Inverse of viewModel.activeLabel.getValue()
            String activeButtonGetValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(activeButton);
            com.lorbevel.esell.mobile.view.fragment.masters.taxes.AddTaxViewModel viewModel = mViewModel;
            // viewModel.activeLabel
            android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelActiveLabel = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.activeLabel != null
            boolean viewModelActiveLabelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelActiveLabel = viewModel.getActiveLabel();

                viewModelActiveLabelJavaLangObjectNull = (viewModelActiveLabel) != (null);
                if (viewModelActiveLabelJavaLangObjectNull) {




                    viewModelActiveLabel.setValue(activeButtonGetValue);
                }
            }
        }
    };

    public AddTaxBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Public entry point: mapBindings walks the inflated view tree using sIncludes and
        // sViewsWithIds and returns the views and the included binding indexed by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AddTaxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, 0 to 4, that onFieldChange dispatches on.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[5]
            , (android.support.constraint.Guideline) bindings[7]
            , (android.support.constraint.ConstraintLayout) bindings[14]
            , (android.support.constraint.ConstraintLayout) bindings[12]
            , (android.support.v7.widget.AppCompatTextView) bindings[15]
            , (android.support.v7.widget.AppCompatTextView) bindings[13]
            , (android.support.v7.widget.AppCompatTextView) bindings[9]
            , (android.support.v7.widget.AppCompatTextView) bindings[11]
            , (android.support.constraint.ConstraintLayout) bindings[8]
            , (android.support.constraint.ConstraintLayout) bindings[10]
            , (com.lorbevel.esell.mobile.databinding.ToolbarBinding) bindings[6]
            );
        this.saveButton.setTag(null);
        // Slot 0 is the root LinearLayout, kept here because the base class has no field for it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameInput = (android.widget.EditText) bindings[1];
        this.nameInput.setTag(null);
        this.percentageInput = (android.widget.EditText) bindings[2];
        this.percentageInput.setTag(null);
        this.defaultButton = (android.widget.Button) bindings[3];
        this.defaultButton.setTag(null);
        this.activeButton = (android.widget.Button) bindings[4];
        this.activeButton.setTag(null);
        // setRootTag ties the root view to this binding so the binding can be found again from the
        // view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.lorbevel.esell.mobile.listener.PositionClickListener(this, 2);
        mCallback3 = new com.lorbevel.esell.mobile.listener.PositionClickListener(this, 3);
        mCallback1 = new com.lorbevel.esell.mobile.listener.PositionClickListener(this, 1);
        // Schedules the first pass, which installs the listeners and loads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x40 alone matches every mask in executeBindings, so
                // no other bit is needed for a full pass.
                mDirtyFlags = 0x40L;
        }
        // The toolbar binding is invalidated too, so a full pass also refreshes the included
        // layout.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set here or the toolbar has pending work of its own.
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
        // 4 is the only variable id this layout accepts, and it is the view model; any other id
        // returns false and nothing is stored.
        if (4 == variableId) {
            setViewModel((com.lorbevel.esell.mobile.view.fragment.masters.taxes.AddTaxViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.lorbevel.esell.mobile.view.fragment.masters.taxes.AddTaxViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
        // 0x20 marks the view model as replaced, so the next pass re-reads all four LiveData
        // fields, moves the observers to the new ones and resets the toolbar view model.
        mDirtyFlags |= 0x20L;
    }
    // notifyPropertyChanged tells observers of this binding that variable 4 changed, and
    // requestRebind schedules executeBindings.
    notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar's LiveData bindings observe with the same owner as this one.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: percentage 0, defaultLabel 1, toolbar 2,
        // activeLabel 3, symbol 4. Only fieldId 0 sets a
        // dirty bit.
        switch (localFieldId) {
            // For example, when the percentage LiveData registered in slot 0 changes, case 0 sets
            // 0x1 and the rebind updates only percentageInput.
            case 0 :
                return onChangeViewModelPercentage((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDefaultLabel((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeToolbarLayout((com.lorbevel.esell.mobile.databinding.ToolbarBinding) object, fieldId);
            case 3 :
                return onChangeViewModelActiveLabel((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSymbol((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true makes the base class request a rebind; false leaves the change without
     * effect.
     */
    private boolean onChangeViewModelPercentage(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelPercentage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDefaultLabel(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelDefaultLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.lorbevel.esell.mobile.databinding.ToolbarBinding ToolbarLayout, int fieldId) {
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
    private boolean onChangeViewModelSymbol(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelSymbol, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while this pass
        // runs sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPercentageGetValue = null;
        com.lorbevel.esell.mobile.viewmodel.ToolbarPropertiesViewModel viewModelToolbarProperties = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelSymbol = null;
        java.lang.String viewModelActiveLabelGetValue = null;
        com.lorbevel.esell.mobile.view.fragment.masters.taxes.AddTaxViewModel viewModel = mViewModel;
        java.lang.String viewModelSymbolGetValue = null;
        java.lang.String viewModelDefaultLabelGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelPercentage = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelDefaultLabel = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelActiveLabel = null;

        // 0x7b is every bit except the toolbar's 0x4, so a pass triggered only by the toolbar
        // reads no view model values.
        if ((dirtyFlags & 0x7bL) != 0) {


            // Runs when percentage changed (0x1), the view model was replaced (0x20), or on a full
            // pass (0x40). viewModelPercentage holds the percentage LiveData.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.percentage
                        viewModelPercentage = viewModel.getPercentage();
                    }
                    // Registers the current percentage LiveData in slot 0, replacing any earlier
                    // one, so the observer follows a replaced view model; with a null view model
                    // the slot is cleared and the input gets null text.
                    updateLiveDataRegistration(0, viewModelPercentage);


                    if (viewModelPercentage != null) {
                        // read viewModel.percentage.getValue()
                        viewModelPercentageGetValue = viewModelPercentage.getValue();
                    }
            }
            // 0x62 covers defaultLabel (0x2), a new view model and a full pass; slot 1 follows the
            // current defaultLabel LiveData.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.defaultLabel
                        viewModelDefaultLabel = viewModel.getDefaultLabel();
                    }
                    updateLiveDataRegistration(1, viewModelDefaultLabel);


                    if (viewModelDefaultLabel != null) {
                        // read viewModel.defaultLabel.getValue()
                        viewModelDefaultLabelGetValue = viewModelDefaultLabel.getValue();
                    }
            }
            // The toolbar view model is re-read only when the view model is new or on a full pass,
            // never on a LiveData change.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarProperties
                        viewModelToolbarProperties = viewModel.getToolbarProperties();
                    }
            }
            // 0x68 covers activeLabel (0x8), a new view model and a full pass; slot 3 follows the
            // current activeLabel LiveData.
            if ((dirtyFlags & 0x68L) != 0) {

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
            // 0x70 covers symbol (0x10), view model and full pass. viewModelSymbol holds the symbol
            // LiveData.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.symbol
                        viewModelSymbol = viewModel.getSymbol();
                    }
                    updateLiveDataRegistration(4, viewModelSymbol);


                    if (viewModelSymbol != null) {
                        // read viewModel.symbol.getValue()
                        viewModelSymbolGetValue = viewModelSymbol.getValue();
                    }
            }
        }
        // Listeners and text watchers are attached only on a full pass; because they read
        // mViewModel when they fire, they need no update when the view model changes.
        if ((dirtyFlags & 0x40L) != 0) {

            this.saveButton.setOnClickListener(mCallback3);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameInputListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.percentageInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, percentageInputListener);
            // defaultButton gets both a click listener and a text watcher, and the two act
            // independently.
            this.defaultButton.setOnClickListener(mCallback1);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.defaultButton, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, defaultButtonListener);
            this.activeButton.setOnClickListener(mCallback2);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.activeButton, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, activeButtonListener);
        }
        // Each setText runs under the same mask as the matching read above, so a view is only
        // touched when its value was re-read; e.g. a symbol change (0x10) updates nameInput alone.
        if ((dirtyFlags & 0x70L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelSymbolGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.percentageInput, viewModelPercentageGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.defaultButton, viewModelDefaultLabelGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.activeButton, viewModelActiveLabelGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Passes the toolbar properties down; with a null view model the toolbar receives
            // null.
            this.toolbarLayout.setViewModel(viewModelToolbarProperties);
        }
        // Runs the toolbar's pending bindings after its view model is set, within this pass.
        executeBindingsOn(toolbarLayout);
    }
    @Override
    public final void onItemClick(int position, View view) {


        // Positions are the callback ids: 1 is defaultButton, 2 activeButton and 3 saveButton.
        // Clicks made before a view model is set do nothing.
        switch(position) {
            case 1: {
                    com.lorbevel.esell.mobile.view.fragment.masters.taxes.AddTaxViewModel viewModel = mViewModel;


                    boolean viewModelJavaLangObjectNull = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {




                        viewModel.openDefaultPicker();
                    }
                break;
            }
            case 2: {
                    com.lorbevel.esell.mobile.view.fragment.masters.taxes.AddTaxViewModel viewModel = mViewModel;


                    boolean viewModelJavaLangObjectNull = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {




                        viewModel.openActivePicker();
                    }
                break;
            }
            case 3: {
                    com.lorbevel.esell.mobile.view.fragment.masters.taxes.AddTaxViewModel viewModel = mViewModel;


                    boolean viewModelJavaLangObjectNull = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModel.save();
                    }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.percentage
        flag 1 (0x2L): viewModel.defaultLabel
        flag 2 (0x4L): toolbarLayout
        flag 3 (0x8L): viewModel.activeLabel
        flag 4 (0x10L): viewModel.symbol
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
