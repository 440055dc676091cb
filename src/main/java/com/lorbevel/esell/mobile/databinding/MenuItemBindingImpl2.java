/*
 * Shows a MenuItem's name and optional sub-item on a card and forwards taps on the card body to a
 * MenuItemListener along with that item. The setters set dirty bits and request a rebind.
 * executeBindings takes and clears the bits under the lock and, when the item or initial-bind bit
 * is set, rewrites both texts and the sub-item visibility. It attaches the click listener once, on
 * the first pass. Because the handler is read at tap time, its bit 0x1 triggers no view update.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.lorbevel.esell.mobile.listener.PositionClickListener;
import com.lorbevel.esell.mobile.model.home.MenuItem;
import com.lorbevel.esell.mobile.view.listener.MenuItemListener;

public class MenuItemBindingImpl2 extends MenuItemBinding4 implements PositionClickListener.OnItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no views registered by id, mapBindings places all four views at slots 0 to 3
        // through their binding tags.
        sViewsWithIds = null;
    }

    // views
    private final ConstraintLayout contentLayout;
    // listeners
    private final View.OnClickListener clickListener;
    // dirty flag bits: 0x1 handler, 0x2 item, 0x4 initial bind
    private long dirtyFlags = -1;

    public MenuItemBindingImpl2(DataBindingComponent bindingComponent, View root) {
        // Four slots: the card root at 0, the content layout at 1, the item name at 2 and the sub
        // item at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MenuItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root card is also the public card field. There are zero observable local fields, so
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (android.support.v7.widget.CardView) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.card.setTag(null);
        this.contentLayout = (android.support.constraint.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.itemName.setTag(null);
        this.subItem.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        // Sets bit 0x4 alone. Both the 0x6 and 0x4 masks include it, so the first pass binds text,
        // visibility and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 is the handler and id 4 the item. Other ids are rejected with false, and a value of
        // the wrong type fails its cast.
        if (2 == variableId) {
            setHandler((MenuItemListener) variable);
        } else if (4 == variableId) {
            setItem((MenuItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(MenuItemListener Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // Bit 0x1 is outside every mask in executeBindings, so a handler change reruns binding
            // without touching any view.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setItem(MenuItem Item) {
        this.mItem = Item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MenuItemListener handler = mHandler;
        MenuItem item = mItem;
        java.lang.String itemSubItem = null;
        java.lang.String itemItemName = null;
        int viewBindingAdaptergoneBooleanToInt = 0;
        boolean booleanGoneItemSubItem0 = false;

        // 0x6 covers a new item (0x2) or the initial bind (0x4). A change to the handler alone
        // skips this whole block.
        if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    itemSubItem = item.getSubItem();
                    itemItemName = item.getItemName();
                }

                // isEmpty is true for both null and "", so a null item also hides the sub-item
                // line. For example, a sub item of "3 entries" gives VISIBLE, while "" or null
                // gives GONE.
                booleanGoneItemSubItem0 = android.text.TextUtils.isEmpty(itemSubItem);
            if ((dirtyFlags & 0x6L) != 0) {
                if (booleanGoneItemSubItem0) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }

            // hide the sub item line when it has no text
            viewBindingAdaptergoneBooleanToInt = ((booleanGoneItemSubItem0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached once. Taps always go through onItemClick, which reads the current handler
            // and item.
            this.contentLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemName, itemItemName);
            // Visibility is applied before the text, and both come from the same item snapshot.
            this.subItem.setVisibility(viewBindingAdaptergoneBooleanToInt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subItem, itemSubItem);
        }
    }

    @Override
    public final void onItemClick(int index, View Card) {
        // A null handler makes the tap a no-op, and a null item is passed on unchanged.
        MenuItemListener handler = mHandler;
        MenuItem item = mItem;

        boolean handlerJavaLangObjectNull = false;
        // handler != null
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onItemSelected(item);
        }
    }
}
