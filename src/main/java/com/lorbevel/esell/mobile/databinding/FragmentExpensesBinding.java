/*
 * Holds the save button, the included toolbar and the expense view model slot that a concrete
 * subclass binds. The constructor stores the views handed up from that subclass.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorbevel.esell.mobile.view.fragment.sales.operations.expenses.ExpensesViewModel;

/**
 * Views of the expense voucher screen and the view model its subclass binds.
 */
public abstract class FragmentExpensesBinding extends ViewDataBinding {

    public final android.widget.Button btnSave;
    public final ToolbarBinding toolbarLayout;

    protected ExpensesViewModel mViewModel;

    protected FragmentExpensesBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.Button btnSave
        , ToolbarBinding toolbarLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnSave = btnSave;
        this.toolbarLayout = toolbarLayout;
        // Registering the toolbar as a contained binding makes it rebind and report changes
        // together with this binding.
        setContainedBinding(this.toolbarLayout);
    }

    public abstract void setViewModel(ExpensesViewModel viewModel);
}
