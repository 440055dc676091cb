/*
 * Dagger factory that creates a ProductsAndServicesViewModel on each get call, supplying the
 * preference store from its provider.
 */
package com.lorbevel.esell.mobile.view.fragment.productsandservices;

import com.lorbevel.esell.mobile.preferences.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsAndServicesViewModelFactory implements Factory {
    private final Provider<PreferenceStore> prefHelperProvider;

    public ProductsAndServicesViewModelFactory(Provider<PreferenceStore> prefHelperProvider) {
        this.prefHelperProvider = prefHelperProvider;
    }

    @Override
    public ProductsAndServicesViewModel get() {
        // The provider is asked each time, so the factory itself keeps no view model or store.
        return new ProductsAndServicesViewModel(this.prefHelperProvider.get());
    }

    public static ProductsAndServicesViewModelFactory newInstance(Provider<PreferenceStore> prefHelperProvider) {
        return new ProductsAndServicesViewModelFactory(prefHelperProvider);
    }
}
