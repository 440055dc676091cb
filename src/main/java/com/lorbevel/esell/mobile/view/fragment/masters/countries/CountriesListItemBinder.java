/*
 * Tells the binding collection adapter how to draw each Countries row: every item, at any index,
 * gets the item_master_country layout with the same variable slot, so index and item are ignored.
 */
package com.lorbevel.esell.mobile.view.fragment.masters.countries;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.model.master.Countries;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

final class CountriesListItemBinder implements OnItemBind<Countries> {

    /**
     * Stateless shared instance used by the countries list's class map; the private constructor
     * keeps outside code from making others.
     */
    public static final CountriesListItemBinder INSTANCE = new CountriesListItemBinder();

    private CountriesListItemBinder() {
    }

    @Override
    public void onItemBind(ItemBinding binding, int index, Countries countries) {
        // A null binding is skipped, leaving nothing set.
        if (binding != null) {
            // binding variable id 4
            binding.set(4, R.layout.item_master_country);
        }
    }
}
