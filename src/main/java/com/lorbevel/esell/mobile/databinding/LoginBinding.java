/*
 * Keeps a login screen's four text fields, its login button and an included toolbar in step with a
 * LoginViewModel. setViewModel, the field-change handlers and invalidateAll only set bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits, re-reads
 * only the LiveData whose bits were set, and pushes the values into the edit texts. In the other
 * direction, each edit text's watcher runs one of four InverseBindingListener fields, which writes
 * the typed text into the matching LiveData. A click on the button reaches onItemClick, which
 * calls sendRequest, and the toolbar is rebound at the end of every pass.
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
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.listener.PositionClickListener;
import com.lorbevel.esell.mobile.view.fragment.login.LoginViewModel;
import com.lorbevel.esell.mobile.viewmodel.ToolbarPropertiesViewModel;

/**
 * Implements the click callback so the PositionClickListener built in the constructor can hand
 * button clicks back to onItemClick.
 */
public class LoginBinding extends LoginBindingBase implements PositionClickListener.OnItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final LinearLayout rootLayout;
    // inverse bindings: write the edited text back into the view model
    private InverseBindingListener companyNameListener = new InverseBindingListener() {
        // Runs when userNameEdit's text changes and stores that text in the companyName LiveData,
        // which is also the value executeBindings shows in userNameEdit.
        @Override
        public void onChange() {
            // userNameEdit text -> viewModel.getCompanyName()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(userNameEdit);
            // viewModel.getCompanyName() != null
            boolean viewModelCompanyNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // mViewModel is read once, so the null check and the getter below see the same
            // instance.
            LoginViewModel viewModel = mViewModel;
            MutableLiveData<String> viewModelGetCompanyName = null;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelGetCompanyName = viewModel.getCompanyName();
                viewModelCompanyNameJavaLangObjectNull = (viewModelGetCompanyName) != (null);
                if (viewModelCompanyNameJavaLangObjectNull) {
                    // While this LiveData is observed, the new value comes back through
                    // onFieldChange as field 4 and sets bit 0x10, so the view is re-bound from
                    // what was just typed.
                    viewModelGetCompanyName.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for passwordEdit: its text goes into the telephone LiveData, which is observed
     * as field 0 under bit 0x1.
     */
    private InverseBindingListener telephoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // passwordEdit text -> viewModel.getTelephone()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordEdit);
            // viewModel.getTelephone() != null
            boolean viewModelTelephoneJavaLangObjectNull = false;
            MutableLiveData<String> viewModelGetTelephone = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            LoginViewModel viewModel = mViewModel;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelGetTelephone = viewModel.getTelephone();
                viewModelTelephoneJavaLangObjectNull = (viewModelGetTelephone) != (null);
                if (viewModelTelephoneJavaLangObjectNull) {
                    viewModelGetTelephone.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * confirmEdit's text goes into the country LiveData, which is observed as field 3 under bit
     * 0x8.
     */
    private InverseBindingListener countryListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // confirmEdit text -> viewModel.getCountry()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(confirmEdit);
            MutableLiveData<String> viewModelGetCountry = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            LoginViewModel viewModel = mViewModel;
            // viewModel.getCountry() != null
            boolean viewModelCountryJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelGetCountry = viewModel.getCountry();
                viewModelCountryJavaLangObjectNull = (viewModelGetCountry) != (null);
                if (viewModelCountryJavaLangObjectNull) {
                    viewModelGetCountry.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * phoneEdit's text goes into the name LiveData, which is observed as field 2 under bit 0x4.
     */
    private InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // phoneEdit text -> viewModel.getName()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneEdit);
            // viewModel.getName() != null
            boolean viewModelNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            LoginViewModel viewModel = mViewModel;
            MutableLiveData<String> viewModelGetName = null;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelGetName = viewModel.getName();
                viewModelNameJavaLangObjectNull = (viewModelGetName) != (null);
                if (viewModelNameJavaLangObjectNull) {
                    viewModelGetName.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Built once in the constructor, and attached to loginButton only during a full rebind (bit
     * 0x40).
     */
    private final View.OnClickListener loginCallback;

    static {
        // There are seven slots in the bindings array: 0 is the root layout, 1 to 5 are the edit
        // texts and the button, and 6 is the included toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Layout index 0 holds a single include, tool_bar_layout, and its binding lands in slot 6.
        sIncludes.setIncludes(
                0,
                new String[]{"tool_bar_layout"},
                new int[]{6},
                new int[]{R.layout.tool_bar_layout});
        // Null because no view here has to be found by resource id to fill the bindings array.
        sViewsWithIds = null;
    }

    // bits 0-4: observed fields, 0x20: view model, 0x40: full rebind
    private long dirtyFlags = -1L;

    /**
     * Casts each slot that mapBindings filled and passes 5 local observable fields to the base
     * class; these are ids 0 to 4, which onFieldChange dispatches.
     */
    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
                , (Button) bindings[5]
                , (EditText) bindings[2]
                , (EditText) bindings[4]
                , (EditText) bindings[3]
                , (EditText) bindings[1]
                , (ToolbarBinding) bindings[6]
        );
        // Resets the tag of each view this class binds to null, now that the views are held in
        // fields.
        this.loginButton.setTag(null);
        this.userNameEdit.setTag(null);
        this.passwordEdit.setTag(null);
        this.confirmEdit.setTag(null);
        this.phoneEdit.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Tags the root view with this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        loginCallback = new PositionClickListener(this, 1);
        // Replaces the initial -1 with 0x40 alone. Every mask in executeBindings includes 0x40, so
        // the first pass reads every field and also attaches the click listener and the watchers.
        invalidateAll();
    }

    /**
     * mapBindings walks root and fills 7 slots using sIncludes and sViewsWithIds; the private
     * constructor then casts each slot.
     */
    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }


    /**
     * Assigns the flags instead of ORing them, because 0x40 by itself selects every branch in
     * executeBindings. The toolbar keeps its own flags, so it is invalidated separately.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any bit of this binding is set, or if the included toolbar has work
     * of its own; the toolbar check runs outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only for the view model id. Any other id leaves the state untouched and is
     * reported as not set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // variable id 4 is the view model
        if (4 == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model, sets bit 0x20 and requests a rebind. A null model is accepted: the next
     * pass passes null to every LiveData registration, sets null text on the four fields, and
     * gives the toolbar null properties.
     */
    public void setViewModel(LoginViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        // Signals variable 4, the same id setVariable accepts.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Forwarded so the included toolbar binding observes its LiveData under the same lifecycle as
     * this binding.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The local field id is the one given to updateLiveDataRegistration: 0 telephone, 2 name, 3
     * country, 4 company name, and 1 is the toolbar. Each handler ORs in bit 1 << id, and an
     * unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTelephone((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 2:
                return onChangeName((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeCountry((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeCompanyName((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 counts as a change. Any other id returns false and leaves the flags as they
     * were; every handler below follows the same rule.
     */
    private boolean onChangeTelephone(MutableLiveData<String> telephone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 is left out of every mask in executeBindings, so the toolbar is refreshed only by
     * the executeBindingsOn call at the end of the pass.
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

    /**
     * Bit 0x4 is picked up by mask 0x64, which reads the name and sets phoneEdit.
     */
    private boolean onChangeName(MutableLiveData<String> name, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 is picked up by mask 0x68, which reads the country and sets confirmEdit.
     */
    private boolean onChangeCountry(MutableLiveData<String> country, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 is picked up by mask 0x70, which reads the company name and sets userNameEdit.
     */
    private boolean onChangeCompanyName(MutableLiveData<String> companyName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads first and writes second, and each write is guarded by the same mask as its read.
     * Example: only the name LiveData changed, so the flags are 0x4. Then 0x7d & 0x4 is nonzero,
     * only the 0x64 branch reads the name, and only phoneEdit gets new text; the other locals stay
     * null, but their guards are false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change that arrives during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel.getName()
        MutableLiveData<String> viewModelGetName = null;
        // viewModel.getTelephone().getValue()
        String viewModelGetTelephoneGetValue = null;
        // viewModel.getName().getValue()
        String viewModelGetNameGetValue = null;
        // viewModel.getCountry().getValue()
        String viewModelGetCountryGetValue = null;
        // viewModel
        LoginViewModel viewModel = mViewModel;
        // viewModel.getToolbarProperties()
        ToolbarPropertiesViewModel viewModelGetToolbarProperties = null;
        // viewModel.getTelephone()
        MutableLiveData<String> viewModelGetTelephone = null;
        // viewModel.getCompanyName().getValue()
        String viewModelGetCompanyNameGetValue = null;
        // viewModel.getCompanyName()
        MutableLiveData<String> viewModelGetCompanyName = null;
        // viewModel.getCountry()
        MutableLiveData<String> viewModelGetCountry = null;

        // 0x7d is every bit except the toolbar's 0x2, so a change to the toolbar alone skips all
        // model reads.
        if ((dirtyFlags & 0x7dL) != 0) {


            // 0x61 is 0x40 | 0x20 | 0x01, so a full rebind, a new model or a telephone change
            // re-reads the telephone.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getTelephone()
                    viewModelGetTelephone = viewModel.getTelephone();
                }
                // Called even when the LiveData is null. Null drops the old observation on field
                // 0, while a new LiveData is observed so its later changes reach
                // onChangeTelephone.
                updateLiveDataRegistration(0, viewModelGetTelephone);


                if (viewModelGetTelephone != null) {
                    // read viewModel.getTelephone().getValue()
                    viewModelGetTelephoneGetValue = viewModelGetTelephone.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getName()
                    viewModelGetName = viewModel.getName();
                }
                // Field 2 is registered the same way, so a replaced model's name LiveData is no
                // longer observed.
                updateLiveDataRegistration(2, viewModelGetName);


                if (viewModelGetName != null) {
                    // read viewModel.getName().getValue()
                    viewModelGetNameGetValue = viewModelGetName.getValue();
                }
            }
            // Toolbar properties are a plain value, not LiveData, so they are re-read only on a
            // new model or a full rebind.
            if ((dirtyFlags & 0x60L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getToolbarProperties()
                    viewModelGetToolbarProperties = viewModel.getToolbarProperties();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getCountry()
                    viewModelGetCountry = viewModel.getCountry();
                }
                updateLiveDataRegistration(3, viewModelGetCountry);


                if (viewModelGetCountry != null) {
                    // read viewModel.getCountry().getValue()
                    viewModelGetCountryGetValue = viewModelGetCountry.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getCompanyName()
                    viewModelGetCompanyName = viewModel.getCompanyName();
                }
                updateLiveDataRegistration(4, viewModelGetCompanyName);


                if (viewModelGetCompanyName != null) {
                    // read viewModel.getCompanyName().getValue()
                    viewModelGetCompanyNameGetValue = viewModelGetCompanyName.getValue();
                }
            }
        }
        // On a full rebind only, the click listener and the four watchers are attached, and they
        // are not reattached on each field change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.loginButton.setOnClickListener(loginCallback);
            // Each watcher ties an edit text to the listener for the same LiveData that feeds its
            // text, so userNameEdit both shows companyName and writes into it.
            TextViewBindingAdapter.setTextWatcher(this.userNameEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, companyNameListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, telephoneListener);
            TextViewBindingAdapter.setTextWatcher(this.confirmEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, countryListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, nameListener);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the content is unchanged,
            // which keeps the watcher's write-back and this rebind from looping.
            TextViewBindingAdapter.setText(this.userNameEdit, viewModelGetCompanyNameGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.passwordEdit, viewModelGetTelephoneGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.confirmEdit, viewModelGetCountryGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.phoneEdit, viewModelGetNameGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // With no model, the toolbar is handed null properties.
            this.toolbarBinding.setViewModel(viewModelGetToolbarProperties);
        }
        // Runs on every pass whatever the flags, so the toolbar's own pending changes, including
        // those behind bit 0x2, are applied together with this binding's changes.
        executeBindingsOn(this.toolbarBinding);
    }

    /**
     * When no model is set the click is simply dropped.
     */
    @Override
    public final void onItemClick(int sourceViewId, View view) {
        // only the login button is registered, so every click sends the request
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        LoginViewModel viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.sendRequest();
        }
    }
}
