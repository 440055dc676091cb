/*
 * Keeps the expense voucher views and an ExpensesViewModel in step through a bitmask of dirty
 * flags. Setting the view model, or a change in any of its seven watched LiveData fields, ORs a
 * bit into mDirtyFlags and requests a rebind. executeBindings then takes and clears the mask,
 * re-reads only the affected fields, re-registers their observers and pushes the values to the
 * views. Text and switch edits flow back the other way through inverse listeners that write into
 * the same LiveData. Button clicks arrive in onItemClick with the id each listener was built with,
 * which picks the view model action to call.
 */
package com.lorbevel.esell.mobile.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lorbevel.esell.app.R;

/**
 * Binds fragment_expenses to an ExpensesViewModel: date, payment and expense account pickers (their
 * names in modeOfPaymentName and expenseAccountName), amount, VAT and narration (two-way), the print switch
 * (printAfterSave), the save click and the included toolbar.
 */
public class FragmentExpensesBinding2 extends FragmentExpensesBinding implements com.lorbevel.esell.mobile.listener.PositionClickListener.OnItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 10 slots. Indexes 0–8 hold this layout's own views, and index 9
        // holds the included toolbar's binding, attached under root view 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"tool_bar_layout"},
                new int[] {9},
                new int[] {R.layout.tool_bar_layout});
        // No extra views are looked up by id, so mapBindings gets only the include table.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    /**
     * These fill bindings indexes 1–7 in the order the constructor reads them.
     */
    private final android.widget.Button voucherDateButton;
    private final android.widget.Button paymentAccountButton;
    private final android.widget.Button expenseAccountButton;
    private final android.widget.EditText amountInput;
    private final android.widget.EditText vatAmountInput;
    private final android.widget.EditText narrationInput;
    private final android.support.v7.widget.SwitchCompat printSwitch;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Each listener wraps this binding with its own source id: 1 date, 2 payment account, 3
     * expense account, 4 save. onItemClick switches on that id.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    /**
     * The text watcher installed in executeBindings calls this after the amount text changes, and
     * it copies the text into viewModel.amount. That write marks flag 0x8 through onFieldChange
     * and leads to a rebind. If the view model or its LiveData is null, the edit is dropped and
     * the view model keeps its old value.
     */
    private android.databinding.InverseBindingListener amountInputAndroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.amount.getValue()
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(amountInput);
            com.lorbevel.esell.mobile.view.fragment.sales.operations.expenses.ExpensesViewModel viewModel = mViewModel;
            android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelAmount = null;
            if ((viewModel) != (null)) {
                viewModelAmount = viewModel.getAmount();
                if ((viewModelAmount) != (null)) {
                    viewModelAmount.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Works like the amount listener but writes viewModel.vatAmount, whose change marks flag 0x10.
     */
    private android.databinding.InverseBindingListener vatAmountInputAndroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.vatAmount.getValue()
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(vatAmountInput);
            com.lorbevel.esell.mobile.view.fragment.sales.operations.expenses.ExpensesViewModel viewModel = mViewModel;
            android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelVatAmount = null;
            if ((viewModel) != (null)) {
                viewModelVatAmount = viewModel.getVatAmount();
                if ((viewModelVatAmount) != (null)) {
                    viewModelVatAmount.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Works like the amount listener but writes viewModel.narration, whose change marks flag 0x20.
     */
    private android.databinding.InverseBindingListener narrationInputAndroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.narration.getValue()
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(narrationInput);
            com.lorbevel.esell.mobile.view.fragment.sales.operations.expenses.ExpensesViewModel viewModel = mViewModel;
            android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelNarration = null;
            if ((viewModel) != (null)) {
                viewModelNarration = viewModel.getNarration();
                if ((viewModelNarration) != (null)) {
                    viewModelNarration.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The switch state is boxed into a Boolean for printAfterSave, whose change marks flag 0x40. A
     * missing view model or LiveData drops the change.
     */
    private android.databinding.InverseBindingListener printSwitchAndroidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.printAfterSave.getValue()
            boolean callbackArg_0 = printSwitch.isChecked();
            com.lorbevel.esell.mobile.view.fragment.sales.operations.expenses.ExpensesViewModel viewModel = mViewModel;
            android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPrintAfterSave = null;
            if ((viewModel) != (null)) {
                viewModelPrintAfterSave = viewModel.getPrintAfterSave();
                if ((viewModelPrintAfterSave) != (null)) {
                    viewModelPrintAfterSave.setValue(((java.lang.Boolean) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root and fills the 10-slot array. The private constructor
     * then casts each slot to its view type.
     */
    public FragmentExpensesBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentExpensesBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of watched local fields: ids 0–6 for the view model's LiveData and 7 for
        // the toolbar, matching the cases of onFieldChange.
        super(bindingComponent, root, 8
            , (android.widget.Button) bindings[8]
            , (com.lorbevel.esell.mobile.databinding.ToolbarBinding) bindings[9]
            );
        // Each mapped view's tag is cleared once it has been found. setRootTag then tags the root
        // so the binding can be looked up from it.
        this.btnSave.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.voucherDateButton = (android.widget.Button) bindings[1];
        this.voucherDateButton.setTag(null);
        this.paymentAccountButton = (android.widget.Button) bindings[2];
        this.paymentAccountButton.setTag(null);
        this.expenseAccountButton = (android.widget.Button) bindings[3];
        this.expenseAccountButton.setTag(null);
        this.amountInput = (android.widget.EditText) bindings[4];
        this.amountInput.setTag(null);
        this.vatAmountInput = (android.widget.EditText) bindings[5];
        this.vatAmountInput.setTag(null);
        this.narrationInput = (android.widget.EditText) bindings[6];
        this.narrationInput.setTag(null);
        this.printSwitch = (android.support.v7.widget.SwitchCompat) bindings[7];
        this.printSwitch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lorbevel.esell.mobile.listener.PositionClickListener(this, 1);
        mCallback2 = new com.lorbevel.esell.mobile.listener.PositionClickListener(this, 2);
        mCallback3 = new com.lorbevel.esell.mobile.listener.PositionClickListener(this, 3);
        mCallback4 = new com.lorbevel.esell.mobile.listener.PositionClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned rather than OR-ed, because 0x200 alone selects every block
                // in executeBindings: every mask there includes it. The toolbar is invalidated as
                // well, so it rebinds in the same pass.
                mDirtyFlags = 0x200L;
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
        // 4 is the variable id that setViewModel passes to notifyPropertyChanged. Any other id
        // returns false and changes nothing.
        if (4 == variableId) {
            setViewModel((com.lorbevel.esell.mobile.view.fragment.sales.operations.expenses.ExpensesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored without a null check. Flag 0x100 is part of every read mask (0x301 to
     * 0x340 and 0x300), so the next pass re-reads all fields from the new model. With null, the
     * next pass writes null text and an unchecked switch.
     */
    public void setViewModel(com.lorbevel.esell.mobile.view.fragment.sales.operations.expenses.ExpensesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar's LiveData observers follow the same lifecycle owner.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings: 0
        // dateSelected through 6 printAfterSave, and 7 the toolbar. Returning true tells the base
        // class to schedule a rebind, while an unknown id returns false and is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDateSelected((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelModeOfPaymentName((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelExpenseAccountName((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelAmount((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelVatAmount((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelNarration((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelPrintAfterSave((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeToolbarLayout((com.lorbevel.esell.mobile.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDateSelected(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelDateSelected, int fieldId) {
        // Only fieldId 0 marks the flag. Bit 0x1 then selects the dateSelected read and apply
        // blocks, both under mask 0x301.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelModeOfPaymentName(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelModeOfPaymentName, int fieldId) {
        // Bit 0x2 selects the payment name blocks under mask 0x302.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExpenseAccountName(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelExpenseAccountName, int fieldId) {
        // Bit 0x4 selects the expense account blocks under mask 0x304.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmount(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelAmount, int fieldId) {
        // Bit 0x8 selects the amount blocks under mask 0x308.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVatAmount(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelVatAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNarration(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelNarration, int fieldId) {
        // Bit 0x20 selects the narration blocks under mask 0x320.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrintAfterSave(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPrintAfterSave, int fieldId) {
        // Bit 0x40 selects the print switch blocks under mask 0x340.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.lorbevel.esell.mobile.databinding.ToolbarBinding ToolbarLayout, int fieldId) {
        // Bit 0x80 records a toolbar change. No read mask below includes it, so on its own it runs
        // only executeBindingsOn(toolbarLayout).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock. A change that arrives while the views are
        // being updated then sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelDateSelected = null;
        java.lang.String viewModelDateSelectedGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelModeOfPaymentName = null;
        java.lang.String viewModelModeOfPaymentNameGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelExpenseAccountName = null;
        java.lang.String viewModelExpenseAccountNameGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelAmount = null;
        java.lang.String viewModelAmountGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelVatAmount = null;
        java.lang.String viewModelVatAmountGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelNarration = null;
        java.lang.String viewModelNarrationGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPrintAfterSave = null;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelPrintAfterSaveGetValue = false;
        com.lorbevel.esell.mobile.viewmodel.ToolbarPropertiesViewModel viewModelToolbarProperties = null;
        com.lorbevel.esell.mobile.view.fragment.sales.operations.expenses.ExpensesViewModel viewModel = mViewModel;

        // 0x37f covers flags 0–6, the view model bit 0x100 and the full-refresh bit 0x200. The
        // read blocks below run only when one of these is set.
        if ((dirtyFlags & 0x37fL) != 0) {

            // Example: the view model posts a new date, so only 0x1 is set. 0x1 & 0x301 is
            // non-zero while every other mask gives 0, so only the date is re-read and only
            // voucherDateButton is updated.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dateSelected
                        viewModelDateSelected = viewModel.getDateSelected();
                    }
                    // This is called even when the LiveData is null, so registration id 0 always
                    // follows the current view model. Passing null stops observing the previous
                    // LiveData.
                    updateLiveDataRegistration(0, viewModelDateSelected);

                    if (viewModelDateSelected != null) {
                        // read viewModel.dateSelected.getValue()
                        viewModelDateSelectedGetValue = viewModelDateSelected.getValue();
                    }
            }

            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.modeOfPaymentName
                        viewModelModeOfPaymentName = viewModel.getModeOfPaymentName();
                    }
                    updateLiveDataRegistration(1, viewModelModeOfPaymentName);

                    if (viewModelModeOfPaymentName != null) {
                        // read viewModel.modeOfPaymentName.getValue()
                        viewModelModeOfPaymentNameGetValue = viewModelModeOfPaymentName.getValue();
                    }
            }

            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.expenseAccountName
                        viewModelExpenseAccountName = viewModel.getExpenseAccountName();
                    }
                    updateLiveDataRegistration(2, viewModelExpenseAccountName);

                    if (viewModelExpenseAccountName != null) {
                        // read viewModel.expenseAccountName.getValue()
                        viewModelExpenseAccountNameGetValue = viewModelExpenseAccountName.getValue();
                    }
            }

            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.amount
                        viewModelAmount = viewModel.getAmount();
                    }
                    updateLiveDataRegistration(3, viewModelAmount);

                    if (viewModelAmount != null) {
                        // read viewModel.amount.getValue()
                        viewModelAmountGetValue = viewModelAmount.getValue();
                    }
            }

            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vatAmount
                        viewModelVatAmount = viewModel.getVatAmount();
                    }
                    // The same register-then-read pattern applies to each field, each under its
                    // own id from 0 to 6.
                    updateLiveDataRegistration(4, viewModelVatAmount);

                    if (viewModelVatAmount != null) {
                        // read viewModel.vatAmount.getValue()
                        viewModelVatAmountGetValue = viewModelVatAmount.getValue();
                    }
            }

            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.narration
                        viewModelNarration = viewModel.getNarration();
                    }
                    updateLiveDataRegistration(5, viewModelNarration);

                    if (viewModelNarration != null) {
                        // read viewModel.narration.getValue()
                        viewModelNarrationGetValue = viewModelNarration.getValue();
                    }
            }

            // safeUnbox turns a missing LiveData or a null value into false, so the switch then
            // shows unchecked.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.printAfterSave
                        viewModelPrintAfterSave = viewModel.getPrintAfterSave();
                    }
                    updateLiveDataRegistration(6, viewModelPrintAfterSave);

                    // read ViewDataBinding.safeUnbox(viewModel.printAfterSave.getValue())
                    androidDatabindingViewDataBindingSafeUnboxViewModelPrintAfterSaveGetValue = android.databinding.ViewDataBinding.safeUnbox((viewModelPrintAfterSave != null) ? viewModelPrintAfterSave.getValue() : null);
            }
            // The toolbar view model is read only on a new view model or a full refresh, never on
            // a field change.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarProperties
                        viewModelToolbarProperties = viewModel.getToolbarProperties();
                    }
            }
        }
        // The listeners never change, so they are attached only on the full refresh that
        // invalidateAll sets. That covers three picker buttons, three text watchers, the switch
        // and save.
        if ((dirtyFlags & 0x200L) != 0) {

            this.voucherDateButton.setOnClickListener(mCallback1);
            this.paymentAccountButton.setOnClickListener(mCallback2);
            this.expenseAccountButton.setOnClickListener(mCallback3);
            // Only the inverse listener is passed. The before, on and after text hooks are null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amountInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, amountInputAndroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vatAmountInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vatAmountInputAndroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.narrationInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, narrationInputAndroidTextAttrChanged);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.printSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, printSwitchAndroidCheckedAttrChanged);
            this.btnSave.setOnClickListener(mCallback4);
        }
        // Each apply block uses the same mask as its read block, so a view is written only in a
        // pass that has just read its value.
        if ((dirtyFlags & 0x301L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.voucherDateButton, viewModelDateSelectedGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.paymentAccountButton, viewModelModeOfPaymentNameGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.expenseAccountButton, viewModelExpenseAccountNameGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // The adapter's setText leaves the text alone when it already matches. A value that
            // came from amountInputAndroidTextAttrChanged therefore does not reset the field while
            // the user is typing.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountInput, viewModelAmountGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.vatAmountInput, viewModelVatAmountGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.narrationInput, viewModelNarrationGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // This is applied on the same mask as the print read, with false standing in for a
            // null value.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.printSwitch, androidDatabindingViewDataBindingSafeUnboxViewModelPrintAfterSaveGetValue);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // The toolbar gets a null model whenever this binding's view model is null.
            this.toolbarLayout.setViewModel(viewModelToolbarProperties);
        }
        // Runs the toolbar's pending bindings in this pass, after its view model has been set
        // above.
        executeBindingsOn(toolbarLayout);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id the PositionClickListener was created with. A click while no view
        // model is set does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.lorbevel.esell.mobile.view.fragment.sales.operations.expenses.ExpensesViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openDatePicker();
                }
                break;
            }
            case 2: {
                // viewModel
                com.lorbevel.esell.mobile.view.fragment.sales.operations.expenses.ExpensesViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openPaymentModePicker();
                }
                break;
            }
            case 3: {
                // viewModel
                com.lorbevel.esell.mobile.view.fragment.sales.operations.expenses.ExpensesViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openExpenseAccountPicker();
                }
                break;
            }
            case 4: {
                // viewModel
                com.lorbevel.esell.mobile.view.fragment.sales.operations.expenses.ExpensesViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Save is routed to viewModel.submit, under the same null guard as the
                    // pickers.
                    viewModel.submit();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dateSelected
        flag 1 (0x2L): viewModel.modeOfPaymentName
        flag 2 (0x4L): viewModel.expenseAccountName
        flag 3 (0x8L): viewModel.amount
        flag 4 (0x10L): viewModel.vatAmount
        flag 5 (0x20L): viewModel.narration
        flag 6 (0x40L): viewModel.printAfterSave
        flag 7 (0x80L): toolbarLayout
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
