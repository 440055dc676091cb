/*
 * Binds a new-receipt item listing layout to a NewReceiptItemListingViewModel through Android data
 * binding. The constructor takes views out of the mapped bindings array and calls invalidateAll,
 * which schedules executeBindings. That method reads the model's LiveData values and item list and
 * registers them as observed local fields 0, 2, 3 and 4. It then pushes their values into the
 * title, amount input, total text, item RecyclerView and included toolbar. Observed changes arrive
 * in onFieldChange, set a bit in dirtyFlags and lead to another pass that touches only the views
 * whose bits are set, while the amount field writes back through textListener and two clickable
 * views reach the model through onItemClick.
 */
package com.lorbevel.esell.mobile.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.listener.PositionClickListener;
import com.lorbevel.esell.mobile.model.sales.AllocatableData;
import com.lorbevel.esell.mobile.view.fragment.sales.operations.newreceipt.itemlisting.NewReceiptItemListingViewModel;
import com.lorbevel.esell.mobile.viewmodel.ToolbarPropertiesViewModel;

public class NewReceiptItemListingBinding extends NewReceiptBindingBase implements PositionClickListener.OnItemClickCallback {

    /**
     * Filled once in the static block: slot 0, the root, includes tool_bar_layout, whose binding
     * lands in slot 7.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expressions to slots 8 to 15, so mapBindings still
     * hands them to the base class.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final Button pickButton;
    private final AppCompatImageView clearImage;
    // writes the entered amount back into the view model (two-way binding)
    private InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads amountInput as a String; if the view model or its amountToAllocate LiveData is
            // null, the typed value is dropped.
            String converted = TextViewBindingAdapter.getTextString(amountInput);
            // Copied to a local so a concurrent setViewModel cannot swap the model between the
            // null check and the write.
            NewReceiptItemListingViewModel vm = viewModel;
            // vm.amountToAllocate
            MutableLiveData<String> vmAmountToAllocate = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.amountToAllocate != null
            boolean vmAmountToAllocateJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmAmountToAllocate = vm.getAmountToAllocate();

                vmAmountToAllocateJavaLangObjectNull = (vmAmountToAllocate) != (null);
                if (vmAmountToAllocateJavaLangObjectNull) {




                    // The write also reaches this binding through local field 3, setting flag 0x8,
                    // so the next pass pushes the same text back into amountInput, where
                    // TextViewBindingAdapter.setText skips identical text.
                    vmAmountToAllocate.setValue(((String) (converted)));
                }
            }
        }
    };
    // listeners
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;

    private final TextView titleText;
    private final TextView amountText;
    /**
     * Pending-work bits, named in the table at the end; starts as -1 (all bits) until
     * invalidateAll in the constructor replaces it with 0x40, and every read and write happens
     * under synchronized(this).
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"tool_bar_layout"}, new int[]{7}, new int[]{R.layout.tool_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutAllocation, 8);
        sViewsWithIds.put(R.id.totalLayout, 9);
        sViewsWithIds.put(R.id.totalCenterDivider, 10);
        sViewsWithIds.put(R.id.labelNetTotal, 11);
        sViewsWithIds.put(R.id.labelNetDiscount, 12);
        sViewsWithIds.put(R.id.labelNetVat, 13);
        sViewsWithIds.put(R.id.labelDiscount, 14);
        sViewsWithIds.put(R.id.labelGrantTotal, 15);
    }

    /**
     * Slots follow the layout: 0 root, 1 amountInput, 2 pickButton, 3 clearImage, 4 itemList, 5
     * titleText, 6 amountText, 7 toolbar, 8 to 15 the id-only views. The 5 passed to super is the
     * count of observable local fields, ids 0 to 4, handled in onFieldChange.
     */
    private NewReceiptItemListingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
                , (EditText) bindings[1]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[12]
                , (TextView) bindings[11]
                , (TextView) bindings[13]
                , (LinearLayout) bindings[8]
                , (RecyclerView) bindings[4]
                , (ToolbarBinding) bindings[7]
                , (Guideline) bindings[10]
                , (ConstraintLayout) bindings[9]
        );
        // Clearing the tags removes the layout's binding markers once each view has been taken
        // from the array.
        this.amountInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pickButton = (Button) bindings[2];
        this.pickButton.setTag(null);
        this.clearImage = (AppCompatImageView) bindings[3];
        this.clearImage.setTag(null);
        this.titleText = (TextView) bindings[5];
        this.titleText.setTag(null);
        this.amountText = (TextView) bindings[6];
        this.amountText.setTag(null);
        this.itemList.setTag(null);
        // Links this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        this.firstClickListener = new PositionClickListener(this, 1);
        this.secondClickListener = new PositionClickListener(this, 2);
        // Sets flag 0x40 so the first executeBindings runs every branch, including the one-time
        // listener setup.
        invalidateAll();
    }

    public NewReceiptItemListingBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills 16 slots using sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x40 alone is enough, since every mask tested in
            // executeBindings contains it.
            dirtyFlags = 0x40L;
        }
        // The included toolbar keeps its own flags, so it must be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 4 is the view model; any other id is rejected and reported as not set.
        switch (variableId) {
            // viewModel
            case 4:
                setViewModel((NewReceiptItemListingViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(NewReceiptItemListingViewModel viewModel) {
        // Assigned before requestRebind so the pass sees the new model; flag 0x20 is in every read
        // mask of executeBindings, so all model values are reread, but not in the listener-setup
        // branch, which needs 0x40.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so the included toolbar's bindings observe under the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration: 0 titleText, 1 toolbar, 2
        // allocatableItems, 3 amountToAllocate, 4 grantTotalText; an unknown id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeTitleText((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 2:
                return onChangeAllocations((ObservableList<AllocatableData>) object, fieldId);
            case 3:
                return onChangeAmountText((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeGrantTotalText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, a change to the whole object, sets the bit; any other property id returns
     * false.
     */
    private boolean onChangeTitleText(MutableLiveData<String> TitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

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
     * Bit 0x4 makes the next pass reread the list, item binding and adapter together.
     */
    private boolean onChangeAllocations(ObservableList<AllocatableData> Allocations, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3 holds amountToAllocate; its bit 0x8 drives amountInput.
     */
    private boolean onChangeAmountText(MutableLiveData<String> AmountText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 drives amountText, which shows grantTotalText.
     */
    private boolean onChangeGrantTotalText(MutableLiveData<String> GrantTotalText, int fieldId) {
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
        // Flags are copied and cleared under the lock, so a change arriving mid-pass sets fresh
        // bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NewReceiptItemListingViewModel viewModel = this.viewModel;
        String titleTextViewModelGetValue = null;
        ToolbarPropertiesViewModel toolbarViewModel = null;
        String amountTextViewModelGetValue = null;
        String grantTotalTextViewModelGetValue = null;
        // read viewModel.allocatableItems
        ObservableList<AllocatableData> viewModelAllocatableItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding itemBindings = null;
        NewReceiptItemListingViewModel.ItemsAdapter itemsAdapter = null;
        // 0x7d is every bit except the toolbar's 0x2, so a toolbar-only change skips all model
        // reads. Example: a grantTotalText update sets only 0x10; of the masks below only 0x70
        // matches, so just amountText is reread and redrawn.
        if ((dirtyFlags & 0x7dL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                // read viewModel.titleText
                MutableLiveData<String> viewModelTitleText = null;
                if (viewModel != null) {
                    viewModelTitleText = viewModel.getTitleText();
                }
                // Called even when the LiveData is null so local field 0 always follows the
                // current model.
                updateLiveDataRegistration(0, viewModelTitleText);
                if (viewModelTitleText != null) {
                    titleTextViewModelGetValue = viewModelTitleText.getValue();
                }
            }
            // Item binding, adapter and list are read together because setAdapter below takes all
            // three.
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    itemBindings = viewModel.getItemBinding();
                    itemsAdapter = viewModel.getItemsAdapter();
                    viewModelAllocatableItems = viewModel.getAllocatableItems();
                }
                updateRegistration(2, viewModelAllocatableItems);
            }
            // Toolbar properties depend only on a new model (0x20) or a full rebind (0x40).
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                toolbarViewModel = viewModel.getToolbarProperties();
            }
            if ((dirtyFlags & 0x68L) != 0) {
                // read viewModel.amountToAllocate
                MutableLiveData<String> viewModelAmountToAllocate = null;
                if (viewModel != null) {
                    viewModelAmountToAllocate = viewModel.getAmountToAllocate();
                }
                updateLiveDataRegistration(3, viewModelAmountToAllocate);
                if (viewModelAmountToAllocate != null) {
                    amountTextViewModelGetValue = viewModelAmountToAllocate.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                // read viewModel.grantTotalText
                MutableLiveData<String> viewModelGrantTotalText = null;
                if (viewModel != null) {
                    viewModelGrantTotalText = viewModel.getGrantTotalText();
                }
                updateLiveDataRegistration(4, viewModelGrantTotalText);
                if (viewModelGrantTotalText != null) {
                    grantTotalTextViewModelGetValue = viewModelGrantTotalText.getValue();
                }
            }
        }

        if ((dirtyFlags & 0x68L) != 0) {
            // The amount input shows amountToAllocate, the same LiveData textListener writes to.
            TextViewBindingAdapter.setText(this.amountInput, amountTextViewModelGetValue);
        }
        // Only a full invalidation (0x40) attaches the text watcher and both click listeners; they
        // read this.viewModel when fired, so a new model needs no reattachment.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.amountInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, textListener);
            this.pickButton.setOnClickListener(firstClickListener);
            this.clearImage.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextViewModelGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, grantTotalTextViewModelGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Hands list, item binding and adapter to the binding-collection library, leaving item
            // ids and view-holder factory unset.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.itemList, itemBindings, viewModelAllocatableItems, itemsAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Passes the toolbar properties to the included binding, or null when there is no view
            // model.
            this.toolbar.setViewModel(toolbarViewModel);
        }
        // The included toolbar runs its own pending bindings after this binding's views are set.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, View view) {
        // localize variables for thread safety
        NewReceiptItemListingViewModel viewModel = this.viewModel;

        // Source 1 is the pickButton listener and 2 the clearImage listener; with no view model
        // the click is ignored.
        switch (sourceId) {
            case 1: {
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.allocateEnteredAmount();
                }
                break;
            }
            case 2: {
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clearAllocations();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): titleText
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): allocations
        flag 3 (0x8L): amountText
        flag 4 (0x10L): grantTotalText
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
