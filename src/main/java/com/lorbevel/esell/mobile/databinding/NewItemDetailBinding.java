/*
 * Fills a sales item detail card with the item's name, alias, rate and quantity, and forwards
 * clicks on the card body to a handler. setHandler and setItem record bits 0x1 and 0x2 and request
 * a rebind. executeBindings uses only the item bit and the full-rebind bit 0x4 to decide what to
 * redraw. The click listener is attached on the full-rebind pass. Rate and quantity are Double
 * values shown through toString.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.lorbevel.esell.app.R;

public class NewItemDetailBinding extends com.lorbevel.esell.mobile.databinding.AbstractNewItemDetailBinding implements com.lorbevel.esell.mobile.listener.PositionClickListener.OnItemClickCallback {

    private static final IncludedLayouts sIncludes = null;
    /**
     * The ids map to slots 6 to 9 for the two guidelines and the quantity and discount labels.
     * None of these is updated by binding.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.firstSection, 6);
        sViewsWithIds.put(R.id.secondSection, 7);
        sViewsWithIds.put(R.id.labelQuantity, 8);
        sViewsWithIds.put(R.id.labelDiscount, 9);
    }
    // views
    private final android.support.constraint.ConstraintLayout rootLayout;
    /**
     * Built once with this binding as the callback and the value 1. It is attached to rootLayout,
     * not to the card view.
     */
    private final android.view.View.OnClickListener clickListener;
    // dirty bits: 0x1 handler, 0x2 item, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public NewItemDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The array has ten slots, 0 to 9. Slots 0 to 5 hold the tagged views and slots 6 to 9
        // come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NewItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // labelDiscount takes slot 9 and labelQuantity slot 8, the reverse of their order in the
        // parameter list. Any reordering of the id table must keep these indices in step.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.support.constraint.Guideline) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.support.v7.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.support.constraint.Guideline) bindings[7]
            );
        this.alias.setTag(null);
        this.rate.setTag(null);
        this.cardView.setTag(null);
        // rootLayout is slot 1 and stays private to this class, because the base has no field for
        // it.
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
                // Bit 0x4 is the only bit that installs the click listener, and it also forces the
                // texts to refresh.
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
        // Ids 2 and 4 select the handler and the item. Any other id returns false.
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
            // Bit 0x1 is outside both masks in executeBindings. A handler change only affects the
            // next click, which reads this.handler directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setItem(com.lorbevel.esell.mobile.model.sales.NewItem Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x2 is inside mask 0x6, so a new item refreshes all four texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to dispatch and the method
        // returns false.
        switch (localFieldId) {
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
        // Field Declaration
        com.lorbevel.esell.mobile.view.listener.MenuItemListener handler = this.handler;
        com.lorbevel.esell.mobile.model.sales.NewItem item = this.item;
        String itemName = null;
        java.lang.Double itemRate = null;
        String itemAlias = null;
        java.lang.Double itemQuantity = null;
        String ItemRate = null;
        String ItemQuantity = null;
        // Mask 0x6 covers the item bit and the full-rebind bit. A handler-only pass of 0x1 reads
        // nothing.
        if ((dirtyFlags & 0x6L) != 0) {
            // Read Field
            if (item != null) {
                // read item.name
                itemName = item.getName();
                // read item.rate
                itemRate = item.getRate();
                // read item.alias
                itemAlias = item.getAlias();
                // read item.quantity
                itemQuantity = item.getQuantity();
            }
            // read item.rate.toString()
            ItemRate = (itemRate != null ? itemRate.toString() : null);
            // read item.quantity.toString()
            ItemQuantity = (itemQuantity != null ? itemQuantity.toString() : null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is only set on full rebinds. Setting a new item or handler never
            // reattaches it.
            rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // If the item is null, all four views receive null and the card shows no values.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.alias, itemAlias);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rate, ItemRate);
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

        // The handler and item are read at click time. A click with no handler set does nothing,
        // and a null item is passed on as null.
        localHandlerJavaLangObjectNull = (handler) != (null);
        if (localHandlerJavaLangObjectNull) {

            handler.onItemSelected(item);
        }
    }
}
