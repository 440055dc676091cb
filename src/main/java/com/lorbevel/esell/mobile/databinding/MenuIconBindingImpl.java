/*
 * Binds a menu tile. setMenuItem and setListener store a value and mark dirty bits.
 * executeBindings writes the item's name to titleText, passes its resId to icon through
 * BindingAdapters.bindImage and applies its observable background value to rootLayout. The
 * background observable sits in local slot 0, so a change to it alone re-runs only the background
 * step. Taps on cardView go through a PositionClickListener into onItemClick, which passes the
 * current menuItem to whichever listener is set at that moment.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.lorbevel.esell.mobile.listener.PositionClickListener;
import com.lorbevel.esell.mobile.model.home.MenuItem;
import com.lorbevel.esell.mobile.view.listener.MenuItemListener;

public class MenuIconBindingImpl extends MenuIconBinding implements PositionClickListener.OnItemClickCallback {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id alone; all four binding slots, 0 to 3, are read in the
        // private constructor.
        sViewsWithIds = null;
    }
    // views
    private final android.support.constraint.ConstraintLayout rootLayout;
    private final android.support.v7.widget.CardView cardView;
    private final android.widget.TextView titleText;
    // variables
    private long mDirtyFlags = -1L;
    // OnClickListener
    private final android.view.View.OnClickListener clickListener;

    public MenuIconBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MenuIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, used for menuItem's background
        // colour.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.AppCompatImageView) bindings[2]
            );
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.icon.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the background observable, 0x2 listener, 0x4 menuItem and 0x8 full
            // refresh; 0x8 alone satisfies every mask in executeBindings.
            mDirtyFlags = 0x8L;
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
     * Bit 0x2 matches no mask in executeBindings; the listener is read only when a tap arrives.
     */
    public void setListener(MenuItemListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setMenuItem(MenuItem MenuItem) {
        this.menuItem = MenuItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBackGroundColor((android.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and requests a rebind; other ids return false.
     */
    private boolean onChangeBackGroundColor(android.databinding.ObservableField<Integer> BackGroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        return false;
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
        android.databinding.ObservableField<Integer> menuItemBackGroundColor = null;
        java.lang.String menuItemItemName = null;
        java.lang.Integer menuItemResId = null;
        com.lorbevel.esell.mobile.model.home.MenuItem menuItem = this.menuItem;
        int menuItemBackGroundColorInt = 0;
        int menuItemResIdJavaLangObjectNull = 0;

        // Mask 0xd covers background, menuItem and full refresh. The inner 0xc test re-reads name
        // and resId only when menuItem changed or on a full refresh. A background-only change
        // (0x1) therefore leaves them null and skips their setters below.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                // read menuItem.itemName
                menuItemItemName = (menuItem != null) ? menuItem.getItemName() : null;
                // read menuItem.resId
                menuItemResId = (menuItem != null) ? menuItem.getResId() : null;

                // read menuItem.resId.nullSafe
                menuItemResIdJavaLangObjectNull = android.databinding.ViewDataBinding.safeUnbox(menuItemResId);
            }
            // read menuItem.backGroundColor
            menuItemBackGroundColor = (menuItem != null) ? menuItem.getBackGroundColor() : null;
            // Registering slot 0 with the current observable swaps out the previous item's, so
            // only this item's background changes trigger rebinds.
            updateRegistration(0, menuItemBackGroundColor);
            // read menuItem.backGroundColor.get()
            menuItemBackGroundColorInt = android.databinding.ViewDataBinding.safeUnbox((menuItemBackGroundColor != null) ? menuItemBackGroundColor.get() : null);
        }
        // cardView gets its click listener once, on the full refresh.
        if ((dirtyFlags & 0x8L) != 0) {
            this.cardView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // safeUnbox turns a null menuItem, observable or value into 0, and that int is passed
            // to setBackgroundResource as a resource id.
            this.rootLayout.setBackgroundResource(menuItemBackGroundColorInt);
        }
        // resId is unboxed the same way, so a missing id reaches bindImage as 0.
        if ((dirtyFlags & 0xcL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, menuItemItemName);
            com.lorbevel.esell.mobile.view.binding.BindingAdapters.bindImage(this.icon, menuItemResIdJavaLangObjectNull);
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

        // Locals hold listener and menuItem so that a concurrent setter cannot change them between
        // the null check and the call. sourceId is ignored because only one click source exists. A
        // null listener makes the tap do nothing, and menuItem may be null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onItemSelected(menuItem);
        }
    }
}
