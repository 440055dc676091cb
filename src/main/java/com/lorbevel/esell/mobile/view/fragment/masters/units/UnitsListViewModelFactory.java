/*
 * Dagger factory that creates a UnitsListViewModel on each get call, passing it the preference
 * store taken from its provider.
 */
package com.lorbevel.esell.mobile.view.fragment.masters.units;

import com.lorbevel.esell.mobile.preferences.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnitsListViewModelFactory implements Factory {
    private final Provider<PreferenceStore> prefHelperProvider;

    public UnitsListViewModelFactory(Provider<PreferenceStore> prefHelperProvider) {
        this.prefHelperProvider = prefHelperProvider;
    }

    @Override
    public UnitsListViewModel get() {
        // The preference store is fetched per call, so each view model gets whatever instance the
        // provider returns then.
        return new UnitsListViewModel(this.prefHelperProvider.get());
    }

    public static UnitsListViewModelFactory newInstance(Provider<PreferenceStore> prefHelperProvider) {
        return new UnitsListViewModelFactory(prefHelperProvider);
    }
}
