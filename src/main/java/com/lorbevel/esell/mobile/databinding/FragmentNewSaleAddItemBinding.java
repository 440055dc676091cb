/*
 * Holds final references to the sales add-item form's views and the included toolbar binding,
 * filled once by the constructor in the order a subclass takes them from its bindings array. The
 * fields are public so screen code can reach the views directly. The class itself binds no values:
 * it stores the views, registers the toolbar as a contained binding, and leaves setViewModel and
 * the actual binding work to the subclass.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorbevel.esell.mobile.view.fragment.sales.operations.newsales.additem.NewSalesAddItemViewModel;

/**
 * Views of the sales add-item form, in the slot order NewSalesAddItemBindingImpl passes them, and
 * the view model its subclass binds.
 */
public abstract class FragmentNewSaleAddItemBinding extends ViewDataBinding {

    /**
     * Each view field is assigned exactly once, in the constructor, from the argument of the same
     * name.
     */
    public final android.widget.TextView availableQuantityText;
    public final android.widget.Button addButton;
    public final android.widget.Button doneButton;
    public final android.widget.Button uomButton;
    public final android.support.constraint.Guideline centerDivider;
    public final android.widget.TextView defaultRateText;
    public final android.support.constraint.ConstraintLayout discountLayout;
    public final android.widget.EditText quantityEdit;
    public final android.widget.EditText rateEdit;
    public final android.support.constraint.Guideline firstSection;
    public final android.widget.TextView itemDiscountText;
    public final android.support.v7.widget.CardView itemLayout;
    public final android.widget.TextView labelAvailableQuantity;
    public final android.widget.TextView labelDefaultRate;
    public final android.widget.TextView labelItemDiscount;
    public final android.widget.TextView labelMinSalesPrice;
    public final android.support.v7.widget.AppCompatTextView labelQuantity;
    public final android.support.v7.widget.AppCompatTextView labelRate;
    public final android.widget.TextView labelTax;
    public final android.support.v7.widget.AppCompatTextView labelUOM;
    public final android.widget.TextView labelUnit;
    public final android.widget.TextView minSalesPriceText;
    public final android.widget.TextView productCodeText;
    public final android.widget.TextView productNameText;
    public final android.support.constraint.ConstraintLayout quantityLayout;
    public final android.widget.TextView salesRateText;
    public final android.support.constraint.Guideline secondSection;
    public final android.widget.TextView taxText;
    /**
     * This is an included layout's binding, not a view. Its rebinds are routed through this
     * binding once the constructor registers it.
     */
    public final ToolbarBinding toolbar;
    public final android.widget.TextView unitText;
    public final android.widget.TextView noticeText;

    /**
     * Holds the view model for the subclass. It is null until the subclass's setViewModel stores
     * one.
     */
    protected NewSalesAddItemViewModel mViewModel;

    /**
     * Arguments are matched by position. Many share a type (TextView, Button, Guideline, EditText,
     * ConstraintLayout), so swapping two of the same type still compiles but attaches the wrong
     * views. localFieldCount goes to super and sets how many observed-field slots the subclass can
     * register.
     */
    protected FragmentNewSaleAddItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView availableQuantityText
        , android.widget.Button addButton
        , android.widget.Button doneButton
        , android.widget.Button uomButton
        , android.support.constraint.Guideline centerDivider
        , android.widget.TextView defaultRateText
        , android.support.constraint.ConstraintLayout discountLayout
        , android.widget.EditText quantityEdit
        , android.widget.EditText rateEdit
        , android.support.constraint.Guideline firstSection
        , android.widget.TextView itemDiscountText
        , android.support.v7.widget.CardView itemLayout
        , android.widget.TextView labelAvailableQuantity
        , android.widget.TextView labelDefaultRate
        , android.widget.TextView labelItemDiscount
        , android.widget.TextView labelMinSalesPrice
        , android.support.v7.widget.AppCompatTextView labelQuantity
        , android.support.v7.widget.AppCompatTextView labelRate
        , android.widget.TextView labelTax
        , android.support.v7.widget.AppCompatTextView labelUOM
        , android.widget.TextView labelUnit
        , android.widget.TextView minSalesPriceText
        , android.widget.TextView productCodeText
        , android.widget.TextView productNameText
        , android.support.constraint.ConstraintLayout quantityLayout
        , android.widget.TextView salesRateText
        , android.support.constraint.Guideline secondSection
        , android.widget.TextView taxText
        , ToolbarBinding toolbar
        , android.widget.TextView unitText
        , android.widget.TextView noticeText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.availableQuantityText = availableQuantityText;
        this.addButton = addButton;
        this.doneButton = doneButton;
        this.uomButton = uomButton;
        this.centerDivider = centerDivider;
        this.defaultRateText = defaultRateText;
        this.discountLayout = discountLayout;
        this.quantityEdit = quantityEdit;
        this.rateEdit = rateEdit;
        this.firstSection = firstSection;
        this.itemDiscountText = itemDiscountText;
        this.itemLayout = itemLayout;
        this.labelAvailableQuantity = labelAvailableQuantity;
        this.labelDefaultRate = labelDefaultRate;
        this.labelItemDiscount = labelItemDiscount;
        this.labelMinSalesPrice = labelMinSalesPrice;
        this.labelQuantity = labelQuantity;
        this.labelRate = labelRate;
        this.labelTax = labelTax;
        this.labelUOM = labelUOM;
        this.labelUnit = labelUnit;
        this.minSalesPriceText = minSalesPriceText;
        this.productCodeText = productCodeText;
        this.productNameText = productNameText;
        this.quantityLayout = quantityLayout;
        this.salesRateText = salesRateText;
        this.secondSection = secondSection;
        this.taxText = taxText;
        this.toolbar = toolbar;
        // Makes this binding the toolbar's containing binding right after the toolbar is stored,
        // so the toolbar's rebind requests are run through this binding.
        setContainedBinding(this.toolbar);
        this.unitText = unitText;
        this.noticeText = noticeText;
    }

    /**
     * The subclass decides how the view model is stored and which flags it marks for the next
     * binding pass.
     */
    public abstract void setViewModel(NewSalesAddItemViewModel viewModel);
}
