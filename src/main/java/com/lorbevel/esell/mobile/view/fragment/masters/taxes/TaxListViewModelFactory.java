/*
 * Supplies TaxListViewModel instances for dependency injection. get() delegates to create(), which
 * asks the provider for a PreferenceStore on each call and wraps it in a new view model.
 */
package com.lorbevel.esell.mobile.view.fragment.masters.taxes;

import com.lorbevel.esell.mobile.preferences.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaxListViewModelFactory implements Factory {

    private final Provider<PreferenceStore> prefHelperProvider;

    public TaxListViewModelFactory(Provider<PreferenceStore> prefHelperProvider) {
        super();

        this.prefHelperProvider = prefHelperProvider;
    }

    public TaxListViewModel create() {
        return new TaxListViewModel(prefHelperProvider.get());
    }

    @Override
    public Object get() {

        return create();
    }

    /**
     * Static helper that only wraps the provider.
     */
    public static TaxListViewModelFactory create(Provider<PreferenceStore> prefHelperProvider) {
        return new TaxListViewModelFactory(prefHelperProvider);
    }
}
