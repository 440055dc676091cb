/*
 * Abstract base for the menu entry binding. It holds the MenuItem and MenuItemListener that the
 * subclass's setters fill, and forwards construction to ViewDataBinding.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorbevel.esell.mobile.model.home.MenuItem;
import com.lorbevel.esell.mobile.view.listener.MenuItemListener;

public abstract class MenuItemBinding2 extends ViewDataBinding {
    protected MenuItem menuItem;
    protected MenuItemListener presenter;
    protected MenuItemBinding2(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        ) {
        super(bindingComponent, root_, localFieldCount
        );
    }
}
