/*
 * Keeps the current stock report layout in step with its view model. Three buttons each show one
 * LiveData string and write their text back into it, and a fourth asks for the stock report; every
 * click goes to onItemClick with a position id. Changes to those LiveData values, to the view
 * model or to the toolbar set bits in dirtyFlags under a lock. executeBindings takes the bits,
 * re-reads only the affected sources, updates the matching buttons and then binds the included
 * toolbar.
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
import com.lorbevel.esell.mobile.view.fragment.report.currentstock.CurrentStockReportViewModel;
import com.lorbevel.esell.mobile.viewmodel.ToolbarPropertiesViewModel;

/**
 * Binds fragment_current_stock_report to a CurrentStockReportViewModel. The three picker buttons show the chosen group, product and salesman (two-way) and open their lists; btnReport asks for the report.
 * Dirty bits: 0x1 productGroupName, 0x2 productName, 0x4 salesmanName, 0x8 toolbar, 0x10 view model, 0x20 full rebind.
 */
public class FragmentCurrentStockReportBinding extends CurrentStockReportBinding implements PositionClickListener.OnItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: the root in 0, the four buttons in 1 to 4, and the included tool_bar_layout
        // in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"tool_bar_layout"}, new int[]{5}, new int[]{R.layout.tool_bar_layout});
        // No views are looked up by id alone; every view used here is a bound slot.
        sViewsWithIds = null;
    }

    private final LinearLayout rootLayout;
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener3;
    private final View.OnClickListener clickListener4;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the
     * full-rebind bit 0x20.
     */
    private long dirtyFlags = -1;

    private InverseBindingListener btnProductGroupAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // btnProductGroup text -> viewModel.getProductGroupName()
            String value = TextViewBindingAdapter.getTextString(btnProductGroup);
            // mViewModel is read when the text changes; with no view model or no group-name
            // LiveData the text is not stored.
            CurrentStockReportViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelProductGroupName = viewModel.getProductGroupName();
                if (viewModelProductGroupName != null) {
                    viewModelProductGroupName.setValue(value);
                }
            }
        }
    };

    private InverseBindingListener btnProductAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // btnProduct text -> viewModel.getProductName()
            String value = TextViewBindingAdapter.getTextString(btnProduct);
            CurrentStockReportViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // Each inverse listener writes only its own LiveData, so the group and salesman
                // names are left as they are.
                MutableLiveData<String> viewModelProductName = viewModel.getProductName();
                if (viewModelProductName != null) {
                    viewModelProductName.setValue(value);
                }
            }
        }
    };

    private InverseBindingListener btnSalesmanAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // btnSalesman text -> viewModel.getSalesmanName()
            String value = TextViewBindingAdapter.getTextString(btnSalesman);
            CurrentStockReportViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // Same null guards as the other two listeners: text with nowhere to go is dropped.
                MutableLiveData<String> viewModelSalesmanName = viewModel.getSalesmanName();
                if (viewModelSalesmanName != null) {
                    viewModelSalesmanName.setValue(value);
                }
            }
        }
    };

    public FragmentCurrentStockReportBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills the six slots that the private
        // constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentCurrentStockReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed fields: group name in slot 0, product name in 1, salesman name in 2 and
        // the toolbar in 3.
        super(bindingComponent, root, 4
                , (Button) bindings[1]
                , (Button) bindings[2]
                , (Button) bindings[3]
                , (Button) bindings[4]
                , (ToolbarBinding) bindings[5]
        );
        // Clears the layout tags that mapBindings used to find these views.
        this.btnProductGroup.setTag(null);
        this.btnProduct.setTag(null);
        this.btnSalesman.setTag(null);
        this.btnReport.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener1 = new PositionClickListener(this, 1);
        clickListener2 = new PositionClickListener(this, 2);
        clickListener3 = new PositionClickListener(this, 3);
        clickListener4 = new PositionClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone is enough, because every mask in executeBindings includes it; a full pass
            // therefore reads everything and attaches every listener.
            dirtyFlags = 0x20L;
        }
        // The toolbar keeps its own flags and has to be invalidated separately.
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
        // Work still pending in the toolbar also counts, since it is bound in the same pass.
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
            setViewModel((CurrentStockReportViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(CurrentStockReportViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 makes the next pass re-read all three names and the toolbar properties, and
            // moves the three LiveData observations to the new view model.
            dirtyFlags |= 0x10L;
        }
        // Uses the same id 4 that setVariable accepts for the view model.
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
        // The cases follow the slots passed to updateLiveDataRegistration (0 to 2) and the
        // toolbar's slot 3; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelProductGroupName((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelProductName((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelSalesmanName((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelProductGroupName(MutableLiveData<String> viewModelProductGroupName, int fieldId) {
        // Only field id 0, a change to the whole observed object, marks a name dirty; the salesman
        // and product handlers follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelProductName(MutableLiveData<String> viewModelProductName, int fieldId) {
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

    private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // No mask in executeBindings tests 0x8; the toolbar's own changes are applied by
                // executeBindingsOn.
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives mid-pass sets
        // new bits for another pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MutableLiveData<String> viewModelProductGroupName = null;
        String viewModelProductGroupNameGetValue = null;
        MutableLiveData<String> viewModelProductName = null;
        String viewModelProductNameGetValue = null;
        MutableLiveData<String> viewModelSalesmanName = null;
        String viewModelSalesmanNameGetValue = null;
        ToolbarPropertiesViewModel viewModelToolbarProperties = null;
        CurrentStockReportViewModel viewModel = mViewModel;

        // 0x37 is any name bit, the view model bit or the full-rebind bit. For example, a new
        // salesman name sets 0x4: that passes 0x37 and 0x34 but fails 0x31, 0x32 and 0x30, so only
        // btnSalesman is re-read and redrawn.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getProductGroupName()
                    viewModelProductGroupName = viewModel.getProductGroupName();
                }
                // Registering even a null LiveData replaces the observation in slot 0, so a
                // previous view model's group name stops marking this binding dirty.
                updateLiveDataRegistration(0, viewModelProductGroupName);
                if (viewModelProductGroupName != null) {
                    // read viewModel.getProductGroupName().getValue()
                    viewModelProductGroupNameGetValue = viewModelProductGroupName.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getProductName()
                    viewModelProductName = viewModel.getProductName();
                }
                // Slot 1 likewise follows only the current view model's product-name LiveData.
                updateLiveDataRegistration(1, viewModelProductName);
                if (viewModelProductName != null) {
                    // read viewModel.getProductName().getValue()
                    viewModelProductNameGetValue = viewModelProductName.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getSalesmanName()
                    viewModelSalesmanName = viewModel.getSalesmanName();
                }
                // Slot 2 likewise follows only the current view model's salesman-name LiveData.
                updateLiveDataRegistration(2, viewModelSalesmanName);
                if (viewModelSalesmanName != null) {
                    // read viewModel.getSalesmanName().getValue()
                    viewModelSalesmanNameGetValue = viewModelSalesmanName.getValue();
                }
            }
            // The toolbar properties are read but not observed, so only a new view model or a full
            // rebind refreshes them.
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getToolbarProperties()
                    viewModelToolbarProperties = viewModel.getToolbarProperties();
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // listeners read mViewModel when they fire, so only a full rebind attaches them
            this.btnProductGroup.setOnClickListener(clickListener1);
            // Each picker button gets both a click listener and a text watcher; btnReport only
            // gets a click listener.
            TextViewBindingAdapter.setTextWatcher(this.btnProductGroup, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, btnProductGroupAttrChanged);
            this.btnProduct.setOnClickListener(clickListener2);
            TextViewBindingAdapter.setTextWatcher(this.btnProduct, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, btnProductAttrChanged);
            this.btnSalesman.setOnClickListener(clickListener3);
            TextViewBindingAdapter.setTextWatcher(this.btnSalesman, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, btnSalesmanAttrChanged);
            this.btnReport.setOnClickListener(clickListener4);
        }
        // Each button's text uses the same mask as its read, so it always gets the value read in
        // this pass and never a local left null by a skipped read.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.btnProductGroup, viewModelProductGroupNameGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.btnProduct, viewModelProductNameGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.btnSalesman, viewModelSalesmanNameGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Runs for a new view model or a full pass, and may hand the toolbar a null value when
            // the view model is null.
            this.toolbarLayout.setViewModel(viewModelToolbarProperties);
        }
        // Runs on every pass, so the toolbar applies any bits of its own that are pending.
        executeBindingsOn(toolbarLayout);
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg) {
        // ids follow the PositionClickListeners made in the constructor
        CurrentStockReportViewModel viewModel = mViewModel;
        // A click before a view model is set, or after it is cleared, does nothing.
        if (viewModel == null) {
            return;
        }
        // Any other source id passes through with no action.
        switch (sourceId) {
            case 1:
                // btnProductGroup
                viewModel.openProductGroupPicker();
                break;
            case 2:
                // btnProduct
                viewModel.openProductPicker();
                break;
            case 3:
                // btnSalesman
                viewModel.openSalesmanPicker();
                break;
            case 4:
                // btnReport
                viewModel.loadCurrentStock();
                break;
        }
    }
}
