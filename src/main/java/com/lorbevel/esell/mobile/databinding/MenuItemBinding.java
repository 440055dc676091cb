/*
 * Binds a home menu entry to a card: an icon, a name, a sub-item text and a background that
 * follows an observable colour field. Setters record what changed as bits in mDirtyFlags and ask
 * for a rebind. executeBindings then takes and clears the bits and updates only the views those
 * bits cover. The background field is watched through observer slot 0, so changes to it re-enter
 * through onFieldChange. Clicks on the card go to onItemClick, which passes the current menu item
 * to the handler if one is set.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class MenuItemBinding extends com.lorbevel.esell.mobile.databinding.AbstractMenuItemBinding implements com.lorbevel.esell.mobile.listener.PositionClickListener.OnItemClickCallback {

    /**
     * No included layouts and no id-only views exist here, so mapBindings finds all five views
     * through their tags.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.support.constraint.ConstraintLayout rootLayout;
    /**
     * This is slot 0 of the bindings array. It receives the click listener.
     */
    private final android.support.v7.widget.CardView cardView;
    /**
     * The value 1 passed in and this binding acting as the OnItemClickCallback are fixed at
     * construction. The listener is attached once, on the full-rebind pass.
     */
    private final android.view.View.OnClickListener clickListener;
    // dirty bits: 0x1 background color field, 0x2 handler, 0x4 menuItem, 0x8 full rebind
    private long mDirtyFlags = -1L;

    /**
     * Collects the layout's views into a five-slot array. The private constructor then splits that
     * array between the base class and this class.
     */
    public MenuItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1, reserving observer slot 0 for the background-colour
        // ObservableField. Slots 2 to 4 become the icon, name and sub-item views held by the base.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.itemNameView.setTag(null);
        this.subItemView.setTag(null);
        // The tags were only used to locate the views. They are cleared once the views are held in
        // fields, and the root is then tagged with this binding.
        setRootTag(root);
        // listeners
        clickListener = new com.lorbevel.esell.mobile.listener.PositionClickListener(this, 1);
        // This replaces the initial -1 with the full-rebind bit 0x8, so the first executeBindings
        // also installs the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flags to 0x8 discards any partial bits. This is harmless because 0x8
                // is included in every mask that executeBindings tests.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check reads the flags under the same lock that the setters and executeBindings
            // use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The ids 2 and 4 match those passed to notifyPropertyChanged by the two setters. An
        // unknown id returns false and changes nothing.
        if (2 == variableId) {
            setHandler((com.lorbevel.esell.mobile.view.listener.MenuItemListener) variable);
        }
        else if (4 == variableId) {
            setMenuItem((com.lorbevel.esell.mobile.model.home.MenuItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(com.lorbevel.esell.mobile.view.listener.MenuItemListener Handler) {
        this.handler = Handler;
        synchronized(this) {
            // The handler bit 0x2 lies outside both masks in executeBindings. As a result, a
            // handler-only change redraws no views, for example 0x2 & 0xd = 0 and 0x2 & 0xc = 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setMenuItem(com.lorbevel.esell.mobile.model.home.MenuItem MenuItem) {
        this.menuItem = MenuItem;
        synchronized(this) {
            // The menu item bit 0x4 is part of both masks. Because of this, a new item refreshes
            // the texts and icon and also re-registers the background field of the new item.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 exists. It was registered through updateRegistration in
                // executeBindings with the item's background-colour field.
                return onChangeBackgroundColor((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBackgroundColor(android.databinding.ObservableField<java.lang.Integer> BackgroundColor, int fieldId) {
        // Only fieldId 0 counts as a change. Any other id returns false and schedules nothing.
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
            // The flags are taken and cleared together under the lock. A setter call made during
            // binding therefore sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field Declaration
        com.lorbevel.esell.mobile.view.listener.MenuItemListener handler = this.handler;
        com.lorbevel.esell.mobile.model.home.MenuItem menuItem = this.menuItem;
        java.lang.Integer IconId = null;
        String MenuItemItemName = null;
        String MenuItemSubItem = null;
        android.databinding.ObservableField<java.lang.Integer> BackgroundColor = null;
        int unboxedIconId = 0;
        int unboxedBackgroundColor = 0;
        // Mask 0xd covers colour (0x1), item (0x4) and full rebind (0x8). A colour-only change of
        // 0x1 therefore reaches this block but skips the text block guarded by 0xc.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                // Read Field
                if (menuItem != null) {
                    // read menuItem.resId
                    IconId = menuItem.getResId();
                    // read menuItem.itemName
                    MenuItemItemName = menuItem.getItemName();
                    // read menuItem.subItem
                    MenuItemSubItem = menuItem.getSubItem();
                }
                // safeUnbox turns a missing resource id into 0. A null menu item thus yields icon
                // id 0.
                unboxedIconId = ViewDataBinding.safeUnbox(IconId);
            }
            // Setting observable field
            // read menuItem.backGroundColor
            if (menuItem != null) {
                BackgroundColor = menuItem.getBackGroundColor();
            }
            // Registering on every pass moves the slot 0 observer to the current item's field. If
            // BackgroundColor is null, the slot is registered with null.
            updateRegistration(0, BackgroundColor);
            // read menuItem.backGroundColor.get()
            unboxedBackgroundColor = ViewDataBinding.safeUnbox(BackgroundColor != null ? BackgroundColor.get() : null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            cardView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // If the item or its field is null, the unboxed value is 0. Android treats a
            // background resource of 0 as no background.
            this.rootLayout.setBackgroundResource(unboxedBackgroundColor);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The texts and icon are only touched for bits 0x4 or 0x8. A colour-only change leaves
            // them as they are.
            com.lorbevel.esell.mobile.view.binding.BindingAdapters.bindImage(this.iconView, unboxedIconId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemNameView, MenuItemItemName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subItemView, MenuItemSubItem);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // handler != null
        boolean localHandlerJavaLangObjectNull = false;
        // handler
        com.lorbevel.esell.mobile.view.listener.MenuItemListener handler = this.handler;
        // menuItem
        com.lorbevel.esell.mobile.model.home.MenuItem menuItem = this.menuItem;

        // The handler and menu item are read when the click happens, not from the last binding
        // pass. A handler set just before the click is therefore used even if no rebind has run.
        localHandlerJavaLangObjectNull = (handler) != (null);
        if (localHandlerJavaLangObjectNull) {

            handler.onItemSelected(menuItem);
        }
    }
}
