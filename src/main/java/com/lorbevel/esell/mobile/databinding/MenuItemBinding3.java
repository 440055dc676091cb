/*
 * Binds one HomeViewModel.QuickAction into a menu card. The constructor maps the views and calls
 * invalidateAll; setPresenter and setItem store values and set dirty bits. executeBindings then
 * passes the item's getResId() to BindingAdapters.bindImage for the icon, puts getActionName()
 * into titleText and attaches the click listener. A click reaches onItemClick through
 * PositionClickListener and is forwarded to the presenter. Every access to mDirtyFlags in these
 * methods is inside synchronized(this).
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.listener.PositionClickListener;
import com.lorbevel.esell.mobile.view.binding.BindingAdapters;

public class MenuItemBinding3 extends HomeFragmentBinding  implements PositionClickListener.OnItemClickCallback {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Views found by id rather than by binding tag; the value is their index in the bindings
        // array.
        viewIds.put(R.id.menuIcon, 4);
    }
    private final CardView cardView;
    private final ConstraintLayout containerLayout;
    private final AppCompatImageView menuIcon;
    private final View.OnClickListener mCallback6;

    public MenuItemBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns 5 views, indexed by binding tag or
        // by viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, viewIds));
    }
    private MenuItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered, so onFieldChange never has anything to
        // react to.
        super(bindingComponent, root, 0
                , (android.support.constraint.ConstraintLayout) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.containerLayout = (android.support.constraint.ConstraintLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.menuIcon = (android.support.v7.widget.AppCompatImageView) bindings[2];
        this.menuIcon.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new PositionClickListener(this, 1);
        // Only the rebind-all bit (0x4) is set, so the first executeBindings attaches the listener
        // and fills both the icon and the title.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Ids 2 and 4 select presenter and item; any other id returns false, so the caller knows
        // this layout has no such variable.
        if (2 == variableId) {
            setPresenter((com.lorbevel.esell.mobile.view.listener.MenuItemListener) variable);
        }
        else if (4 == variableId) {
            setItem((com.lorbevel.esell.mobile.view.fragment.home.HomeViewModel.QuickAction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(com.lorbevel.esell.mobile.view.listener.MenuItemListener Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // The presenter is read only at click time, and 0x1 appears in no mask in
            // executeBindings, so this bit causes no view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setItem(com.lorbevel.esell.mobile.view.fragment.home.HomeViewModel.QuickAction Item) {
        this.viewModel = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a setter that runs during binding sets
        // fresh bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorbevel.esell.mobile.view.listener.MenuItemListener presenter = this.presenter;
        java.lang.String viewModelActionName = null;
        com.lorbevel.esell.mobile.view.fragment.home.HomeViewModel.QuickAction viewModel = this.viewModel;
        int viewModelResId = 0;

        // 0x6 means the item changed or rebind all. With a null item, the icon gets 0 and the
        // title gets null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.actionName
                    viewModelActionName = viewModel.getActionName();
                    // read viewModel.resId
                    viewModelResId = viewModel.getResId();
                }
        }
        // The listener is attached only on a full rebind; it reads presenter and item when
        // clicked, so it never needs reattaching.
        if ((dirtyFlags & 0x4L) != 0) {

            this.containerLayout.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                BindingAdapters.bindImage(this.menuIcon, viewModelResId);
            TextViewBindingAdapter.setText(this.titleText, viewModelActionName);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int callbackId, View caller) {
        // Fields are read at click time, so the latest setPresenter and setItem apply without a
        // rebind. callbackId is not checked because this binding has only one listener.
        com.lorbevel.esell.mobile.view.listener.MenuItemListener presenter = this.presenter;
        com.lorbevel.esell.mobile.view.fragment.home.HomeViewModel.QuickAction viewModel = this.viewModel;
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        // With no presenter the click is dropped; a null item is still passed on.
        if (presenterJavaLangObjectNull) {

            presenter.onItemSelected(viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): rebind all
    flag mapping end*/
}
