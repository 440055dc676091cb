/*
 * Fills a compact sales item card with the item's name, alias and quantity, and forwards clicks on
 * its body to a handler. The setters set bit 0x1 for the handler or 0x2 for the item and request a
 * rebind. executeBindings consumes the bits and redraws the texts only for the item bit or the
 * full-rebind bit 0x4. The click listener is attached once, on the full-rebind pass triggered from
 * the constructor.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.lorbevel.esell.app.R;

public class NewItemSummaryBinding extends com.lorbevel.esell.mobile.databinding.AbstractNewItemSummaryBinding implements com.lorbevel.esell.mobile.listener.PositionClickListener.OnItemClickCallback {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 7 receive the two guidelines and the quantity label through their ids. These
     * views are never rebound.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.firstSection, 5);
        sViewsWithIds.put(R.id.secondSection, 6);
        sViewsWithIds.put(R.id.labelQuantity, 7);
    }
    // views
    private final android.support.constraint.ConstraintLayout rootLayout;
    /**
     * Created with this binding as its callback and the value 1. It is installed on rootLayout
     * during the first full rebind.
     */
    private final android.view.View.OnClickListener clickListener;
    // dirty bits: 0x1 handler, 0x2 item, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public NewItemSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // The array has eight slots. Slots 0 to 4 are the tagged card, root layout, name, alias
        // and quantity views, and slots 5 to 7 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NewItemSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives alias from slot 3, name from slot 2 and quantity from slot 4. The card
        // is slot 0 and rootLayout is slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.support.constraint.Guideline) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.support.v7.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.support.constraint.Guideline) bindings[6]
            );
        this.alias.setTag(null);
        this.cardView.setTag(null);
        // The base has no field for the root layout, so this class keeps it. It is the view that
        // receives clicks.
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.name.setTag(null);
        this.quantity.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.lorbevel.esell.mobile.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 attaches the click listener, so invalidateAll must run once before
                // clicks can reach this binding.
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
        // The ids accepted are 2 for the handler and 4 for the item. Returning false for any other
        // id lets the caller see that it was not consumed.
        if (2 == variableId) {
            setHandler((com.lorbevel.esell.mobile.view.listener.MenuItemListener) variable);
        }
        else if (4 == variableId) {
            setItem((com.lorbevel.esell.mobile.model.sales.NewItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(com.lorbevel.esell.mobile.view.listener.MenuItemListener Handler) {
        this.handler = Handler;
        synchronized(this) {
            // A handler change redraws nothing, because 0x1 & 0x6 = 0. The next click still uses
            // the new handler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setItem(com.lorbevel.esell.mobile.model.sales.NewItem Item) {
        this.item = Item;
        synchronized(this) {
            // The item bit falls inside mask 0x6, so all three texts are rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observer slots were reserved, so every field-change call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags in one locked step keeps setter calls made during
            // binding for the next pass.
            mDirtyFlags = 0;
        }
        // Field Declaration
        com.lorbevel.esell.mobile.view.listener.MenuItemListener handler = this.handler;
        com.lorbevel.esell.mobile.model.sales.NewItem item = this.item;
        java.lang.Double itemQuantity = null;
        String itemName = null;
        String itemAlias = null;
        String ItemQuantity = null;
        if ((dirtyFlags & 0x6L) != 0) {
            // Read Field
            if (item != null) {
                // read item.name
                itemName = item.getName();
                // read item.alias
                itemAlias = item.getAlias();
                // read item.quantity
                itemQuantity = item.getQuantity();
            }
            // read item.quantity.toString()
            ItemQuantity = (itemQuantity != null ? itemQuantity.toString() : null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // A pass with only the item bit (0x2) skips this line, so the listener set on the
            // first full pass stays in place.
            rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null item leaves all three views with null text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.alias, itemAlias);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.quantity, ItemQuantity);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // handler != null
        boolean localHandlerJavaLangObjectNull = false;
        // handler
        com.lorbevel.esell.mobile.view.listener.MenuItemListener handler = this.handler;
        // item
        com.lorbevel.esell.mobile.model.sales.NewItem item = this.item;

        // The current handler and item are used when the click happens. Without a handler, the
        // click is dropped.
        localHandlerJavaLangObjectNull = (handler) != (null);
        if (localHandlerJavaLangObjectNull) {

            handler.onItemSelected(item);
        }
    }
}
