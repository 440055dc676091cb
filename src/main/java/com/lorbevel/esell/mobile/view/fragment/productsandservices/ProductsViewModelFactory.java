/*
 * Dagger factory that creates a ProductsViewModel on each get call, drawing the sales request
 * repository and the preference store from their two providers.
 */
package com.lorbevel.esell.mobile.view.fragment.productsandservices;

import com.lorbevel.esell.mobile.preferences.PreferenceStore;
import com.lorbevel.esell.mobile.repository.SalesRequest;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsViewModelFactory implements Factory {
    private final Provider<SalesRequest> repositoryProvider;
    private final Provider<PreferenceStore> prefHelperProvider;

    public ProductsViewModelFactory(Provider<SalesRequest> repositoryProvider, Provider<PreferenceStore> prefHelperProvider) {
        this.repositoryProvider = repositoryProvider;
        this.prefHelperProvider = prefHelperProvider;
    }

    @Override
    public ProductsViewModel get() {
        // Both providers are queried per call, repository first and preference store second,
        // matching the constructor order.
        return new ProductsViewModel(this.repositoryProvider.get(), this.prefHelperProvider.get());
    }

    /**
     * Static creation helper that passes both providers straight to the constructor.
     */
    public static ProductsViewModelFactory newInstance(Provider<SalesRequest> repositoryProvider, Provider<PreferenceStore> prefHelperProvider) {
        return new ProductsViewModelFactory(repositoryProvider, prefHelperProvider);
    }
}
