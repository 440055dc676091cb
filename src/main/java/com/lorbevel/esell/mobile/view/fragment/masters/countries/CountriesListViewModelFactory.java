/*
 * Supplies CountriesListViewModel instances for dependency injection. get() forwards to create(),
 * which takes a PreferenceStore from the provider on each call and builds a new list view model
 * around it, so no view model is cached.
 */
package com.lorbevel.esell.mobile.view.fragment.masters.countries;

import com.lorbevel.esell.mobile.preferences.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountriesListViewModelFactory implements Factory {

    private final Provider<PreferenceStore> prefHelperProvider;

    public CountriesListViewModelFactory(Provider<PreferenceStore> prefHelperProvider) {
        super();

        this.prefHelperProvider = prefHelperProvider;
    }

    public CountriesListViewModel create() {
        return new CountriesListViewModel(prefHelperProvider.get());
    }

    @Override
    public Object get() {

        return create();
    }

    /**
     * Static helper that only wraps the given provider.
     */
    public static CountriesListViewModelFactory create(Provider<PreferenceStore> prefHelperProvider) {
        return new CountriesListViewModelFactory(prefHelperProvider);
    }
}
