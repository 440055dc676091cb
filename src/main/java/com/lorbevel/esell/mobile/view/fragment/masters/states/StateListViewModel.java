/*
 * Drives the states master list, whose rows are Emirates entries drawn with StateListItemBinder.
 * loadMasterData pushes all master categories from a Data payload into the inherited shared view
 * model, then rebuilds the rows from the emirates value. refreshMasterData only forwards to the
 * inherited refresh view model. isAdminAccess reports whether the stored access type equals "CA".
 */
package com.lorbevel.esell.mobile.view.fragment.masters.states;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.lorbevel.esell.mobile.model.master.Data;
import com.lorbevel.esell.mobile.model.master.Emirates;
import com.lorbevel.esell.mobile.preferences.PreferenceStore;
import com.lorbevel.esell.mobile.viewmodel.BaseViewModel;

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

import java.util.List;

public final class StateListViewModel extends BaseViewModel<Void> {

    private final PreferenceStore prefHelper;
    /**
     * Kept as one observable list for the view's lifetime; contents change, the reference does
     * not.
     */
    private final ObservableList<Emirates> items;
    private final OnItemBindClass<Emirates> itemBinding;

    public final PreferenceStore getPrefHelper() {
        return prefHelper;
    }

    public StateListViewModel(PreferenceStore prefHelper) {
        super();

        this.prefHelper = prefHelper;
        items = new ObservableArrayList<>();
        OnItemBindClass<Emirates> binding = new OnItemBindClass<Emirates>().map(Emirates.class, StateListItemBinder.INSTANCE);
        itemBinding = binding;
    }

    public final ObservableList<Emirates> getItems() {
        return items;
    }

    public final OnItemBindClass<Emirates> getItemBinding() {
        return itemBinding;
    }

    /**
     * Clearing first means a second load shows only the new entries; if the shared emirates value
     * is null the screen ends with an empty list.
     */
    private final void populateItems() {
        items.clear();
        List<Emirates> value = getSharedViewModel().getEmirates().getValue();
        if (value != null) {
            ObservableList<Emirates> list = items;
            list.addAll(value);
        }
    }

    public final void refreshMasterData() {
        getRefreshMasterDataViewModel().refresh();
    }

    public final void loadMasterData(Data master) {
        // Every category is stored, keeping the shared view model whole for other screens;
        // populateItems runs after the emirates value is set so it reads fresh data.
        getSharedViewModel().getCountries().setValue(master.getCountries());
        getSharedViewModel().getCurrencies().setValue(master.getCurrencies());
        getSharedViewModel().getEmirates().setValue(master.getEmirates());
        getSharedViewModel().getUoms().setValue(master.getUom());
        getSharedViewModel().getTaxPercentages().setValue(master.getTax_percentage());
        getSharedViewModel().getExpenseHeads().setValue(master.getExpense_heads());
        populateItems();
    }

    public final boolean isAdminAccess() {
        // The literal-first comparison yields false for a null access type rather than failing.
        return "CA".equals(prefHelper.getAccessType());
    }
}
