/*
 * Backs the countries master list: it owns an observable list of Countries rows and a class map
 * that lays each row out through CountriesListItemBinder. loadMasterData copies every master
 * category from a Data payload into the inherited shared view model and then rebuilds the rows
 * from the countries value just written. refreshMasterData only delegates to the inherited refresh
 * view model and does not touch the rows itself. isAdminAccess compares the stored access type
 * with "CA".
 */
package com.lorbevel.esell.mobile.view.fragment.masters.countries;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.lorbevel.esell.mobile.model.master.Countries;
import com.lorbevel.esell.mobile.model.master.Data;
import com.lorbevel.esell.mobile.preferences.PreferenceStore;
import com.lorbevel.esell.mobile.viewmodel.BaseViewModel;

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

import java.util.List;

public final class CountriesListViewModel extends BaseViewModel<Void> {

    private final PreferenceStore prefHelper;
    /**
     * Bound views observe this list, so it is cleared and refilled in place rather than replaced.
     */
    private final ObservableList<Countries> items;
    private final OnItemBindClass<Countries> itemBinding;

    public final PreferenceStore getPrefHelper() {
        return prefHelper;
    }

    public CountriesListViewModel(PreferenceStore prefHelper) {
        super();

        this.prefHelper = prefHelper;
        items = new ObservableArrayList<>();
        OnItemBindClass<Countries> binding = new OnItemBindClass<Countries>().map(Countries.class, CountriesListItemBinder.INSTANCE);
        itemBinding = binding;
    }

    public final ObservableList<Countries> getItems() {
        return items;
    }

    public final OnItemBindClass<Countries> getItemBinding() {
        return itemBinding;
    }

    /**
     * Clears before adding so a reload replaces rows instead of appending; a null countries value
     * leaves zero rows.
     */
    private final void populateItems() {
        items.clear();
        List<Countries> value = getSharedViewModel().getCountries().getValue();
        if (value != null) {
            ObservableList<Countries> list = items;
            list.addAll(value);
        }
    }

    public final void refreshMasterData() {
        getRefreshMasterDataViewModel().refresh();
    }

    public final void loadMasterData(Data master) {
        // All six categories are written, not only countries, so other screens reading the shared
        // view model see the same payload; populateItems must come last because it reads the
        // countries value set here.
        getSharedViewModel().getCountries().setValue(master.getCountries());
        getSharedViewModel().getCurrencies().setValue(master.getCurrencies());
        getSharedViewModel().getEmirates().setValue(master.getEmirates());
        getSharedViewModel().getUoms().setValue(master.getUom());
        getSharedViewModel().getTaxPercentages().setValue(master.getTax_percentage());
        getSharedViewModel().getExpenseHeads().setValue(master.getExpense_heads());
        populateItems();
    }

    public final boolean isAdminAccess() {
        // Putting the constant first makes a null access type return false instead of throwing.
        return "CA".equals(prefHelper.getAccessType());
    }
}
