/*
 * Drives a toolbar layout from a ToolbarPropertiesViewModel. The view model's title, backVisible
 * and icon are MutableLiveData observed in slots 0, 1 and 2, and their changes arrive in
 * onFieldChange. Each change sets one dirty bit, which selects which views executeBindings
 * rewrites on the next pass. Setting a new view model sets bit 0x8, so all three LiveData values
 * are re-read and re-registered. invalidateAll sets 0x10, which also attaches the two click
 * listeners. Clicks go to onItemClick, which reads mViewModel at click time, so a click made
 * before any view model is set does nothing.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.lorbevel.esell.mobile.listener.PositionClickListener;
import com.lorbevel.esell.mobile.viewmodel.ToolbarPropertiesViewModel;

/**
 * Binds tool_bar_layout to a ToolbarPropertiesViewModel: title text, back button visibility and
 * the action icon; the back click sets backPressed, the action click calls notifyAdd.
 */
public class ToolBarLayoutBinding extends ToolbarBinding implements PositionClickListener.OnItemClickCallback {

    /**
     * Both are null, so mapBindings collects only the tagged views, with no included layouts or
     * id-only views.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.ImageView backButton;
    private final android.widget.TextView titleText;
    private final android.widget.ImageView actionButton;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public ToolBarLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 4 views: the Toolbar at index 0 and the back button, title and
        // action icon at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ToolBarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 sizes the observable slots for title, backVisible and icon, which are ids 0 to 2
        // in updateLiveDataRegistration and onFieldChange. bindings[0] becomes the inherited
        // toolbar field.
        super(bindingComponent, root, 3
            , (android.support.v7.widget.Toolbar) bindings[0]
            );
        this.toolbar.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.backButton.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.actionButton = (android.widget.ImageView) bindings[3];
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        // Runs last, after both listeners exist, because the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone triggers every branch, since the masks 0x19, 0x1a and 0x1c all
                // include it. It is also the only bit that attaches the click listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 4 is the viewModel variable; any other id returns false.
        if (4 == variableId) {
            setViewModel((ToolbarPropertiesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ToolbarPropertiesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 re-reads all three LiveData but leaves the click listeners alone. They do
            // not need reattaching because onItemClick looks up mViewModel when a click happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings passed to
        // updateLiveDataRegistration, so each cast matches the LiveData type registered there.
        // Unknown ids return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBackVisible((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIcon((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Only fieldId 0 marks the title dirty and returns true to request a rebind; any other id
        // is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBackVisible(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBackVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIcon(android.arch.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step keeps a change that arrives during
            // this pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBackVisible = null;
        java.lang.Boolean viewModelBackVisibleGetValue = null;
        int viewModelBackVisibleViewGONEViewVISIBLE = 0;
        android.arch.lifecycle.MutableLiveData<java.lang.Integer> viewModelIcon = null;
        int androidDatabindingViewDataBindingSafeUnboxViewModelIconGetValue = 0;
        ToolbarPropertiesViewModel viewModel = mViewModel;

        // 0x1f is any of the five bits; with no bits set nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is title (0x1), viewModel (0x8) or invalidate (0x10). For example, a title
            // change sets only 0x1, which passes this test but fails 0x1a and 0x1c, so only the
            // title text is rewritten.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Moves slot 0's observer to the current title LiveData, so replacing the view
                    // model stops updates from the old one; with no view model, null is
                    // registered.
                    updateLiveDataRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backVisible
                        viewModelBackVisible = viewModel.getBackVisible();
                    }
                    // Slot 1 follows the current backVisible LiveData, or null when the view model
                    // is missing.
                    updateLiveDataRegistration(1, viewModelBackVisible);


                    if (viewModelBackVisible != null) {
                        // read viewModel.backVisible.getValue()
                        viewModelBackVisibleGetValue = viewModelBackVisible.getValue();
                    }
                    // The back button shows unless a screen sets backVisible to false.
                    viewModelBackVisibleViewGONEViewVISIBLE = ((java.lang.Boolean.FALSE.equals(viewModelBackVisibleGetValue)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.icon
                        viewModelIcon = viewModel.getIcon();
                    }
                    // Slot 2 follows the icon LiveData. The value below goes through safeUnbox, so
                    // a missing LiveData or a null value reaches bindImage as 0.
                    updateLiveDataRegistration(2, viewModelIcon);


                    // read ViewDataBinding.safeUnbox(viewModel.icon.getValue())
                    androidDatabindingViewDataBindingSafeUnboxViewModelIconGetValue = android.databinding.ViewDataBinding.safeUnbox((viewModelIcon != null) ? viewModelIcon.getValue() : null);
            }
        }
        // Only invalidateAll sets 0x10, so listeners are attached on the first pass and after any
        // later invalidateAll, but not on ordinary changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.backButton.setOnClickListener(mCallback1);
            this.actionButton.setOnClickListener(mCallback2);
        }
        // 0x1a is backVisible, viewModel or invalidate. A null view model leaves the value null,
        // and since only Boolean.FALSE hides the button, it stays VISIBLE.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.backButton.setVisibility(viewModelBackVisibleViewGONEViewVISIBLE);
        }
        // A missing view model or title writes null, which clears the title text.
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The icon value comes from the app's own adapter, which receives 0 when no icon is
            // set.
            com.lorbevel.esell.mobile.view.binding.BindingAdapters.bindImage(this.actionButton, androidDatabindingViewDataBindingSafeUnboxViewModelIconGetValue);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId comes from the id each PositionClickListener was built with; ids other than 1
        // and 2 fall through and do nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                ToolbarPropertiesViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click before any view model is set is ignored, not failed.
                if (viewModelJavaLangObjectNull) {


                    // Each back click sets true again, even when the value is already true.
                    viewModel.getBackPressed().setValue(true);
                }
                break;
            }
            case 2: {
                // viewModel
                ToolbarPropertiesViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The action click only calls notifyAdd; what that does is up to the view
                    // model.
                    viewModel.notifyAdd();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.backVisible
        flag 2 (0x4L): viewModel.icon
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
