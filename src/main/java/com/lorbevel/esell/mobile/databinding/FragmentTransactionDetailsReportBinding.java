/*
 * Keeps the transaction details report screen and its view model in step. Four LiveData strings
 * (product label, salesman name, from date, to date) are observed in slots 0–3 and shown as button
 * text. Edits to that text flow back through the inverse listeners, and clicks reach onItemClick
 * through PositionClickListener ids 1–5 and call into the view model. Each change only sets a bit
 * in dirtyFlags under the object lock and asks for a rebind. executeBindings later takes and
 * clears the bits, re-reads only what they cover, and pushes the values to the views and the
 * included toolbar binding.
 */
package com.lorbevel.esell.mobile.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.listener.PositionClickListener;
import com.lorbevel.esell.mobile.view.fragment.report.transactiondetails.TransactionDetailsReportViewModel;
import com.lorbevel.esell.mobile.viewmodel.ToolbarPropertiesViewModel;

/**
 * Binds fragment_transaction_details_report to a TransactionDetailsReportViewModel. The product and salesman buttons show the picks and open their lists, the date buttons show the range and open the date picker (all two-way); btnReport asks for the report.
 * Dirty bits: 0x1 productLabel, 0x2 salesmanName, 0x4 fromDate, 0x8 toDate, 0x10 toolbar, 0x20 view model, 0x40 full rebind.
 */
public class FragmentTransactionDetailsReportBinding extends TransactionDetailsReportBinding implements PositionClickListener.OnItemClickCallback {

    /**
     * Describes the one included layout: tool_bar_layout sits inside root view 0, and its binding
     * comes back at index 6 of the mapped array, which the constructor casts to ToolbarBinding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view here is looked up by id alone.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"tool_bar_layout"}, new int[]{6}, new int[]{R.layout.tool_bar_layout});
        sViewsWithIds = null;
    }

    /**
     * The LinearLayout at index 0, kept so its layout tag can be cleared.
     */
    private final LinearLayout rootLayout;
    /**
     * One listener per clickable button, each carrying the id that onItemClick switches on: 1 for
     * btnProduct through 5 for btnReport.
     */
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener3;
    private final View.OnClickListener clickListener4;
    private final View.OnClickListener clickListener5;
    /**
     * Starts with every bit set; the constructor's final invalidateAll replaces this with the
     * full-rebind bit 0x40 before any binding pass runs.
     */
    private long dirtyFlags = -1;

    /**
     * Two-way path for the product button: when its text changes, the new text is written into
     * productLabel, and that LiveData then sets bit 0x1 through onFieldChange. If there is no view
     * model or the LiveData is null, the edit is not stored anywhere.
     */
    private InverseBindingListener btnProductAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // btnProduct text -> viewModel.getProductLabel()
            String value = TextViewBindingAdapter.getTextString(btnProduct);
            TransactionDetailsReportViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelProductLabel = viewModel.getProductLabel();
                if (viewModelProductLabel != null) {
                    viewModelProductLabel.setValue(value);
                }
            }
        }
    };

    /**
     * Same inverse path for btnSalesman, writing into salesmanName; skipped when the view model or
     * its LiveData is null.
     */
    private InverseBindingListener btnSalesmanAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // btnSalesman text -> viewModel.getSalesmanName()
            String value = TextViewBindingAdapter.getTextString(btnSalesman);
            TransactionDetailsReportViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelSalesmanName = viewModel.getSalesmanName();
                if (viewModelSalesmanName != null) {
                    viewModelSalesmanName.setValue(value);
                }
            }
        }
    };

    /**
     * Same inverse path for btnFromDate, writing into fromDate.
     */
    private InverseBindingListener btnFromDateAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // btnFromDate text -> viewModel.getFromDate()
            String value = TextViewBindingAdapter.getTextString(btnFromDate);
            TransactionDetailsReportViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelFromDate = viewModel.getFromDate();
                if (viewModelFromDate != null) {
                    viewModelFromDate.setValue(value);
                }
            }
        }
    };

    /**
     * Same inverse path for btnToDate, writing into toDate.
     */
    private InverseBindingListener btnToDateAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // btnToDate text -> viewModel.getToDate()
            String value = TextViewBindingAdapter.getTextString(btnToDate);
            TransactionDetailsReportViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelToDate = viewModel.getToDate();
                if (viewModelToDate != null) {
                    viewModelToDate.setValue(value);
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and returns seven bound objects (indices 0–6, with the
     * toolbar include at 6), which the private constructor unpacks.
     */
    public FragmentTransactionDetailsReportBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentTransactionDetailsReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local field slots: 0–3 for the four LiveData strings and 4 for the toolbar,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 5
                , (Button) bindings[1]
                , (Button) bindings[2]
                , (Button) bindings[3]
                , (Button) bindings[4]
                , (Button) bindings[5]
                , (ToolbarBinding) bindings[6]
        );
        // Clears the layout tags now that the views have been mapped.
        this.btnProduct.setTag(null);
        this.btnSalesman.setTag(null);
        this.btnFromDate.setTag(null);
        this.btnToDate.setTag(null);
        this.btnReport.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        // listeners
        clickListener1 = new PositionClickListener(this, 1);
        clickListener2 = new PositionClickListener(this, 2);
        clickListener3 = new PositionClickListener(this, 3);
        clickListener4 = new PositionClickListener(this, 4);
        clickListener5 = new PositionClickListener(this, 5);
        // Must come last: it schedules the first full pass, and only that pass attaches the click
        // listeners and text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any local bit is set or the included toolbar still has bindings to
     * run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            setViewModel((TransactionDetailsReportViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Replacing the view model sets bit 0x20. That bit re-reads all four LiveData values and the
     * toolbar properties but, unlike 0x40, does not reattach listeners. A null view model is
     * accepted: the labels then bind to null and the LiveData slots are registered with null.
     */
    public void setViewModel(TransactionDetailsReportViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * The owner is passed down as well, so LiveData observed inside the toolbar binding follows
     * the same lifecycle as the LiveData observed here.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelProductLabel((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelSalesmanName((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelFromDate((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeViewModelToDate((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 means the whole LiveData value changed, and only then is bit 0x1 set; any other id
     * is ignored.
     */
    private boolean onChangeViewModelProductLabel(MutableLiveData<String> viewModelProductLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as for the product label, setting bit 0x2.
     */
    private boolean onChangeViewModelSalesmanName(MutableLiveData<String> viewModelSalesmanName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule, setting bit 0x4.
     */
    private boolean onChangeViewModelFromDate(MutableLiveData<String> viewModelFromDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule, setting bit 0x8.
     */
    private boolean onChangeViewModelToDate(MutableLiveData<String> viewModelToDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * A change reported by the toolbar sets 0x10. No mask below tests that bit, so its only effect
     * is a pass that reaches executeBindingsOn(toolbarLayout).
     */
    private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MutableLiveData<String> viewModelProductLabel = null;
        String viewModelProductLabelGetValue = null;
        MutableLiveData<String> viewModelSalesmanName = null;
        String viewModelSalesmanNameGetValue = null;
        MutableLiveData<String> viewModelFromDate = null;
        String viewModelFromDateGetValue = null;
        MutableLiveData<String> viewModelToDate = null;
        String viewModelToDateGetValue = null;
        ToolbarPropertiesViewModel viewModelToolbarProperties = null;
        TransactionDetailsReportViewModel viewModel = mViewModel;

        // 0x6f covers the four value bits plus the view-model and full-rebind bits, so the toolbar
        // bit 0x10 alone skips all reads. Each inner test pairs its own bit with 0x60. For
        // example, after only salesmanName fires the flags are 0x2: 0x62 matches while 0x61, 0x64
        // and 0x68 do not, so only btnSalesman is re-read and re-set.
        if ((dirtyFlags & 0x6fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getProductLabel()
                    viewModelProductLabel = viewModel.getProductLabel();
                }
                // Points slot 0 at the current LiveData, or at null when there is no view model.
                // After a view model swap, the new object is the one being watched.
                updateLiveDataRegistration(0, viewModelProductLabel);
                if (viewModelProductLabel != null) {
                    // read viewModel.getProductLabel().getValue()
                    viewModelProductLabelGetValue = viewModelProductLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getSalesmanName()
                    viewModelSalesmanName = viewModel.getSalesmanName();
                }
                updateLiveDataRegistration(1, viewModelSalesmanName);
                if (viewModelSalesmanName != null) {
                    // read viewModel.getSalesmanName().getValue()
                    viewModelSalesmanNameGetValue = viewModelSalesmanName.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getFromDate()
                    viewModelFromDate = viewModel.getFromDate();
                }
                updateLiveDataRegistration(2, viewModelFromDate);
                if (viewModelFromDate != null) {
                    // read viewModel.getFromDate().getValue()
                    viewModelFromDateGetValue = viewModelFromDate.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getToDate()
                    viewModelToDate = viewModel.getToDate();
                }
                updateLiveDataRegistration(3, viewModelToDate);
                if (viewModelToDate != null) {
                    // read viewModel.getToDate().getValue()
                    viewModelToDateGetValue = viewModelToDate.getValue();
                }
            }
            if ((dirtyFlags & 0x60L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getToolbarProperties()
                    viewModelToolbarProperties = viewModel.getToolbarProperties();
                }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // listeners read mViewModel when they fire, so only a full rebind attaches them
            this.btnProduct.setOnClickListener(clickListener1);
            // The text watcher turns any change of the button text, including one made by setText
            // below, into a call of the matching inverse listener.
            TextViewBindingAdapter.setTextWatcher(this.btnProduct, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, btnProductAttrChanged);
            this.btnSalesman.setOnClickListener(clickListener2);
            TextViewBindingAdapter.setTextWatcher(this.btnSalesman, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, btnSalesmanAttrChanged);
            this.btnFromDate.setOnClickListener(clickListener3);
            TextViewBindingAdapter.setTextWatcher(this.btnFromDate, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, btnFromDateAttrChanged);
            this.btnToDate.setOnClickListener(clickListener4);
            TextViewBindingAdapter.setTextWatcher(this.btnToDate, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, btnToDateAttrChanged);
            this.btnReport.setOnClickListener(clickListener5);
        }
        // setText here fires the inverse listener, which writes the same value back into the
        // LiveData. TextViewBindingAdapter.setText leaves the view alone when the text is
        // unchanged, which keeps that round trip from repeating.
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.btnProduct, viewModelProductLabelGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.btnSalesman, viewModelSalesmanNameGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.btnFromDate, viewModelFromDateGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.btnToDate, viewModelToDateGetValue);
        }
        // The toolbar gets a new view model only on a view model swap or a full pass.
        if ((dirtyFlags & 0x60L) != 0) {
            this.toolbarLayout.setViewModel(viewModelToolbarProperties);
        }
        // Runs the toolbar's own pending bindings on every pass, including passes caused only by
        // its bit 0x10.
        executeBindingsOn(toolbarLayout);
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg) {
        // ids follow the PositionClickListeners made in the constructor
        TransactionDetailsReportViewModel viewModel = mViewModel;
        // Clicks made before a view model is set do nothing, and ids outside 1–5 fall through the
        // switch untouched.
        if (viewModel == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                // btnProduct
                viewModel.openProductPicker();
                break;
            case 2:
                // btnSalesman
                viewModel.openSalesmanPicker();
                break;
            case 3:
                // btnFromDate
                viewModel.openFromDatePicker();
                break;
            case 4:
                // btnToDate
                viewModel.openToDatePicker();
                break;
            case 5:
                // btnReport
                viewModel.loadTransactions();
                break;
        }
    }
}
