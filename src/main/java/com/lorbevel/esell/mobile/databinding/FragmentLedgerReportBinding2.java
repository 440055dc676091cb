/*
 * Connects the ledger report form to its view model in both directions. Model values are
 * registered in slots 0 to 4, and each change callback ORs one dirty bit; executeBindings then
 * reads and writes only the values whose masks match. In the other direction, text watchers copy
 * edits on the two buttons and the two date fields into the model's MutableLiveData.
 * PositionClickListeners with ids 1 to 3 route taps through onItemClick to the model. With no
 * model set, taps and edits are dropped and the label falls back to the vendor string.
 */
package com.lorbevel.esell.mobile.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.listener.PositionClickListener;
import com.lorbevel.esell.mobile.view.fragment.report.ledger.LedgerReportViewModel;
import com.lorbevel.esell.mobile.viewmodel.ToolbarPropertiesViewModel;

/**
 * Binds fragment_ledger_report to a LedgerReportViewModel. The party label follows isCustomer; the ledger and salesman buttons show the picks and open their lists; the dates are typed (two-way); btnReport asks for the report.
 * Dirty bits: 0x1 isCustomer, 0x2 ledgerName, 0x4 salesmanName, 0x8 fromDate, 0x10 toDate, 0x20 toolbar, 0x40 view model, 0x80 full rebind.
 */
public class FragmentLedgerReportBinding2 extends FragmentLedgerReportBinding implements PositionClickListener.OnItemClickCallback {

    /**
     * IncludedLayouts(8) matches the eight binding slots; the toolbar include sits inside view 0
     * and lands in slot 7. Nothing is looked up by id alone, so sViewsWithIds is null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"tool_bar_layout"}, new int[]{7}, new int[]{R.layout.tool_bar_layout});
        sViewsWithIds = null;
    }

    /**
     * bindings[0], kept only so its tag can be cleared.
     */
    private final LinearLayout rootLayout;
    /**
     * Each listener wraps this binding with a fixed id that onItemClick switches on (1 ledger, 2
     * salesman, 3 report); they are created once in the constructor.
     */
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener3;
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x80.
     */
    private long dirtyFlags = -1;

    /**
     * Copies btnLedger's text into ledgerName whenever it changes. Setting that LiveData reaches
     * onChangeViewModelLedgerName, so 0x2 is set and the next pass writes the value back to the
     * button. With no model, or a null LiveData, the edit is dropped.
     */
    private InverseBindingListener btnLedgerAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // btnLedger text -> viewModel.getLedgerName()
            String value = TextViewBindingAdapter.getTextString(btnLedger);
            LedgerReportViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelLedgerName = viewModel.getLedgerName();
                if (viewModelLedgerName != null) {
                    viewModelLedgerName.setValue(value);
                }
            }
        }
    };

    /**
     * Same as the ledger watcher for btnSalesman: the text goes into salesmanName, whose change
     * sets 0x4 and leads to another pass.
     */
    private InverseBindingListener btnSalesmanAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // btnSalesman text -> viewModel.getSalesmanName()
            String value = TextViewBindingAdapter.getTextString(btnSalesman);
            LedgerReportViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelSalesmanName = viewModel.getSalesmanName();
                if (viewModelSalesmanName != null) {
                    viewModelSalesmanName.setValue(value);
                }
            }
        }
    };

    /**
     * Typed start dates flow into fromDate; the LiveData change sets 0x8, and only fromDateInput
     * is written again.
     */
    private InverseBindingListener fromDateInputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // fromDateInput text -> viewModel.getFromDate()
            String value = TextViewBindingAdapter.getTextString(fromDateInput);
            LedgerReportViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelFromDate = viewModel.getFromDate();
                if (viewModelFromDate != null) {
                    viewModelFromDate.setValue(value);
                }
            }
        }
    };

    /**
     * Typed end dates flow into toDate; the LiveData change sets 0x10.
     */
    private InverseBindingListener toDateInputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // toDateInput text -> viewModel.getToDate()
            String value = TextViewBindingAdapter.getTextString(toDateInput);
            LedgerReportViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelToDate = viewModel.getToDate();
                if (viewModelToDate != null) {
                    viewModelToDate.setValue(value);
                }
            }
        }
    };

    public FragmentLedgerReportBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills eight slots from the inflated root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentLedgerReportBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 root, 1 party label, 2 ledger button, 3 salesman button, 4 from date, 5 to
        // date, 6 report button, 7 toolbar. The 6 gives observed-field ids 0 to 5, the cases
        // handled in onFieldChange.
        super(bindingComponent, root, 6
                , (TextView) bindings[1]
                , (Button) bindings[2]
                , (Button) bindings[3]
                , (EditText) bindings[4]
                , (EditText) bindings[5]
                , (Button) bindings[6]
                , (ToolbarBinding) bindings[7]
        );
        // Clears the tags that mapBindings used to find these views; setRootTag links the root
        // back to this binding.
        this.partyLabelText.setTag(null);
        this.btnLedger.setTag(null);
        this.btnSalesman.setTag(null);
        this.fromDateInput.setTag(null);
        this.toDateInput.setTag(null);
        this.btnReport.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener1 = new PositionClickListener(this, 1);
        clickListener2 = new PositionClickListener(this, 2);
        clickListener3 = new PositionClickListener(this, 3);
        // Marks a full rebind so the first pass fills every view and attaches the listeners and
        // watchers created above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: 0x80 alone falls inside every read and write mask, so nothing
            // else is needed.
            dirtyFlags = 0x80L;
        }
        // The toolbar is invalidated too, so its own first pass runs through executeBindingsOn.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending while any own bit is set or the toolbar still has bindings waiting.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // variable id 4 is the view model
        if (4 == variableId) {
            setViewModel((LedgerReportViewModel) variable);
        } else {
            // Other ids return false so the caller knows the variable was not taken here; a
            // non-LedgerReportViewModel for id 4 fails the cast.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(LedgerReportViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x40 lies in masks 0xc1 to 0xd0 and 0xc0, so a model swap rereads every value and
            // re-registers slots 0 to 4 on the new model. It is outside 0x80, so listeners are not
            // reattached; they read mViewModel only when they fire.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // LiveData in slots 1 to 4 is observed through this owner; forwarding it gives the toolbar
        // binding the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n maps to bit 1 << n; for example, slot 3, fromDate, sets 0x8. Unknown slots return
        // false and schedule no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsCustomer((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelLedgerName((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelSalesmanName((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeViewModelFromDate((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeViewModelToDate((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsCustomer(ObservableBoolean viewModelIsCustomer, int fieldId) {
        // Only fieldId 0 counts, as in each handler below; other ids return false and leave the
        // bits alone.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLedgerName(MutableLiveData<String> viewModelLedgerName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSalesmanName(MutableLiveData<String> viewModelSalesmanName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFromDate(MutableLiveData<String> viewModelFromDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelToDate(MutableLiveData<String> viewModelToDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
        // 0x20 is outside 0xdf and every write mask, so this bit alone leads only to the
        // executeBindingsOn call at the end of the pass.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits under one lock lets a change that arrives mid-pass set
        // fresh bits for a later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableBoolean viewModelIsCustomer = null;
        boolean viewModelIsCustomerGet = false;
        MutableLiveData<String> viewModelLedgerName = null;
        String viewModelLedgerNameGetValue = null;
        MutableLiveData<String> viewModelSalesmanName = null;
        String viewModelSalesmanNameGetValue = null;
        MutableLiveData<String> viewModelFromDate = null;
        String viewModelFromDateGetValue = null;
        MutableLiveData<String> viewModelToDate = null;
        String viewModelToDateGetValue = null;
        String partyLabelTextText = null;
        ToolbarPropertiesViewModel viewModelToolbarProperties = null;
        LedgerReportViewModel viewModel = mViewModel;

        // 0xdf covers every bit except 0x20, the only one with no model value to read.
        if ((dirtyFlags & 0xdfL) != 0) {
            // 0xc1 is the full-rebind, model-swap and isCustomer bits. For example, isCustomer
            // flipping gives 0x1, which passes this mask but fails 0xc2, so the ledger name is
            // neither read nor written.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getIsCustomer()
                    viewModelIsCustomer = viewModel.getIsCustomer();
                }
                // Moves slot 0 onto the current model's flag, so later flips set 0x1.
                updateRegistration(0, viewModelIsCustomer);
                if (viewModelIsCustomer != null) {
                    // read viewModel.getIsCustomer().get()
                    viewModelIsCustomerGet = viewModelIsCustomer.get();
                }
                // True picks label_customer; false, including the cases of no model or a null
                // field, picks label_vendor.
                partyLabelTextText = viewModelIsCustomerGet ? partyLabelText.getResources().getString(R.string.label_customer) : partyLabelText.getResources().getString(R.string.label_vendor);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getLedgerName()
                    viewModelLedgerName = viewModel.getLedgerName();
                }
                // LiveData uses updateLiveDataRegistration rather than updateRegistration; slot 1
                // follows the ledgerName just read.
                updateLiveDataRegistration(1, viewModelLedgerName);
                if (viewModelLedgerName != null) {
                    // read viewModel.getLedgerName().getValue()
                    viewModelLedgerNameGetValue = viewModelLedgerName.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getSalesmanName()
                    viewModelSalesmanName = viewModel.getSalesmanName();
                }
                // Slot 2 follows the salesmanName LiveData, so each new pick sets 0x4.
                updateLiveDataRegistration(2, viewModelSalesmanName);
                if (viewModelSalesmanName != null) {
                    // read viewModel.getSalesmanName().getValue()
                    viewModelSalesmanNameGetValue = viewModelSalesmanName.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getFromDate()
                    viewModelFromDate = viewModel.getFromDate();
                }
                // Slot 3 follows fromDate, including values typed in through
                // fromDateInputAttrChanged.
                updateLiveDataRegistration(3, viewModelFromDate);
                if (viewModelFromDate != null) {
                    // read viewModel.getFromDate().getValue()
                    viewModelFromDateGetValue = viewModelFromDate.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getToDate()
                    viewModelToDate = viewModel.getToDate();
                }
                // Slot 4 follows toDate the same way.
                updateLiveDataRegistration(4, viewModelToDate);
                if (viewModelToDate != null) {
                    // read viewModel.getToDate().getValue()
                    viewModelToDateGetValue = viewModelToDate.getValue();
                }
            }
            // Toolbar properties are not observed; they are reread only on a model swap or full
            // rebind.
            if ((dirtyFlags & 0xc0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getToolbarProperties()
                    viewModelToolbarProperties = viewModel.getToolbarProperties();
                }
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // listeners read mViewModel when they fire, so only a full rebind attaches them
            this.btnLedger.setOnClickListener(clickListener1);
            // Only the last, inverse-binding argument is supplied, so text changes feed back into
            // the model.
            TextViewBindingAdapter.setTextWatcher(this.btnLedger, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, btnLedgerAttrChanged);
            this.btnSalesman.setOnClickListener(clickListener2);
            TextViewBindingAdapter.setTextWatcher(this.btnSalesman, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, btnSalesmanAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.fromDateInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, fromDateInputAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.toDateInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, toDateInputAttrChanged);
            this.btnReport.setOnClickListener(clickListener3);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Each write uses the same mask as its read, so a view is set only when its value was
            // just read; a typed from date (0x8) rewrites fromDateInput alone.
            TextViewBindingAdapter.setText(this.partyLabelText, partyLabelTextText);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.btnLedger, viewModelLedgerNameGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.btnSalesman, viewModelSalesmanNameGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.fromDateInput, viewModelFromDateGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.toDateInput, viewModelToDateGetValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Runs only on a model swap or full rebind; a null model leaves the toolbar with null
            // properties.
            this.toolbarLayout.setViewModel(viewModelToolbarProperties);
        }
        // Runs the toolbar's pending bindings within this pass, on every call.
        executeBindingsOn(toolbarLayout);
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg) {
        // ids follow the PositionClickListeners made in the constructor
        LedgerReportViewModel viewModel = mViewModel;
        // With no model, any tap is ignored.
        if (viewModel == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                // btnLedger
                viewModel.showLedgerOptions();
                break;
            case 2:
                // btnSalesman
                viewModel.showSalesmanOptions();
                break;
            case 3:
                // btnReport
                viewModel.generateReport();
                break;
        }
    }
}
