/*
 * Assigns the item_master_tax layout to each TaxPercentage row of the tax list. The same variable
 * slot is used for every item, regardless of index or value.
 */
package com.lorbevel.esell.mobile.view.fragment.masters.taxes;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.model.master.TaxPercentage;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

final class TaxListItemBinder implements OnItemBind<TaxPercentage> {

    /**
     * Single stateless instance registered in the tax list's class map; the constructor is private
     * so no other copies exist.
     */
    public static final TaxListItemBinder INSTANCE = new TaxListItemBinder();

    private TaxListItemBinder() {
    }

    @Override
    public void onItemBind(ItemBinding binding, int index, TaxPercentage percentage) {
        // A null binding is ignored.
        if (binding != null) {
            // binding variable id 4
            binding.set(4, R.layout.item_master_tax);
        }
    }
}
