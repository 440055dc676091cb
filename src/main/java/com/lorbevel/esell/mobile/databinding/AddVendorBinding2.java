/*
 * Two-way binds a vendor entry form to an AddVendorViewModel. Ten text views (seven edit texts and
 * three buttons) mirror ten MutableLiveData<String> values of the view model, and four click
 * listeners forward taps on the currency, country, emirate and save buttons to view-model methods.
 * Values flow out in executeBindings, which reads each LiveData, keeps it registered under a fixed
 * local field id and writes its text into the view. Edits flow back through one
 * InverseBindingListener per view, which calls setValue on the same LiveData. All coordination
 * runs through the mDirtyFlags bit mask: setViewModel, invalidateAll and LiveData changes set bits
 * under the instance lock, and executeBindings snapshots and clears them, then refreshes only the
 * views whose bits are set.
 */
package com.lorbevel.esell.mobile.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.listener.PositionClickListener;
import com.lorbevel.esell.mobile.view.fragment.purchase.vendor.AddVendorViewModel;
import com.lorbevel.esell.mobile.viewmodel.ToolbarPropertiesViewModel;

public class AddVendorBinding2 extends AddVendorBinding implements PositionClickListener.OnItemClickCallback {

    /**
     * Tells mapBindings that the root view, slot 0, includes tool_bar_layout, and that the
     * included binding is stored at index 12 of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * View ids that have no binding expression of their own, mapped to array indices 13 to 32 so
     * that mapBindings still finds them and the superclass fields can be filled.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // 33 is the size of the bindings array: index 0 is the root, 1 to 11 are the views with
        // expressions, 12 is the toolbar include and 13 to 32 are the ids below. The public
        // constructor passes the same count to mapBindings, so the two numbers must change
        // together.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(0, new String[]{"tool_bar_layout"}, new int[]{12}, new int[]{R.layout.tool_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.centerDivider, 13);
        sViewsWithIds.put(R.id.nameLayout, 14);
        sViewsWithIds.put(R.id.labelName, 15);
        sViewsWithIds.put(R.id.descriptionLayout, 16);
        sViewsWithIds.put(R.id.labelDescription, 17);
        sViewsWithIds.put(R.id.billingAddressLayout, 18);
        sViewsWithIds.put(R.id.labelBillingAddress, 19);
        sViewsWithIds.put(R.id.layoutPhoneNumber, 20);
        sViewsWithIds.put(R.id.labelPhoneNumber, 21);
        sViewsWithIds.put(R.id.currencyLayout, 22);
        sViewsWithIds.put(R.id.labelCurrency, 23);
        sViewsWithIds.put(R.id.countryLayout, 24);
        sViewsWithIds.put(R.id.labelCountry, 25);
        sViewsWithIds.put(R.id.labelEmirate, 26);
        sViewsWithIds.put(R.id.trnLayout, 27);
        sViewsWithIds.put(R.id.labelTrn, 28);
        sViewsWithIds.put(R.id.creditDaysLayout, 29);
        sViewsWithIds.put(R.id.labelCredit, 30);
        sViewsWithIds.put(R.id.creditLimitLayout, 31);
        sViewsWithIds.put(R.id.labelCreditLimit, 32);
    }

    // views
    private final android.widget.LinearLayout rootLayout;
    /**
     * The constructor takes each of these views from a fixed slot of the bindings array: name 1,
     * phone 2, billing address 3, trn 4, currency 5, country 6, emirate 7, credit days 8, credit
     * limit 9 and description 10.
     */
    private final android.widget.EditText nameEditText;
    private final android.widget.EditText descriptionEditText;
    private final android.widget.EditText phoneNumberEditText;
    private final android.widget.EditText billingAddressEditText;
    private final android.widget.EditText trnEditText;
    /**
     * The three buttons show view-model text just as the edit texts do, and they also have inverse
     * listeners, so any change to their text, however it is made, is written back to the matching
     * LiveData.
     */
    private final android.widget.Button currencyButton;
    private final android.widget.Button countryButton;
    private final android.widget.Button emirateButton;
    private final android.widget.EditText creditDaysEditText;
    private final android.widget.EditText creditLimitEditText;
    /**
     * Each click listener is a PositionClickListener built with this binding and a position from 1
     * to 4, and onItemClick switches on that position.
     */
    private final android.view.View.OnClickListener currencyClickListener;
    private final android.view.View.OnClickListener countryClickListener;
    private final android.view.View.OnClickListener emirateClickListener;
    private final android.view.View.OnClickListener saveClickListener;
    /**
     * Inverse binding for the name field: on each text change it copies the edit text's current
     * text into viewModel.getName(). The write is skipped while no view model is set or while the
     * getter returns null, so edits made before setViewModel are not stored in any view model.
     */
    private InverseBindingListener nameEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(nameEditText);
            // localize variables for thread safety
            android.arch.lifecycle.MutableLiveData<java.lang.String> AVName = null;
            boolean viewModelJavaLangObjectNull = false;
            boolean AVNameJavaLangObjectNull = false;
            // The view model is read when the change happens, not when the listener was attached,
            // so the listener follows setViewModel without being rebuilt.
            com.lorbevel.esell.mobile.view.fragment.purchase.vendor.AddVendorViewModel viewModel = AddVendorBinding2.this.mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                AVName = viewModel.getName();

                AVNameJavaLangObjectNull = (AVName) != (null);
                if (AVNameJavaLangObjectNull) {




                    // Text watchers fire on the main thread, as LiveData.setValue requires. The
                    // observer registered in executeBindings is notified at once and sets bit 0x4,
                    // and the rebind that follows finds the same text already in the view.
                    AVName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the name listener, but the description edit text writes to
     * viewModel.getAlias(). executeBindings reads that same LiveData back into this view under
     * local field 4, bit 0x10.
     */
    private InverseBindingListener descriptionEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(descriptionEditText);
            // localize variables for thread safety
            boolean viewModelJavaLangObjectNull = false;
            com.lorbevel.esell.mobile.view.fragment.purchase.vendor.AddVendorViewModel viewModel = AddVendorBinding2.this.mViewModel;
            android.arch.lifecycle.MutableLiveData<java.lang.String> AVDescription = null;
            boolean AVDescriptionJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                AVDescription = viewModel.getAlias();

                AVDescriptionJavaLangObjectNull = (AVDescription) != (null);
                if (AVDescriptionJavaLangObjectNull) {




                    AVDescription.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes the phone edit text into viewModel.getPhone(). That LiveData is observed as local
     * field 10, bit 0x400.
     */
    private InverseBindingListener phoneNumberEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(phoneNumberEditText);
            // localize variables for thread safety
            boolean viewModelJavaLangObjectNull = false;
            com.lorbevel.esell.mobile.view.fragment.purchase.vendor.AddVendorViewModel viewModel = AddVendorBinding2.this.mViewModel;
            android.arch.lifecycle.MutableLiveData<java.lang.String> AVPhoneNumber = null;
            boolean AVPhoneNumberJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                AVPhoneNumber = viewModel.getPhone();

                AVPhoneNumberJavaLangObjectNull = (AVPhoneNumber) != (null);
                if (AVPhoneNumberJavaLangObjectNull) {




                    AVPhoneNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes the billing address text into viewModel.getBillingAddress(). That LiveData is
     * observed as local field 7, bit 0x80.
     */
    private InverseBindingListener billingAddressEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(billingAddressEditText);
            // localize variables for thread safety
            boolean viewModelJavaLangObjectNull = false;
            com.lorbevel.esell.mobile.view.fragment.purchase.vendor.AddVendorViewModel viewModel = AddVendorBinding2.this.mViewModel;
            android.arch.lifecycle.MutableLiveData<java.lang.String> AVBillingAddressText = null;
            boolean AVBillingAddressTextJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                AVBillingAddressText = viewModel.getBillingAddress();

                AVBillingAddressTextJavaLangObjectNull = (AVBillingAddressText) != (null);
                if (AVBillingAddressTextJavaLangObjectNull) {




                    AVBillingAddressText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes the trn edit text into viewModel.getTrnNo(). That LiveData is observed as local field
     * 0, bit 0x1.
     */
    private InverseBindingListener trnEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(trnEditText);
            // localize variables for thread safety
            boolean viewModelJavaLangObjectNull = false;
            com.lorbevel.esell.mobile.view.fragment.purchase.vendor.AddVendorViewModel viewModel = AddVendorBinding2.this.mViewModel;
            android.arch.lifecycle.MutableLiveData<java.lang.String> AVTrnText = null;
            boolean AVTrnTextJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                AVTrnText = viewModel.getTrnNo();

                AVTrnTextJavaLangObjectNull = (AVTrnText) != (null);
                if (AVTrnTextJavaLangObjectNull) {




                    AVTrnText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes the currency button's text into viewModel.getCurrency(). That LiveData is observed as
     * local field 3, bit 0x8.
     */
    private InverseBindingListener currencyButtonandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(currencyButton);
            // localize variables for thread safety
            boolean viewModelJavaLangObjectNull = false;
            com.lorbevel.esell.mobile.view.fragment.purchase.vendor.AddVendorViewModel viewModel = AddVendorBinding2.this.mViewModel;
            android.arch.lifecycle.MutableLiveData<java.lang.String> AVCurrencyText = null;
            boolean AVCurrencyTextJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                AVCurrencyText = viewModel.getCurrency();

                AVCurrencyTextJavaLangObjectNull = (AVCurrencyText) != (null);
                if (AVCurrencyTextJavaLangObjectNull) {




                    AVCurrencyText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes the country button's text into viewModel.getCountry(). That LiveData is observed as
     * local field 9, bit 0x200.
     */
    private InverseBindingListener countryButtonandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(countryButton);
            // localize variables for thread safety
            boolean viewModelJavaLangObjectNull = false;
            com.lorbevel.esell.mobile.view.fragment.purchase.vendor.AddVendorViewModel viewModel = AddVendorBinding2.this.mViewModel;
            android.arch.lifecycle.MutableLiveData<java.lang.String> AVCountryText = null;
            boolean AVCountryTextJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                AVCountryText = viewModel.getCountry();

                AVCountryTextJavaLangObjectNull = (AVCountryText) != (null);
                if (AVCountryTextJavaLangObjectNull) {




                    AVCountryText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes the emirate button's text into viewModel.getEmirate(). That LiveData is observed as
     * local field 1, bit 0x2.
     */
    private InverseBindingListener emirateButtonandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(emirateButton);
            // localize variables for thread safety
            boolean viewModelJavaLangObjectNull = false;
            android.arch.lifecycle.MutableLiveData<java.lang.String> AVEmirateText = null;
            com.lorbevel.esell.mobile.view.fragment.purchase.vendor.AddVendorViewModel viewModel = AddVendorBinding2.this.mViewModel;
            boolean AVEmirateTextJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                AVEmirateText = viewModel.getEmirate();

                AVEmirateTextJavaLangObjectNull = (AVEmirateText) != (null);
                if (AVEmirateTextJavaLangObjectNull) {




                    AVEmirateText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes the credit days text into viewModel.getPaymentTerm(). That LiveData is observed as
     * local field 8, bit 0x100. The value is stored as a String, and no number parsing happens
     * here.
     */
    private InverseBindingListener creditDaysEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(creditDaysEditText);
            // localize variables for thread safety
            boolean viewModelJavaLangObjectNull = false;
            com.lorbevel.esell.mobile.view.fragment.purchase.vendor.AddVendorViewModel viewModel = AddVendorBinding2.this.mViewModel;
            android.arch.lifecycle.MutableLiveData<java.lang.String> AVCreditDaysText = null;
            boolean AVCreditDaysTextJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                AVCreditDaysText = viewModel.getPaymentTerm();

                AVCreditDaysTextJavaLangObjectNull = (AVCreditDaysText) != (null);
                if (AVCreditDaysTextJavaLangObjectNull) {




                    AVCreditDaysText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes the credit limit text into viewModel.getCreditLimit(). That LiveData is observed as
     * local field 5, bit 0x20. As with credit days, the text is stored as typed.
     */
    private InverseBindingListener creditLimitEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(creditLimitEditText);
            // localize variables for thread safety
            com.lorbevel.esell.mobile.view.fragment.purchase.vendor.AddVendorViewModel viewModel = AddVendorBinding2.this.mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            boolean AVCreditLimitTextJavaLangObjectNull = false;
            android.arch.lifecycle.MutableLiveData<java.lang.String> AVCreditLimitText = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                AVCreditLimitText = viewModel.getCreditLimit();

                AVCreditLimitTextJavaLangObjectNull = (AVCreditLimitText) != (null);
                if (AVCreditLimitTextJavaLangObjectNull) {




                    AVCreditLimitText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // one dirty bit per observed field, 0x800 for the view model, 0x1000 for a full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 33-slot array guided by sIncludes and
     * sViewsWithIds. The private constructor then unpacks that array by index.
     */
    public AddVendorBinding2(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private AddVendorBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observed local fields, ids 0 to 10, which matches the cases in
        // onFieldChange. The views that follow must be in the superclass constructor's parameter
        // order, each cast from the slot that mapBindings gave its id.
        super(bindingComponent, root, 11
                , (ConstraintLayout) bindings[18]
                , (Button) bindings[11]
                , (android.support.constraint.Guideline) bindings[13]
                , (ConstraintLayout) bindings[24]
                , (ConstraintLayout) bindings[29]
                , (ConstraintLayout) bindings[31]
                , (ConstraintLayout) bindings[22]
                , (ConstraintLayout) bindings[16]
                , (android.support.v7.widget.AppCompatTextView) bindings[19]
                , (android.support.v7.widget.AppCompatTextView) bindings[25]
                , (android.support.v7.widget.AppCompatTextView) bindings[30]
                , (android.support.v7.widget.AppCompatTextView) bindings[32]
                , (android.support.v7.widget.AppCompatTextView) bindings[23]
                , (android.support.v7.widget.AppCompatTextView) bindings[17]
                , (android.support.v7.widget.AppCompatTextView) bindings[26]
                , (android.support.v7.widget.AppCompatTextView) bindings[15]
                , (android.support.v7.widget.AppCompatTextView) bindings[21]
                , (android.support.v7.widget.AppCompatTextView) bindings[28]
                , (ConstraintLayout) bindings[20]
                , (ConstraintLayout) bindings[14]
                , (com.lorbevel.esell.mobile.databinding.ToolbarBinding) bindings[12]
                , (ConstraintLayout) bindings[27]
        );
        // btnSave is a superclass field, filled from bindings[11] by the super call. Its tag, like
        // the tags below, is cleared once the view has been located.
        this.btnSave.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameEditText = (android.widget.EditText) bindings[1];
        this.nameEditText.setTag(null);
        this.descriptionEditText = (android.widget.EditText) bindings[10];
        this.descriptionEditText.setTag(null);
        this.phoneNumberEditText = (android.widget.EditText) bindings[2];
        this.phoneNumberEditText.setTag(null);
        this.billingAddressEditText = (android.widget.EditText) bindings[3];
        this.billingAddressEditText.setTag(null);
        this.trnEditText = (android.widget.EditText) bindings[4];
        this.trnEditText.setTag(null);
        this.currencyButton = (android.widget.Button) bindings[5];
        this.currencyButton.setTag(null);
        this.countryButton = (android.widget.Button) bindings[6];
        this.countryButton.setTag(null);
        this.emirateButton = (android.widget.Button) bindings[7];
        this.emirateButton.setTag(null);
        this.creditDaysEditText = (android.widget.EditText) bindings[8];
        this.creditDaysEditText.setTag(null);
        this.creditLimitEditText = (android.widget.EditText) bindings[9];
        this.creditLimitEditText.setTag(null);
        // Tags the root with this binding so that the binding can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        this.currencyClickListener = new PositionClickListener(this, 1);
        // Currency uses position 1 (the line above), then country 2, emirate 3 and save 4; these
        // are the cases onItemClick handles. The listeners are created once here and are attached
        // to views only during a full rebind.
        this.countryClickListener = new PositionClickListener(this, 2);
        this.emirateClickListener = new PositionClickListener(this, 3);
        this.saveClickListener = new PositionClickListener(this, 4);
        // Sets the full-rebind bit. The first executeBindings therefore attaches the listeners and
        // text watchers and reads every LiveData; until setViewModel runs, the views receive null
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. 0x1000 is part of every mask in executeBindings, so on its
            // own it forces every step, and the other bits add nothing.
            mDirtyFlags = 0x1000L;
        }
        // The included toolbar keeps its own dirty state. It is invalidated separately so that its
        // next pass also rebinds fully.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including bits for LiveData changes not yet applied. The toolbar
            // is checked too, because executeBindings also runs the toolbar's pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 4 is the one variable id this binding handles, the same id that setViewModel announces
        // through notifyPropertyChanged. Any other id returns false.
        if (4 == variableId) {
            setViewModel((com.lorbevel.esell.mobile.view.fragment.purchase.vendor.AddVendorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.lorbevel.esell.mobile.view.fragment.purchase.vendor.AddVendorViewModel viewModel) {
        // The field is written outside the lock; only the dirty bit is guarded. Setting 0x800
        // makes the next pass re-read all ten LiveData getters and the toolbar properties, because
        // every mask in executeBindings includes 0x800. It does not reattach listeners; only
        // 0x1000 does that.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        // Notifies observers of this binding that variable 4 changed. It then schedules
        // executeBindings through requestRebind instead of running it immediately.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to the toolbar binding as well. LiveData registered through
        // updateLiveDataRegistration is observed only once an owner is set, so without one, edits
        // in the view model never reach onFieldChange.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Receives the local field id that a LiveData or the toolbar was registered under. Each
        // case ORs bit 1 << id into mDirtyFlags: for example, id 7 (billing address) sets 0x80 and
        // id 10 (phone) sets 0x400. Returning true lets the base class request a rebind; an
        // unknown id returns false and changes nothing.
        switch (localFieldId) {
            case 0:
                return onChangeTrnText((MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeEmirateText((MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeNameText((MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeCurrencyText((MutableLiveData<java.lang.String>) object, fieldId);
            case 4:
                return onChangeDescriptionText((MutableLiveData<java.lang.String>) object, fieldId);
            case 5:
                return onChangeCreditLimitText((MutableLiveData<java.lang.String>) object, fieldId);
            case 6:
                return onChangeToolbar((com.lorbevel.esell.mobile.databinding.ToolbarBinding) object, fieldId);
            case 7:
                return onChangeBillingAddressText((MutableLiveData<java.lang.String>) object, fieldId);
            case 8:
                return onChangeCreditDaysText((MutableLiveData<java.lang.String>) object, fieldId);
            case 9:
                return onChangeCountryText((MutableLiveData<java.lang.String>) object, fieldId);
            case 10:
                return onChangePhoneNumberText((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * A LiveData emission arrives with fieldId 0, meaning the whole value changed. Any other
     * fieldId is ignored and returns false, so no rebind is requested.
     */
    private boolean onChangeTrnText(MutableLiveData<java.lang.String> TrnText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmirateText(MutableLiveData<java.lang.String> EmirateText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNameText(MutableLiveData<java.lang.String> NameText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCurrencyText(MutableLiveData<java.lang.String> CurrencyText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDescriptionText(MutableLiveData<java.lang.String> DescriptionText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCreditLimitText(MutableLiveData<java.lang.String> CreditLimitText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * The toolbar binding holds local field 6, bit 0x40. The outer mask 0x1fbf in executeBindings
     * leaves this bit out, so when only this bit is set, that pass re-reads no LiveData.
     */
    private boolean onChangeToolbar(com.lorbevel.esell.mobile.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBillingAddressText(MutableLiveData<java.lang.String> BillingAddressText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCreditDaysText(MutableLiveData<java.lang.String> CreditDaysText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCountryText(MutableLiveData<java.lang.String> CountryText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePhoneNumberText(MutableLiveData<java.lang.String> PhoneNumberText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock. A change that arrives during this pass
        // sets fresh bits and leads to another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String AVTrnTextAVTrnText = null;
        ToolbarPropertiesViewModel viewModelToolbar = null;
        java.lang.String AVEmirateTextAVEmirateText = null;
        java.lang.String AVNameAVName = null;
        java.lang.String AVCurrencyTextAVCurrencyText = null;
        java.lang.String AVDescriptionAVDescription = null;
        java.lang.String AVCreditLimitTextAVCreditLimitText = null;
        // The view model is read once, so every lookup in this pass uses the same instance even if
        // setViewModel runs meanwhile.
        com.lorbevel.esell.mobile.view.fragment.purchase.vendor.AddVendorViewModel viewModel = AddVendorBinding2.this.mViewModel;
        java.lang.String AVBillingAddressTextAVBillingAddressText = null;
        java.lang.String AVCreditDaysTextAVCreditDaysText = null;
        java.lang.String AVCountryTextAVCountryText = null;
        java.lang.String AVPhoneNumberAVPhoneNumber = null;

        // 0x1fbf covers every bit from 0x1 to 0x1000 except 0x40, the toolbar bit. When none of
        // these bits is set, all the String locals stay null and none of the setText blocks below
        // match either.
        if ((dirtyFlags & 0x1fbfL) != 0) {


            // Each block tests its own bit plus 0x1800 (view model replaced, or full rebind).
            // Example: when only the trn LiveData emits, dirtyFlags is 0x1, so 0x1 & 0x1801 is
            // nonzero and only this block and the matching setText further down run.
            if ((dirtyFlags & 0x1801L) != 0) {

                android.arch.lifecycle.MutableLiveData<java.lang.String> AVTrnText = null;
                if (viewModel != null) {
                    AVTrnText = viewModel.getTrnNo();
                }
                // Points local field 0 at whatever LiveData the getter now returns, dropping the
                // observer on the previous one when the view model has changed. With no view
                // model, null is passed, the field is unregistered and the view later gets null
                // text.
                updateLiveDataRegistration(0, AVTrnText);


                if (AVTrnText != null) {
                    AVTrnTextAVTrnText = AVTrnText.getValue();
                }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                android.arch.lifecycle.MutableLiveData<java.lang.String> AVEmirateText = null;
                if (viewModel != null) {
                    AVEmirateText = viewModel.getEmirate();
                }
                updateLiveDataRegistration(1, AVEmirateText);


                if (AVEmirateText != null) {
                    AVEmirateTextAVEmirateText = AVEmirateText.getValue();
                }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                android.arch.lifecycle.MutableLiveData<java.lang.String> AVName = null;
                if (viewModel != null) {
                    AVName = viewModel.getName();
                }
                updateLiveDataRegistration(2, AVName);


                if (AVName != null) {
                    AVNameAVName = AVName.getValue();
                }
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                android.arch.lifecycle.MutableLiveData<java.lang.String> AVCurrencyText = null;
                if (viewModel != null) {
                    AVCurrencyText = viewModel.getCurrency();
                }
                updateLiveDataRegistration(3, AVCurrencyText);


                if (AVCurrencyText != null) {
                    AVCurrencyTextAVCurrencyText = AVCurrencyText.getValue();
                }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                android.arch.lifecycle.MutableLiveData<java.lang.String> AVDescription = null;
                if (viewModel != null) {
                    AVDescription = viewModel.getAlias();
                }
                updateLiveDataRegistration(4, AVDescription);


                if (AVDescription != null) {
                    AVDescriptionAVDescription = AVDescription.getValue();
                }
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                android.arch.lifecycle.MutableLiveData<java.lang.String> AVCreditLimitText = null;
                if (viewModel != null) {
                    AVCreditLimitText = viewModel.getCreditLimit();
                }
                updateLiveDataRegistration(5, AVCreditLimitText);


                if (AVCreditLimitText != null) {
                    AVCreditLimitTextAVCreditLimitText = AVCreditLimitText.getValue();
                }
            }
            // Billing address uses local field 7, not 6, because 6 belongs to the toolbar binding;
            // the test here is its bit 0x80 plus 0x1800.
            if ((dirtyFlags & 0x1880L) != 0) {

                android.arch.lifecycle.MutableLiveData<java.lang.String> AVBillingAddressText = null;
                if (viewModel != null) {
                    AVBillingAddressText = viewModel.getBillingAddress();
                }
                updateLiveDataRegistration(7, AVBillingAddressText);


                if (AVBillingAddressText != null) {
                    AVBillingAddressTextAVBillingAddressText = AVBillingAddressText.getValue();
                }
            }
            // The toolbar properties are not LiveData and are not observed. They are fetched only
            // when the view model is replaced or on a full rebind.
            if ((dirtyFlags & 0x1800L) != 0) {


                if (viewModel != null) {
                    viewModelToolbar = viewModel.getToolbarProperties();
                }
            }
            // 0x1900 is credit days' bit 0x100 plus 0x1800. The same pattern gives 0x1a00 for
            // country (0x200) and 0x1c00 for phone (0x400).
            if ((dirtyFlags & 0x1900L) != 0) {

                android.arch.lifecycle.MutableLiveData<java.lang.String> AVCreditDaysText = null;
                if (viewModel != null) {
                    AVCreditDaysText = viewModel.getPaymentTerm();
                }
                updateLiveDataRegistration(8, AVCreditDaysText);


                if (AVCreditDaysText != null) {
                    AVCreditDaysTextAVCreditDaysText = AVCreditDaysText.getValue();
                }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {

                android.arch.lifecycle.MutableLiveData<java.lang.String> AVCountryText = null;
                if (viewModel != null) {
                    AVCountryText = viewModel.getCountry();
                }
                updateLiveDataRegistration(9, AVCountryText);


                if (AVCountryText != null) {
                    AVCountryTextAVCountryText = AVCountryText.getValue();
                }
            }
            if ((dirtyFlags & 0x1c00L) != 0) {

                android.arch.lifecycle.MutableLiveData<java.lang.String> AVPhoneNumber = null;
                if (viewModel != null) {
                    AVPhoneNumber = viewModel.getPhone();
                }
                updateLiveDataRegistration(10, AVPhoneNumber);


                if (AVPhoneNumber != null) {
                    AVPhoneNumberAVPhoneNumber = AVPhoneNumber.getValue();
                }
            }
        }
        // Listeners and text watchers are attached only on a full rebind. They read mViewModel
        // when they fire, so a later setViewModel does not require them to be reattached.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.btnSave.setOnClickListener(saveClickListener);
            // The last argument is the inverse listener, which the adapter calls on each text
            // change; this is the path by which edits reach the view model. The before, on and
            // after callbacks are left null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, nameEditTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.descriptionEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, descriptionEditTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneNumberEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, phoneNumberEditTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.billingAddressEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, billingAddressEditTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.trnEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, trnEditTextandroidTextAttrChanged);
            // Buttons get both a click listener and a text watcher: taps go to onItemClick, and
            // any change to their text is pushed back into the view model.
            this.currencyButton.setOnClickListener(currencyClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.currencyButton, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, currencyButtonandroidTextAttrChanged);
            this.countryButton.setOnClickListener(countryClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.countryButton, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, countryButtonandroidTextAttrChanged);
            this.emirateButton.setOnClickListener(emirateClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emirateButton, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, emirateButtonandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.creditDaysEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, creditDaysEditTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.creditLimitEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, creditLimitEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is already equal.
            // An edit that travelled view, then LiveData, then rebind therefore does not rewrite
            // the field or move the cursor.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameEditText, AVNameAVName);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionEditText, AVDescriptionAVDescription);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumberEditText, AVPhoneNumberAVPhoneNumber);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.billingAddressEditText, AVBillingAddressTextAVBillingAddressText);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.trnEditText, AVTrnTextAVTrnText);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.currencyButton, AVCurrencyTextAVCurrencyText);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.countryButton, AVCountryTextAVCountryText);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.emirateButton, AVEmirateTextAVEmirateText);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.creditDaysEditText, AVCreditDaysTextAVCreditDaysText);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.creditLimitEditText, AVCreditLimitTextAVCreditLimitText);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            // Hands the toolbar the view model's toolbar properties, or null when no view model is
            // set.
            this.toolbarBinding.setViewModel(viewModelToolbar);
        }
        // Runs the included toolbar binding's pending work in this same pass, after its view model
        // has been set above.
        executeBindingsOn(toolbarBinding);
    }


    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        // Receives taps from the four PositionClickListener instances: position 1 calls
        // fireCurrencyPicker, 2 calls fireCountryPicker, 3 calls fireEmiratePicker and 4 calls
        // submit. A null view model, or any other position, does nothing.
        com.lorbevel.esell.mobile.view.fragment.purchase.vendor.AddVendorViewModel viewModel = AddVendorBinding2.this.mViewModel;


        switch (position) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.fireCurrencyPicker();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.fireCountryPicker();
                }
                break;
            }
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.fireEmiratePicker();
                }
                break;
            }
            case 4: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Nothing is passed to submit; the inverse listeners have already copied the
                    // fields' text into the view model's LiveData.
                    viewModel.submit();
                }
                break;
            }
        }
    }
}
