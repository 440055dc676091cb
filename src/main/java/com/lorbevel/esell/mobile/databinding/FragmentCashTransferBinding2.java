/*
 * Keeps the cash transfer layout in step with its view model. The balance LiveData feeds a
 * read-only text view, the amount LiveData feeds an edit field and takes back what the user types,
 * and the save button calls submit. Changes are kept as bits in mDirtyFlags under a lock.
 * executeBindings takes those bits, refreshes only the views whose inputs changed and then binds
 * the included toolbar. The flag mapping next to mDirtyFlags lists what each bit means.
 */
package com.lorbevel.esell.mobile.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lorbevel.esell.app.R;

/**
 * Binds fragment_cash_transfer to a CashTransferViewModel: the cash in hand, the amount (two-way),
 * the save click and the included toolbar.
 */
public class FragmentCashTransferBinding2 extends FragmentCashTransferBinding implements com.lorbevel.esell.mobile.listener.PositionClickListener.OnItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root in 0, the balance text in 1, the amount input in 2, the save button
        // in 3 and the included toolbar in 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"tool_bar_layout"},
                new int[] {4},
                new int[] {R.layout.tool_bar_layout});
        // No views are looked up by id alone; every view used here is a bound slot.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView balanceText;
    private final android.widget.EditText amountInput;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private android.databinding.InverseBindingListener amountInputAndroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.amount.getValue()
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(amountInput);
            // mViewModel is read when the user types; with no view model or no amount LiveData the
            // text is not stored.
            com.lorbevel.esell.mobile.view.fragment.sales.operations.cashtransfer.CashTransferViewModel viewModel = mViewModel;
            android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelAmount = null;
            if ((viewModel) != (null)) {
                viewModelAmount = viewModel.getAmount();
                if ((viewModelAmount) != (null)) {
                    // If this LiveData is being observed, the new value comes back through
                    // onChangeViewModelAmount as bit 0x2.
                    viewModelAmount.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentCashTransferBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCashTransferBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields: the balance LiveData in slot 0, the amount LiveData in slot 1 and
        // the toolbar in slot 2.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[3]
            , (com.lorbevel.esell.mobile.databinding.ToolbarBinding) bindings[4]
            );
        // Clears the layout tags that mapBindings used to find the bound views.
        this.btnSave.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.balanceText = (android.widget.TextView) bindings[1];
        this.balanceText.setTag(null);
        this.amountInput = (android.widget.EditText) bindings[2];
        this.amountInput.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lorbevel.esell.mobile.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough, because every mask in executeBindings includes it; a full
                // pass therefore refreshes every view and attaches the listeners.
                mDirtyFlags = 0x10L;
        }
        // The toolbar keeps its own flags and has to be invalidated separately.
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
        // Work still pending in the toolbar also counts, since it is bound in the same pass.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((com.lorbevel.esell.mobile.view.fragment.sales.operations.cashtransfer.CashTransferViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.lorbevel.esell.mobile.view.fragment.sales.operations.cashtransfer.CashTransferViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes the next pass re-read the balance, the amount and the toolbar
            // properties, and moves both LiveData observations to the new view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases follow the slots used with updateLiveDataRegistration (0 and 1) and the
        // toolbar's slot 2; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBalance((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAmount((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeToolbarLayout((com.lorbevel.esell.mobile.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBalance(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelBalance, int fieldId) {
        // Only field id 0, the whole-object change, marks the balance dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmount(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelAmount, int fieldId) {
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
                    // No mask in executeBindings tests 0x4; the toolbar's own changes are applied
                    // by executeBindingsOn.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives mid-pass sets
        // new bits and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelBalance = null;
        java.lang.String viewModelBalanceGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelAmount = null;
        java.lang.String viewModelAmountGetValue = null;
        com.lorbevel.esell.mobile.viewmodel.ToolbarPropertiesViewModel viewModelToolbarProperties = null;
        com.lorbevel.esell.mobile.view.fragment.sales.operations.cashtransfer.CashTransferViewModel viewModel = mViewModel;

        // 0x1b covers balance, amount, view model or full rebind, so the toolbar bit 0x4 on its
        // own skips every read. For example, typing sets 0x2, which passes 0x1a but not 0x19 or
        // 0x18, so only the amount is re-read and written back.
        if ((dirtyFlags & 0x1bL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.balance
                        viewModelBalance = viewModel.getBalance();
                    }
                    // Registering even a null LiveData replaces the observation in slot 0, so a
                    // previous view model's balance stops marking this binding dirty.
                    updateLiveDataRegistration(0, viewModelBalance);

                    if (viewModelBalance != null) {
                        // read viewModel.balance.getValue()
                        viewModelBalanceGetValue = viewModelBalance.getValue();
                    }
            }

            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.amount
                        viewModelAmount = viewModel.getAmount();
                    }
                    // Same for slot 1: only the current view model's amount LiveData can set bit
                    // 0x2.
                    updateLiveDataRegistration(1, viewModelAmount);

                    if (viewModelAmount != null) {
                        // read viewModel.amount.getValue()
                        viewModelAmountGetValue = viewModelAmount.getValue();
                    }
            }
            // The toolbar properties are read but not observed, so only a new view model or a full
            // rebind refreshes them.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarProperties
                        viewModelToolbarProperties = viewModel.getToolbarProperties();
                    }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The text watcher and the save click listener are attached only on a full pass; both
            // look up mViewModel when they run.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amountInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, amountInputAndroidTextAttrChanged);
            this.btnSave.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Gated by the same mask as the balance read, so the text written is always the value
            // read in this pass.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, viewModelBalanceGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Gated by the same mask as the amount read, so the field gets the value read in this
            // pass rather than a local left null by a skipped read.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountInput, viewModelAmountGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Runs for a new view model or a full pass, and may hand the toolbar a null value when
            // the view model is null.
            this.toolbarLayout.setViewModel(viewModelToolbarProperties);
        }
        // Runs on every pass, so the toolbar applies any bits of its own that are pending.
        executeBindingsOn(toolbarLayout);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // viewModel
                com.lorbevel.esell.mobile.view.fragment.sales.operations.cashtransfer.CashTransferViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A save click with no view model set does nothing.
                if (viewModelJavaLangObjectNull) {

                    viewModel.submit();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.balance
        flag 1 (0x2L): viewModel.amount
        flag 2 (0x4L): toolbarLayout
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
