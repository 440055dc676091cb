/*
 * Dagger factory that creates a ProductsGroupViewModel on each get call, drawing the sales request
 * repository and the preference store from their two providers.
 */
package com.lorbevel.esell.mobile.view.fragment.products;

import com.lorbevel.esell.mobile.preferences.PreferenceStore;
import com.lorbevel.esell.mobile.repository.SalesRequest;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsGroupViewModelFactory implements Factory {
    private final Provider<SalesRequest> repositoryProvider;
    private final Provider<PreferenceStore> prefHelperProvider;

    public ProductsGroupViewModelFactory(Provider<SalesRequest> repositoryProvider, Provider<PreferenceStore> prefHelperProvider) {
        this.repositoryProvider = repositoryProvider;
        this.prefHelperProvider = prefHelperProvider;
    }

    @Override
    public ProductsGroupViewModel get() {
        // Both providers are queried per call, in the order the constructor expects: repository
        // first, then preference store.
        return new ProductsGroupViewModel(this.repositoryProvider.get(), this.prefHelperProvider.get());
    }

    /**
     * Static creation helper that passes both providers through unchanged.
     */
    public static ProductsGroupViewModelFactory newInstance(Provider<SalesRequest> repositoryProvider, Provider<PreferenceStore> prefHelperProvider) {
        return new ProductsGroupViewModelFactory(repositoryProvider, prefHelperProvider);
    }
}
