/*
 * Exposes an observable currency list for a bound list, filled by copying a snapshot of the shared
 * view model's currencies; later changes to the shared data are not followed.
 */
package com.lorbevel.esell.mobile.view.fragment.masters;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.model.master.Currencies;
import com.lorbevel.esell.mobile.viewmodel.BaseViewModel;

import java.util.List;

import lombok.Getter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public final class CurrenciesListViewModel extends BaseViewModel<Void> {
    @Getter
    private final ObservableList<Currencies> currencies = new ObservableArrayList<>();
    @Getter
    private final ItemBinding<Currencies> itemBinding;

    {
        itemBinding = ItemBinding.of(4, R.layout.item_master_currency);
    }

    public void loadCurrencies() {
        currencies.clear();
        // If the shared value is null, the list stays empty after the clear above.
        List<Currencies> list = getSharedViewModel().getCurrencies().getValue();
        if (list != null) {
            currencies.addAll(list);
        }
    }
}
