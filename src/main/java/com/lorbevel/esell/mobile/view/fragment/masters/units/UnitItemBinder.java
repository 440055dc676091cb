/*
 * Row binder for the units list that ties each unit of measure to the unit row layout through
 * binding variable id 4, shared as one stateless instance.
 */
package com.lorbevel.esell.mobile.view.fragment.masters.units;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.model.master.UOM;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

// Binds every unit of measure to the unit row layout
final class UnitItemBinder implements OnItemBind {
    /**
     * Single shared instance, registered for the UOM class in UnitsListViewModel.
     */
    public static final UnitItemBinder INSTANCE = new UnitItemBinder();

    @Override
    public void onItemBind(ItemBinding itemBinding, int position, Object item) {
        // The item is cast to UOM, so anything else reaching this binder throws a
        // ClassCastException.
        bind(itemBinding, position, (UOM) item);
    }

    /**
     * Position and unit are ignored, so every row gets the same layout; a null binding is left
     * alone.
     */
    public final void bind(ItemBinding<Object> itemBinding, int i, UOM uOM) {
        if (itemBinding != null) {
            itemBinding.set(4, R.layout.item_master_unit);
        }
    }
}
