/*
 * Binds the new-sales form layout to a NewSalesViewModel in both directions. Each observed
 * LiveData and the included toolbar binding owns one bit in dirtyFlags. Observers and setViewModel
 * OR bits in, and executeBindings takes and clears them under the object's lock, then refreshes
 * only the views whose mask overlaps them. Three buttons also carry text watchers that push their
 * text back into view-model LiveData. Clicks go through PositionClickListener ids into
 * onItemClick, which runs one view-model action per id. LiveData observation uses the owner given
 * to setLifecycleOwner.
 */
package com.lorbevel.esell.mobile.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.listener.PositionClickListener;
import com.lorbevel.esell.mobile.view.fragment.sales.operations.newsales.NewSalesViewModel;
import com.lorbevel.esell.mobile.viewmodel.ToolbarPropertiesViewModel;

/**
 * Acts as its own OnItemClickCallback: this instance is the callback passed to every
 * PositionClickListener built in the constructor.
 */
public class NewSalesBinding2 extends NewSalesFragmentBindingBase implements PositionClickListener.OnItemClickCallback {

    /**
     * Declares that the root view, binding slot 0, includes tool_bar_layout, whose binding lands
     * in slot 7 and is handed to the superclass as the toolbar.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids of views that have no binding expression to binding-array slots 8 to 14;
     * mapBindings places each view it finds at its slot.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"tool_bar_layout"}, new int[]{7}, new int[]{R.layout.tool_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.customerLayout, 8);
        sViewsWithIds.put(R.id.labelCustomer, 9);
        sViewsWithIds.put(R.id.invoiceDateLayout, 10);
        sViewsWithIds.put(R.id.labelInvoiceDate, 11);
        sViewsWithIds.put(R.id.salesmanLayout, 12);
        sViewsWithIds.put(R.id.labelSalesman, 13);
        sViewsWithIds.put(R.id.icAdd, 14);
    }

    // views
    private final LinearLayout rootLayout2;
    /**
     * Shows viewModel.itemCount; the base class has no field for this view, so it is kept here.
     */
    private final TextView itemCountText;
    /**
     * Attached in executeBindings as the after-text-changed watcher of addButton. Every text
     * change of that button is copied into viewModel.customerName, the same LiveData whose value
     * is shown in that button.
     */
    private android.databinding.InverseBindingListener customerNameTextWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.customerName.getValue()
            String valueSalesman = TextViewBindingAdapter.getTextString(addButton);
            NewSalesViewModel viewModelCustomer = viewModel;
            boolean viewModelCustomerJavaLangObjectNull = false;
            // With no view model, or no LiveData behind it, the typed text is dropped rather than
            // stored.
            if ((viewModelCustomer) != (null)) {
                viewModelCustomerJavaLangObjectNull = true;
            }

            MutableLiveData<String> viewModelCustomerInverseCustomerName = null;
            if (viewModelCustomerJavaLangObjectNull) {


                viewModelCustomerInverseCustomerName = viewModelCustomer.getCustomerName();

                boolean viewModelCustomerInverseCustomerNameJavaLangObjectNull = false;
                if ((viewModelCustomerInverseCustomerName) != (null)) {
                    viewModelCustomerInverseCustomerNameJavaLangObjectNull = true;
                }
                if (viewModelCustomerInverseCustomerNameJavaLangObjectNull) {




                    // setValue notifies the observer registered under local field 2, which
                    // schedules a rebind. TextViewBindingAdapter.setText leaves a view alone when
                    // its text already matches, so the round trip stops there instead of looping.
                    viewModelCustomerInverseCustomerName.setValue(((String) (valueSalesman)));
                }
            }
        }
    };
    /**
     * Attached to invoiceDateButton. It writes that button's text into viewModel.salesmanName, the
     * LiveData executeBindings shows in the same button, with the same null handling as the
     * customer watcher.
     */
    private android.databinding.InverseBindingListener salesmanNameTextWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.salesmanName.getValue()
            String valueInvoiceDate = TextViewBindingAdapter.getTextString(invoiceDateButton);
            NewSalesViewModel viewModelInverse = viewModel;
            boolean viewModelInverseJavaLangObjectNull = false;
            if ((viewModelInverse) != (null)) {
                viewModelInverseJavaLangObjectNull = true;
            }

            MutableLiveData<String> viewModelInverseSalesmanName = null;
            if (viewModelInverseJavaLangObjectNull) {


                viewModelInverseSalesmanName = viewModelInverse.getSalesmanName();

                boolean viewModelInverseSalesmanNameJavaLangObjectNull = false;
                if ((viewModelInverseSalesmanName) != (null)) {
                    viewModelInverseSalesmanNameJavaLangObjectNull = true;
                }
                if (viewModelInverseSalesmanNameJavaLangObjectNull) {




                    viewModelInverseSalesmanName.setValue(((String) (valueInvoiceDate)));
                }
            }
        }
    };
    /**
     * Attached to customerButton. It writes that button's text into viewModel.invoiceDate, the
     * LiveData executeBindings shows in the same button.
     */
    private android.databinding.InverseBindingListener invoiceDateTextWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.invoiceDate.getValue()
            String valueCustomer = TextViewBindingAdapter.getTextString(customerButton);
            NewSalesViewModel viewModelInverse = viewModel;
            boolean viewModelInverseJavaLangObjectNull = false;
            if ((viewModelInverse) != (null)) {
                viewModelInverseJavaLangObjectNull = true;
            }

            MutableLiveData<String> viewModelInverseInvoiceDate = null;
            if (viewModelInverseJavaLangObjectNull) {


                viewModelInverseInvoiceDate = viewModelInverse.getInvoiceDate();

                boolean viewModelInverseInvoiceDateJavaLangObjectNull = false;
                if ((viewModelInverseInvoiceDate) != (null)) {
                    viewModelInverseInvoiceDateJavaLangObjectNull = true;
                }
                if (viewModelInverseInvoiceDateJavaLangObjectNull) {




                    viewModelInverseInvoiceDate.setValue(((String) (valueCustomer)));
                }
            }
        }
    };
    // listeners
    private final View.OnClickListener onClickListener1;
    /**
     * Each listener holds one id fixed in the constructor. The fields are final and are attached
     * to views only in the 0x40 block of executeBindings.
     */
    private final View.OnClickListener onClickListener2;
    private final View.OnClickListener onClickListener3;
    private final View.OnClickListener onClickListener4;
    private final View.OnClickListener onClickListener5;

    /**
     * Pending-work bits: 0x1 invoiceDate, 0x2 toolbar, 0x4 customerName, 0x8 salesmanName, 0x10
     * itemCount, 0x20 view model replaced, 0x40 full rebind. The -1 start value is overwritten
     * with 0x40 by the constructor's invalidateAll call.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 15-slot array: slots 0 to 6 by binding tag,
     * slot 7 from the include, and slots 8 to 14 by id.
     */
    public NewSalesBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private NewSalesBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local field ids, 0 to 4, that onFieldChange dispatches.
        super(bindingComponent, root, 5
                , (ConstraintLayout) bindings[4]
                , (Button) bindings[2]
                , (Button) bindings[3]
                , (Button) bindings[6]
                , (ConstraintLayout) bindings[8]
                , (Button) bindings[1]
                , (AppCompatImageView) bindings[14]
                , (ConstraintLayout) bindings[10]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[13]
                , (ConstraintLayout) bindings[12]
                , (ToolbarBinding) bindings[7]
        );
        // Clears the tags mapBindings used to find these views; setRootTag then marks the root
        // with this binding.
        this.rootLayout.setTag(null);
        this.customerButton.setTag(null);
        this.invoiceDateButton.setTag(null);
        this.salesmanButton.setTag(null);
        this.addButton.setTag(null);
        this.rootLayout2 = (LinearLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.itemCountText = (TextView) bindings[5];
        this.itemCountText.setTag(null);
        setRootTag(root);
        // listeners
        this.onClickListener1 = new PositionClickListener(this, 5);
        this.onClickListener2 = new PositionClickListener(this, 2);
        this.onClickListener3 = new PositionClickListener(this, 4);
        this.onClickListener4 = new PositionClickListener(this, 3);
        this.onClickListener5 = new PositionClickListener(this, 1);
        // Sets the 0x40 bit and schedules the first pass, so the views show no view-model data
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        this.toolbarLayout.invalidateAll();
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
        if (4 == variableId) {
            setViewModel((NewSalesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Example: the new 0x20 bit overlaps masks 0x61, 0x64, 0x68, 0x70 and 0x60. The next pass
     * therefore re-reads every LiveData and the toolbar properties, and moves each observer to the
     * new instances. notifyPropertyChanged(4) tells this binding's property listeners about the
     * change.
     */
    public void setViewModel(NewSalesViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeInvoiceDate((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 2:
                return onChangeCustomerName((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeSalesmanText((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeItemCount((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInvoiceDate(MutableLiveData<String> InvoiceDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is tested by no mask in executeBindings, so a toolbar change is acted on only by the
     * toolbar's own executeBindingsOn at the end of each pass.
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
    private boolean onChangeCustomerName(MutableLiveData<String> CustomerName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSalesmanText(MutableLiveData<String> SalesmanText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCount(MutableLiveData<String> ItemCount, int fieldId) {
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
        // Every local starts as null. With a null view model, each section therefore clears its
        // text and drops its LiveData observer.
        ToolbarPropertiesViewModel toolbarViewModel = null;
        String viewModelItemCountGetValue = null;
        String viewModelInvoiceDateGetValue = null;
        String viewModelSalesmanNameGetValue = null;
        String viewModelCustomerNameGetValue = null;

        MutableLiveData<String> viewModelItemCount = null;
        MutableLiveData<String> viewModelSalesmanName1 = null;
        MutableLiveData<String> viewModelCustomerName = null;
        MutableLiveData<String> viewModelInvoiceDate = null;
        NewSalesViewModel viewModel = this.viewModel;

        // 0x7d is every bit except the toolbar's 0x2, so all reads are skipped when only the
        // toolbar changed.
        if ((dirtyFlags & 0x7dL) != 0) {

            // Example: an invoiceDate change sets 0x1, which meets only 0x61 among the masks
            // below. Only this LiveData is read again and only customerButton's text is reset.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.invoiceDate
                    viewModelInvoiceDate = viewModel.getInvoiceDate();
                }
                // Moves the slot-0 observer to the current LiveData, or removes it when there is
                // none, so later setValue calls reach onChangeInvoiceDate.
                updateLiveDataRegistration(0, viewModelInvoiceDate);


                if (viewModelInvoiceDate != null) {
                    // read viewModel.invoiceDate.getValue()
                    viewModelInvoiceDateGetValue = viewModelInvoiceDate.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.customerName
                    viewModelCustomerName = viewModel.getCustomerName();
                }
                updateLiveDataRegistration(2, viewModelCustomerName);


                if (viewModelCustomerName != null) {
                    // read viewModel.customerName.getValue()
                    viewModelCustomerNameGetValue = viewModelCustomerName.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.salesmanName
                    viewModelSalesmanName1 = viewModel.getSalesmanName();
                }
                updateLiveDataRegistration(3, viewModelSalesmanName1);


                if (viewModelSalesmanName1 != null) {
                    // read viewModel.salesmanName.getValue()
                    viewModelSalesmanNameGetValue = viewModelSalesmanName1.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemCount
                    viewModelItemCount = viewModel.getItemCount();
                }
                updateLiveDataRegistration(4, viewModelItemCount);


                if (viewModelItemCount != null) {
                    // read viewModel.itemCount.getValue()
                    viewModelItemCountGetValue = viewModelItemCount.getValue();
                }
            }
            // No observer is registered for the toolbar properties; they are pushed again only
            // when the view model is replaced or on a full rebind.
            if ((dirtyFlags & 0x60L) != 0) {

                if (viewModel != null) {
                    // read viewModel.toolbarProperties
                    toolbarViewModel = viewModel.getToolbarProperties();
                }
            }
        }
        // Runs only after invalidateAll. Click listeners and text watchers are attached once and
        // stay attached across later passes.
        if ((dirtyFlags & 0x40L) != 0) {

            this.rootLayout.setOnClickListener(this.onClickListener3);
            this.customerButton.setOnClickListener(this.onClickListener2);
            // The null before-change and on-change callbacks leave only the after-change step,
            // which calls the inverse listener after each edit.
            TextViewBindingAdapter.setTextWatcher(this.customerButton, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.invoiceDateTextWatcher);
            this.invoiceDateButton.setOnClickListener(this.onClickListener4);
            TextViewBindingAdapter.setTextWatcher(this.invoiceDateButton, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.salesmanNameTextWatcher);
            this.salesmanButton.setOnClickListener(this.onClickListener1);
            this.addButton.setOnClickListener(this.onClickListener5);
            TextViewBindingAdapter.setTextWatcher(this.addButton, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.customerNameTextWatcher);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.customerButton, viewModelInvoiceDateGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.invoiceDateButton, viewModelSalesmanNameGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.addButton, viewModelCustomerNameGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.itemCountText, viewModelItemCountGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // When there is no view model, null is passed to the toolbar as is.
            this.toolbarLayout.setViewModel(toolbarViewModel);
        }
        // Runs the included toolbar binding's pending work right after this binding's own values
        // are set.
        ViewDataBinding.executeBindingsOn(this.toolbarLayout);
    }

    @Override
    public final void onItemClick(int numArg1, View callbackArg) {
        NewSalesViewModel viewModel = this.viewModel;

        switch (numArg1) {
            case 1: {


                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.openCustomerPicker();
                }
                break;
            }
            case 2: {


                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.openDatePicker();
                }
                break;
            }
            case 3: {


                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.openSalesmanPicker();
                }
                break;
            }
            case 4: {


                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.proceedToItems();
                }
                break;
            }
            case 5: {


                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSaveClick();
                }
                break;
            }
            default:
                break;
        }
    }
}
