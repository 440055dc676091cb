/*
 * Keeps the VAT report screen and its view model in step. The two date strings are LiveData
 * observed in slots 0 and 1 and shown on the date buttons. Text changes on those buttons go back
 * through the inverse listeners, and clicks reach onItemClick through PositionClickListener ids
 * 1–3. Changes only set bits in dirtyFlags under the object lock and request a rebind.
 * executeBindings takes and clears the bits, re-reads what they cover, and updates the buttons and
 * the included toolbar.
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
import com.lorbevel.esell.mobile.view.fragment.report.vat.VATReportViewModel;
import com.lorbevel.esell.mobile.viewmodel.ToolbarPropertiesViewModel;

/**
 * Binds fragment_vat_report to a VATReportViewModel. The date buttons show fromDate and toDate (two-way) and open the date picker for either; btnReport asks for the report.
 * Dirty bits: 0x1 fromDate, 0x2 toDate, 0x4 toolbar, 0x8 view model, 0x10 full rebind.
 */
public class FragmentVatReportBinding2 extends FragmentVatReportBinding implements PositionClickListener.OnItemClickCallback {

    /**
     * tool_bar_layout is included inside root view 0, and its binding is mapped to index 4 of the
     * bound array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"tool_bar_layout"}, new int[]{4}, new int[]{R.layout.tool_bar_layout});
        sViewsWithIds = null;
    }

    /**
     * Root LinearLayout at index 0, held so its tag can be cleared.
     */
    private final LinearLayout rootLayout;
    /**
     * Ids 1, 2 and 3 belong to btnFromDate, btnToDate and btnReport, matching the cases in
     * onItemClick.
     */
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener3;
    /**
     * All bits are set until the constructor's invalidateAll leaves only the full-rebind bit 0x10.
     */
    private long dirtyFlags = -1;

    /**
     * Writes edited btnFromDate text into fromDate, which then sets bit 0x1 through onFieldChange.
     * The edit is dropped when there is no view model or no LiveData.
     */
    private InverseBindingListener btnFromDateAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // btnFromDate text -> viewModel.getFromDate()
            String value = TextViewBindingAdapter.getTextString(btnFromDate);
            VATReportViewModel viewModel = mViewModel;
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
            VATReportViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelToDate = viewModel.getToDate();
                if (viewModelToDate != null) {
                    viewModelToDate.setValue(value);
                }
            }
        }
    };

    /**
     * mapBindings returns five objects: the root layout, the three buttons, and the toolbar
     * binding at index 4.
     */
    public FragmentVatReportBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentVatReportBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local slots: 0 for fromDate, 1 for toDate and 2 for the toolbar, as onFieldChange
        // expects.
        super(bindingComponent, root, 3
                , (Button) bindings[1]
                , (Button) bindings[2]
                , (Button) bindings[3]
                , (ToolbarBinding) bindings[4]
        );
        this.btnFromDate.setTag(null);
        this.btnToDate.setTag(null);
        this.btnReport.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener1 = new PositionClickListener(this, 1);
        clickListener2 = new PositionClickListener(this, 2);
        clickListener3 = new PositionClickListener(this, 3);
        // Comes last so the first pass sees every field set and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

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
            setViewModel((VATReportViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets 0x8, so both dates and the toolbar properties are re-read from the new model, which may
     * be null. The listeners stay as they are.
     */
    public void setViewModel(VATReportViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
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
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFromDate((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelToDate((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 is a change of the whole value and sets bit 0x1; other ids are ignored.
     */
    private boolean onChangeViewModelFromDate(MutableLiveData<String> viewModelFromDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for toDate, setting bit 0x2.
     */
    private boolean onChangeViewModelToDate(MutableLiveData<String> viewModelToDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Toolbar changes set 0x4, a bit no mask in executeBindings tests, so they only lead to
     * executeBindingsOn(toolbarLayout).
     */
    private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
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
        MutableLiveData<String> viewModelFromDate = null;
        String viewModelFromDateGetValue = null;
        MutableLiveData<String> viewModelToDate = null;
        String viewModelToDateGetValue = null;
        ToolbarPropertiesViewModel viewModelToolbarProperties = null;
        VATReportViewModel viewModel = mViewModel;

        // 0x1b is both date bits plus the view-model and full-rebind bits. For example, after
        // fromDate changes the flags are 0x1: 0x19 matches while 0x1a and 0x18 do not, so only
        // btnFromDate is updated.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getFromDate()
                    viewModelFromDate = viewModel.getFromDate();
                }
                // Points slot 0 at the current fromDate LiveData, or at null when there is no view
                // model.
                updateLiveDataRegistration(0, viewModelFromDate);
                if (viewModelFromDate != null) {
                    // read viewModel.getFromDate().getValue()
                    viewModelFromDateGetValue = viewModelFromDate.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getToDate()
                    viewModelToDate = viewModel.getToDate();
                }
                updateLiveDataRegistration(1, viewModelToDate);
                if (viewModelToDate != null) {
                    // read viewModel.getToDate().getValue()
                    viewModelToDateGetValue = viewModelToDate.getValue();
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getToolbarProperties()
                    viewModelToolbarProperties = viewModel.getToolbarProperties();
                }
            }
        }
        // Only the full pass sets click listeners and text watchers; the watcher calls the inverse
        // listener after any text change.
        if ((dirtyFlags & 0x10L) != 0) {
            // listeners read mViewModel when they fire, so only a full rebind attaches them
            this.btnFromDate.setOnClickListener(clickListener1);
            TextViewBindingAdapter.setTextWatcher(this.btnFromDate, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, btnFromDateAttrChanged);
            this.btnToDate.setOnClickListener(clickListener2);
            TextViewBindingAdapter.setTextWatcher(this.btnToDate, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, btnToDateAttrChanged);
            this.btnReport.setOnClickListener(clickListener3);
        }
        // Setting the text fires the inverse listener, which writes the same value back.
        // TextViewBindingAdapter.setText skips unchanged text, which ends that loop.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.btnFromDate, viewModelFromDateGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.btnToDate, viewModelToDateGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.toolbarLayout.setViewModel(viewModelToolbarProperties);
        }
        executeBindingsOn(toolbarLayout);
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg) {
        // ids follow the PositionClickListeners made in the constructor
        VATReportViewModel viewModel = mViewModel;
        // Clicks do nothing until a view model is set, and ids outside 1–3 are ignored.
        if (viewModel == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                // btnFromDate
                viewModel.openFromDatePicker();
                break;
            case 2:
                // btnToDate
                viewModel.openToDatePicker();
                break;
            case 3:
                // btnReport
                viewModel.generateReport();
                break;
        }
    }
}
