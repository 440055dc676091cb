/*
 * Supports the tax master list, whose rows are TaxPercentage entries drawn with TaxListItemBinder.
 * loadMasterData writes each master category from a Data payload into the inherited shared view
 * model, then refills the rows from the tax percentage value. refreshMasterData just hands off to
 * the inherited refresh view model and leaves the rows alone. isAdminAccess tests the stored
 * access type against "CA".
 */
package com.lorbevel.esell.mobile.view.fragment.masters.taxes;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.lorbevel.esell.mobile.model.master.Data;
import com.lorbevel.esell.mobile.model.master.TaxPercentage;
import com.lorbevel.esell.mobile.preferences.PreferenceStore;
import com.lorbevel.esell.mobile.viewmodel.BaseViewModel;

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

import java.util.List;

public final class TaxListViewModel extends BaseViewModel<Void> {

    private final PreferenceStore prefHelper;
    /**
     * Observed by the bound list view; it is cleared and refilled in place, never reassigned.
     */
    private final ObservableList<TaxPercentage> items;
    private final OnItemBindClass<TaxPercentage> itemBinding;

    public final PreferenceStore getPrefHelper() {
        return prefHelper;
    }

    public TaxListViewModel(PreferenceStore prefHelper) {
        super();

        this.prefHelper = prefHelper;
        items = new ObservableArrayList<>();
        OnItemBindClass<TaxPercentage> binding = new OnItemBindClass<TaxPercentage>().map(TaxPercentage.class, TaxListItemBinder.INSTANCE);
        itemBinding = binding;
    }

    public final ObservableList<TaxPercentage> getItems() {
        return items;
    }

    public final OnItemBindClass<TaxPercentage> getItemBinding() {
        return itemBinding;
    }

    /**
     * Clear then add: with three tax percentages in the shared value the list ends with exactly
     * three rows, and with a null value it ends empty.
     */
    private final void populateItems() {
        items.clear();
        List<TaxPercentage> value = getSharedViewModel().getTaxPercentages().getValue();
        if (value != null) {
            ObservableList<TaxPercentage> list = items;
            list.addAll(value);
        }
    }

    public final void refreshMasterData() {
        getRefreshMasterDataViewModel().refresh();
    }

    public final void loadMasterData(Data master) {
        // The whole payload is stored so other screens see it too; populateItems is called last
        // because it reads the tax percentage value just set.
        getSharedViewModel().getCountries().setValue(master.getCountries());
        getSharedViewModel().getCurrencies().setValue(master.getCurrencies());
        getSharedViewModel().getEmirates().setValue(master.getEmirates());
        getSharedViewModel().getUoms().setValue(master.getUom());
        getSharedViewModel().getTaxPercentages().setValue(master.getTax_percentage());
        getSharedViewModel().getExpenseHeads().setValue(master.getExpense_heads());
        populateItems();
    }

    public final boolean isAdminAccess() {
        // With the constant first, a null access type gives false instead of an exception.
        return "CA".equals(prefHelper.getAccessType());
    }
}
