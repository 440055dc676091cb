/*
 * Binds the add-item layout to NewGoodsAddItemViewModel by keeping a bit mask of which view-model
 * values changed; executeBindings then reads only those values and pushes them into the views.
 * Each observed LiveData or ObservableField has a slot from 0 to 17, and a change in slot n
 * arrives through onFieldChange and sets bit 1<<n. setViewModel sets 0x40000 and invalidateAll
 * sets 0x80000, and every update mask contains both of those bits. Three text listeners copy what
 * the user types in the unit-of-measure, quantity and rate fields back into the view model. Four
 * click callbacks route taps through onItemClick to view-model actions, and the included toolbar
 * binding gets its own view model, lifecycle owner and invalidation from this class.
 */
package com.lorbevel.esell.mobile.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.event.SingleLiveEvent;
import com.lorbevel.esell.mobile.listener.PositionClickListener;
import com.lorbevel.esell.mobile.view.binding.BindingAdapters;
import com.lorbevel.esell.mobile.view.fragment.inventory.additem.NewGoodsAddItemViewModel;
import com.lorbevel.esell.mobile.viewmodel.ToolbarPropertiesViewModel;

public class NewGoodsAddItemBinding extends AddItemFragmentBinding implements PositionClickListener.OnItemClickCallback {

    /**
     * Describes the included toolbar layout; it is filled in the static block and handed to
     * mapBindings together with sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expressions to fixed positions 19 to 33 in the
     * bindings array, so the constructor can pick them out by index.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        // The layout at index 0 includes tool_bar_layout, and its binding lands at index 18 of the
        // 34-entry array, which the constructor casts to ToolbarBinding.
        sIncludes.setIncludes(0, new String[] {"tool_bar_layout"}, new int[] {18}, new int[] {R.layout.tool_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemLayout, 19);
        sViewsWithIds.put(R.id.firstSection, 20);
        sViewsWithIds.put(R.id.secondSection, 21);
        sViewsWithIds.put(R.id.labelItemDiscount, 22);
        sViewsWithIds.put(R.id.labelDefaultRate, 23);
        sViewsWithIds.put(R.id.labelMinSalesPrice, 24);
        sViewsWithIds.put(R.id.labelTax, 25);
        sViewsWithIds.put(R.id.labelUnit, 26);
        sViewsWithIds.put(R.id.labelAvailableQuantity, 27);
        sViewsWithIds.put(R.id.centerDivider, 28);
        sViewsWithIds.put(R.id.quantityLayout, 29);
        sViewsWithIds.put(R.id.labelQuantity, 30);
        sViewsWithIds.put(R.id.labelRate, 31);
        sViewsWithIds.put(R.id.uomLayout, 32);
        sViewsWithIds.put(R.id.labelUOM, 33);
    }

    /**
     * Reverse half of the two-way binding on uomNameView: on each text change it reads the current
     * text and stores it in the view model's getUomName LiveData. The view model is read when the
     * event fires, so a model set later through setViewModel receives the text without the
     * listener being attached again; with no model or no LiveData the text is dropped.
     */
    private android.databinding.InverseBindingListener firstTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String str = android.databinding.adapters.TextViewBindingAdapter.getTextString(uomNameView);

            NewGoodsAddItemViewModel viewModel = NewGoodsAddItemBinding.this.viewModel;

            if ((viewModel != null ? true : false)) {
                MutableLiveData<String> valueObject = viewModel.getUomName();

                if ((valueObject == null ? false : true)) {
                    // Setting the value marks slot 6 dirty while this binding observes it, and the
                    // rebind writes the same text back; TextViewBindingAdapter.setText leaves a
                    // view alone when its text already matches, so typing does not loop.
                    valueObject.setValue(str);
                }
            }
        }
    };

    /**
     * Same reverse binding for orderQuantityView, writing into the getOrderQuantity LiveData that
     * executeBindings observes in slot 15.
     */
    private android.databinding.InverseBindingListener secondTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String str = android.databinding.adapters.TextViewBindingAdapter.getTextString(orderQuantityView);

            NewGoodsAddItemViewModel viewModel = NewGoodsAddItemBinding.this.viewModel;

            if ((viewModel != null ? true : false)) {
                MutableLiveData<String> valueObject = viewModel.getOrderQuantity();

                if ((valueObject == null ? false : true)) {
                    valueObject.setValue(str);
                }
            }
        }
    };

    /**
     * Same reverse binding for salesRateView, writing into the getSalesRate LiveData that
     * executeBindings observes in slot 10.
     */
    private android.databinding.InverseBindingListener thirdTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String str = android.databinding.adapters.TextViewBindingAdapter.getTextString(salesRateView);

            NewGoodsAddItemViewModel viewModel = NewGoodsAddItemBinding.this.viewModel;

            if ((viewModel != null ? true : false)) {
                MutableLiveData<String> valueObject = viewModel.getSalesRate();

                if ((valueObject == null ? false : true)) {
                    valueObject.setValue(str);
                }
            }
        }
    };

    /**
     * Pending-change bits: bits 0 to 17 follow slots 0 to 17, 0x40000 means a new view model and
     * 0x80000 means rebind everything. Every read and write holds the lock on this. The starting
     * -1 is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    /**
     * Views only this class touches: the root at index 0, the main section at index 1 whose tap
     * opens the product picker, and the rate section at index 13 whose visibility follows
     * isRateRequired.
     */
    private final ConstraintLayout itemLayout;
    private final ConstraintLayout mainLayout;
    private final ConstraintLayout rateLayout;

    /**
     * Buttons at indices 16 and 17; their taps reach onAddClicked and onUpdateClicked
     * respectively.
     */
    private final Button firstButton;
    private final Button secondButton;

    /**
     * mapBindings walks the inflated tree and fills a 34-entry array, placing each view by the tag
     * the layout gave it, by the include table or by sViewsWithIds.
     */
    public NewGoodsAddItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private NewGoodsAddItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the superclass its views by array index, with 18 as the number of observable
        // slots, matching slots 0 to 17 used by onFieldChange and executeBindings.
        super(bindingComponent, root, 18, (TextView) bindings[3], (Button) bindings[15], (Guideline) bindings[28], (TextView) bindings[5], (EditText) bindings[12], (EditText) bindings[14], (Guideline) bindings[20], (TextView) bindings[4], (CardView) bindings[19], (TextView) bindings[27], (TextView) bindings[23], (TextView) bindings[22], (TextView) bindings[24], (AppCompatTextView) bindings[30], (AppCompatTextView) bindings[31], (TextView) bindings[25], (AppCompatTextView) bindings[33], (TextView) bindings[26], (TextView) bindings[7], (TextView) bindings[2], (TextView) bindings[10], (ConstraintLayout) bindings[29], (TextView) bindings[6], (Guideline) bindings[21], (TextView) bindings[8], (ToolbarBinding) bindings[18], (TextView) bindings[11], (TextView) bindings[9], (ConstraintLayout) bindings[32] );
        // Clears the tags mapBindings used to find these views.
        this.descriptionView.setTag(null);
        this.uomNameView.setTag(null);
        this.discountView.setTag(null);
        this.orderQuantityView.setTag(null);
        this.salesRateView.setTag(null);
        this.groupView.setTag(null);
        this.itemLayout = (ConstraintLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.mainLayout = (ConstraintLayout) bindings[1];
        this.mainLayout.setTag(null);
        this.rateLayout = (ConstraintLayout) bindings[13];
        this.rateLayout.setTag(null);
        this.firstButton = (Button) bindings[16];
        this.firstButton.setTag(null);
        this.secondButton = (Button) bindings[17];
        this.secondButton.setTag(null);
        this.minSalesRateView.setTag(null);
        this.partNumberView.setTag(null);
        this.stockQuantityView.setTag(null);
        this.defaultRateView.setTag(null);
        this.taxView.setTag(null);
        this.validationErrorView.setTag(null);
        this.unitView.setTag(null);
        // Associates the root view with this binding.
        setRootTag(root);

        // The number given to each listener selects the case in onItemClick: 1 is the main layout,
        // 2 the unit-of-measure field, 3 the first button, 4 the second button. They exist before
        // invalidateAll below, so the first pass has them to attach.
        this.firstClickCallback = new PositionClickListener(this, 1);
        this.secondClickCallback = new PositionClickListener(this, 2);
        this.thirdClickCallback = new PositionClickListener(this, 3);
        this.fourthClickCallback = new PositionClickListener(this, 4);

        // Schedules the first full pass, which attaches listeners and reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 524288L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((NewGoodsAddItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null model is allowed: each getter is then skipped and views get null text or hidden
     * state. The bit 0x40000 is in every update mask, so the next pass re-reads all values and
     * moves each observer slot to the new model's objects, while the listener block, gated on
     * 0x80000 alone, does not run again.
     */
    public void setViewModel(NewGoodsAddItemViewModel variable) {
        this.viewModel = variable;
        synchronized (this) {
            mDirtyFlags |= 0x40000L;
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
            case 0 :
                return onChangeItemName((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeItemCode((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeItemEnabled((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeItemDescription((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeItemSelected((SingleLiveEvent) object, fieldId);
            // Slot 5 is the toolbar binding; its bit 0x20 is left out of the 0xfffdf gate in
            // executeBindings, so a toolbar change alone re-reads nothing from the view model.
            case 5 :
                return onChangeToolbarViewModel((ToolbarBinding) object, fieldId);
            case 6 :
                return onChangeItemPrice((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeItemTax((MutableLiveData) object, fieldId);
            case 8 :
                return onChangeItemUnit((MutableLiveData) object, fieldId);
            case 9 :
                return onChangeItemQuantity((MutableLiveData) object, fieldId);
            case 10 :
                return onChangeItemDiscount((MutableLiveData) object, fieldId);
            case 11 :
                return onChangeItemMinPrice((MutableLiveData) object, fieldId);
            case 12 :
                return onChangeItemRate((android.databinding.ObservableField) object, fieldId);
            case 13 :
                return onChangeItemEditable((MutableLiveData) object, fieldId);
            case 14 :
                return onChangeItemAvailable((MutableLiveData) object, fieldId);
            case 15 :
                return onChangeItemUomName((MutableLiveData) object, fieldId);
            case 16 :
                return onChangeItemUomCode((MutableLiveData) object, fieldId);
            case 17 :
                return onChangeItemUomLabel((MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0, a change of the whole object, marks the slot dirty; any other id returns
     * false. Every handler below follows this pattern with its own bit.
     */
    private boolean onChangeItemName(MutableLiveData<String> ItemName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemCode(MutableLiveData<String> ItemCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemEnabled(MutableLiveData<Boolean> ItemEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemDescription(MutableLiveData<String> ItemDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemSelected(SingleLiveEvent<Boolean> ItemSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbarViewModel(ToolbarBinding ToolbarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemPrice(MutableLiveData<String> ItemPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemTax(MutableLiveData<String> ItemTax, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemUnit(MutableLiveData<String> ItemUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemQuantity(MutableLiveData<String> ItemQuantity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemDiscount(MutableLiveData<String> ItemDiscount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemMinPrice(MutableLiveData<String> ItemMinPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12 is the one slot backed by an ObservableField instead of LiveData, so executeBindings
     * registers it with updateRegistration.
     */
    private boolean onChangeItemRate(android.databinding.ObservableField<Float> ItemRate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemEditable(MutableLiveData<Boolean> ItemEditable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemAvailable(MutableLiveData<String> ItemAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemUomName(MutableLiveData<String> ItemUomName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemUomCode(MutableLiveData<String> ItemUomCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemUomLabel(MutableLiveData<String> ItemUomLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change reported during this pass sets a
        // fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String deptName = null;
        MutableLiveData<Boolean> ItemEditable = null;

        int rateVisibility = 0;
        boolean ItemSelectedBoolean = false;
        String uomName = null;
        String unit = null;
        String name = null;
        String discount = null;
        String salesRate = null;
        String partNumber = null;
        String available = null;
        android.databinding.ObservableField<Float> ItemRate = null;
        String stockQuantity = null;
        String quantity = null;
        Float ItemRateFloat = null;
        Boolean quantityFilterEnabled = null;
        String tax = null;
        boolean disableQuantity = false;
        ToolbarPropertiesViewModel ToolbarViewModel1 = null;
        String defaultRate = null;
        SingleLiveEvent<Boolean> ItemSelected = null;
        boolean ItemEditableBoolean = false;
        String description = null;
        int selectedVisibility = 0;
        // Read once; the whole pass uses this copy.
        NewGoodsAddItemViewModel viewModel = this.viewModel;
        // 0xfffdf covers bits 0 to 19 except 0x20, the toolbar slot, so only view-model bits lead
        // to reads.
        if ((dirtyFlags & 0xfffdfL) != 0) {

            if ((dirtyFlags & 0xc0001L) != 0) {
                MutableLiveData<String> source = null;
                if (viewModel != null) {
                    source = viewModel.getMinSalesRate();
                }

                // Moves the slot 0 observer to the current LiveData; with a null source the slot
                // is left unobserved and the view gets null text.
                updateLiveDataRegistration(0, source);

                if (source != null) {
                    name = source.getValue();
                }
            }
            if ((dirtyFlags & 0xc0002L) != 0) {
                MutableLiveData<String> source = null;
                if (viewModel != null) {
                    source = viewModel.getGroup();
                }

                updateLiveDataRegistration(1, source);

                if (source != null) {
                    deptName = source.getValue();
                }
            }
            if ((dirtyFlags & 0xc0004L) != 0) {
                if (viewModel != null) {
                    ItemEditable = viewModel.isRateRequired();
                }

                updateLiveDataRegistration(2, ItemEditable);

                // safeUnbox turns a null value into false, so the rate section stays hidden until
                // isRateRequired holds true.
                ItemEditableBoolean = ViewDataBinding.safeUnbox(ItemEditable != null ? ItemEditable.getValue() : null);
                if ((dirtyFlags & 0xc0004L) != 0) {
                    if (ItemEditableBoolean) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }

                rateVisibility = ItemEditableBoolean ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc0008L) != 0) {
                MutableLiveData<String> source = null;
                if (viewModel != null) {
                    source = viewModel.getDefaultSalesRate();
                }

                updateLiveDataRegistration(3, source);

                if (source != null) {
                    defaultRate = source.getValue();
                }
            }
            if ((dirtyFlags & 0xc0010L) != 0) {
                if (viewModel != null) {
                    ItemSelected = viewModel.getValidationEvent();
                }

                updateLiveDataRegistration(4, ItemSelected);

                // Same unboxing for the validation event: the error view shows only while it holds
                // true, and null means hidden.
                ItemSelectedBoolean = ViewDataBinding.safeUnbox(ItemSelected != null ? ItemSelected.getValue() : null);
                if ((dirtyFlags & 0xc0010L) != 0) {
                    if (ItemSelectedBoolean) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }

                selectedVisibility = ItemSelectedBoolean ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc0040L) != 0) {
                MutableLiveData<String> source = null;
                if (viewModel != null) {
                    source = viewModel.getUomName();
                }

                updateLiveDataRegistration(6, source);

                if (source != null) {
                    uomName = source.getValue();
                }
            }
            if ((dirtyFlags & 0xc0080L) != 0) {
                MutableLiveData<String> source = null;
                if (viewModel != null) {
                    source = viewModel.getDiscountPercentage();
                }

                updateLiveDataRegistration(7, source);

                if (source != null) {
                    discount = source.getValue();
                }
            }
            if ((dirtyFlags & 0xc0100L) != 0) {
                MutableLiveData<String> source = null;
                if (viewModel != null) {
                    source = viewModel.getPartNumber();
                }

                updateLiveDataRegistration(8, source);

                if (source != null) {
                    partNumber = source.getValue();
                }
            }
            if ((dirtyFlags & 0xc0200L) != 0) {
                MutableLiveData<String> source = null;
                if (viewModel != null) {
                    source = viewModel.getProductId();
                }

                updateLiveDataRegistration(9, source);

                // TextUtils.isEmpty treats null and empty text alike, so the quantity and rate
                // fields are enabled only once getProductId holds some text.
                available = source != null ? source.getValue() : null;
                disableQuantity = !TextUtils.isEmpty(available);
            }
            if ((dirtyFlags & 0xc0400L) != 0) {
                MutableLiveData<String> source = null;
                if (viewModel != null) {
                    source = viewModel.getSalesRate();
                }

                updateLiveDataRegistration(10, source);

                if (source != null) {
                    salesRate = source.getValue();
                }
            }
            if ((dirtyFlags & 0xc0800L) != 0) {
                MutableLiveData<String> source = null;
                if (viewModel != null) {
                    source = viewModel.getDescription();
                }

                updateLiveDataRegistration(11, source);

                if (source != null) {
                    description = source.getValue();
                }
            }
            // The toolbar view model has no slot of its own and is read only when the view model
            // is replaced or everything is invalidated.
            if ((dirtyFlags & 0xc0000L) != 0) {
                if (viewModel != null) {
                    ToolbarViewModel1 = viewModel.getToolbarProperties();
                }

            }
            // Slots 12 and 13 feed one adapter call, so a change in either (0x1000 or 0x2000)
            // re-reads both; each stays null when the model or its object is null.
            if ((dirtyFlags & 0xc3000L) != 0) {
                MutableLiveData<Boolean> filterEnabled = null;
                if (viewModel != null) {
                    ItemRate = viewModel.getStockQuantityValue();
                    filterEnabled = viewModel.isQuantityCapped();
                }

                updateRegistration(12, ItemRate);
                updateLiveDataRegistration(13, filterEnabled);
                ItemRateFloat = ItemRate != null ? ItemRate.get() : null;
                quantityFilterEnabled = filterEnabled != null ? filterEnabled.getValue() : null;
            }
            if ((dirtyFlags & 0xc4000L) != 0) {
                MutableLiveData<String> source = null;
                if (viewModel != null) {
                    source = viewModel.getUnit();
                }

                updateLiveDataRegistration(14, source);

                if (source != null) {
                    unit = source.getValue();
                }
            }
            if ((dirtyFlags & 0xc8000L) != 0) {
                MutableLiveData<String> source = null;
                if (viewModel != null) {
                    source = viewModel.getOrderQuantity();
                }

                updateLiveDataRegistration(15, source);

                if (source != null) {
                    quantity = source.getValue();
                }
            }
            // Masks for slots 16 and 17 are 0xd0000 and 0xe0000, that is 0x10000 or 0x20000 plus
            // the two whole-rebind bits.
            if ((dirtyFlags & 0xd0000L) != 0) {
                MutableLiveData<String> source = null;
                if (viewModel != null) {
                    source = viewModel.getStockQuantity();
                }

                updateLiveDataRegistration(16, source);

                if (source != null) {
                    stockQuantity = source.getValue();
                }
            }
            if ((dirtyFlags & 0xe0000L) != 0) {
                MutableLiveData<String> source = null;
                if (viewModel != null) {
                    source = viewModel.getTaxPercentage();
                }

                updateLiveDataRegistration(17, source);

                if (source != null) {
                    tax = source.getValue();
                }
            }
        }
        // Second phase: each view is written only if its slot, the view model or a full rebind is
        // dirty, using the values read above.
        if ((dirtyFlags & 0xc0800L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, description);
        }
        // Runs only when 0x80000 is set, on the first pass and any later invalidateAll, so
        // listeners are not attached again when only the view model changes.
        if ((dirtyFlags & 0x80000L) != 0) {
            this.uomNameView.setOnClickListener(secondClickCallback);
            android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged beforeTextChanged = null;
            android.databinding.adapters.TextViewBindingAdapter.OnTextChanged onTextChanged = null;
            android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged afterTextChanged = null;
            // The three null callbacks leave the inverse listener as the only work done on each
            // edit.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.uomNameView, beforeTextChanged, onTextChanged, afterTextChanged, firstTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.orderQuantityView, beforeTextChanged, onTextChanged, afterTextChanged, secondTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.salesRateView, beforeTextChanged, onTextChanged, afterTextChanged, thirdTextAttrChanged);
            this.mainLayout.setOnClickListener(firstClickCallback);
            this.firstButton.setOnClickListener(thirdClickCallback);
            this.secondButton.setOnClickListener(fourthClickCallback);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.uomNameView, uomName);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.discountView, discount);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderQuantityView, quantity);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {
            // Both fields share the product-id condition computed in the first phase.
            this.orderQuantityView.setEnabled(disableQuantity);
            this.salesRateView.setEnabled(disableQuantity);
        }
        if ((dirtyFlags & 0xc3000L) != 0) {
            // Passes the stock quantity value, the key "quantity" and the capped flag to the
            // project's adapter for orderQuantityView; either value may be null.
            BindingAdapters.bindFloatFilter(this.orderQuantityView, ItemRateFloat, "quantity", quantityFilterEnabled);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.salesRateView, salesRate);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.groupView, deptName);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {
            // GONE rather than INVISIBLE, so the layout closes the rate section's space when no
            // rate is required.
            this.rateLayout.setVisibility(rateVisibility);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.minSalesRateView, name);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.partNumberView, partNumber);
        }
        if ((dirtyFlags & 0xd0000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stockQuantityView, stockQuantity);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.defaultRateView, defaultRate);
        }
        if ((dirtyFlags & 0xe0000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.taxView, tax);
        }
        if ((dirtyFlags & 0xc0000L) != 0) {
            // Set before executeBindingsOn below, so the toolbar's pass sees the new value.
            this.toolbarLayout.setViewModel(ToolbarViewModel1);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {
            this.validationErrorView.setVisibility(selectedVisibility);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.unitView, unit);
        }
        // Runs the included toolbar's pending bindings at the end of every pass.
        executeBindingsOn(this.toolbarLayout);
    }
    /**
     * Assigned in the constructor and attached to views in the 0x80000 block of executeBindings.
     */
    private final View.OnClickListener firstClickCallback;
    private final View.OnClickListener secondClickCallback;
    private final View.OnClickListener thirdClickCallback;
    private final View.OnClickListener fourthClickCallback;
    @Override
    public final void onItemClick(int id, View view) {
        int flag = 0;
        switch (id) {
            case 1: {
                flag = 0;
                NewGoodsAddItemViewModel viewModel1 = this.viewModel;

                flag = (viewModel1 != null ? 1 : 0);
                if ((flag == 0 ? false : true)) {
                    viewModel1.openProductPicker();
                }
                break;
            }
            case 2: {
                flag = 0;
                NewGoodsAddItemViewModel viewModel2 = this.viewModel;

                flag = (viewModel2 != null ? 1 : 0);
                if ((flag == 0 ? false : true)) {
                    viewModel2.openUomPicker();
                }
                break;
            }
            case 3: {
                flag = 0;
                NewGoodsAddItemViewModel viewModel3 = this.viewModel;

                flag = (viewModel3 != null ? 1 : 0);
                if ((flag == 0 ? false : true)) {
                    viewModel3.onAddClicked();
                }
                break;
            }
            case 4: {
                flag = 0;
                NewGoodsAddItemViewModel viewModel4 = this.viewModel;

                flag = (viewModel4 != null ? 1 : 0);
                if ((flag == 0 ? false : true)) {
                    viewModel4.onUpdateClicked();
                }
                break;
            }
        }
    }
}
