/*
 * Binds a menu row that has no observable fields. setMenuItem marks the item dirty, and
 * executeBindings copies its name to title, its resId through bindImage and its resBgColor through
 * bindBackgroundColor. Taps on rootLayout go through a PositionClickListener into onItemClick,
 * which gives the current menuItem to whichever listener is set at that time. Because nothing is
 * observed, a change inside the same MenuItem object shows only after setMenuItem or invalidateAll
 * is called again.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.listener.PositionClickListener;
import com.lorbevel.esell.mobile.model.home.MenuItem;
import com.lorbevel.esell.mobile.view.listener.MenuItemListener;

public class MenuItemLayoutBindingImpl extends MenuItemLayoutBinding implements PositionClickListener.OnItemClickCallback {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the menuIcon id is looked up directly, filling slot 4 of the five-slot array.
        sViewsWithIds.put(R.id.menuIcon, 4);
    }
    // views
    private final android.support.constraint.ConstraintLayout rootLayout;
    private final android.support.v7.widget.AppCompatImageView menuIcon;
    private final android.support.v7.widget.CardView cardView;
    // variables
    private long mDirtyFlags = -1L;
    // OnClickListener
    private final android.view.View.OnClickListener clickListener;

    public MenuItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MenuItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered here.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.menuIcon = (android.support.v7.widget.AppCompatImageView) bindings[2];
        this.menuIcon.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is listener, 0x2 menuItem and 0x4 full refresh; 0x4 alone meets both masks
            // in executeBindings.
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
        if (2 == variableId) {
            setListener((MenuItemListener) variable);
        }
        else if (4 == variableId) {
            setMenuItem((MenuItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is checked by no mask; the listener field is read at tap time.
     */
    public void setListener(MenuItemListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setMenuItem(MenuItem MenuItem) {
        this.menuItem = MenuItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        com.lorbevel.esell.mobile.view.listener.MenuItemListener listener = this.listener;
        java.lang.String menuItemItemName = null;
        java.lang.Integer menuItemResId = null;
        com.lorbevel.esell.mobile.model.home.MenuItem menuItem = this.menuItem;
        int menuItemResBgColor = 0;
        int menuItemResIdJavaLangObjectNull = 0;

        // Mask 0x6 means menuItem or full refresh. A null menuItem gives a null name, resBgColor 0
        // and a resId unboxed to 0, and those values are still pushed to the views.
        if ((dirtyFlags & 0x6L) != 0) {
            // read menuItem.itemName
            menuItemItemName = (menuItem != null) ? menuItem.getItemName() : null;
            // read menuItem.resId
            menuItemResId = (menuItem != null) ? menuItem.getResId() : null;
            // read menuItem.resBgColor
            menuItemResBgColor = (menuItem != null) ? menuItem.getResBgColor() : 0;

            // read menuItem.resId.nullSafe
            menuItemResIdJavaLangObjectNull = android.databinding.ViewDataBinding.safeUnbox(menuItemResId);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.lorbevel.esell.mobile.view.binding.BindingAdapters.bindBackgroundColor(this.rootLayout, menuItemResBgColor);
            com.lorbevel.esell.mobile.view.binding.BindingAdapters.bindImage(this.menuIcon, menuItemResIdJavaLangObjectNull);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, menuItemItemName);
        }
        // The click listener is a final object, so it is attached only on the full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.lorbevel.esell.mobile.view.listener.MenuItemListener listener = this.listener;
        // menuItem
        com.lorbevel.esell.mobile.model.home.MenuItem menuItem = this.menuItem;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // Local copies keep a concurrent setter from swapping the listener between the check and
        // the call; a null listener does nothing.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onItemSelected(menuItem);
        }
    }
    /**
     * With no observable slots there is nothing to react to, so every change id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }
}
