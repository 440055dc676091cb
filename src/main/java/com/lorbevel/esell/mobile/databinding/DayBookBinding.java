/*
 * Binds the day book report layout to a DayBookViewModel. Two buttons show the model's to-date and
 * salesman-name LiveData and write their text back through inverse listeners. All three buttons
 * forward clicks by id to onItemClick, which opens the date picker, opens the salesman picker or
 * refreshes the day book. An included toolbar binding gets the model's toolbar properties. Setters
 * and observed changes set bits in dirtyFlags and request a rebind, and executeBindings consumes
 * the bits to redo only the affected updates before running the toolbar's bindings.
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

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.listener.PositionClickListener;
import com.lorbevel.esell.mobile.view.fragment.report.transactiondetails.DayBookViewModel;
import com.lorbevel.esell.mobile.viewmodel.ToolbarPropertiesViewModel;

public class DayBookBinding extends DayBookBindingBase implements PositionClickListener.OnItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Inside root view 0, tool_bar_layout is included, and its binding goes to slot 4 of the
        // 9-slot mapped array.
        sIncludes.setIncludes(0, new String[]{"tool_bar_layout"}, new int[]{4}, new int[]{R.layout.tool_bar_layout});
        sViewsWithIds = new SparseIntArray();
        // These four views have ids but no expressions; they fill slots 5–8 and are only exposed
        // as fields of the base class.
        sViewsWithIds.put(R.id.invoiceDateLayout, 5);
        sViewsWithIds.put(R.id.labelInvoiceDate, 6);
        sViewsWithIds.put(R.id.salesmanLayout, 7);
        sViewsWithIds.put(R.id.labelSalesman, 8);
    }
    private final android.widget.LinearLayout rootLayout;
    /**
     * There is one click listener per button, each built with this binding and an id from 1 to 3
     * that onItemClick switches on.
     */
    private final android.view.View.OnClickListener clickListener1;
    private final android.view.View.OnClickListener clickListener2;
    private final android.view.View.OnClickListener clickListener3;
    /**
     * Pending updates are kept as bits: 0x1 to-date, 0x2 toolbar, 0x4 salesman name, 0x8 view
     * model, 0x10 everything. The field holds -1 until the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;


    /**
     * This is the reverse binding for firstButton: changed text is stored in the model's toDate
     * LiveData, and nothing happens without a model or LiveData.
     */
    private InverseBindingListener toDateAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String toDateValue = TextViewBindingAdapter.getTextString(DayBookBinding.this.firstButton);
            DayBookViewModel viewModel = DayBookBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> toDateLive = viewModel.getToDate();
                if (toDateLive != null) {
                    toDateLive.setValue(toDateValue);
                }
            }
        }
    };
    /**
     * This works the same way for secondButton's text and the model's salesmanName LiveData.
     */
    private InverseBindingListener salesmanNameAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String salesmanNameValue = TextViewBindingAdapter.getTextString(DayBookBinding.this.secondButton);
            DayBookViewModel viewModel = DayBookBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> salesmanNameLive = viewModel.getSalesmanName();
                if (salesmanNameLive != null) {
                    salesmanNameLive.setValue(salesmanNameValue);
                }
            }
        }
    };


    public DayBookBinding(DataBindingComponent bindingComponent, View root) {
        // The slots are 0 root, 1–3 buttons, 4 toolbar include, 5 invoiceDateLayout, 6
        // labelInvoiceDate, 7 salesmanLayout, 8 labelSalesman.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DayBookBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 local observable fields: to-date LiveData, toolbar and salesman-name
        // LiveData. The views follow the base constructor's parameter order, which is why slot 8
        // comes before slot 7.
        super(bindingComponent, root, 3
                , (android.widget.Button) bindings[1]
                , (android.widget.Button) bindings[2]
                , (android.widget.Button) bindings[3]
                , (android.support.constraint.ConstraintLayout) bindings[5]
                , (android.support.v7.widget.AppCompatTextView) bindings[6]
                , (android.support.v7.widget.AppCompatTextView) bindings[8]
                , (android.support.constraint.ConstraintLayout) bindings[7]
                , (ToolbarBinding) bindings[4]
        );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener1 = new PositionClickListener(this, 1);
        this.clickListener2 = new PositionClickListener(this, 2);
        this.clickListener3 = new PositionClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is in every mask, so the next pass re-reads everything and re-attaches the
            // click listeners and text watchers.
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
        // The included toolbar may have pending work even when this binding's own bits are clear.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is accepted; any other id returns false and changes nothing.
        if (4 == variableId) {
            setViewModel((DayBookViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(DayBookViewModel viewModel) {
        // Bit 0x8 is in every model mask, so a new model re-reads both LiveData values and the
        // toolbar properties.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // This hands the same owner to the toolbar so LiveData in its bindings follows the same
        // lifecycle.
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids here are 0 to-date, 1 toolbar and 2 salesman name, matching the
        // updateLiveDataRegistration calls for 0 and 2 in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeToDate((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 2:
                return onChangeSalesmanName((MutableLiveData<String>) object, fieldId);
        }

        return false;
    }

    private boolean onChangeToDate(MutableLiveData<String> toDate, int fieldId) {
        // Only fieldId 0 counts as a change; any other field id returns false without marking
        // anything.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeSalesmanName(MutableLiveData<String> salesmanName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock lets changes that arrive during the pass set
            // fresh bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelToDateValue = null;
        String viewModelSalesmanNameValue = null;
        ToolbarPropertiesViewModel viewModelToolbarProperties = null;
        MutableLiveData<String> viewModelToDate;
        MutableLiveData<String> viewModelSalesmanName;
        DayBookViewModel viewModel = this.viewModel;

        // 0x1d leaves out the toolbar bit 0x2, so a toolbar-only change reads nothing and only
        // reaches executeBindingsOn.
        if ((dirtyFlags & 0x1dL) != 0) {


            // 0x19 = to-date 0x1 | model 0x8 | all 0x10. For example, a new to-date value sets
            // 0x1, so only this block and firstButton's setText run, and the salesman text and
            // toolbar stay untouched.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.toDate
                    viewModelToDate = viewModel.getToDate();
                }
                else {
                    viewModelToDate = null;
                }
                // Observing the LiveData as local field 0 makes a later value set bit 0x1; null is
                // passed when there is no model.
                updateLiveDataRegistration(0, viewModelToDate);


                if (viewModelToDate != null) {
                    // read viewModel.toDate.getValue()
                    viewModelToDateValue = viewModelToDate.getValue();
                }
            }
            // 0x1c = salesman 0x4 | model 0x8 | all 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.salesmanName
                    viewModelSalesmanName = viewModel.getSalesmanName();
                }
                else {
                    viewModelSalesmanName = null;
                }
                // Observing the LiveData as local field 2 makes a new salesman name set bit 0x4.
                updateLiveDataRegistration(2, viewModelSalesmanName);


                if (viewModelSalesmanName != null) {
                    // read viewModel.salesmanName.getValue()
                    viewModelSalesmanNameValue = viewModelSalesmanName.getValue();
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.toolbarProperties
                    viewModelToolbarProperties = viewModel.getToolbarProperties();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners and watchers are attached only on a full invalidation; thirdButton gets a
            // click listener but no text watcher, since its text is not bound.
            this.firstButton.setOnClickListener(this.clickListener1);
            TextViewBindingAdapter.setTextWatcher(this.firstButton, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, toDateAttrChanged);
            this.secondButton.setOnClickListener(this.clickListener2);
            TextViewBindingAdapter.setTextWatcher(this.secondButton, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, salesmanNameAttrChanged);
            this.thirdButton.setOnClickListener(this.clickListener3);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The text adapter skips text that already matches, so the value written back by
            // toDateAttrChanged does not loop.
            TextViewBindingAdapter.setText(this.firstButton, viewModelToDateValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.secondButton, viewModelSalesmanNameValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // When there is no model, null toolbar properties are passed on.
                this.toolbarLayout.setViewModel(viewModelToolbarProperties);
        }
        // The toolbar's pending bindings run at the end of every pass.
        executeBindingsOn(toolbarLayout);
    }

    @Override
    public final void onItemClick(int position, android.view.View callbackArg) {
        // The position is the id given to each click listener: 1 firstButton, 2 secondButton, 3
        // thirdButton. With no model a click does nothing, and other ids match no case.
        switch (position) {
            case 1: {
                // The model is read into a local once, so the null check and the call use the same
                // object.
                DayBookViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.openDatePicker();
                }
                break;
            }
            case 2: {
                DayBookViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.openSalesmanPicker();
                }
                break;
            }
            case 3: {
                DayBookViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.refreshDayBook();
                }
                break;
            }
        }
    }
}
