/*
 * Holds the views of a card that shows a sales item's name, alias, amount and currency, together
 * with the item being shown. It extends ViewDataBinding, and a concrete subclass finds the views
 * and decides when the texts are refreshed. The constructor only stores the view references it
 * receives. The item field starts unset and is assigned by the subclass.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class AbstractNewItemAmountBinding extends ViewDataBinding {

    public final android.widget.TextView alias;
    public final android.widget.TextView currency;
    public final android.support.constraint.Guideline firstSection;
    public final android.widget.TextView labelAmount;
    public final android.widget.TextView labelCurrency;
    public final android.support.v7.widget.CardView cardView;
    public final android.widget.TextView name;
    public final android.widget.TextView amount;
    public final android.support.constraint.Guideline secondSection;
    /**
     * The subclass reads this field on each refresh. It may be null, in which case every text view
     * is given null text.
     */
    protected com.lorbevel.esell.mobile.model.sales.NewItem item;

    protected AbstractNewItemAmountBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView alias
        , android.widget.TextView currency
        , android.support.constraint.Guideline firstSection
        , android.widget.TextView labelAmount
        , android.widget.TextView labelCurrency
        , android.support.v7.widget.CardView cardView
        , android.widget.TextView name
        , android.widget.TextView amount
        , android.support.constraint.Guideline secondSection
        
    ) {
        // localFieldCount tells the ViewDataBinding base how many observable fields the subclass
        // watches. The amount card passes 0, because it watches none.
        super(bindingComponent, root, localFieldCount);
        this.alias = alias;
        this.currency = currency;
        this.firstSection = firstSection;
        this.labelAmount = labelAmount;
        this.labelCurrency = labelCurrency;
        this.cardView = cardView;
        this.name = name;
        this.amount = amount;
        this.secondSection = secondSection;
    }
}
