package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of fragment_masters_currencies: the layout holds the same views as fragment_masters_data_currencies, so
 * it binds them as CurrenciesListBindingImpl does.
 */
public class FragmentMastersCurrenciesBinding extends CurrenciesListBindingImpl {

    public FragmentMastersCurrenciesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
