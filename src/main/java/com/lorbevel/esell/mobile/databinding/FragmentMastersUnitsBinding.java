package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of fragment_masters_units: the layout holds the same views as fragment_masters_data_units, so
 * it binds them as UnitsListBindingImpl does.
 */
public class FragmentMastersUnitsBinding extends UnitsListBindingImpl {

    public FragmentMastersUnitsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
