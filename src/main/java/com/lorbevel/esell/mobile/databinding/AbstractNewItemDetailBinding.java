/*
 * Holds the views of a card that shows a sales item's name, alias, rate and quantity, plus the
 * click handler and the item. It extends ViewDataBinding, and a subclass supplies view lookup,
 * text refresh and click forwarding. The constructor only stores the views it is given. The
 * handler and item fields are set later through the subclass setters.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class AbstractNewItemDetailBinding extends ViewDataBinding {

    public final android.widget.TextView alias;
    public final android.widget.TextView rate;
    public final android.support.constraint.Guideline firstSection;
    public final android.widget.TextView labelDiscount;
    public final android.widget.TextView labelQuantity;
    public final android.support.v7.widget.CardView cardView;
    public final android.widget.TextView name;
    public final android.widget.TextView quantity;
    public final android.support.constraint.Guideline secondSection;
    /**
     * The subclass reads this only when a click arrives, so changing it needs no view refresh. It
     * may be null, in which case clicks are ignored.
     */
    protected com.lorbevel.esell.mobile.view.listener.MenuItemListener handler;
    protected com.lorbevel.esell.mobile.model.sales.NewItem item;

    protected AbstractNewItemDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView alias
        , android.widget.TextView rate
        , android.support.constraint.Guideline firstSection
        , android.widget.TextView labelDiscount
        , android.widget.TextView labelQuantity
        , android.support.v7.widget.CardView cardView
        , android.widget.TextView name
        , android.widget.TextView quantity
        , android.support.constraint.Guideline secondSection
        
    ) {
        // The base ViewDataBinding keeps the root view and the observable-field count. The detail
        // card passes 0 because it observes no fields.
        super(bindingComponent, root, localFieldCount);
        this.alias = alias;
        this.rate = rate;
        this.firstSection = firstSection;
        this.labelDiscount = labelDiscount;
        this.labelQuantity = labelQuantity;
        this.cardView = cardView;
        this.name = name;
        this.quantity = quantity;
        this.secondSection = secondSection;
    }
}
