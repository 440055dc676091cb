/*
 * Keeps the balance sheet report layout in step with its view model by recording what changed as
 * bits and updating only the affected views on the next bind pass. Setters and LiveData observers
 * set bits under a lock and ask for a rebind. executeBindings takes and clears the bits, re-reads
 * the to-date LiveData and the toolbar properties as needed, pushes them to the views and then
 * binds the included toolbar. Text in the first button flows back into the to-date LiveData
 * through an inverse listener, and both buttons send their clicks to onItemClick with a position
 * id.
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
import com.lorbevel.esell.mobile.view.fragment.report.financialstatement.balancesheet.BalanceSheetReportViewModel;
import com.lorbevel.esell.mobile.viewmodel.ToolbarPropertiesViewModel;

/**
 * Binds fragment_balance_sheet_report to a BalanceSheetReportViewModel. firstButton shows toDate (two-way) and opens the date picker; secondButton asks for the report.
 * Dirty bits: 0x1 toDate, 0x2 toolbar, 0x4 view model, 0x8 full rebind.
 */
public class FragmentBalanceSheetReportBinding extends BalanceSheetReportBinding implements PositionClickListener.OnItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six binding slots: the root in slot 0 holds the included tool_bar_layout in slot 3, and
        // the two buttons take slots 1 and 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"tool_bar_layout"}, new int[]{3}, new int[]{R.layout.tool_bar_layout});
        sViewsWithIds = new SparseIntArray();
        // The content layout and the title text are found by id into slots 4 and 5, matching the
        // casts in the private constructor.
        sViewsWithIds.put(R.id.contentLayout, 4);
        sViewsWithIds.put(R.id.titleText, 5);
    }

    private final LinearLayout rootLayout;
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll then replaces this with
     * the full-rebind bit alone.
     */
    private long dirtyFlags = -1;

    private InverseBindingListener firstButtonAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // firstButton text -> viewModel.getToDate()
            String value = TextViewBindingAdapter.getTextString(firstButton);
            // mViewModel is read when the text changes, so the listener always writes to the
            // current view model; with no view model or no to-date LiveData the text is not
            // stored.
            BalanceSheetReportViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelToDate = viewModel.getToDate();
                if (viewModelToDate != null) {
                    viewModelToDate.setValue(value);
                }
            }
        }
    };

    public FragmentBalanceSheetReportBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills the six slots that the private
        // constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentBalanceSheetReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 is the to-date LiveData and slot 1 is the toolbar
        // binding, the same ids that onFieldChange switches on.
        super(bindingComponent, root, 2
                , (Button) bindings[1]
                , (Button) bindings[2]
                , (ConstraintLayout) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (ToolbarBinding) bindings[3]
        );
        // Clears the layout tags that mapBindings used to find these views.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener1 = new PositionClickListener(this, 1);
        clickListener2 = new PositionClickListener(this, 2);
        // Marks everything dirty, so the first pass attaches the listeners and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 alone already selects every block in
            // executeBindings: each mask there includes it.
            dirtyFlags = 0x8L;
        }
        // The included toolbar keeps its own flags, so it has to be invalidated on its own.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts too, because executeBindings binds it during the same
        // pass.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // variable id 4 is the view model
        if (4 == variableId) {
            setViewModel((BalanceSheetReportViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(BalanceSheetReportViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 makes the next pass re-read both the to-date LiveData and the toolbar
            // properties from the new view model.
            dirtyFlags |= 0x4L;
        }
        // Uses the same id 4 that setVariable accepts for the view model.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or to the toolbar; any
        // other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelToDate((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelToDate(MutableLiveData<String> viewModelToDate, int fieldId) {
        // Only field id 0, a change to the whole observed object, marks the to-date text dirty;
        // other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // No mask in executeBindings tests 0x2; changes inside the toolbar are applied by
                // executeBindingsOn at the end of the pass.
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Because the flags are copied and cleared under the lock, a change that arrives during
        // this pass sets new bits for another pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MutableLiveData<String> viewModelToDate = null;
        String viewModelToDateGetValue = null;
        ToolbarPropertiesViewModel viewModelToolbarProperties = null;
        BalanceSheetReportViewModel viewModel = mViewModel;

        // 0xd covers a to-date change, a new view model or a full rebind. For example, a new
        // to-date value sets only 0x1, which passes 0xd but not 0xc, so the text is refreshed and
        // the toolbar properties are not re-read.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getToDate()
                    viewModelToDate = viewModel.getToDate();
                }
                // Registering even a null LiveData replaces the observation in slot 0, so a
                // LiveData from an earlier view model stops marking this binding dirty.
                updateLiveDataRegistration(0, viewModelToDate);
                if (viewModelToDate != null) {
                    // read viewModel.getToDate().getValue()
                    viewModelToDateGetValue = viewModelToDate.getValue();
                }
            }
            // The toolbar properties are read but not observed, so only a new view model or a full
            // rebind refreshes them.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getToolbarProperties()
                    viewModelToolbarProperties = viewModel.getToolbarProperties();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // listeners read mViewModel when they fire, so only a full rebind attaches them
            this.firstButton.setOnClickListener(clickListener1);
            TextViewBindingAdapter.setTextWatcher(this.firstButton, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, firstButtonAttrChanged);
            this.secondButton.setOnClickListener(clickListener2);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Uses the same mask as the read above, so the text written is always the value read
            // in this pass.
            TextViewBindingAdapter.setText(this.firstButton, viewModelToDateGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.toolbarBinding.setViewModel(viewModelToolbarProperties);
        }
        // Runs on every pass; the toolbar binding applies whatever bits it has pending.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg) {
        // ids follow the PositionClickListeners made in the constructor
        BalanceSheetReportViewModel viewModel = mViewModel;
        // A click before a view model is set, or after it is cleared, does nothing.
        if (viewModel == null) {
            return;
        }
        // Any other source id passes through with no action.
        switch (sourceId) {
            case 1:
                // firstButton
                viewModel.openDatePicker();
                break;
            case 2:
                // secondButton
                viewModel.generateReport();
                break;
        }
    }
}
