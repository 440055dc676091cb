/*
 * Maps each Emirates row of the states list to the item_master_states layout. Every item gets the
 * same variable slot no matter its index or content.
 */
package com.lorbevel.esell.mobile.view.fragment.masters.states;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.model.master.Emirates;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

final class StateListItemBinder implements OnItemBind<Emirates> {

    /**
     * One stateless instance serves every row; the private constructor prevents other copies.
     */
    public static final StateListItemBinder INSTANCE = new StateListItemBinder();

    private StateListItemBinder() {
    }

    @Override
    public void onItemBind(ItemBinding binding, int index, Emirates emirates) {
        // When the binding is null the call does nothing.
        if (binding != null) {
            // binding variable id 4
            binding.set(4, R.layout.item_master_states);
        }
    }
}
