/*
 * Binds an add-service form to AddServiceViewModel in both directions. executeBindings() copies
 * the name, alias, group and tax LiveData values into two EditTexts and two Buttons, and passes
 * the view model's toolbar properties to the included ToolbarBinding. Four InverseBindingListeners
 * copy edited text back into the same LiveData. setViewModel, invalidateAll and the onChange*
 * handlers set bits in mDirtyFlags under the object lock, and executeBindings() reads and clears
 * those bits to choose which views to refresh. Clicks on the group, tax and save buttons reach
 * onItemClick through PositionClickListener and call the view model.
 */
package com.lorbevel.esell.mobile.databinding;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.listener.PositionClickListener;
import com.lorbevel.esell.mobile.view.fragment.productsandservices.addservice.AddServiceViewModel;

public class AddServiceBinding extends AddServiceBindingBase implements PositionClickListener.OnItemClickCallback {

    /**
     * Both tables are static, so they describe the layout once for every instance, and mapBindings
     * reads them to fill the bindings array.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 11 must equal the slot count passed to mapBindings in the public constructor. The
        // include entry puts the tool_bar_layout include under root slot 0 and its binding in slot
        // 6, which the private constructor casts to ToolbarBinding.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[] {"tool_bar_layout"}, new int[] {6}, new int[] {R.layout.tool_bar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7 to 10 hold the four labels, which the private constructor hands to the base
        // class in the order 8, 9, 7, 10.
        sViewsWithIds.put(R.id.labelName, 7);
        sViewsWithIds.put(R.id.labelAlias, 8);
        sViewsWithIds.put(R.id.labelGroup, 9);
        sViewsWithIds.put(R.id.labelTax, 10);
    }
    /**
     * These views come from slots 0 to 4. executeBindings() writes to all of them except
     * rootLayout, which is only untagged.
     */
    private final android.support.constraint.ConstraintLayout rootLayout;
    private final android.widget.EditText nameInput;
    private final android.widget.EditText aliasInput;
    private final android.widget.Button groupButton;
    private final android.widget.Button taxButton;
    /**
     * All three are built once in the constructor and attached only on a full rebind (bit 0x40).
     * Each one forwards its callback id to onItemClick.
     */
    private final android.view.View.OnClickListener taxButtonClick;
    private final android.view.View.OnClickListener saveButtonClick;
    private final android.view.View.OnClickListener groupButtonClick;
    /**
     * Runs from nameInput's text watcher after each edit and copies the current text into
     * viewModel.getName(). It reads mViewModel at call time, so swapping the view model needs no
     * reinstall. The edit is dropped while the view model or its name LiveData is null.
     */
    private android.databinding.InverseBindingListener nameChangeListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getName()
            String viewModelNameGetValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            // viewModel
            AddServiceViewModel viewModel = mViewModel;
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




                    // The LiveData then notifies onChangeViewModelName, which sets bit 0x4. The
                    // next pass writes the same text back, and TextViewBindingAdapter.setText
                    // skips unchanged text, so the edit does not loop.
                    viewModelName.setValue(((String) (viewModelNameGetValue)));
                }
            }
        }
    };
    /**
     * Same steps as nameChangeListener, but for aliasInput and viewModel.getAlias(). Its write
     * sets bit 0x8 once the LiveData notifies.
     */
    private android.databinding.InverseBindingListener aliasChangeListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getAlias()
            String viewModelAliasGetValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(aliasInput);
            // viewModel
            AddServiceViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.getAlias()
                android.arch.lifecycle.MutableLiveData<String> viewModelAlias = viewModel.getAlias();
                // viewModel.getAlias() != null
                boolean viewModelAliasJavaLangObjectNull = false;

                viewModelAliasJavaLangObjectNull = (viewModelAlias) != (null);
                if (viewModelAliasJavaLangObjectNull) {




                    viewModelAlias.setValue(((String) (viewModelAliasGetValue)));
                }
            }
        }
    };
    /**
     * Group is read back from groupButton's text, not from an input field. It is dropped when the
     * view model or its LiveData is null.
     */
    private android.databinding.InverseBindingListener groupChangeListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getGroup()
            String viewModelGroupGetValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(groupButton);
            // viewModel
            AddServiceViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.getGroup()
                android.arch.lifecycle.MutableLiveData<String> viewModelGroup = viewModel.getGroup();
                // viewModel.getGroup() != null
                boolean viewModelGroupJavaLangObjectNull = false;

                viewModelGroupJavaLangObjectNull = (viewModelGroup) != (null);
                if (viewModelGroupJavaLangObjectNull) {




                    // Fires on any change of groupButton's text, including the setText call in
                    // executeBindings(). Once the LiveData notifies, the write sets bit 0x1.
                    viewModelGroup.setValue(((String) (viewModelGroupGetValue)));
                }
            }
        }
    };
    /**
     * Tax is read back from taxButton's text, with the same null rules as the other listeners.
     */
    private android.databinding.InverseBindingListener taxChangeListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getTax()
            String viewModelTaxGetValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(taxButton);
            // viewModel
            AddServiceViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.getTax()
                android.arch.lifecycle.MutableLiveData<String> viewModelTax = viewModel.getTax();
                // viewModel.getTax() != null
                boolean viewModelTaxJavaLangObjectNull = false;

                viewModelTaxJavaLangObjectNull = (viewModelTax) != (null);
                if (viewModelTaxJavaLangObjectNull) {




                    // Once the LiveData notifies, this write sets bit 0x10.
                    viewModelTax.setValue(((String) (viewModelTaxGetValue)));
                }
            }
        }
    };

    // Dirty bits: 0x1 group, 0x2 toolbar, 0x4 name, 0x8 alias, 0x10 tax, 0x20 viewModel, 0x40 everything
    private long mDirtyFlags = -1L;

    /**
     * Fills an 11-slot array from root's view tree using sIncludes and sViewsWithIds, then hands
     * the array to the private constructor.
     */
    public AddServiceBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * Slot order is fixed by the layout: 0 root, 1 name input, 2 alias input, 3 group button, 4
     * tax button, 5 save button, 6 toolbar binding, 7 to 10 labels.
     */
    private AddServiceBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 5 is the number of observed fields, ids 0 to 4 in onFieldChange(int, Object, int). Adding a field
        // needs a new case there and a new dirty bit.
        super(bindingComponent, root, 5
                , (android.widget.Button) bindings[5]
                , (android.support.v7.widget.AppCompatTextView) bindings[8]
                , (android.support.v7.widget.AppCompatTextView) bindings[9]
                , (android.support.v7.widget.AppCompatTextView) bindings[7]
                , (android.support.v7.widget.AppCompatTextView) bindings[10]
                , (com.lorbevel.esell.mobile.databinding.ToolbarBinding) bindings[6]
                );
        // mapBindings located these views by their layout tags, so the tags are cleared once each
        // view is held in a field. setRootTag then ties root to this binding.
        this.btnSave.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameInput = (android.widget.EditText) bindings[1];
        this.nameInput.setTag(null);
        this.aliasInput = (android.widget.EditText) bindings[2];
        this.aliasInput.setTag(null);
        this.groupButton = (android.widget.Button) bindings[3];
        this.groupButton.setTag(null);
        this.taxButton = (android.widget.Button) bindings[4];
        this.taxButton.setTag(null);
        setRootTag(root);
        // Callback ids must match the cases in onItemClick: 1 is groupButton, 2 is taxButton
        // and 3 is saveButton.
        taxButtonClick = new PositionClickListener(this, 2);
        saveButtonClick = new PositionClickListener(this, 3);
        groupButtonClick = new PositionClickListener(this, 1);
        // Must come after the click listeners are assigned, because the first pass attaches them
        // under bit 0x40.
        invalidateAll();
    }

    /**
     * Replaces the initial -1L with 0x40 alone. 0x40 is in every mask of executeBindings() (for example 0x40 &
     * 0x61 != 0), so everything is re-read and the listeners are reinstalled. The toolbar is reset
     * too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while any local dirty bit is set or while the included toolbar has pending
     * bindings of its own. The lock is released before the toolbar is asked.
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
     * Only variable id 4 is accepted, and it is routed to setViewModel. Any other id returns false
     * and changes nothing; a value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((com.lorbevel.esell.mobile.view.fragment.productsandservices.addservice.AddServiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model before setting bit 0x20, so any pass that sees the bit reads the new
     * instance. 0x20 is in masks 0x61, 0x64, 0x68, 0x60 and 0x70, so every LiveData is re-read and
     * re-registered. It is not in the 0x40 block, so the listeners are not reinstalled. With null,
     * every bound view is set from null values and the toolbar receives null.
     */
    public void setViewModel(com.lorbevel.esell.mobile.view.fragment.productsandservices.addservice.AddServiceViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Reports a change to property 4, the same id that setVariable accepts, to any observers
        // of this binding.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Passes the same owner to the toolbar, so the included binding observes its LiveData under
     * this binding's lifecycle.
     */
    @Override
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The local id chooses the handler and matches the index given to updateLiveDataRegistration
     * in executeBindings(). A true result asks the base class to schedule a rebind, and unknown
     * ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGroup((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeToolbar((com.lorbevel.esell.mobile.databinding.ToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelName((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelAlias((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTax((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Acts only on fieldId 0: it sets bit 0x1 and returns true. Any other field id returns false.
     * The other onChange* methods follow the same rule, each with its own bit.
     */
    private boolean onChangeViewModelGroup(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelGroup, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is left out of mask 0x7d and of every later mask, so it only keeps
     * hasPendingBindings() true until the next pass. The toolbar itself is rebound by
     * executeBindingsOn at the end of each pass.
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
    private boolean onChangeViewModelName(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlias(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelAlias, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelTax(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelTax, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    /**
     * Copies the dirty bits and resets them to 0 under the lock, then works only from the copy, so
     * a change that arrives mid-pass sets fresh bits for a later pass. Each block runs when its
     * mask meets the copy, and each mask is the field's own bit plus 0x20 and 0x40. Example: a
     * name change alone gives 0x4, which meets 0x7d and 0x64 but not 0x61, 0x68, 0x60 or 0x70, so
     * only nameInput's text is refreshed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field name value
        java.lang.String viewModelNameGetValue = null;
        // field group value
        java.lang.String viewModelGroupGetValue = null;
        // field alias value
        java.lang.String viewModelAliasGetValue = null;
        // field tax value
        java.lang.String viewModelTaxGetValue = null;
        // viewModel
        com.lorbevel.esell.mobile.view.fragment.productsandservices.addservice.AddServiceViewModel viewModel = mViewModel;
        // field Toolbar properties
        com.lorbevel.esell.mobile.viewmodel.ToolbarPropertiesViewModel viewModelToolbarProperties = null;
        // field alias
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelAlias = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // field name
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
        // field tax
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelTax = null;
        // field group
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelGroup = null;

        // 0x7d is every bit except the toolbar's 0x2, and it guards all reads from the view model.
        if ((dirtyFlags & 0x7dL) != 0) {


            // 0x61 is group 0x1 plus view model 0x20 and full rebind 0x40.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getGroup()
                        viewModelGroup = viewModel.getGroup();
                    }
                    // Uses index 0, the id that onFieldChange(int, Object, int) routes to
                    // onChangeViewModelGroup. The value is null when the view model is null.
                    updateLiveDataRegistration(0, viewModelGroup);


                    // A null LiveData leaves the value null, so setText later shows empty text.
                    if (viewModelGroup != null) {
                        // read viewModel.getGroup().getValue()
                        viewModelGroupGetValue = viewModelGroup.getValue();
                    }
            }
            // 0x64 is name 0x4 plus 0x20 and 0x40.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getName()
                        viewModelName = viewModel.getName();
                    }
                    // Index 2 matches the name case in onFieldChange(int, Object, int).
                    updateLiveDataRegistration(2, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.getName().getValue()
                        viewModelNameGetValue = viewModelName.getValue();
                    }
            }
            // 0x68 is alias 0x8 plus 0x20 and 0x40.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAlias()
                        viewModelAlias = viewModel.getAlias();
                    }
                    // Index 3 matches the alias case in onFieldChange(int, Object, int).
                    updateLiveDataRegistration(3, viewModelAlias);


                    if (viewModelAlias != null) {
                        // read viewModel.getAlias().getValue()
                        viewModelAliasGetValue = viewModelAlias.getValue();
                    }
            }
            // 0x60 holds only the view model and full-rebind bits, because toolbar properties come
            // from a plain getter and are not registered for observation.
            if ((dirtyFlags & 0x60L) != 0) {



                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelToolbarProperties = viewModel.getToolbarProperties();
                    }
            }
            // 0x70 is tax 0x10 plus 0x20 and 0x40.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTax()
                        viewModelTax = viewModel.getTax();
                    }
                    // Index 4 matches the tax case in onFieldChange(int, Object, int).
                    updateLiveDataRegistration(4, viewModelTax);


                    if (viewModelTax != null) {
                        // read viewModel.getTax().getValue()
                        viewModelTaxGetValue = viewModelTax.getValue();
                    }
            }
        }
        // Listener setup runs only on a full rebind, which is the first pass after
        // invalidateAll(). setViewModel alone never reaches it.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnSave.setOnClickListener(saveButtonClick);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameChangeListener);

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.aliasInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, aliasChangeListener);
            this.groupButton.setOnClickListener(groupButtonClick);
            // The watcher on groupButton writes the button's text back into the group LiveData
            // whenever setText later in this pass changes it.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.groupButton, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, groupChangeListener);
            this.taxButton.setOnClickListener(taxButtonClick);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.taxButton, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, taxChangeListener);
        }
        // Each setText block uses the same mask as its read block, so the value local has just
        // been read whenever it is written. Otherwise a null local would blank the view.
        if ((dirtyFlags & 0x64L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelNameGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.aliasInput, viewModelAliasGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.groupButton, viewModelGroupGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.taxButton, viewModelTaxGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.toolbar.setViewModel(viewModelToolbarProperties);
        }
        // Runs on every pass, whatever bits are set, so the toolbar's own pending changes are
        // applied after this binding's.
        executeBindingsOn(toolbar);
    }

    /**
     * Called by the three PositionClickListener instances with the ids set in the constructor; the
     * view argument is unused. Each case does nothing while no view model is set, and any id other
     * than 1, 2 or 3 passes through the switch without effect.
     */
    @Override
    public final void onItemClick(int callbackId, android.view.View view) {



        switch(callbackId) {
            case 1: {


                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // viewModel
                com.lorbevel.esell.mobile.view.fragment.productsandservices.addservice.AddServiceViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openGroupPicker();
                }
                break;
            }
            case 2: {


                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // viewModel
                com.lorbevel.esell.mobile.view.fragment.productsandservices.addservice.AddServiceViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openTaxPicker();
                }
                break;
            }
            case 3: {


                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // viewModel
                com.lorbevel.esell.mobile.view.fragment.productsandservices.addservice.AddServiceViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.save();
                }
                break;
            }
        }
    }
}
