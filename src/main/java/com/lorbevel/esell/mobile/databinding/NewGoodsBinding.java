/*
 * Base binding for the new-goods layout: it exposes the laid-out views as public final fields and
 * keeps a protected view-model reference for a subclass to fill and bind. The constructor stores
 * each view it is given and registers the included toolbar's binding as contained in this one.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorbevel.esell.mobile.view.fragment.inventory.NewGoodsViewModel;

public abstract class NewGoodsBinding extends ViewDataBinding {

    protected NewGoodsViewModel viewModel;

    public final ConstraintLayout mainLayout;
    public final Button addButton;
    public final Button btnSave;
    public final AppCompatImageView iconView;
    public final AppCompatTextView nameView;
    public final TextView codeView;
    public final AppCompatTextView priceView;
    public final AppCompatTextView unitView;
    public final ConstraintLayout firstSection;
    public final ConstraintLayout secondSection;
    public final ConstraintLayout centerSection;
    public final ToolbarBinding toolbarLayout;

    /**
     * A subclass passes the views found by its own mapping and the number of observable slots it
     * uses; each view must arrive in its matching parameter, since the casts happen in the
     * subclass.
     */
    protected NewGoodsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ConstraintLayout mainLayout, Button addButton, Button btnSave, AppCompatImageView iconView,
            AppCompatTextView nameView, TextView codeView, AppCompatTextView priceView, AppCompatTextView unitView,
            ConstraintLayout firstSection, ConstraintLayout secondSection, ConstraintLayout centerSection,
            ToolbarBinding toolbarLayout) {
        super(bindingComponent, root, localFieldCount);
        this.mainLayout = mainLayout;
        this.addButton = addButton;
        this.btnSave = btnSave;
        this.iconView = iconView;
        this.nameView = nameView;
        this.codeView = codeView;
        this.priceView = priceView;
        this.unitView = unitView;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.centerSection = centerSection;
        this.toolbarLayout = toolbarLayout;
        // Makes this binding the container of the toolbar binding, so the library treats the
        // toolbar as part of this binding.
        setContainedBinding(this.toolbarLayout);
    }
}
