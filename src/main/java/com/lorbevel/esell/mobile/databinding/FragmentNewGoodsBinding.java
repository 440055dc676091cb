/*
 * Keeps the new-goods form in step with a NewGoodsViewModel. The view model has four LiveData
 * values: salesman name, invoice date, item count and print flag. While they are observed, each
 * change sets one bit in mDirtyFlags. executeBindings then reads and clears those bits and pushes
 * only the changed values into the views. The print switch also writes back into the view model
 * through printSwitchListener. The four click listeners all end in onItemClick, which tells them
 * apart by source id. The included toolbar binding is invalidated, checked for pending work, given
 * the lifecycle owner and rebound together with this binding.
 */
package com.lorbevel.esell.mobile.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.event.SingleLiveEvent;
import com.lorbevel.esell.mobile.listener.PositionClickListener;
import com.lorbevel.esell.mobile.view.fragment.inventory.NewGoodsViewModel;
import com.lorbevel.esell.mobile.viewmodel.ToolbarPropertiesViewModel;

/**
 * Binds NewGoodsViewModel to the goods receipt or issue form: salesman, date, item count and the
 * print switch (two-way), with clicks to the salesman, date, items and save actions.
 */
public class FragmentNewGoodsBinding extends NewGoodsBinding implements PositionClickListener.OnItemClickCallback {

    /**
     * sIncludes sizes the bindings array at 16 slots and puts the included tool_bar_layout at slot
     * 7 under the root (slot 0). sViewsWithIds maps views that have an id but no binding
     * expression to slots 8 to 15, so mapBindings can place them by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[] {"tool_bar_layout"}, new int[] {7}, new int[] {R.layout.tool_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemsIcon, 8);
        sViewsWithIds.put(R.id.labelDate, 9);
        sViewsWithIds.put(R.id.labelItems, 10);
        sViewsWithIds.put(R.id.labelPrintVoucher, 11);
        sViewsWithIds.put(R.id.labelSalesman, 12);
        sViewsWithIds.put(R.id.printLayout, 13);
        sViewsWithIds.put(R.id.salesmanLayout, 14);
        sViewsWithIds.put(R.id.dateLayout, 15);
    }
    // views
    private final android.support.constraint.ConstraintLayout rootLayout;
    private final android.widget.Button salesmanButton;
    private final android.widget.TextView itemCountText;
    private final android.support.v7.widget.SwitchCompat printSwitch;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    /**
     * Inverse side of the two-way print binding: a user toggle copies the checked state into
     * viewModel.print. If the view model or its LiveData is null, the toggle is not stored
     * anywhere.
     */
    private InverseBindingListener printSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.print.getValue()
            boolean printSwitchChecked = printSwitch.isChecked();
            NewGoodsViewModel viewModel = FragmentNewGoodsBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelPrint = viewModel.getPrint();
                if (viewModelPrint != null) {
                    viewModelPrint.setValue(printSwitchChecked);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root and fills the 16-slot array: views with binding
     * expressions at their tag index, id-only views through sViewsWithIds, and the toolbar include
     * at 7.
     */
    public FragmentNewGoodsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 passed to super is the number of observed fields: LiveData slots 0 to 3 and the
     * toolbar at 4, the same numbers onFieldChange switches on. Slots 8 to 15 are only handed to
     * the superclass and never bound here.
     */
    private FragmentNewGoodsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.support.constraint.ConstraintLayout) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[6]
            , (android.support.v7.widget.AppCompatImageView) bindings[8]
            , (android.support.v7.widget.AppCompatTextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.support.v7.widget.AppCompatTextView) bindings[11]
            , (android.support.v7.widget.AppCompatTextView) bindings[12]
            , (android.support.constraint.ConstraintLayout) bindings[13]
            , (android.support.constraint.ConstraintLayout) bindings[14]
            , (android.support.constraint.ConstraintLayout) bindings[15]
            , (ToolbarBinding) bindings[7]
            );
        // Clears the tags that mapBindings used to find these views, so the views no longer carry
        // binding tag strings.
        this.mainLayout.setTag(null);
        this.addButton.setTag(null);
        this.btnSave.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.salesmanButton = (android.widget.Button) bindings[1];
        this.salesmanButton.setTag(null);
        this.itemCountText = (android.widget.TextView) bindings[4];
        this.itemCountText.setTag(null);
        this.printSwitch = (android.support.v7.widget.SwitchCompat) bindings[5];
        this.printSwitch.setTag(null);
        // Links the root view to this binding so it can be looked up from the view later.
        setRootTag(root);
        // Source ids 1 to 4 are the cases onItemClick tells apart: salesman button, add button,
        // main layout and save button.
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback4 = new PositionClickListener(this, 4);
        // Leaves only flag 0x40 set, so the first binding pass attaches the listeners and fills
        // every view.
        invalidateAll();
    }

    /**
     * Only bit 0x40 is set, but every value mask in executeBindings contains it. For example, 0x40
     * & 0x61 = 0x40, so a full invalidation refreshes all four values, the toolbar properties and
     * the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding or the included toolbar still has dirty state.
     */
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

    /**
     * 4 is the only variable id accepted, the same id setViewModel reports through
     * notifyPropertyChanged. Any other id returns false so the caller learns the variable is not
     * used here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((NewGoodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x20 is part of every value mask, so replacing the view model re-reads all values and
     * moves each LiveData registration to the new model's objects. It does not set 0x40, so the
     * listeners are not attached again. They read this.viewModel at click time anyway.
     */
    public void setViewModel(NewGoodsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * The lifecycle owner is passed on to the toolbar as well, since LiveData-backed bindings need
     * an owner to receive value updates.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given at registration: 0 to 3 for the LiveData values and 4 for the
     * toolbar. The matching handler sets one dirty bit and returns true so a rebind is scheduled.
     * An unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSalesmanName((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelInvoiceDate((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelItemCount((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelPrint((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeToolbarLayout((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, which means the whole observed object changed, marks the value dirty. Any
     * other property id is ignored and returns false. The same pattern holds for the three
     * handlers below.
     */
    private boolean onChangeViewModelSalesmanName(MutableLiveData<String> ViewModelSalesmanName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInvoiceDate(MutableLiveData<String> ViewModelInvoiceDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemCount(MutableLiveData<String> ViewModelItemCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrint(MutableLiveData<Boolean> ViewModelPrint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x10. That bit appears in no mask in executeBindings, so a toolbar change only
     * leads to executeBindingsOn for the toolbar.
     */
    private boolean onChangeToolbarLayout(ToolbarBinding ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a change that arrives during this pass sets
     * fresh bits and gets its own pass. Each value mask is the value's own bit plus 0x20 (view
     * model replaced) plus 0x40 (full invalidation). For example, 0x61 = 0x1 | 0x20 | 0x40.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewGoodsViewModel viewModel = this.viewModel;
        String viewModelSalesmanNameGetValue = null;
        String viewModelInvoiceDateGetValue = null;
        String viewModelItemCountGetValue = null;
        boolean viewModelPrintGetValue = false;
        ToolbarPropertiesViewModel viewModelToolbarProperties = null;

        // 0x6f combines bits 0, 1, 2, 3, 5 and 6, so a pass that only has the toolbar bit skips
        // all reads.
        if ((dirtyFlags & 0x6fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                MutableLiveData<String> viewModelSalesmanName = null;
                if (viewModel != null) {
                    // read viewModel.salesmanName
                    viewModelSalesmanName = viewModel.getSalesmanName();
                }
                // Called even when the LiveData is null, so the observer on a previous view
                // model's LiveData is dropped. Slot 0 is the case onFieldChange maps to the
                // salesman name.
                updateLiveDataRegistration(0, viewModelSalesmanName);
                if (viewModelSalesmanName != null) {
                    viewModelSalesmanNameGetValue = viewModelSalesmanName.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                MutableLiveData<String> viewModelInvoiceDate = null;
                if (viewModel != null) {
                    // read viewModel.invoiceDate
                    viewModelInvoiceDate = viewModel.getInvoiceDate();
                }
                updateLiveDataRegistration(1, viewModelInvoiceDate);
                if (viewModelInvoiceDate != null) {
                    viewModelInvoiceDateGetValue = viewModelInvoiceDate.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                MutableLiveData<String> viewModelItemCount = null;
                if (viewModel != null) {
                    // read viewModel.itemCount
                    viewModelItemCount = viewModel.getItemCount();
                }
                updateLiveDataRegistration(2, viewModelItemCount);
                if (viewModelItemCount != null) {
                    viewModelItemCountGetValue = viewModelItemCount.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                MutableLiveData<Boolean> viewModelPrint = null;
                if (viewModel != null) {
                    // read viewModel.print
                    viewModelPrint = viewModel.getPrint();
                }
                updateLiveDataRegistration(3, viewModelPrint);
                // safeUnbox turns a null LiveData or a null value into false, so the switch shows
                // unchecked.
                viewModelPrintGetValue = ViewDataBinding.safeUnbox(viewModelPrint != null ? viewModelPrint.getValue() : null);
            }
            // Toolbar properties are not observed, so they are read again only when the view model
            // is replaced or everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                // read viewModel.toolbarProperties
                viewModelToolbarProperties = viewModel.getToolbarProperties();
            }
        }
        // Listeners do not depend on view model values, so they are attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x40L) != 0) {
            this.salesmanButton.setOnClickListener(mCallback1);
            this.addButton.setOnClickListener(mCallback2);
            this.mainLayout.setOnClickListener(mCallback3);
            this.btnSave.setOnClickListener(mCallback4);
            // No plain check-change listener is given, so the adapter sends each check change only
            // to printSwitchListener.
            CompoundButtonBindingAdapter.setListeners(this.printSwitch, (CompoundButton.OnCheckedChangeListener) null, printSwitchListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.salesmanButton, viewModelSalesmanNameGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The invoice date is shown as the text of addButton, the same button whose click
            // raises the invoice date picker event.
            TextViewBindingAdapter.setText(this.addButton, viewModelInvoiceDateGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.itemCountText, viewModelItemCountGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.printSwitch, viewModelPrintGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.toolbarLayout.setViewModel(viewModelToolbarProperties);
        }
        // Runs the toolbar's own pending bindings in this same pass.
        executeBindingsOn(toolbarLayout);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Reads the view model at click time. With no view model, or a null picker event, the
        // click does nothing. Cases 3 and 4 come from the main layout and the save button.
        NewGoodsViewModel viewModel = this.viewModel;
        switch(sourceId) {
            case 1: {
                // viewModel.salesmanPickerEvent.call()
                if (viewModel != null) {
                    SingleLiveEvent<Void> viewModelSalesmanPickerEvent = viewModel.getSalesmanPickerEvent();
                    if (viewModelSalesmanPickerEvent != null) {
                        viewModelSalesmanPickerEvent.call();
                    }
                }
                break;
            }
            case 2: {
                // viewModel.invoiceDatePickerEvent.call()
                if (viewModel != null) {
                    SingleLiveEvent<Void> viewModelInvoiceDatePickerEvent = viewModel.getInvoiceDatePickerEvent();
                    if (viewModelInvoiceDatePickerEvent != null) {
                        viewModelInvoiceDatePickerEvent.call();
                    }
                }
                break;
            }
            case 3: {
                // viewModel.onItemsClick()
                if (viewModel != null) {
                    viewModel.onItemsClick();
                }
                break;
            }
            case 4: {
                // viewModel.onSaveClick()
                if (viewModel != null) {
                    viewModel.onSaveClick();
                }
                break;
            }
        }
    }
    /**
     * All bits start set, but the constructor's closing invalidateAll replaces them with 0x40
     * before any binding pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.salesmanName
        flag 1 (0x2L): viewModel.invoiceDate
        flag 2 (0x4L): viewModel.itemCount
        flag 3 (0x8L): viewModel.print
        flag 4 (0x10L): toolbarLayout
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
