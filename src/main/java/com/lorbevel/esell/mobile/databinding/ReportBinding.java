/*
 * Binds a report screen's buttons, heading text and included toolbar to a ReportViewModel in both
 * directions. Model changes and setViewModel set bits in dirtyFlags and request a rebind;
 * executeBindings takes and clears the bits, re-reads only the affected LiveData, and sets four
 * buttons' text, one hint and a text view. Edits to those four buttons' text run
 * InverseBindingListener fields that write back into the model. Seven PositionClickListeners route
 * clicks through onItemClick to the model's picker and report calls. The toolbar gets its
 * properties from the model and is rebound at the end of every pass.
 */
package com.lorbevel.esell.mobile.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.listener.PositionClickListener;
import com.lorbevel.esell.mobile.view.fragment.report.ReportViewModel;
import com.lorbevel.esell.mobile.viewmodel.ToolbarPropertiesViewModel;

/**
 * Implements the click callback so the seven listeners built in the constructor can call back into
 * onItemClick with their numbers.
 */
public class ReportBinding extends FragmentReportBinding implements PositionClickListener.OnItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final LinearLayout rootLayout;
    // inverse bindings: write the edited text back into the view model
    private InverseBindingListener fromDateListener = new InverseBindingListener() {
        // Fires when statusButton's text changes and stores that text in fromDate, which is the
        // same LiveData executeBindings shows on statusButton.
        @Override
        public void onChange() {
            // statusButton text -> viewModel.getFromDate()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(statusButton);
            // viewModel.getFromDate() != null
            boolean viewModelFromDateJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // mViewModel is copied once, so the null check and the getter see the same instance.
            ReportViewModel viewModel = mViewModel;
            MutableLiveData<String> viewModelGetFromDate = null;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelGetFromDate = viewModel.getFromDate();
                viewModelFromDateJavaLangObjectNull = (viewModelGetFromDate) != (null);
                if (viewModelFromDateJavaLangObjectNull) {
                    // While observed, this value comes back as field 5, sets bit 0x20 and is
                    // re-shown on statusButton.
                    viewModelGetFromDate.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * partyButton's text goes into salesmanName, which is field 0 under bit 0x1; executeBindings
     * shows the same LiveData on partyButton.
     */
    private InverseBindingListener salesmanNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // partyButton text -> viewModel.getSalesmanName()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(partyButton);
            // viewModel.getSalesmanName() != null
            boolean viewModelSalesmanNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            ReportViewModel viewModel = mViewModel;
            MutableLiveData<String> viewModelGetSalesmanName = null;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Same rule as the fromDate listener: a null view model or null salesmanName LiveData
            // drops the edit.
            if (viewModelJavaLangObjectNull) {
                viewModelGetSalesmanName = viewModel.getSalesmanName();
                viewModelSalesmanNameJavaLangObjectNull = (viewModelGetSalesmanName) != (null);
                if (viewModelSalesmanNameJavaLangObjectNull) {
                    viewModelGetSalesmanName.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * reportTypeButton's text goes into toDate, which is field 4 under bit 0x10; this is also the
     * value shown on reportTypeButton.
     */
    private InverseBindingListener toDateListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // reportTypeButton text -> viewModel.getToDate()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(reportTypeButton);
            // viewModel.getToDate() != null
            boolean viewModelToDateJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            ReportViewModel viewModel = mViewModel;
            MutableLiveData<String> viewModelGetToDate = null;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelGetToDate = viewModel.getToDate();
                viewModelToDateJavaLangObjectNull = (viewModelGetToDate) != (null);
                if (viewModelToDateJavaLangObjectNull) {
                    viewModelGetToDate.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * fromDateButton's text goes into ledgerName, which is field 2 under bit 0x4. Its hint comes
     * from reportHeading instead and is never written back.
     */
    private InverseBindingListener ledgerNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // fromDateButton text -> viewModel.getLedgerName()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(fromDateButton);
            // viewModel.getLedgerName() != null
            boolean viewModelLedgerNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            ReportViewModel viewModel = mViewModel;
            MutableLiveData<String> viewModelGetLedgerName = null;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelGetLedgerName = viewModel.getLedgerName();
                viewModelLedgerNameJavaLangObjectNull = (viewModelGetLedgerName) != (null);
                if (viewModelLedgerNameJavaLangObjectNull) {
                    viewModelGetLedgerName.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Each field holds a PositionClickListener built with the number in its name. They are
     * attached only on a full rebind.
     */
    private final View.OnClickListener callback3;
    private final View.OnClickListener callback4;
    private final View.OnClickListener callback1;
    private final View.OnClickListener callback2;
    private final View.OnClickListener callback5;
    private final View.OnClickListener callback7;
    private final View.OnClickListener callback6;

    static {
        // There are eighteen slots: 0 is the root layout, 1 to 8 are the views bound below, 9 is
        // the toolbar include, and 10 to 17 are the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // Layout index 0 holds a single include, tool_bar_layout, and its binding goes into slot
        // 9.
        sIncludes.setIncludes(
                0,
                new String[]{"tool_bar_layout"},
                new int[]{9},
                new int[]{R.layout.tool_bar_layout});
        // These eight views have no value or listener bound to them here. They are placed in slots
        // 10 to 17 by resource id so the constructor can hand them to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nonStockLL, 10);
        sViewsWithIds.put(R.id.fromDateLayout, 11);
        sViewsWithIds.put(R.id.labelFromDate, 12);
        sViewsWithIds.put(R.id.toDateLayout, 13);
        sViewsWithIds.put(R.id.labeToDate, 14);
        sViewsWithIds.put(R.id.vendorLayout, 15);
        sViewsWithIds.put(R.id.salesmanLayout, 16);
        sViewsWithIds.put(R.id.labelSalesman, 17);
    }

    // bits 0-5: observed fields, 0x40: view model, 0x80: full rebind
    private long dirtyFlags = -1L;

    /**
     * Casts the mapped slots in the base class's parameter order and passes 6 local observable
     * fields, ids 0 to 5, which onFieldChange dispatches.
     */
    private ReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
                , (Button) bindings[1]
                , (Button) bindings[7]
                , (Button) bindings[8]
                , (Button) bindings[6]
                , (Button) bindings[5]
                , (Button) bindings[2]
                , (Button) bindings[4]
                , (ConstraintLayout) bindings[11]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[17]
                , (AppCompatTextView) bindings[3]
                , (LinearLayout) bindings[10]
                , (ConstraintLayout) bindings[16]
                , (ConstraintLayout) bindings[13]
                , (ToolbarBinding) bindings[9]
                , (ConstraintLayout) bindings[15]
        );
        // Resets the tag of each view this class binds to null, now that the view is held in a
        // field.
        this.statusButton.setTag(null);
        this.btnPrint.setTag(null);
        this.btnPrintTrx.setTag(null);
        this.btnReport.setTag(null);
        this.partyButton.setTag(null);
        this.reportTypeButton.setTag(null);
        this.fromDateButton.setTag(null);
        this.toDateText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Tags the root view with this binding so it can be found again from the view.
        setRootTag(root);
        // listeners
        callback3 = new PositionClickListener(this, 3);
        callback4 = new PositionClickListener(this, 4);
        callback1 = new PositionClickListener(this, 1);
        callback2 = new PositionClickListener(this, 2);
        callback5 = new PositionClickListener(this, 5);
        callback7 = new PositionClickListener(this, 7);
        callback6 = new PositionClickListener(this, 6);
        // Swaps the initial -1 for 0x80 alone. Every mask in executeBindings includes 0x80, so the
        // first pass reads all fields and attaches the listeners and watchers.
        invalidateAll();
    }

    /**
     * mapBindings walks root and fills 18 slots from sIncludes and sViewsWithIds before the
     * private constructor casts them.
     */
    public ReportBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }


    /**
     * Assigns the flags instead of ORing them, because bit 0x80 by itself drives every branch. The
     * toolbar tracks its own flags and is invalidated separately.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work while any bit of this binding is set, or while the toolbar has work;
     * the toolbar check runs outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only id 4. Anything else returns false with no change of state.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // variable id 4 is the view model
        if (4 == variableId) {
            setViewModel((ReportViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x40, which every inner mask in executeBindings contains. For the salesman name,
     * 0x40 & 0xc1 = 0x40, so all five LiveData and the toolbar properties are re-read from the new
     * model. The 0x80-only block is skipped, so listeners are not reattached.
     */
    public void setViewModel(ReportViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Forwarded so the toolbar binding observes its LiveData under the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The dirty bit is 1 << localFieldId: 0 salesman name, 1 toolbar, 2 ledger name, 3 report heading, 4
        // to date, 5 from date. Unknown ids report no change.
        switch (localFieldId) {
            case 0:
                return onChangeSalesmanName((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 2:
                return onChangeLedgerName((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeReportHeading((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeToDate((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeFromDate((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 sets the bit; any other id returns false and leaves the flags untouched. The
     * handlers below follow the same rule, each with its own bit.
     */
    private boolean onChangeSalesmanName(MutableLiveData<String> salesmanName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 is masked out of every branch in executeBindings, so toolbar changes are applied
     * only by executeBindingsOn at the end of the pass.
     */
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 is picked up by mask 0xc4, which reads ledgerName and sets fromDateButton's text.
     */
    private boolean onChangeLedgerName(MutableLiveData<String> ledgerName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 is picked up by mask 0xc8, which updates both fromDateButton's hint and toDateText.
     */
    private boolean onChangeReportHeading(MutableLiveData<String> reportHeading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 is picked up by mask 0xd0, which reads toDate and sets reportTypeButton's text.
     */
    private boolean onChangeToDate(MutableLiveData<String> toDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 is picked up by mask 0xe0, which reads fromDate and sets statusButton's text.
     */
    private boolean onChangeFromDate(MutableLiveData<String> fromDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads first and writes second, and each write is guarded by the same mask as its read, so a
     * view changes only if its value was just read. Example: only the report heading changed, so
     * the flags are 0x8. Both 0x8 & 0xfd and 0x8 & 0xc8 are nonzero, so only reportHeading is
     * read, and only fromDateButton's hint and toDateText change.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change arriving during this pass
        // sets a fresh bit and causes another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel.getSalesmanName()
        MutableLiveData<String> viewModelGetSalesmanName = null;
        // viewModel.getSalesmanName().getValue()
        String viewModelGetSalesmanNameGetValue = null;
        // viewModel.getLedgerName()
        MutableLiveData<String> viewModelGetLedgerName = null;
        // viewModel
        ReportViewModel viewModel = mViewModel;
        // viewModel.getToolbarProperties()
        ToolbarPropertiesViewModel viewModelGetToolbarProperties = null;
        // viewModel.getToDate().getValue()
        String viewModelGetToDateGetValue = null;
        // viewModel.getLedgerName().getValue()
        String viewModelGetLedgerNameGetValue = null;
        // viewModel.getReportHeading().getValue()
        String viewModelGetReportHeadingGetValue = null;
        // viewModel.getToDate()
        MutableLiveData<String> viewModelGetToDate = null;
        // viewModel.getFromDate().getValue()
        String viewModelGetFromDateGetValue = null;
        // viewModel.getFromDate()
        MutableLiveData<String> viewModelGetFromDate = null;
        // viewModel.getReportHeading()
        MutableLiveData<String> viewModelGetReportHeading = null;

        // 0xfd is every bit but the toolbar's 0x2. Each inner mask is the field's own bit plus
        // 0x40 and 0x80, e.g. 0xc1 = 0x80 | 0x40 | 0x01 for the salesman name.
        if ((dirtyFlags & 0xfdL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getSalesmanName()
                    viewModelGetSalesmanName = viewModel.getSalesmanName();
                }
                // A null model leaves this null, which ends the observation on field 0. A non-null
                // LiveData is observed so its changes reach onChangeSalesmanName.
                updateLiveDataRegistration(0, viewModelGetSalesmanName);


                if (viewModelGetSalesmanName != null) {
                    // read viewModel.getSalesmanName().getValue()
                    viewModelGetSalesmanNameGetValue = viewModelGetSalesmanName.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getLedgerName()
                    viewModelGetLedgerName = viewModel.getLedgerName();
                }
                updateLiveDataRegistration(2, viewModelGetLedgerName);


                if (viewModelGetLedgerName != null) {
                    // read viewModel.getLedgerName().getValue()
                    viewModelGetLedgerNameGetValue = viewModelGetLedgerName.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getReportHeading()
                    viewModelGetReportHeading = viewModel.getReportHeading();
                }
                // reportHeading is observed like the others, but no watcher writes it back.
                updateLiveDataRegistration(3, viewModelGetReportHeading);


                if (viewModelGetReportHeading != null) {
                    // read viewModel.getReportHeading().getValue()
                    viewModelGetReportHeadingGetValue = viewModelGetReportHeading.getValue();
                }
            }
            // Toolbar properties are a plain value, not LiveData, so only a new model or a full
            // rebind (0xc0) re-reads them.
            if ((dirtyFlags & 0xc0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getToolbarProperties()
                    viewModelGetToolbarProperties = viewModel.getToolbarProperties();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getToDate()
                    viewModelGetToDate = viewModel.getToDate();
                }
                updateLiveDataRegistration(4, viewModelGetToDate);


                if (viewModelGetToDate != null) {
                    // read viewModel.getToDate().getValue()
                    viewModelGetToDateGetValue = viewModelGetToDate.getValue();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getFromDate()
                    viewModelGetFromDate = viewModel.getFromDate();
                }
                updateLiveDataRegistration(5, viewModelGetFromDate);


                if (viewModelGetFromDate != null) {
                    // read viewModel.getFromDate().getValue()
                    viewModelGetFromDateGetValue = viewModelGetFromDate.getValue();
                }
            }
        }
        // Runs on a full rebind only. statusButton, partyButton, reportTypeButton and
        // fromDateButton each get a click listener and a text watcher, while btnPrint, btnPrintTrx
        // and btnReport get a click listener only.
        if ((dirtyFlags & 0x80L) != 0) {

            this.statusButton.setOnClickListener(callback1);
            // The watcher and the displayed text use the same LiveData, fromDate, so a typed
            // change goes into the model and returns to this view.
            TextViewBindingAdapter.setTextWatcher(this.statusButton, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, fromDateListener);
            this.btnPrint.setOnClickListener(callback6);
            this.btnPrintTrx.setOnClickListener(callback7);
            this.btnReport.setOnClickListener(callback5);
            this.partyButton.setOnClickListener(callback4);
            TextViewBindingAdapter.setTextWatcher(this.partyButton, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, salesmanNameListener);
            this.reportTypeButton.setOnClickListener(callback2);
            TextViewBindingAdapter.setTextWatcher(this.reportTypeButton, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, toDateListener);
            this.fromDateButton.setOnClickListener(callback3);
            TextViewBindingAdapter.setTextWatcher(this.fromDateButton, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, ledgerNameListener);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the content is unchanged,
            // which keeps the watcher's write-back and this rebind from looping.
            TextViewBindingAdapter.setText(this.statusButton, viewModelGetFromDateGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.partyButton, viewModelGetSalesmanNameGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.reportTypeButton, viewModelGetToDateGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.fromDateButton, viewModelGetLedgerNameGetValue);
        }
        // One value goes to two targets: reportHeading is fromDateButton's hint and toDateText's
        // text.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.fromDateButton.setHint(viewModelGetReportHeadingGetValue);
            TextViewBindingAdapter.setText(this.toDateText, viewModelGetReportHeadingGetValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // With no model, the toolbar is handed null properties.
            this.toolbarBinding.setViewModel(viewModelGetToolbarProperties);
        }
        // Runs on every pass whatever the flags, so the toolbar's own pending changes are applied
        // in the same pass.
        executeBindingsOn(this.toolbarBinding);
    }

    /**
     * Every case drops the click when no model is set, and an id outside 1 to 7 does nothing.
     */
    @Override
    public final void onItemClick(int sourceViewId, View view) {
        switch (sourceViewId) {
            // Id 1 is statusButton, whose text shows fromDate.
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ReportViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openFromDatePicker();
                }
                break;
            }
            // Id 2 is reportTypeButton, whose text shows toDate.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ReportViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openToDatePicker();
                }
                break;
            }
            // Id 3 is fromDateButton, whose text shows ledgerName; its click opens the party
            // picker.
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ReportViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openPartyPicker();
                }
                break;
            }
            // Id 4 is partyButton, whose text shows salesmanName.
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ReportViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openSalesmanPicker();
                }
                break;
            }
            // Id 5, btnReport.
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ReportViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.requestSalesReport();
                }
                break;
            }
            // Id 6, btnPrint.
            case 6: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ReportViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.requestStockReport();
                }
                break;
            }
            // Id 7, btnPrintTrx.
            case 7: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ReportViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.requestStockLedger();
                }
                break;
            }
        }
    }
}
