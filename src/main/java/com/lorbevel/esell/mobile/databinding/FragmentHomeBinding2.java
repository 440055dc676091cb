/*
 * Keeps the home screen in step with a HomeViewModel. Each of the twelve observable fields,
 * whether an ObservableField, a LiveData or an ObservableList, has its own dirty bit. A field
 * change sets its bit, setViewModel sets 0x1000 and invalidateAll sets 0x2000, and each requests a
 * rebind. executeBindings takes and clears the bits, re-reads only the fields whose masks match,
 * and writes the texts, the card background and the two RecyclerView adapters. The settings
 * button's click carries id 1 into onItemClick, which calls openSettingsMenu on whichever model is
 * current at that moment.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.view.fragment.home.HomeViewModel;

/**
 * Binds fragment_home to a HomeViewModel: header texts, dashboard amounts and card background,
 * the quick actions and menu lists, and the settings button to openSettingsMenu.
 */
public class FragmentHomeBinding2 extends FragmentHomeBinding implements com.lorbevel.esell.mobile.listener.PositionClickListener.OnItemClickCallback {

    /**
     * There are no included layouts and no id-only views: every view comes from the fourteen
     * binding slots.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public FragmentHomeBinding2(DataBindingComponent bindingComponent, View root) {
        // There are fourteen slots: 0 is the root LinearLayout, and 1 to 13 are the views in the
        // base constructor's order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the count of local fields, ids 0 to 11, one for each observed view model property
        // in onFieldChange.
        super(bindingComponent, root, 12
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[12]
            , (android.support.v7.widget.RecyclerView) bindings[13]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find each view, so the views no longer carry
        // binding markers.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.greetingText.setTag(null);
        this.settingsButton.setTag(null);
        this.dashboardCard.setTag(null);
        this.dateText.setTag(null);
        this.dayText.setTag(null);
        this.daysRemainingText.setTag(null);
        this.cashInHandText.setTag(null);
        this.cashInBankText.setTag(null);
        this.totalPayableText.setTag(null);
        this.totalReceivableText.setTag(null);
        this.quickActionList.setTag(null);
        this.menuList.setTag(null);
        // Ties the root view to this binding so it can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.lorbevel.esell.mobile.listener.PositionClickListener(this, 1);
        // The first pass is a full rebind, which attaches the settings listener and fills every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The bit 0x2000 on its own reaches every branch, because
                // each field mask is 0x3000 plus that field's bit.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits count, since it has no included layouts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for ids the layout does not declare, so the caller knows the variable was
        // not taken.
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(HomeViewModel ViewModel) {
        // Storing the model before marking 0x1000 lets the next pass see it. 0x1000 sits in every
        // field mask, so all twelve fields are re-read and re-registered against the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The settings listener is not reattached, because onItemClick reads mViewModel at
            // click time anyway.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot number passed to updateRegistration or
        // updateLiveDataRegistration in executeBindings. Unknown ids return false and cause no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGreeting((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentDate((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCurrentDay((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDaysRemaining((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelCashInHand((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelCashInBank((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelTotalPayable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelTotalReceivable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelCardBackground((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelQuickActionList((android.databinding.ObservableList<com.lorbevel.esell.mobile.view.fragment.home.HomeViewModel.QuickAction>) object, fieldId);
            case 11 :
                return onChangeViewModelMenuItemList((android.databinding.ObservableList<com.lorbevel.esell.mobile.model.home.MenuItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // ObservableField.set and LiveData.setValue both report a whole-value change as fieldId 0.
        // Other field ids are ignored, which keeps those changes from scheduling a pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGreeting(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelGreeting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The date, day and days-remaining LiveData fields follow the same pattern with bits 0x4, 0x8
     * and 0x10.
     */
    private boolean onChangeViewModelCurrentDate(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelCurrentDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentDay(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelCurrentDay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDaysRemaining(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelDaysRemaining, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * The four amount fields take bits 0x20, 0x40, 0x80 and 0x100, and each drives only its own
     * text view.
     */
    private boolean onChangeViewModelCashInHand(android.databinding.ObservableField<java.lang.String> ViewModelCashInHand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCashInBank(android.databinding.ObservableField<java.lang.String> ViewModelCashInBank, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalPayable(android.databinding.ObservableField<java.lang.String> ViewModelTotalPayable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalReceivable(android.databinding.ObservableField<java.lang.String> ViewModelTotalReceivable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardBackground(android.databinding.ObservableField<java.lang.Integer> ViewModelCardBackground, int fieldId) {
        // Bit 0x200 drives only the dashboard card's background.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuickActionList(android.databinding.ObservableList<com.lorbevel.esell.mobile.view.fragment.home.HomeViewModel.QuickAction> ViewModelQuickActionList, int fieldId) {
        // Any change to the quick actions list, whether an insert, removal or replacement, arrives
        // with fieldId 0 and sets 0x400.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMenuItemList(android.databinding.ObservableList<com.lorbevel.esell.mobile.model.home.MenuItem> ViewModelMenuItemList, int fieldId) {
        // Changes to the menu list set 0x800 the same way.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the bits under the lock. Changes that arrive while views are being
        // written set fresh bits and schedule another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelGreeting = null;
        java.lang.String viewModelGreetingGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelCurrentDate = null;
        java.lang.String viewModelCurrentDateGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelCurrentDay = null;
        java.lang.String viewModelCurrentDayGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelDaysRemaining = null;
        java.lang.String viewModelDaysRemainingGetValue = null;
        android.databinding.ObservableField<java.lang.String> viewModelCashInHand = null;
        java.lang.String viewModelCashInHandGetValue = null;
        android.databinding.ObservableField<java.lang.String> viewModelCashInBank = null;
        java.lang.String viewModelCashInBankGetValue = null;
        android.databinding.ObservableField<java.lang.String> viewModelTotalPayable = null;
        java.lang.String viewModelTotalPayableGetValue = null;
        android.databinding.ObservableField<java.lang.String> viewModelTotalReceivable = null;
        java.lang.String viewModelTotalReceivableGetValue = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelCardBackground = null;
        java.lang.Integer viewModelCardBackgroundGetValue = null;
        android.databinding.ObservableList<com.lorbevel.esell.mobile.view.fragment.home.HomeViewModel.QuickAction> viewModelQuickActionList = null;
        android.databinding.ObservableList<com.lorbevel.esell.mobile.model.home.MenuItem> viewModelMenuItemList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.lorbevel.esell.mobile.view.fragment.home.HomeViewModel.QuickAction> viewModelQuickActionBinding = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.lorbevel.esell.mobile.model.home.MenuItem> viewModelMenuItemBinding = null;
        int androidDatabindingViewDataBindingSafeUnboxViewModelCardBackgroundGetValue = 0;
        // Read once for the whole pass. With a null model every field local stays null, which
        // drops the old observers, clears the texts, removes the card background and passes null
        // lists to both adapters.
        HomeViewModel viewModel = mViewModel;

        // For example, if cashInBank.set(...) leaves only 0x40, then 0x40 & 0x3040 is nonzero, so
        // only the cashInBank read and its setText run. Every other branch is skipped because its
        // bit is clear.
        if ((dirtyFlags & 0x3fffL) != 0) {


            if ((dirtyFlags & 0x3001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // ObservableFields are registered through updateRegistration. Passing null
                    // drops the observer left from an earlier model.
                    updateRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGetValue = viewModelTitle.get();
                    }
            }


            if ((dirtyFlags & 0x3002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.greeting
                        viewModelGreeting = viewModel.getGreeting();
                    }
                    // LiveData fields go through updateLiveDataRegistration instead, and they
                    // observe through the binding's lifecycle owner.
                    updateLiveDataRegistration(1, viewModelGreeting);


                    if (viewModelGreeting != null) {
                        // read viewModel.greeting.getValue()
                        viewModelGreetingGetValue = viewModelGreeting.getValue();
                    }
            }


            if ((dirtyFlags & 0x3004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentDate
                        viewModelCurrentDate = viewModel.getCurrentDate();
                    }
                    updateLiveDataRegistration(2, viewModelCurrentDate);


                    if (viewModelCurrentDate != null) {
                        // read viewModel.currentDate.getValue()
                        viewModelCurrentDateGetValue = viewModelCurrentDate.getValue();
                    }
            }


            if ((dirtyFlags & 0x3008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentDay
                        viewModelCurrentDay = viewModel.getCurrentDay();
                    }
                    updateLiveDataRegistration(3, viewModelCurrentDay);


                    if (viewModelCurrentDay != null) {
                        // read viewModel.currentDay.getValue()
                        viewModelCurrentDayGetValue = viewModelCurrentDay.getValue();
                    }
            }


            if ((dirtyFlags & 0x3010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.daysRemaining
                        viewModelDaysRemaining = viewModel.getDaysRemaining();
                    }
                    updateLiveDataRegistration(4, viewModelDaysRemaining);


                    if (viewModelDaysRemaining != null) {
                        // read viewModel.daysRemaining.getValue()
                        viewModelDaysRemainingGetValue = viewModelDaysRemaining.getValue();
                    }
            }


            if ((dirtyFlags & 0x3020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cashInHand
                        viewModelCashInHand = viewModel.getCashInHand();
                    }
                    updateRegistration(5, viewModelCashInHand);


                    if (viewModelCashInHand != null) {
                        // read viewModel.cashInHand.get()
                        viewModelCashInHandGetValue = viewModelCashInHand.get();
                    }
            }


            if ((dirtyFlags & 0x3040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cashInBank
                        viewModelCashInBank = viewModel.getCashInBank();
                    }
                    updateRegistration(6, viewModelCashInBank);


                    if (viewModelCashInBank != null) {
                        // read viewModel.cashInBank.get()
                        viewModelCashInBankGetValue = viewModelCashInBank.get();
                    }
            }


            if ((dirtyFlags & 0x3080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalPayable
                        viewModelTotalPayable = viewModel.getTotalPayable();
                    }
                    updateRegistration(7, viewModelTotalPayable);


                    if (viewModelTotalPayable != null) {
                        // read viewModel.totalPayable.get()
                        viewModelTotalPayableGetValue = viewModelTotalPayable.get();
                    }
            }


            if ((dirtyFlags & 0x3100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalReceivable
                        viewModelTotalReceivable = viewModel.getTotalReceivable();
                    }
                    updateRegistration(8, viewModelTotalReceivable);


                    if (viewModelTotalReceivable != null) {
                        // read viewModel.totalReceivable.get()
                        viewModelTotalReceivableGetValue = viewModelTotalReceivable.get();
                    }
            }


            // cardBackground holds the value given to setBackgroundResource. safeUnbox maps a null
            // Integer to 0, and a resource id of 0 clears the background.
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cardBackground
                        viewModelCardBackground = viewModel.getCardBackground();
                    }
                    updateRegistration(9, viewModelCardBackground);


                    if (viewModelCardBackground != null) {
                        // read viewModel.cardBackground.get()
                        viewModelCardBackgroundGetValue = viewModelCardBackground.get();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.cardBackground.get())
                    androidDatabindingViewDataBindingSafeUnboxViewModelCardBackgroundGetValue = android.databinding.ViewDataBinding.safeUnbox(viewModelCardBackgroundGetValue);
            }


            // The list and its item binding are read together, but only the list is observed. A
            // new item binding therefore takes effect only with a new model or a full rebind.
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.quickActionList
                        viewModelQuickActionList = viewModel.getQuickActionList();
                        // read viewModel.quickActionBinding
                        viewModelQuickActionBinding = viewModel.getQuickActionBinding();
                    }
                    // Observing the ObservableList is what sends later list changes back through
                    // bit 0x400 to setAdapter.
                    updateRegistration(10, viewModelQuickActionList);
            }


            if ((dirtyFlags & 0x3800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.menuItemList
                        viewModelMenuItemList = viewModel.getMenuItemList();
                        // read viewModel.menuItemBinding
                        viewModelMenuItemBinding = viewModel.getMenuItemBinding();
                    }
                    // Likewise for the menu list, which uses slot 11 and bit 0x800.
                    updateRegistration(11, viewModelMenuItemList);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2000L) != 0) {
            // api target 1

            this.settingsButton.setOnClickListener(mCallback1);
        }
        // Each write repeats its read mask, so a view is written only when its value was just read
        // in this pass.
        if ((dirtyFlags & 0x3001L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.greetingText, viewModelGreetingGetValue);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewModelCurrentDateGetValue);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.dayText, viewModelCurrentDayGetValue);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.daysRemainingText, viewModelDaysRemainingGetValue);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.cashInHandText, viewModelCashInHandGetValue);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.cashInBankText, viewModelCashInBankGetValue);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalPayableText, viewModelTotalPayableGetValue);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalReceivableText, viewModelTotalReceivableGetValue);
        }
        // The card background is re-set only when bit 0x200, the model or a full rebind applies.
        if ((dirtyFlags & 0x3200L) != 0) {
            // api target 1

            this.dashboardCard.setBackgroundResource(androidDatabindingViewDataBindingSafeUnboxViewModelCardBackgroundGetValue);
        }
        // The null adapter, ItemIds and ViewHolderFactory leave those choices to the adapter
        // helper's defaults.
        if ((dirtyFlags & 0x3400L) != 0) {
            // api target 1

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.quickActionList, viewModelQuickActionBinding, viewModelQuickActionList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        // The menu grid is handled the same way, driven by bit 0x800.
        if ((dirtyFlags & 0x3800L) != 0) {
            // api target 1

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.menuList, viewModelMenuItemBinding, viewModelMenuItemList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Any id other than 1 falls through with no action.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                HomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click before setViewModel, or after the model is set to null, does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openSettingsMenu();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.greeting
        flag 2 (0x4L): viewModel.currentDate
        flag 3 (0x8L): viewModel.currentDay
        flag 4 (0x10L): viewModel.daysRemaining
        flag 5 (0x20L): viewModel.cashInHand
        flag 6 (0x40L): viewModel.cashInBank
        flag 7 (0x80L): viewModel.totalPayable
        flag 8 (0x100L): viewModel.totalReceivable
        flag 9 (0x200L): viewModel.cardBackground
        flag 10 (0x400L): viewModel.quickActionList
        flag 11 (0x800L): viewModel.menuItemList
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): null
    flag mapping end*/
}
