/*
 * Fills a sales item amount card by copying the item's name, alias, amount and currency strings
 * into four text views. setItem marks bit 0x1 and requests a rebind. executeBindings later takes
 * the pending bits and rewrites all four texts whenever the item bit or the full-rebind bit 0x2 is
 * set. No fields are observed and no clicks are handled, so the item is the only input.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.lorbevel.esell.app.R;

public class NewItemAmountBinding extends com.lorbevel.esell.mobile.databinding.AbstractNewItemAmountBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * This table maps layout ids to array slots 5 to 8. It lets mapBindings place the two
     * guidelines and the two labels, which are never changed by binding.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.firstSection, 5);
        sViewsWithIds.put(R.id.secondSection, 6);
        sViewsWithIds.put(R.id.labelAmount, 7);
        sViewsWithIds.put(R.id.labelCurrency, 8);
    }
    // dirty bits: 0x1 item, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public NewItemAmountBinding(DataBindingComponent bindingComponent, View root) {
        // The array has nine slots, 0 to 8. Slots 0 to 4 hold the card, name, alias, amount and
        // currency views, and slots 5 to 8 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NewItemAmountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order. For example, name is slot 1, alias slot
        // 2, amount slot 3 and currency slot 4, while the card is slot 0.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.support.constraint.Guideline) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.support.v7.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.support.constraint.Guideline) bindings[6]
            );
        // Only the tagged views have their tags cleared. The guidelines and labels were found by
        // id and carry no binding tag.
        this.alias.setTag(null);
        this.currency.setTag(null);
        this.cardView.setTag(null);
        this.name.setTag(null);
        this.amount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough for a full refresh, because every check in
                // executeBindings uses mask 0x3.
                mDirtyFlags = 0x2L;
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
        // Id 4 is the only variable accepted. It is the same id that setItem passes to
        // notifyPropertyChanged.
        if (4 == variableId) {
            setItem((com.lorbevel.esell.mobile.model.sales.NewItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(com.lorbevel.esell.mobile.model.sales.NewItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because the base was given zero observable fields. Every call
        // therefore returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are swapped out under the lock, so a setItem call during binding sets bits
            // for the next pass.
            mDirtyFlags = 0;
        }
        // Field Declaration
        com.lorbevel.esell.mobile.model.sales.NewItem item = this.item;
        String itemCurrency = null;
        String itemName = null;
        String itemAlias = null;
        String itemAmount = null;
        // Mask 0x3 covers the item bit 0x1 and the full-rebind bit 0x2. Any pending state
        // therefore leads to a full read of the item.
        if ((dirtyFlags & 0x3L) != 0) {
            // Read Field
            if (item != null) {
                // read item.name
                itemName = item.getName();
                // read item.currency
                itemCurrency = item.getCurrency();
                // read item.alias
                itemAlias = item.getAlias();
                // read item.amount
                itemAmount = item.getAmount();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item, all four views are given null text. Binding a null item therefore
            // blanks the card.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.alias, itemAlias);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.currency, itemCurrency);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amount, itemAmount);
        }
    }
}
