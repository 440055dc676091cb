/*
 * Keeps seven product-entry views in step with the seven string LiveData fields of an
 * AddProductsViewModel in both directions, and forwards five button clicks to view-model actions.
 * A change from either side only sets bits in mDirtyFlags and requests a rebind. executeBindings
 * later takes a snapshot of those bits, re-reads only the affected LiveData, re-registers
 * observers on them and writes the values into the views. User edits travel back through the
 * InverseBindingListener watchers, which read each view's text and call setValue on the matching
 * LiveData. The included toolbar binding receives the invalidation, pending checks, lifecycle
 * owner, its view model and each binding pass.
 */
package com.lorbevel.esell.mobile.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.view.View;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.view.fragment.productsandservices.addproduct.AddProductsViewModel;

/**
 * The class is its own click callback: each PositionClickListener built in the constructor carries
 * an id from 1 to 5, and onItemClick switches on that id.
 */
public class AddProductsBinding extends AddProductsBindingBase implements com.lorbevel.esell.mobile.listener.PositionClickListener.OnItemClickCallback {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 24 is the total count of mapped views, the same size passed to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(24);
        // The root at index 0 includes tool_bar_layout, and that layout's binding lands at index 9
        // of the bindings array.
        sIncludes.setIncludes(0, new String[]{"tool_bar_layout"}, new int[]{9}, new int[]{R.layout.tool_bar_layout});
        // Views that have an id but no binding expression take indices 10 to 23, after the bound
        // views 0 to 8 and the toolbar at 9, so the constructors can pick them out of the bindings
        // array by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.centerDivider, 10);
        sViewsWithIds.put(R.id.partNoLayout, 11);
        sViewsWithIds.put(R.id.labelPartNo, 12);
        sViewsWithIds.put(R.id.descriptionLayout, 13);
        sViewsWithIds.put(R.id.labelDescription, 14);
        sViewsWithIds.put(R.id.genericLayout, 15);
        sViewsWithIds.put(R.id.labelGeneric, 16);
        sViewsWithIds.put(R.id.brandLayout, 17);
        sViewsWithIds.put(R.id.labelBrand, 18);
        sViewsWithIds.put(R.id.uomLayout, 19);
        sViewsWithIds.put(R.id.labelUom, 20);
        sViewsWithIds.put(R.id.defaultSalesLayout, 21);
        sViewsWithIds.put(R.id.labelDefaultSales, 22);
        sViewsWithIds.put(R.id.labelTax, 23);
    }
    // views
    private final android.support.constraint.ConstraintLayout rootLayout;
    /**
     * These are the views at binding indices 1 to 7, each paired with one LiveData in the view
     * model; three are EditTexts and four are Buttons whose text shows a picked value.
     */
    private final android.widget.EditText partNoEdit;
    private final android.widget.EditText descriptionEdit;
    private final android.widget.Button genericButton;
    private final android.widget.Button brandButton;
    private final android.widget.Button uomButton;
    private final android.widget.EditText defaultSalesEdit;
    private final android.widget.Button taxButton;
    // listeners
    private android.databinding.InverseBindingListener partNoWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getPartNumber().getValue()
            String viewModelPartNo = android.databinding.adapters.TextViewBindingAdapter.getTextString(partNoEdit);
            // Copying the field into a local makes the null check and the use see the same view
            // model. With no view model, or a null LiveData, the typed text is not stored
            // anywhere.
            AddProductsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelPartNumber = viewModel.getPartNumber();
                if (viewModelPartNumber != null) {
                    // LiveData.setValue must run on the main thread, and text watchers fire there.
                    // The new value sets bit 0x8 through onFieldChange, and the setText in the
                    // next pass writes the same text, which TextViewBindingAdapter skips when
                    // unchanged.
                    viewModelPartNumber.setValue(viewModelPartNo);
                }
            }
        }
    };
    private android.databinding.InverseBindingListener descriptionWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getDescription().getValue()
            String viewModelDescription = android.databinding.adapters.TextViewBindingAdapter.getTextString(descriptionEdit);
            AddProductsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelGetDescription = viewModel.getDescription();
                if (viewModelGetDescription != null) {
                    // This follows the same path as the part-number watcher, feeding the
                    // description LiveData, which is observed in slot 6 with dirty bit 0x40.
                    viewModelGetDescription.setValue(viewModelDescription);
                }
            }
        }
    };
    private android.databinding.InverseBindingListener genericWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getGenericName().getValue()
            String viewModelGeneric = android.databinding.adapters.TextViewBindingAdapter.getTextString(genericButton);
            AddProductsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelGenericName = viewModel.getGenericName();
                if (viewModelGenericName != null) {
                    // The watcher fires whenever the button's text changes, including when a bind
                    // pass writes a picked value, so that value is pushed back into the
                    // generic-name LiveData (slot 5, bit 0x20).
                    viewModelGenericName.setValue(viewModelGeneric);
                }
            }
        }
    };
    private android.databinding.InverseBindingListener brandWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getBrandName().getValue()
            String viewModelBrand = android.databinding.adapters.TextViewBindingAdapter.getTextString(brandButton);
            AddProductsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelBrandName = viewModel.getBrandName();
                if (viewModelBrandName != null) {
                    // This pushes the brand button text into the brand-name LiveData, observed in
                    // slot 1 with dirty bit 0x2.
                    viewModelBrandName.setValue(viewModelBrand);
                }
            }
        }
    };
    private android.databinding.InverseBindingListener uomWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getUnit().getValue()
            String viewModelUom = android.databinding.adapters.TextViewBindingAdapter.getTextString(uomButton);
            AddProductsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelUnit = viewModel.getUnit();
                if (viewModelUnit != null) {
                    // This pushes the unit button text into the unit LiveData, observed in slot 4
                    // with dirty bit 0x10.
                    viewModelUnit.setValue(viewModelUom);
                }
            }
        }
    };
    private android.databinding.InverseBindingListener defaultSalesWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getDefaultSalesRate().getValue()
            String viewModelDefaultSales = android.databinding.adapters.TextViewBindingAdapter.getTextString(defaultSalesEdit);
            AddProductsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelDefaultSalesRate = viewModel.getDefaultSalesRate();
                if (viewModelDefaultSalesRate != null) {
                    // The raw text goes in as typed, with no number parsing, into the
                    // default-sales LiveData, observed in slot 0 with dirty bit 0x1.
                    viewModelDefaultSalesRate.setValue(viewModelDefaultSales);
                }
            }
        }
    };
    private android.databinding.InverseBindingListener taxWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getTaxPercentage().getValue()
            String viewModelTax = android.databinding.adapters.TextViewBindingAdapter.getTextString(taxButton);
            AddProductsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelTaxPercentage = viewModel.getTaxPercentage();
                if (viewModelTaxPercentage != null) {
                    // This pushes the tax button text into the tax-percentage LiveData, observed
                    // in slot 7 with dirty bit 0x80.
                    viewModelTaxPercentage.setValue(viewModelTax);
                }
            }
        }
    };

    // Bits 0x1-0x80: observed fields changed, 0x100: view model replaced, 0x200: initial binding
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills a 24-entry array using sIncludes and
     * sViewsWithIds; the private constructor then casts the entries by index.
     */
    public AddProductsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private AddProductsBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the count of observable slots, matching localFieldId 0 to 7 in onFieldChange. Index
        // 8 is the save button and index 9 the toolbar binding; the rest are the id-only
        // containers, labels and divider, in the order the base constructor expects.
        super(bindingComponent, root, 8, ((android.support.constraint.ConstraintLayout) (bindings[17])), ((android.widget.Button) (bindings[8])), ((android.support.constraint.Guideline) (bindings[10])), ((android.support.constraint.ConstraintLayout) (bindings[21])), ((android.support.constraint.ConstraintLayout) (bindings[13])), ((android.support.constraint.ConstraintLayout) (bindings[15])), ((android.support.v7.widget.AppCompatTextView) (bindings[18])), ((android.support.v7.widget.AppCompatTextView) (bindings[22])), ((android.support.v7.widget.AppCompatTextView) (bindings[14])), ((android.support.v7.widget.AppCompatTextView) (bindings[16])), ((android.support.v7.widget.AppCompatTextView) (bindings[12])), ((android.support.v7.widget.AppCompatTextView) (bindings[23])), ((android.support.v7.widget.AppCompatTextView) (bindings[20])), ((android.support.constraint.ConstraintLayout) (bindings[11])), ((com.lorbevel.esell.mobile.databinding.ToolbarBinding) (bindings[9])), ((android.support.constraint.ConstraintLayout) (bindings[19])));
        // Once the views are captured, the tags used while mapping bound views are cleared.
        this.btnSave.setTag(null);
        this.rootLayout = ((android.support.constraint.ConstraintLayout) (bindings[0]));
        this.rootLayout.setTag(null);
        this.partNoEdit = ((android.widget.EditText) (bindings[1]));
        this.partNoEdit.setTag(null);
        this.descriptionEdit = ((android.widget.EditText) (bindings[2]));
        this.descriptionEdit.setTag(null);
        this.genericButton = ((android.widget.Button) (bindings[3]));
        this.genericButton.setTag(null);
        this.brandButton = ((android.widget.Button) (bindings[4]));
        this.brandButton.setTag(null);
        this.uomButton = ((android.widget.Button) (bindings[5]));
        this.uomButton.setTag(null);
        this.defaultSalesEdit = ((android.widget.EditText) (bindings[6]));
        this.defaultSalesEdit.setTag(null);
        this.taxButton = ((android.widget.Button) (bindings[7]));
        this.taxButton.setTag(null);
        // This links the root view to this binding so the binding can later be looked up from the
        // root.
        setRootTag(root);
        // listeners
        genericClickListener = new com.lorbevel.esell.mobile.listener.PositionClickListener(this, 1);
        taxClickListener = new com.lorbevel.esell.mobile.listener.PositionClickListener(this, 4);
        brandClickListener = new com.lorbevel.esell.mobile.listener.PositionClickListener(this, 2);
        saveClickListener = new com.lorbevel.esell.mobile.listener.PositionClickListener(this, 5);
        uomClickListener = new com.lorbevel.esell.mobile.listener.PositionClickListener(this, 3);
        // This sets only bit 0x200, so the first executeBindings reads every field, attaches the
        // click listeners and text watchers, and binds the toolbar view model.
        invalidateAll();
    }

    /**
     * The click listeners are assigned once in the constructor and attached to their buttons only
     * in a pass where bit 0x200 is set.
     */
    private final View.OnClickListener genericClickListener;

    private final View.OnClickListener taxClickListener;

    private final View.OnClickListener brandClickListener;

    private final View.OnClickListener saveClickListener;

    private final View.OnClickListener uomClickListener;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are overwritten rather than ORed. 512 alone still reaches every branch of
            // executeBindings because each field mask includes 0x200; for example, 512 & 0x301 =
            // 0x200, which is nonzero.
            mDirtyFlags = 512;
        }
        // The toolbar keeps its own dirty state, so it is invalidated separately before this
        // binding's rebind is requested.
        toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if ((mDirtyFlags) != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, so callers see this binding as dirty
        // until both are bound.
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false, telling the caller this layout has no such
        // variable.
        boolean variableSet = true;
        // 4 is the binding id of the viewModel variable
        if (4 == variableId) {
            setViewModel(((com.lorbevel.esell.mobile.view.fragment.productsandservices.addproduct.AddProductsViewModel) (variable)));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.lorbevel.esell.mobile.view.fragment.productsandservices.addproduct.AddProductsViewModel viewModel) {
        // The field is written outside the lock. Bit 0x100 makes the next pass re-read all seven
        // LiveData from the new view model and register them in their slots in place of the old
        // ones.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 256;
        }
        // This notifies observers of this binding that the viewModel variable changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData observers deliver only while a lifecycle owner is active, so the toolbar gets
        // the same owner to follow its own LiveData.
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration, and each handler sets bit 1 << slot. For
        // example, slot 3 is the part number and sets 0x8; slot 2 is the toolbar.
        switch(localFieldId) {
            case 0:
                return onChangeViewModelDefaultSalesRate(((android.arch.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
            case 1:
                return onChangeViewModelBrandName(((android.arch.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
            case 2:
                return onChangeToolBar(((com.lorbevel.esell.mobile.databinding.ToolbarBinding) object), fieldId);
            case 3:
                return onChangeViewModelPartNumber(((android.arch.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
            case 4:
                return onChangeViewModelUom(((android.arch.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
            case 5:
                return onChangeViewModelGenericName(((android.arch.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
            case 6:
                return onChangeViewModelDescription(((android.arch.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
            case 7:
                return onChangeViewModelTaxPercentage(((android.arch.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
        }
        // An unknown slot reports no change, so no rebind follows.
        return false;
    }

    private boolean onChangeViewModelDefaultSalesRate(android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelDefaultSalesRate, int fieldId) {
        // Only fieldId 0, the whole-value change that a LiveData observer reports, marks the slot
        // dirty; any other id leaves the flags alone and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBrandName(android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelBrandName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolBar(com.lorbevel.esell.mobile.databinding.ToolbarBinding ToolBar, int fieldId) {
        // Bit 0x4 is not tested on its own by any mask in executeBindings. A pass caused only by
        // the toolbar still ends with executeBindingsOn(toolBar).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPartNumber(android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelPartNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUom(android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelUom, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelGenericName(android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelGenericName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDescription(android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTaxPercentage(android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelTaxPercentage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking a snapshot and clearing under the lock means a change that arrives during
            // this pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, and every getter below is called on this copy. A null view
        // model leaves each value null, so the views are given null text.
        com.lorbevel.esell.mobile.view.fragment.productsandservices.addproduct.AddProductsViewModel viewModel = mViewModel;
        java.lang.String viewModelUnitGetValue = null;
        java.lang.String viewModelPartNumberGetValue = null;
        java.lang.String viewModelGenericNameGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelUnit = null;
        com.lorbevel.esell.mobile.viewmodel.ToolbarPropertiesViewModel viewModelToolbarProperties = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelPartNumber = null;
        java.lang.String viewModelDescriptionGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelDescription = null;
        java.lang.String viewModelBrandNameGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelDefaultSalesRate = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelTaxPercentage = null;
        java.lang.String viewModelDefaultSalesGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelBrandName = null;
        java.lang.String viewModelTaxPercentageGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelGenericName = null;
        // 0x3fb is every bit except the toolbar's 0x4, so a pass triggered only by the toolbar
        // skips all view-model reads.
        if ((dirtyFlags & 0x3fbL) != 0) {
            // Each block runs on its own bit or on 0x100/0x200. After a brand change only 0x2 is
            // set, so 0x2 & 0x301 = 0 and this block is skipped, while 0x2 & 0x302 = 0x2 runs the
            // brand block.
            if ((dirtyFlags & 0x301L) != 0) {
                if (viewModel != null) {
                    viewModelDefaultSalesRate = viewModel.getDefaultSalesRate();
                }
                // Registering slot 0 replaces any earlier LiveData held there, so later changes to
                // the current object reach onFieldChange with slot 0. This step runs even when the
                // LiveData is null.
                updateLiveDataRegistration(0, viewModelDefaultSalesRate);
                if (viewModelDefaultSalesRate != null) {
                    viewModelDefaultSalesGetValue = viewModelDefaultSalesRate.getValue();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                if (viewModel != null) {
                    viewModelBrandName = viewModel.getBrandName();
                }
                updateLiveDataRegistration(1, viewModelBrandName);
                if (viewModelBrandName != null) {
                    viewModelBrandNameGetValue = viewModelBrandName.getValue();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                if (viewModel != null) {
                    viewModelPartNumber = viewModel.getPartNumber();
                }
                updateLiveDataRegistration(3, viewModelPartNumber);
                if (viewModelPartNumber != null) {
                    viewModelPartNumberGetValue = viewModelPartNumber.getValue();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                if (viewModel != null) {
                    viewModelUnit = viewModel.getUnit();
                }
                updateLiveDataRegistration(4, viewModelUnit);
                if (viewModelUnit != null) {
                    viewModelUnitGetValue = viewModelUnit.getValue();
                }
            }
            // Toolbar properties are not observed, so they are read only when the view model is
            // set or everything is invalidated.
            if ((dirtyFlags & 0x300L) != 0) {
                if (viewModel != null) {
                    viewModelToolbarProperties = viewModel.getToolbarProperties();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                if (viewModel != null) {
                    viewModelGenericName = viewModel.getGenericName();
                }
                updateLiveDataRegistration(5, viewModelGenericName);
                if (viewModelGenericName != null) {
                    viewModelGenericNameGetValue = viewModelGenericName.getValue();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                if (viewModel != null) {
                    viewModelDescription = viewModel.getDescription();
                }
                updateLiveDataRegistration(6, viewModelDescription);
                if (viewModelDescription != null) {
                    viewModelDescriptionGetValue = viewModelDescription.getValue();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                if (viewModel != null) {
                    viewModelTaxPercentage = viewModel.getTaxPercentage();
                }
                updateLiveDataRegistration(7, viewModelTaxPercentage);
                if (viewModelTaxPercentage != null) {
                    viewModelTaxPercentageGetValue = viewModelTaxPercentage.getValue();
                }
            }
        }
        // Click listeners and text watchers are attached only on the initial pass or after
        // invalidateAll, not on every field change.
        if ((dirtyFlags & 0x200L) != 0) {
            this.btnSave.setOnClickListener(saveClickListener);
            this.genericButton.setOnClickListener(genericClickListener);
            this.brandButton.setOnClickListener(brandClickListener);
            this.uomButton.setOnClickListener(uomClickListener);
            this.taxButton.setOnClickListener(taxClickListener);
            // The watchers are attached before the texts are set below. The first setText calls
            // can therefore fire them and write the same values back, and the equality check in
            // TextViewBindingAdapter.setText ends that cycle on the next pass.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.partNoEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, partNoWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.descriptionEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, descriptionWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.genericButton, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, genericWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.brandButton, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, brandWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.uomButton, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, uomWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.defaultSalesEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, defaultSalesWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.taxButton, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, taxWatcher);
        }
        // Each view is written only when its own bit or 0x100/0x200 is set, using the value read
        // above under the same mask.
        if ((dirtyFlags & 0x308L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.partNoEdit, viewModelPartNumberGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionEdit, viewModelDescriptionGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.genericButton, viewModelGenericNameGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.brandButton, viewModelBrandNameGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.uomButton, viewModelUnitGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.defaultSalesEdit, viewModelDefaultSalesGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.taxButton, viewModelTaxPercentageGetValue);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // With no view model, null is passed to the toolbar.
            this.toolBar.setViewModel(viewModelToolbarProperties);
        }
        // This runs the toolbar's pending bindings in the same pass, after its view model has been
        // set.
        executeBindingsOn(toolBar);
    }

    // Dispatches the click listeners by their id
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // callbackArg_0 is the id given to PositionClickListener in the constructor; the clicked
        // view is not used. Each case reads mViewModel once, and a tap does nothing while no view
        // model is set.
        switch(callbackArg_0) {
            case 1: {
                com.lorbevel.esell.mobile.view.fragment.productsandservices.addproduct.AddProductsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.fetchGenerics();
                }
                break;
            }
            case 2: {
                com.lorbevel.esell.mobile.view.fragment.productsandservices.addproduct.AddProductsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.fetchBrands();
                }
                break;
            }
            case 3: {
                com.lorbevel.esell.mobile.view.fragment.productsandservices.addproduct.AddProductsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openUnitPicker();
                }
                break;
            }
            case 4: {
                com.lorbevel.esell.mobile.view.fragment.productsandservices.addproduct.AddProductsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openTaxPicker();
                }
                break;
            }
            case 5: {
                com.lorbevel.esell.mobile.view.fragment.productsandservices.addproduct.AddProductsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.saveProduct();
                }
                break;
            }
        }
    }
}
