/*
 * Connects a NewSalesAddItemViewModel to the add-item sales form. LiveData values such as product
 * name, rates, tax, quantities and the notice flag are pushed into text views, and text typed into
 * the quantity, rate and UOM fields is pushed back into the matching LiveData. Each observed value
 * has a registration id from 0 to 16 and a matching bit in mDirtyFlags. A change sets that bit
 * through onFieldChange, and executeBindings later takes a snapshot of the bits and refreshes only
 * the views tied to them. Four click listeners route by number through onItemClick to view-model
 * actions, and the included toolbar binding is kept in step for invalidation, pending checks,
 * lifecycle owner and execution.
 */
package com.lorbevel.esell.mobile.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.event.SingleLiveEvent;
import com.lorbevel.esell.mobile.listener.PositionClickListener;
import com.lorbevel.esell.mobile.view.binding.BindingAdapters;
import com.lorbevel.esell.mobile.view.fragment.sales.operations.newsales.additem.NewSalesAddItemViewModel;
import com.lorbevel.esell.mobile.viewmodel.ToolbarPropertiesViewModel;

/**
 * Implements OnItemClickCallback so the PositionClickListener objects built in the constructor can
 * call back into onItemClick, each with its own number.
 */
public class NewSalesAddItemBindingImpl extends FragmentNewSaleAddItemBinding implements PositionClickListener.OnItemClickCallback {

    /**
     * Describes 33 binding slots: the root layout in slot 0 includes the toolbar layout, whose
     * binding lands in slot 17 and becomes the toolbar child binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views listed here, in slots 18 to 32, are found by id only so the superclass can hold
     * references to them; nothing in executeBindings writes to any of them.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(
            0,
            new String[] {"tool_bar_layout"},
            new int[] {17},
            new int[] {R.layout.tool_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemLayout, 18);
        sViewsWithIds.put(R.id.firstSection, 19);
        sViewsWithIds.put(R.id.secondSection, 20);
        sViewsWithIds.put(R.id.labelItemDiscount, 21);
        sViewsWithIds.put(R.id.labelDefaultRate, 22);
        sViewsWithIds.put(R.id.labelMinSalesPrice, 23);
        sViewsWithIds.put(R.id.labelTax, 24);
        sViewsWithIds.put(R.id.labelUnit, 25);
        sViewsWithIds.put(R.id.labelAvailableQuantity, 26);
        sViewsWithIds.put(R.id.centerDivider, 27);
        sViewsWithIds.put(R.id.quantityLayout, 28);
        sViewsWithIds.put(R.id.labelQuantity, 29);
        sViewsWithIds.put(R.id.labelRate, 30);
        sViewsWithIds.put(R.id.discountLayout, 31);
        sViewsWithIds.put(R.id.labelUOM, 32);
    }
    // views
    private final ConstraintLayout mboundView0;
    /**
     * Clicking this container runs onNewItem through mCallback1.
     */
    private final ConstraintLayout mboundView1;
    // listeners
    private final View.OnClickListener mCallback4;
    /**
     * Each callback's number is the sourceId passed to onItemClick, so the two
     * must stay matched.
     */
    private final View.OnClickListener mCallback1;
    /**
     * In executeBindings mCallback3 is attached to doneButton, mCallback2 to uomButton and
     * mCallback4 to addButton.
     */
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private InverseBindingListener uomButtonAndroidTextAttrChanged = new InverseBindingListener() {
        // Called by the text watcher set up in executeBindings on every change to the button's
        // text. If either the view model or its UOM-name LiveData is null, the text is dropped and
        // nothing is stored.
        @Override
        public void onChange() {
            // Writes the button text back into viewModel.uom
            String callbackArg_0 = TextViewBindingAdapter.getTextString(uomButton);
            NewSalesAddItemViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            MutableLiveData<String> viewModelUom = null;
            boolean viewModelUomJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelUom = viewModel.getUomName();
                viewModelUomJavaLangObjectNull = (viewModelUom) != (null);
                if (viewModelUomJavaLangObjectNull) {
                    // setValue makes the UOM LiveData notify its observer, which sets bit 0x40 and
                    // leads to a rebind that writes the same text back into the button.
                    viewModelUom.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same null-guarded write-back as the UOM button, but it targets getEnteredQuantity. The
     * string is stored exactly as typed, with no parsing, so an empty field stores an empty
     * string.
     */
    private InverseBindingListener quantityEditAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the entered text back into viewModel.quantity
            String callbackArg_0 = TextViewBindingAdapter.getTextString(quantityEdit);
            NewSalesAddItemViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            MutableLiveData<String> viewModelQuantity = null;
            boolean viewModelQuantityJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelQuantity = viewModel.getEnteredQuantity();
                viewModelQuantityJavaLangObjectNull = (viewModelQuantity) != (null);
                if (viewModelQuantityJavaLangObjectNull) {
                    // The LiveData is updated on the thread that runs the text watcher, which is
                    // the thread delivering the edit events.
                    viewModelQuantity.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back for the rate field into getRate. Like the quantity field, it only works
     * while rateEdit is enabled, which executeBindings ties to a non-empty product id.
     */
    private InverseBindingListener rateEditAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the entered text back into viewModel.rate
            String callbackArg_0 = TextViewBindingAdapter.getTextString(rateEdit);
            NewSalesAddItemViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            MutableLiveData<String> viewModelRate = null;
            boolean viewModelRateJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelRate = viewModel.getRate();
                viewModelRateJavaLangObjectNull = (viewModelRate) != (null);
                if (viewModelRateJavaLangObjectNull) {
                    viewModelRate.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    // State
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree under root and fills a 33-slot array using sIncludes and
     * sViewsWithIds. The private constructor then unpacks that array.
     */
    public NewSalesAddItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private NewSalesAddItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 17 is the number of local observed-value slots, matching registration ids 0 to
        // 16 used in onFieldChange and executeBindings. The remaining arguments are picked out of
        // the slot array in the order the superclass constructor declares its views.
        super(bindingComponent, root, 17
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[14]
            , (android.support.constraint.Guideline) bindings[27]
            , (android.widget.TextView) bindings[5]
            , (android.support.constraint.ConstraintLayout) bindings[31]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.support.constraint.Guideline) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.support.v7.widget.CardView) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.support.v7.widget.AppCompatTextView) bindings[29]
            , (android.support.v7.widget.AppCompatTextView) bindings[30]
            , (android.widget.TextView) bindings[24]
            , (android.support.v7.widget.AppCompatTextView) bindings[32]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.support.constraint.ConstraintLayout) bindings[28]
            , (android.widget.TextView) bindings[6]
            , (android.support.constraint.Guideline) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (ToolbarBinding) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags that mapBindings used to locate each bound view. setRootTag then links
        // the root view back to this binding.
        this.availableQuantityText.setTag(null);
        this.addButton.setTag(null);
        this.doneButton.setTag(null);
        this.uomButton.setTag(null);
        this.defaultRateText.setTag(null);
        this.quantityEdit.setTag(null);
        this.rateEdit.setTag(null);
        this.itemDiscountText.setTag(null);
        // mboundView0 is the root container in slot 0, and mboundView1 is the clickable container
        // in slot 1. Neither is exposed by the superclass, so both are held here.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.constraint.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.minSalesPriceText.setTag(null);
        this.productCodeText.setTag(null);
        this.productNameText.setTag(null);
        this.salesRateText.setTag(null);
        this.taxText.setTag(null);
        this.noticeText.setTag(null);
        this.unitText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new PositionClickListener(this, 4);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback2 = new PositionClickListener(this, 2);
        // Replaces the all-ones starting value of mDirtyFlags with just 0x40000 and schedules the
        // first pass. In that pass every value block runs and the listeners are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs the flag. Every block mask in executeBindings is 0x60000 plus
        // its own bit, so 0x40000 alone is enough to refresh everything.
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        // The toolbar keeps its own dirty flags, so it has to be invalidated separately to be
        // fully redrawn.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is reported if any bit of this binding is set. It is also reported when the
        // toolbar has pending bindings, because executeBindings ends by running the toolbar's
        // bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
        // Only variable id 4 is known here, and it is the same id passed to notifyPropertyChanged
        // for the view model. Any other id returns false and changes nothing.
        if (4 == variableId) {
            setViewModel((com.lorbevel.esell.mobile.view.fragment.sales.operations.newsales.additem.NewSalesAddItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.lorbevel.esell.mobile.view.fragment.sales.operations.newsales.additem.NewSalesAddItemViewModel ViewModel) {
        // The model is stored before its bit is set, so a pass that sees 0x20000 reads the new
        // model. Because every block mask includes 0x20000, each LiveData is fetched again from
        // the new model and re-registered under its id, which replaces the observer on the old
        // one.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        // Tells anything observing this binding's properties that property 4, the view model,
        // changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar's LiveData registrations use the same owner; a binding with no
        // lifecycle owner does not observe its LiveData values.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration or updateRegistration, and
        // each id owns bit 1 << id. The ids are: 0 minimum sales rate (0x1), 1 discount, 2 group,
        // 3 result event, 4 quantity total (0x10), 5 toolbar (0x20), 6 UOM name, 7 default rate, 8
        // part number, 9 product id, 10 rate, 11 available quantity, 12 quantity-check flag
        // (0x1000), 13 unit, 14 entered quantity, 15 description and 16 tax text (0x10000). An
        // unknown id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMinSalesPrice((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelItemDiscount((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelGroup((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelShowNotice((SingleLiveEvent<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelMaxQuantity((ObservableField<Float>) object, fieldId);
            case 5 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 6 :
                return onChangeViewModelUom((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeViewModelDefaultRate((MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangeViewModelProductCode((MutableLiveData<String>) object, fieldId);
            case 9 :
                return onChangeViewModelItemId((MutableLiveData<String>) object, fieldId);
            case 10 :
                return onChangeViewModelRate((MutableLiveData<String>) object, fieldId);
            case 11 :
                return onChangeViewModelAvailableQuantity((MutableLiveData<String>) object, fieldId);
            case 12 :
                return onChangeViewModelQuantityCheckEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelUnit((MutableLiveData<String>) object, fieldId);
            case 14 :
                return onChangeViewModelQuantity((MutableLiveData<String>) object, fieldId);
            case 15 :
                return onChangeViewModelProductName((MutableLiveData<String>) object, fieldId);
            case 16 :
                return onChangeViewModelTax((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMinSalesPrice(MutableLiveData<String> ViewModelMinSalesPrice, int fieldId) {
        // A fieldId of 0 means the whole value changed, which is how LiveData changes are
        // reported. Only then is the bit set and true returned, so the base class schedules a
        // rebind; any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemDiscount(MutableLiveData<String> ViewModelItemDiscount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroup(MutableLiveData<String> ViewModelGroup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowNotice(SingleLiveEvent<Boolean> ViewModelShowNotice, int fieldId) {
        // Bit 0x8 makes the next pass recompute the visibility of noticeText from the result
        // event.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMaxQuantity(ObservableField<Float> ViewModelMaxQuantity, int fieldId) {
        // Bit 0x10 falls inside mask 0x61010, so bindFloatFilter is applied again on the next pass
        // together with the quantity-check value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        // Bit 0x20 is left out of the 0x7ffdf guard in executeBindings. A change to the toolbar
        // alone therefore reads no view-model values and only reaches executeBindingsOn(toolbar).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUom(MutableLiveData<String> ViewModelUom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDefaultRate(MutableLiveData<String> ViewModelDefaultRate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProductCode(MutableLiveData<String> ViewModelProductCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemId(MutableLiveData<String> ViewModelItemId, int fieldId) {
        // Bit 0x200 makes the next pass re-evaluate whether the quantity and rate fields are
        // enabled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRate(MutableLiveData<String> ViewModelRate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvailableQuantity(MutableLiveData<String> ViewModelAvailableQuantity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuantityCheckEnabled(MutableLiveData<Boolean> ViewModelQuantityCheckEnabled, int fieldId) {
        // Bit 0x1000 shares block mask 0x61010 with the quantity total, because bindFloatFilter
        // needs both values.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnit(MutableLiveData<String> ViewModelUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuantity(MutableLiveData<String> ViewModelQuantity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProductName(MutableLiveData<String> ViewModelProductName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTax(MutableLiveData<String> ViewModelTax, int fieldId) {
        // Bit 0x10000 combined with 0x60000 gives the tax mask 0x70000 used in executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives during the
            // pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // mViewModel is read once and every block uses this local copy. If it is null, every
        // getter is skipped, each slot is re-registered with null and the views receive null
        // values.
        NewSalesAddItemViewModel viewModel = mViewModel;
        java.lang.String viewModelItemDiscountGetValue = null;
        java.lang.Float viewModelMaxQuantityGet = null;
        java.lang.Boolean viewModelQuantityCheckEnabledGetValue = null;
        java.lang.String viewModelUomGetValue = null;
        java.lang.String viewModelDefaultRateGetValue = null;
        java.lang.String viewModelTaxGetValue = null;
        int viewModelShowNoticeViewVISIBLEViewGONE = 0;
        ToolbarPropertiesViewModel viewModelToolbarProperties = null;
        java.lang.String viewModelAvailableQuantityGetValue = null;
        java.lang.String viewModelUnitGetValue = null;
        java.lang.String viewModelQuantityGetValue = null;
        java.lang.String viewModelRateGetValue = null;
        boolean androidTextTextUtilsIsEmptyViewModelItemIdGetValue = false;
        java.lang.String viewModelGroupGetValue = null;
        java.lang.String viewModelProductNameGetValue = null;
        java.lang.String viewModelProductCodeGetValue = null;
        java.lang.String viewModelMinSalesPriceGetValue = null;

        // 0x7ffdf is every bit from 0x1 up to 0x40000 except the toolbar bit 0x20. Worked case:
        // only the minimum sales rate changes, so dirtyFlags is 0x1. Both 0x1 & 0x7ffdf and 0x1 &
        // 0x60001 are non-zero, every other inner mask gives zero, and only minSalesPriceText is
        // rewritten.
        if ((dirtyFlags & 0x7ffdfL) != 0) {
            if ((dirtyFlags & 0x60001L) != 0) {
                    MutableLiveData<String> viewModelMinSalesPrice = null;
                    if (viewModel != null) {
                        viewModelMinSalesPrice = viewModel.getMinSalesRate();
                    }
                    // Registers under the same id that onFieldChange switches on. Passing null
                    // removes any earlier observer in slot 0.
                    updateLiveDataRegistration(0, viewModelMinSalesPrice);

                    if (viewModelMinSalesPrice != null) {
                        viewModelMinSalesPriceGetValue = viewModelMinSalesPrice.getValue();
                    }
            }
            if ((dirtyFlags & 0x60002L) != 0) {
                    MutableLiveData<String> viewModelItemDiscount = null;
                    if (viewModel != null) {
                        viewModelItemDiscount = viewModel.getDiscountPercentage();
                    }
                    updateLiveDataRegistration(1, viewModelItemDiscount);

                    if (viewModelItemDiscount != null) {
                        viewModelItemDiscountGetValue = viewModelItemDiscount.getValue();
                    }
            }
            if ((dirtyFlags & 0x60004L) != 0) {
                    MutableLiveData<String> viewModelGroup = null;
                    if (viewModel != null) {
                        viewModelGroup = viewModel.getGroup();
                    }
                    updateLiveDataRegistration(2, viewModelGroup);

                    if (viewModelGroup != null) {
                        viewModelGroupGetValue = viewModelGroup.getValue();
                    }
            }
            if ((dirtyFlags & 0x60008L) != 0) {
                    SingleLiveEvent<Boolean> viewModelShowNotice = null;
                    if (viewModel != null) {
                        viewModelShowNotice = viewModel.getResultEvent();
                    }
                    updateLiveDataRegistration(3, viewModelShowNotice);

                // safeUnbox turns a null event or a null value into false, so noticeText is hidden
                // with GONE unless the event holds true.
                boolean androidDatabindingViewDataBindingSafeUnboxViewModelShowNoticeGetValue = ViewDataBinding.safeUnbox(viewModelShowNotice != null ? viewModelShowNotice.getValue() : null);
                if ((dirtyFlags & 0x60008L) != 0) {
                    if (androidDatabindingViewDataBindingSafeUnboxViewModelShowNoticeGetValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                viewModelShowNoticeViewVISIBLEViewGONE = androidDatabindingViewDataBindingSafeUnboxViewModelShowNoticeGetValue ? View.VISIBLE : View.GONE;
            }
            // The quantity total and the quantity-check flag share one block because
            // bindFloatFilter takes both. A change to either one (0x10 or 0x1000) re-reads both
            // values.
            if ((dirtyFlags & 0x61010L) != 0) {
                    ObservableField<Float> viewModelMaxQuantity = null;
                    MutableLiveData<Boolean> viewModelQuantityCheckEnabled = null;
                    if (viewModel != null) {
                        viewModelMaxQuantity = viewModel.getQuantityTotal();
                        viewModelQuantityCheckEnabled = viewModel.getQuantityCheckEnabled();
                    }
                    // The quantity total is an ObservableField rather than LiveData, so it uses
                    // updateRegistration instead of the LiveData variant.
                    updateRegistration(4, viewModelMaxQuantity);
                    updateLiveDataRegistration(12, viewModelQuantityCheckEnabled);

                    // Either value can stay null when the model or its field is missing, and it is
                    // passed on as is.
                    viewModelMaxQuantityGet = viewModelMaxQuantity != null ? viewModelMaxQuantity.get() : null;
                    viewModelQuantityCheckEnabledGetValue = viewModelQuantityCheckEnabled != null ? viewModelQuantityCheckEnabled.getValue() : null;
            }
            if ((dirtyFlags & 0x60040L) != 0) {
                    MutableLiveData<String> viewModelUom = null;
                    if (viewModel != null) {
                        viewModelUom = viewModel.getUomName();
                    }
                    updateLiveDataRegistration(6, viewModelUom);

                    if (viewModelUom != null) {
                        viewModelUomGetValue = viewModelUom.getValue();
                    }
            }
            if ((dirtyFlags & 0x60080L) != 0) {
                    MutableLiveData<String> viewModelDefaultRate = null;
                    if (viewModel != null) {
                        viewModelDefaultRate = viewModel.getDefaultSalesRate();
                    }
                    updateLiveDataRegistration(7, viewModelDefaultRate);

                    if (viewModelDefaultRate != null) {
                        viewModelDefaultRateGetValue = viewModelDefaultRate.getValue();
                    }
            }
            if ((dirtyFlags & 0x60100L) != 0) {
                    MutableLiveData<String> viewModelProductCode = null;
                    if (viewModel != null) {
                        viewModelProductCode = viewModel.getPartNumber();
                    }
                    updateLiveDataRegistration(8, viewModelProductCode);

                    if (viewModelProductCode != null) {
                        viewModelProductCodeGetValue = viewModelProductCode.getValue();
                    }
            }
            if ((dirtyFlags & 0x60200L) != 0) {
                    MutableLiveData<String> viewModelItemId = null;
                    if (viewModel != null) {
                        viewModelItemId = viewModel.getProductId();
                    }
                    updateLiveDataRegistration(9, viewModelItemId);

                    // quantity and rate are editable only once an item is set
                    androidTextTextUtilsIsEmptyViewModelItemIdGetValue = !TextUtils.isEmpty(viewModelItemId != null ? (String) viewModelItemId.getValue() : null);
            }
            if ((dirtyFlags & 0x60400L) != 0) {
                    MutableLiveData<String> viewModelRate = null;
                    if (viewModel != null) {
                        viewModelRate = viewModel.getRate();
                    }
                    updateLiveDataRegistration(10, viewModelRate);

                    if (viewModelRate != null) {
                        viewModelRateGetValue = viewModelRate.getValue();
                    }
            }
            if ((dirtyFlags & 0x60800L) != 0) {
                    MutableLiveData<String> viewModelAvailableQuantity = null;
                    if (viewModel != null) {
                        viewModelAvailableQuantity = viewModel.getAvailableQuantity();
                    }
                    updateLiveDataRegistration(11, viewModelAvailableQuantity);

                    if (viewModelAvailableQuantity != null) {
                        viewModelAvailableQuantityGetValue = viewModelAvailableQuantity.getValue();
                    }
            }
            // The toolbar properties are read only when the model is replaced or everything is
            // invalidated; they are not observed. Replacing them inside the same model does not
            // reach the toolbar until the next such pass.
            if ((dirtyFlags & 0x60000L) != 0 && viewModel != null) {
                    viewModelToolbarProperties = viewModel.getToolbarProperties();
            }
            if ((dirtyFlags & 0x62000L) != 0) {
                    MutableLiveData<String> viewModelUnit = null;
                    if (viewModel != null) {
                        viewModelUnit = viewModel.getUnit();
                    }
                    updateLiveDataRegistration(13, viewModelUnit);

                    if (viewModelUnit != null) {
                        viewModelUnitGetValue = viewModelUnit.getValue();
                    }
            }
            if ((dirtyFlags & 0x64000L) != 0) {
                    MutableLiveData<String> viewModelQuantity = null;
                    if (viewModel != null) {
                        viewModelQuantity = viewModel.getEnteredQuantity();
                    }
                    updateLiveDataRegistration(14, viewModelQuantity);

                    if (viewModelQuantity != null) {
                        viewModelQuantityGetValue = viewModelQuantity.getValue();
                    }
            }
            if ((dirtyFlags & 0x68000L) != 0) {
                    MutableLiveData<String> viewModelProductName = null;
                    if (viewModel != null) {
                        viewModelProductName = viewModel.getDescription();
                    }
                    updateLiveDataRegistration(15, viewModelProductName);

                    if (viewModelProductName != null) {
                        viewModelProductNameGetValue = viewModelProductName.getValue();
                    }
            }
            if ((dirtyFlags & 0x70000L) != 0) {
                    MutableLiveData<String> viewModelTax = null;
                    if (viewModel != null) {
                        viewModelTax = viewModel.getTaxText();
                    }
                    updateLiveDataRegistration(16, viewModelTax);

                    if (viewModelTax != null) {
                        viewModelTaxGetValue = viewModelTax.getValue();
                    }
            }
        }
        // The views are written only after every value has been read. Each write uses the same
        // mask as the block that produced its value, so a view is never set from a variable left
        // at its default in this pass.
        if ((dirtyFlags & 0x60800L) != 0) {
            TextViewBindingAdapter.setText(this.availableQuantityText, viewModelAvailableQuantityGetValue);
        }
        // 0x40000 is only set by invalidateAll, so listeners are attached once
        if ((dirtyFlags & 0x40000L) != 0) {
            // The text watchers get only the inverse listener, with null before, on and after
            // callbacks, so each edit goes straight into the view model through the listeners
            // declared above.
            this.addButton.setOnClickListener(mCallback4);
            this.doneButton.setOnClickListener(mCallback3);
            this.uomButton.setOnClickListener(mCallback2);
            TextViewBindingAdapter.BeforeTextChanged Null = (TextViewBindingAdapter.BeforeTextChanged)null;
            TextViewBindingAdapter.setTextWatcher(this.uomButton, Null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, uomButtonAndroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.quantityEdit, Null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, quantityEditAndroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.rateEdit, Null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, rateEditAndroidTextAttrChanged);
            // A click on the slot-1 container reaches onItemClick with id 1, which calls
            // onNewItem.
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x60040L) != 0) {
            // TextViewBindingAdapter.setText leaves the view unchanged when the text is equal to
            // what it already shows. A value that came from typing is therefore not written again,
            // and the watcher does not fire a second time.
            TextViewBindingAdapter.setText(this.uomButton, viewModelUomGetValue);
        }
        if ((dirtyFlags & 0x60080L) != 0) {
            TextViewBindingAdapter.setText(this.defaultRateText, viewModelDefaultRateGetValue);
        }
        if ((dirtyFlags & 0x60200L) != 0) {
            // A null LiveData, a null value or an empty string all count as no product id, and
            // they leave both fields disabled.
            this.quantityEdit.setEnabled(androidTextTextUtilsIsEmptyViewModelItemIdGetValue);
            this.rateEdit.setEnabled(androidTextTextUtilsIsEmptyViewModelItemIdGetValue);
        }
        if ((dirtyFlags & 0x64000L) != 0) {
            TextViewBindingAdapter.setText(this.quantityEdit, viewModelQuantityGetValue);
        }
        if ((dirtyFlags & 0x61010L) != 0) {
            // The literal "quantity" and both values are passed to the adapter unchanged, and
            // either value may be null.
            BindingAdapters.bindFloatFilter(this.quantityEdit, viewModelMaxQuantityGet, "quantity", viewModelQuantityCheckEnabledGetValue);
        }
        if ((dirtyFlags & 0x60400L) != 0) {
            TextViewBindingAdapter.setText(this.rateEdit, viewModelRateGetValue);
        }
        if ((dirtyFlags & 0x60002L) != 0) {
            TextViewBindingAdapter.setText(this.itemDiscountText, viewModelItemDiscountGetValue);
        }
        if ((dirtyFlags & 0x60001L) != 0) {
            TextViewBindingAdapter.setText(this.minSalesPriceText, viewModelMinSalesPriceGetValue);
        }
        if ((dirtyFlags & 0x60100L) != 0) {
            TextViewBindingAdapter.setText(this.productCodeText, viewModelProductCodeGetValue);
        }
        if ((dirtyFlags & 0x68000L) != 0) {
            TextViewBindingAdapter.setText(this.productNameText, viewModelProductNameGetValue);
        }
        if ((dirtyFlags & 0x60004L) != 0) {
            TextViewBindingAdapter.setText(this.salesRateText, viewModelGroupGetValue);
        }
        if ((dirtyFlags & 0x70000L) != 0) {
            TextViewBindingAdapter.setText(this.taxText, viewModelTaxGetValue);
        }
        if ((dirtyFlags & 0x60000L) != 0) {
            // Receives null when there is no model, as well as whatever getToolbarProperties
            // returns.
            this.toolbar.setViewModel(viewModelToolbarProperties);
        }
        if ((dirtyFlags & 0x60008L) != 0) {
            this.noticeText.setVisibility(viewModelShowNoticeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62000L) != 0) {
            TextViewBindingAdapter.setText(this.unitText, viewModelUnitGetValue);
        }
        // Runs the included toolbar's pending bindings at the end of every pass, including a pass
        // where only the toolbar bit 0x20 was set.
        executeBindingsOn(toolbar);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // mViewModel is read at click time, so a click made before a model is set, or after it is
        // cleared, is ignored.
        boolean viewModelJavaLangObjectNull = false;
        com.lorbevel.esell.mobile.view.fragment.sales.operations.newsales.additem.NewSalesAddItemViewModel viewModel = mViewModel;

        // The case numbers match the constructor: 1 is the container, 2 the UOM button, 3 the done
        // button and 4 the add button. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onNewItem();
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAddAnother();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDone();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openUomPicker();
                }
                break;
            }
        }
    }
}
