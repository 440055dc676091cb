/*
 * Keeps the financial report form in step with a FinancialReportViewModel. Changes to the view
 * model's LiveData fields, a call to setViewModel, or invalidateAll each OR bits into dirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits, re-reads only the fields
 * whose masks match, and writes them to the views and the included toolbar binding. Edits to the
 * text of the three buttons flow back into the LiveData through the inverse listeners. Clicks
 * carry a PositionClickListener id into onItemClick, which reads whatever view model is current at
 * click time. LiveData registrations observe through the owner passed to setLifecycleOwner.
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
import android.widget.TextView;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.listener.PositionClickListener;
import com.lorbevel.esell.mobile.view.fragment.report.financialstatement.general.FinancialReportViewModel;
import com.lorbevel.esell.mobile.viewmodel.ToolbarPropertiesViewModel;

/**
 * Binds fragment_financial_report to a FinancialReportViewModel. The ledger row shows only for the general report and the from date only for reports other than aging; the buttons show the ledger and dates (two-way) and open the ledger list or the date picker; btnReport asks for the report.
 * Dirty bits: 0x1 generalReportFlag, 0x2 partyLabel, 0x4 ledgerName, 0x8 notAgingFlag, 0x10 fromDate, 0x20 toDate, 0x40 toolbar, 0x80 view model, 0x100 full rebind.
 */
public class FragmentFinancialReportBinding extends FinancialReportBinding implements PositionClickListener.OnItemClickCallback {

    /**
     * Describes the one included layout: under the view in slot 0, tool_bar_layout is bound into
     * slot 8, so mapBindings hands that slot back as a ToolbarBinding rather than a plain view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size 9 matches the nine slots that mapBindings fills: the root, seven form views and
        // the toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"tool_bar_layout"}, new int[]{8}, new int[]{R.layout.tool_bar_layout});
        sViewsWithIds = null;
    }

    /**
     * Slot 0 of the mapped views, kept here because the base class fields cover only the inner
     * views.
     */
    private final LinearLayout rootLayout;
    /**
     * There is one listener per clickable button. Each carries the id that onItemClick switches
     * on: 1 for ledger, 2 for from date, 3 for to date, 4 for report.
     */
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener3;
    private final View.OnClickListener clickListener4;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x100, so
     * the first pass is a full rebind.
     */
    private long dirtyFlags = -1;

    /**
     * Attached as btnLedger's text watcher during a full rebind, so it runs on every text change.
     * If the view model or its LiveData is null, the edit is dropped and the model keeps its old
     * value.
     */
    private InverseBindingListener btnLedgerAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // btnLedger text -> viewModel.getLedgerName()
            String value = TextViewBindingAdapter.getTextString(btnLedger);
            // Copies the field into a local once, so the null check and the use see the same model
            // even if setViewModel runs in between.
            FinancialReportViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelLedgerName = viewModel.getLedgerName();
                if (viewModelLedgerName != null) {
                    // Setting the value marks bit 0x4, and the next pass writes the same text back
                    // to the button. The watcher fires again and stores the same value. The pass
                    // after that finds the text unchanged, and TextViewBindingAdapter.setText
                    // leaves the view alone, so the round trip ends.
                    viewModelLedgerName.setValue(value);
                }
            }
        }
    };

    /**
     * Follows the same path as btnLedgerAttrChanged, but for the from-date button, whose stored
     * value sets bit 0x10.
     */
    private InverseBindingListener btnFromDateAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // btnFromDate text -> viewModel.getFromDate()
            String value = TextViewBindingAdapter.getTextString(btnFromDate);
            FinancialReportViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelFromDate = viewModel.getFromDate();
                if (viewModelFromDate != null) {
                    viewModelFromDate.setValue(value);
                }
            }
        }
    };

    /**
     * Follows the same path for the to-date button, whose stored value sets bit 0x20.
     */
    private InverseBindingListener btnToDateAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // btnToDate text -> viewModel.getToDate()
            String value = TextViewBindingAdapter.getTextString(btnToDate);
            FinancialReportViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelToDate = viewModel.getToDate();
                if (viewModelToDate != null) {
                    viewModelToDate.setValue(value);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root and collects nine slots: 0 is the root, 1 to 7 are the
     * form views and 8 is the toolbar binding. The private constructor then casts each slot to its
     * type.
     */
    public FragmentFinancialReportBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentFinancialReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the count of local observable fields, ids 0 to 6, which match the cases in
        // onFieldChange.
        super(bindingComponent, root, 7
                , (LinearLayout) bindings[1]
                , (TextView) bindings[2]
                , (Button) bindings[3]
                , (LinearLayout) bindings[4]
                , (Button) bindings[5]
                , (Button) bindings[6]
                , (Button) bindings[7]
                , (ToolbarBinding) bindings[8]
        );
        // Clears the tags that mapBindings used to locate each view, so the views no longer carry
        // binding markers.
        this.ledgerLayout.setTag(null);
        this.partyLabelText.setTag(null);
        this.btnLedger.setTag(null);
        this.fromDateLayout.setTag(null);
        this.btnFromDate.setTag(null);
        this.btnToDate.setTag(null);
        this.btnReport.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Ties the root view to this binding, so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        clickListener1 = new PositionClickListener(this, 1);
        clickListener2 = new PositionClickListener(this, 2);
        clickListener3 = new PositionClickListener(this, 3);
        clickListener4 = new PositionClickListener(this, 4);
        // Schedules the first full rebind, which attaches the click listeners and text watchers
        // and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. The bit 0x100 on its own reaches every branch in
            // executeBindings, because each mask there includes it.
            dirtyFlags = 0x100L;
        }
        // The toolbar binding keeps its own dirty state, so it has to be invalidated separately.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if either this binding or the included toolbar has bits left to
            // process.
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
        // Returns false for variable ids this layout does not declare, so the caller can tell the
        // variable was not taken.
        boolean variableSet = true;
        // variable id 4 is the view model
        if (4 == variableId) {
            setViewModel((FinancialReportViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(FinancialReportViewModel viewModel) {
        // The model is stored before 0x80 is marked, so the pass that follows sees the new model.
        // Because 0x80 is in every field mask, all LiveData fields are re-read and re-registered
        // against it. Listeners are not reattached, since 0x100 stays clear.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding that variable 4 changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the toolbar's own LiveData bindings observe with the same lifecycle
        // owner.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings
        // (0 to 5), or 6 for the toolbar. Any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelGeneralReportFlag((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelPartyLabel((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelLedgerName((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeViewModelNotAgingFlag((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelFromDate((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeViewModelToDate((MutableLiveData<String>) object, fieldId);
            case 6:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelGeneralReportFlag(MutableLiveData<Boolean> viewModelGeneralReportFlag, int fieldId) {
        // A LiveData change arrives with fieldId 0, meaning the whole value changed. Any other
        // fieldId is ignored and returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPartyLabel(MutableLiveData<String> viewModelPartyLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLedgerName(MutableLiveData<String> viewModelLedgerName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNotAgingFlag(MutableLiveData<Boolean> viewModelNotAgingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFromDate(MutableLiveData<String> viewModelFromDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelToDate(MutableLiveData<String> viewModelToDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the bits under the lock. Changes that arrive during this pass set
        // fresh bits and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MutableLiveData<Boolean> viewModelGeneralReportFlag = null;
        Boolean viewModelGeneralReportFlagGetValue = null;
        MutableLiveData<String> viewModelPartyLabel = null;
        String viewModelPartyLabelGetValue = null;
        MutableLiveData<String> viewModelLedgerName = null;
        String viewModelLedgerNameGetValue = null;
        MutableLiveData<Boolean> viewModelNotAgingFlag = null;
        Boolean viewModelNotAgingFlagGetValue = null;
        MutableLiveData<String> viewModelFromDate = null;
        String viewModelFromDateGetValue = null;
        MutableLiveData<String> viewModelToDate = null;
        String viewModelToDateGetValue = null;
        int viewModelGeneralReportFlagViewVISIBLEViewGONE = 0;
        int viewModelNotAgingFlagViewVISIBLEViewGONE = 0;
        ToolbarPropertiesViewModel viewModelToolbarProperties = null;
        // Read once for the whole pass. With a null model every LiveData local stays null, which
        // drops the old observers, clears the texts and hides both optional rows.
        FinancialReportViewModel viewModel = mViewModel;

        // 0x1bf covers every bit except the toolbar's 0x40. After setViewModel only 0x80 is set,
        // and 0x80 & 0x181 is nonzero, so every field below is re-read. After a ledger edit only
        // 0x4 is set, so only the 0x184 branch runs.
        if ((dirtyFlags & 0x1bfL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getGeneralReportFlag()
                    viewModelGeneralReportFlag = viewModel.getGeneralReportFlag();
                }
                // Registers the observer for slot 0, or drops the old one when the argument is
                // null, so later changes arrive as onFieldChange(0, ...).
                updateLiveDataRegistration(0, viewModelGeneralReportFlag);
                if (viewModelGeneralReportFlag != null) {
                    // read viewModel.getGeneralReportFlag().getValue()
                    viewModelGeneralReportFlagGetValue = viewModelGeneralReportFlag.getValue();
                }
                // safeUnbox turns a null Boolean into false, so an unset flag hides the ledger
                // row.
                viewModelGeneralReportFlagViewVISIBLEViewGONE = safeUnbox(viewModelGeneralReportFlagGetValue) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getPartyLabel()
                    viewModelPartyLabel = viewModel.getPartyLabel();
                }
                updateLiveDataRegistration(1, viewModelPartyLabel);
                if (viewModelPartyLabel != null) {
                    // read viewModel.getPartyLabel().getValue()
                    viewModelPartyLabelGetValue = viewModelPartyLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getLedgerName()
                    viewModelLedgerName = viewModel.getLedgerName();
                }
                updateLiveDataRegistration(2, viewModelLedgerName);
                if (viewModelLedgerName != null) {
                    // read viewModel.getLedgerName().getValue()
                    viewModelLedgerNameGetValue = viewModelLedgerName.getValue();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getNotAgingFlag()
                    viewModelNotAgingFlag = viewModel.getNotAgingFlag();
                }
                updateLiveDataRegistration(3, viewModelNotAgingFlag);
                if (viewModelNotAgingFlag != null) {
                    // read viewModel.getNotAgingFlag().getValue()
                    viewModelNotAgingFlagGetValue = viewModelNotAgingFlag.getValue();
                }
                // The same rule applies here: a null or false flag hides the from-date row.
                viewModelNotAgingFlagViewVISIBLEViewGONE = safeUnbox(viewModelNotAgingFlagGetValue) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getFromDate()
                    viewModelFromDate = viewModel.getFromDate();
                }
                updateLiveDataRegistration(4, viewModelFromDate);
                if (viewModelFromDate != null) {
                    // read viewModel.getFromDate().getValue()
                    viewModelFromDateGetValue = viewModelFromDate.getValue();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getToDate()
                    viewModelToDate = viewModel.getToDate();
                }
                updateLiveDataRegistration(5, viewModelToDate);
                if (viewModelToDate != null) {
                    // read viewModel.getToDate().getValue()
                    viewModelToDateGetValue = viewModelToDate.getValue();
                }
            }
            // The toolbar properties are not observed. A new model or a full rebind is the only
            // thing that passes them on.
            if ((dirtyFlags & 0x180L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getToolbarProperties()
                    viewModelToolbarProperties = viewModel.getToolbarProperties();
                }
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // listeners read mViewModel when they fire, so only a full rebind attaches them
            this.btnLedger.setOnClickListener(clickListener1);
            // The inverse listener is hooked to afterTextChanged; the before-change and on-change
            // hooks are left empty.
            TextViewBindingAdapter.setTextWatcher(this.btnLedger, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, btnLedgerAttrChanged);
            this.btnFromDate.setOnClickListener(clickListener2);
            TextViewBindingAdapter.setTextWatcher(this.btnFromDate, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, btnFromDateAttrChanged);
            this.btnToDate.setOnClickListener(clickListener3);
            TextViewBindingAdapter.setTextWatcher(this.btnToDate, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, btnToDateAttrChanged);
            this.btnReport.setOnClickListener(clickListener4);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // Each write uses the same mask as its read above, so a view is touched only when its
            // value was read in this pass.
            this.ledgerLayout.setVisibility(viewModelGeneralReportFlagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.partyLabelText, viewModelPartyLabelGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.btnLedger, viewModelLedgerNameGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.fromDateLayout.setVisibility(viewModelNotAgingFlagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.btnFromDate, viewModelFromDateGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.btnToDate, viewModelToDateGetValue);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // A null model passes null properties on to the toolbar.
            this.toolbarLayout.setViewModel(viewModelToolbarProperties);
        }
        // Runs the toolbar's pending work in the same pass, whichever bits were set here.
        executeBindingsOn(toolbarLayout);
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg) {
        // ids follow the PositionClickListeners made in the constructor
        FinancialReportViewModel viewModel = mViewModel;
        // A click before a model is set, or after it is set to null, does nothing.
        if (viewModel == null) {
            return;
        }
        // An id outside 1 to 4 falls through with no action.
        switch (sourceId) {
            case 1:
                // btnLedger
                viewModel.openPartyPicker();
                break;
            case 2:
                // btnFromDate
                viewModel.openFromDatePicker();
                break;
            case 3:
                // btnToDate
                viewModel.openToDatePicker();
                break;
            case 4:
                // btnReport
                viewModel.generateReport();
                break;
        }
    }
}
