/*
 * Exposes the views of a sales item card as public final fields, so code can fill or style them.
 * It also keeps two bindable variables for the subclass: a MenuItemListener presenter and a
 * NewItem item. The constructor hands the component, root and observable slot count to
 * ViewDataBinding and assigns each view exactly once. Both setters are abstract, so the concrete
 * binding decides how each variable reaches the views.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Views of one item_new_sales row, plus the presenter and item variables its subclass binds.
 */
public abstract class NewItemBinding extends ViewDataBinding {

    public final android.widget.TextView aliasText;
    public final android.widget.TextView discountText;
    /**
     * firstSection and secondSection are Guidelines, invisible position guides with no content to
     * bind.
     */
    public final android.support.constraint.Guideline firstSection;
    public final android.widget.TextView labelDiscount;
    public final android.widget.TextView labelNet;
    public final android.widget.TextView labelQuantity;
    public final android.widget.TextView labelRate;
    public final android.widget.TextView labelUnit;
    public final android.widget.TextView labelVat;
    /**
     * labelText is a CardView, not a TextView, despite its name.
     */
    public final android.support.v7.widget.CardView labelText;
    public final android.widget.TextView nameText;
    public final android.widget.TextView grandTotalText;
    public final android.widget.TextView quantityText;
    public final android.widget.TextView rateText;
    public final android.support.constraint.Guideline secondSection;
    public final android.widget.TextView unitText;
    public final android.widget.TextView vatText;
    /**
     * Both variables are protected and stay null until the subclass sets them, so any bind code
     * that reads them has to allow for null.
     */
    protected com.lorbevel.esell.mobile.view.listener.MenuItemListener presenter;
    protected com.lorbevel.esell.mobile.model.sales.NewItem item;

    protected NewItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView aliasText
        , android.widget.TextView discountText
        , android.support.constraint.Guideline firstSection
        , android.widget.TextView labelDiscount
        , android.widget.TextView labelNet
        , android.widget.TextView labelQuantity
        , android.widget.TextView labelRate
        , android.widget.TextView labelUnit
        , android.widget.TextView labelVat
        , android.support.v7.widget.CardView labelText
        , android.widget.TextView nameText
        , android.widget.TextView grandTotalText
        , android.widget.TextView quantityText
        , android.widget.TextView rateText
        , android.support.constraint.Guideline secondSection
        , android.widget.TextView unitText
        , android.widget.TextView vatText
    ) {
        // localFieldCount is forwarded as is; it is the number of observable fields the subclass
        // tracks.
        super(bindingComponent, root, localFieldCount);
        this.aliasText = aliasText;
        this.discountText = discountText;
        this.firstSection = firstSection;
        this.labelDiscount = labelDiscount;
        this.labelNet = labelNet;
        this.labelQuantity = labelQuantity;
        this.labelRate = labelRate;
        this.labelUnit = labelUnit;
        this.labelVat = labelVat;
        this.labelText = labelText;
        this.nameText = nameText;
        this.grandTotalText = grandTotalText;
        this.quantityText = quantityText;
        this.rateText = rateText;
        this.secondSection = secondSection;
        this.unitText = unitText;
        this.vatText = vatText;
    }

    /**
     * presenter and item are set through separate calls, so one can be present while the other is
     * still null.
     */
    public abstract void setPresenter(com.lorbevel.esell.mobile.view.listener.MenuItemListener presenter);

    public abstract void setItem(com.lorbevel.esell.mobile.model.sales.NewItem item);
}
