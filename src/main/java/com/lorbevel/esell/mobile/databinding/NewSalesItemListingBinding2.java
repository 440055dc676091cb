/*
 * Binds the new-sales item list screen to a NewSalesItemListingViewModel one way. Four LiveData
 * totals fill text views, and an observable item list drives the RecyclerView adapter. Observer
 * callbacks OR bits into dirtyFlags, setViewModel adds 0x40 and invalidateAll sets 0x80.
 * executeBindings takes and clears the flags under the lock and refreshes only the views whose
 * mask overlaps them. The included toolbar binding shares the lifecycle owner and is run at the
 * end of each pass.
 */
package com.lorbevel.esell.mobile.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.model.sales.NewItem;
import com.lorbevel.esell.mobile.view.fragment.sales.operations.newsales.itemlisting.NewSalesItemListingViewModel;
import com.lorbevel.esell.mobile.viewmodel.ToolbarPropertiesViewModel;

public class NewSalesItemListingBinding2 extends NewSalesItemListingBinding {

    /**
     * The root, slot 0, includes tool_bar_layout, whose binding fills slot 6.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids of views with no binding expression, mapped to slots 7 to 12 and handed to the
     * superclass constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"tool_bar_layout"}, new int[]{6}, new int[]{R.layout.tool_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.totalLayout, 7);
        sViewsWithIds.put(R.id.totalCenterDivider, 8);
        sViewsWithIds.put(R.id.labelNetTotal, 9);
        sViewsWithIds.put(R.id.labelNetDiscount, 10);
        sViewsWithIds.put(R.id.labelNetVat, 11);
        sViewsWithIds.put(R.id.labelGrantTotal, 12);
    }

    // views
    private final ConstraintLayout rootLayout;
    /**
     * The four total text views are kept here; the base class receives the label views, list,
     * toolbar, divider and total layout.
     */
    private final TextView netDiscountText;
    private final TextView netTotalText;
    private final TextView netVatText;
    private final TextView grantTotalText;

    /**
     * Bits: 0x1 netDiscountTotal, 0x2 toolbar, 0x4 netTotal, 0x8 grandTotal, 0x10 item list, 0x20
     * netVatTotal, 0x40 view model replaced, 0x80 full rebind. The constructor's invalidateAll
     * replaces the -1 start value.
     */
    private long dirtyFlags = -1L;

    public NewSalesItemListingBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 13 slots: 0 to 5 by binding tag, 6 from the include, and 7 to 12 by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private NewSalesItemListingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local field ids, 0 to 5, that onFieldChange dispatches.
        super(bindingComponent, root, 6
                , (TextView) bindings[12]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[11]
                , (RecyclerView) bindings[1]
                , (ToolbarBinding) bindings[6]
                , (Guideline) bindings[8]
                , (ConstraintLayout) bindings[7]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.netTotalText = (TextView) bindings[2];
        this.netTotalText.setTag(null);
        this.netDiscountText = (TextView) bindings[3];
        this.netDiscountText.setTag(null);
        this.netVatText = (TextView) bindings[4];
        this.netVatText.setTag(null);
        this.grantTotalText = (TextView) bindings[5];
        this.grantTotalText.setTag(null);
        this.itemList.setTag(null);
        setRootTag(root);
        // Schedules the first pass; until it runs, the totals and the list are empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((NewSalesItemListingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Example: the new 0x40 bit overlaps 0xc1, 0xd0, 0xc4, 0xc0, 0xc8 and 0xe0. Every total, the
     * list adapter and the toolbar properties are read again, and each observer moves to the new
     * view model's objects.
     */
    public void setViewModel(NewSalesItemListingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeNetDiscountText((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 2:
                return onChangeNetTotalText((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeGrandTotalText((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeItems((android.databinding.ObservableList<NewItem>) object, fieldId);
            case 5:
                return onChangeNetVatText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNetDiscountText(MutableLiveData<String> NetDiscountText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2 lies outside 0xfd and every other mask, so only the toolbar's own pass responds to it.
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
    private boolean onChangeNetTotalText(MutableLiveData<String> NetTotalText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGrandTotalText(MutableLiveData<String> GrandTotalText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * An item change sets 0x10, which meets only 0xd0. The adapter is set again with the current
     * item binding and list, and the text views are left alone.
     */
    private boolean onChangeItems(android.databinding.ObservableList<NewItem> Items, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNetVatText(MutableLiveData<String> NetVatText, int fieldId) {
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ToolbarPropertiesViewModel toolbarViewModel = null;
        String viewModelDiscountTotalGetValue = null;
        String viewModelNetTotalGetValue = null;
        String viewModelGrandTotalGetValue = null;
        android.databinding.ObservableList viewModelItems = null;
        MutableLiveData<String> viewModelDiscountTotal = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding itemBinding = null;
        String viewModelNetVatTotalGetValue = null;
        MutableLiveData<String> viewModelGrandTotal = null;
        MutableLiveData<String> viewModelNetTotal = null;
        MutableLiveData<String> viewModelNetVatTotal = null;

        NewSalesItemListingViewModel viewModel = this.viewModel;

        // 0xfd skips every read when only the toolbar bit is set.
        if ((dirtyFlags & 0xfdL) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.netDiscountTotal
                    viewModelDiscountTotal = viewModel.getNetDiscountTotal();
                }
                // Attaches the slot-0 observer to the current LiveData, or detaches it when there
                // is none, so discount changes reach onChangeNetDiscountText.
                updateLiveDataRegistration(0, viewModelDiscountTotal);


                if (viewModelDiscountTotal != null) {
                    // read viewModel.netDiscountTotal.getValue()
                    viewModelDiscountTotalGetValue = viewModelDiscountTotal.getValue();
                }
            }
            // The item binding and the list are read together because the adapter call needs both.
            // Registering the list in slot 4 routes later list changes to onChangeItems.
            if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemBinding
                    itemBinding = viewModel.getItemBinding();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                updateRegistration(4, viewModelItems);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.netTotal
                    viewModelNetTotal = viewModel.getNetTotal();
                }
                updateLiveDataRegistration(2, viewModelNetTotal);


                if (viewModelNetTotal != null) {
                    // read viewModel.netTotal.getValue()
                    viewModelNetTotalGetValue = viewModelNetTotal.getValue();
                }
            }
            // No observer is registered for the toolbar properties, so only a new view model or a
            // full rebind pushes new ones.
            if ((dirtyFlags & 0xc0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.toolbarProperties
                    toolbarViewModel = viewModel.getToolbarProperties();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.grandTotal
                    viewModelGrandTotal = viewModel.getGrandTotal();
                }
                updateLiveDataRegistration(3, viewModelGrandTotal);


                if (viewModelGrandTotal != null) {
                    // read viewModel.grandTotal.getValue()
                    viewModelGrandTotalGetValue = viewModelGrandTotal.getValue();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.netVatTotal
                    viewModelNetVatTotal = viewModel.getNetVatTotal();
                }
                updateLiveDataRegistration(5, viewModelNetVatTotal);


                if (viewModelNetVatTotal != null) {
                    // read viewModel.netVatTotal.getValue()
                    viewModelNetVatTotalGetValue = viewModelNetVatTotal.getValue();
                }
            }
        }
        // With a null view model these values stay null and the text views are cleared.
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.netTotalText, viewModelNetTotalGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.netDiscountText, viewModelDiscountTotalGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.netVatText, viewModelNetVatTotalGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.grantTotalText, viewModelGrandTotalGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The nulls leave the adapter, the item ids and the view-holder factory to the binding
            // collection adapter library's own handling.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.itemList, itemBinding, viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.toolbar.setViewModel(toolbarViewModel);
        }
        // Runs the included toolbar's pending work after this binding's values are set.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
}
