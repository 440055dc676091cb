/*
 * View model for the units master list. Master data passed to applyMasterData is written into the
 * shared view model's live data, and the units are then copied back out of it into an observable
 * list that the UI binds to through a class-keyed item binding. Refreshing is handed to the
 * refresh master data view model. Admin access is worked out from the stored access type.
 */
package com.lorbevel.esell.mobile.view.fragment.masters.units;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.lorbevel.esell.mobile.model.master.Data;
import com.lorbevel.esell.mobile.model.master.UOM;
import com.lorbevel.esell.mobile.preferences.PreferenceStore;
import com.lorbevel.esell.mobile.viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

import java.util.Collection;
import java.util.List;

public final class UnitsListViewModel extends BaseViewModel<Void> {

    /**
     * List shown on screen; it is rebuilt from the shared units on each load and never filtered.
     */
    private final ObservableList<UOM> units;
    /**
     * Maps the UOM class to UnitItemBinder, so only UOM items have a layout.
     */
    private final OnItemBindClass<UOM> itemBinding;
    private final PreferenceStore prefHelper;

    public UnitsListViewModel(PreferenceStore prefHelper) {
        super();

        this.prefHelper = prefHelper;
        this.units = new ObservableArrayList<>();

        OnItemBindClass<UOM> binding = new OnItemBindClass<UOM>().map(UOM.class,
                UnitItemBinder.INSTANCE
        );
        this.itemBinding = binding;
    }

    public final ObservableList<UOM> getUnits() {
        return units;
    }

    public final OnItemBindClass<UOM> getItemBinding() {
        return itemBinding;
    }

    // Copies the shared units of measure into the displayed list
    private final void loadUnits() {
        // Clearing comes first so that a null shared value leaves an empty list instead of stale
        // rows.
        this.units.clear();
        List<UOM> value = (List) this.getSharedViewModel().getUoms().getValue();
        if (value != null) {
            ObservableList<UOM> unitList = this.units;
            unitList.addAll((Collection) value);
        }
    }

    /**
     * Only starts the shared refresh; this method does not fill the list itself.
     */
    public final void refresh() {
        this.getRefreshMasterDataViewModel().refresh();
    }

    /**
     * Writes all six master lists into the shared view model, so other screens that read it see
     * the new data too.
     */
    public final void applyMasterData(Data master) {
        this.getSharedViewModel().getCountries().setValue(master.getCountries());
        this.getSharedViewModel().getCurrencies().setValue(master.getCurrencies());
        this.getSharedViewModel().getEmirates().setValue(master.getEmirates());
        this.getSharedViewModel().getUoms().setValue(master.getUom());
        this.getSharedViewModel().getTaxPercentages().setValue(master.getTax_percentage());
        this.getSharedViewModel().getExpenseHeads().setValue(master.getExpense_heads());

        // Must run after the units are set above, because loadUnits reads them back from the
        // shared view model.
        this.loadUnits();
    }

    public final PreferenceStore getPrefHelper() {
        return prefHelper;
    }

    public final boolean isAdminAccess() {
        // Null-safe comparison, so a missing access type returns false instead of throwing.
        return Intrinsics.areEqual(this.prefHelper.getAccessType(), "CA");
    }
}
