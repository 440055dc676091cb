/*
 * Builds FeatureListingViewModel from three Providers. Each provider is resolved only when get or
 * createViewModel runs, not when the factory is created.
 */
package com.lorbevel.esell.mobile.view.fragment.feature;

import dagger.internal.Factory;

import com.lorbevel.esell.mobile.preferences.PreferenceStore;
import com.lorbevel.esell.mobile.repository.SalesRequest;
import com.lorbevel.esell.mobile.util.StringResourceProvider;

import javax.inject.Provider;

public final class FeatureListingViewModelFactory implements Factory {
    /**
     * Providers are stored rather than resolved values, so resolution is deferred to each creation
     * call.
     */
    private final Provider<StringResourceProvider> stringResolverProvider;
    private final Provider<SalesRequest> productsRepositoryProvider;
    private final Provider<PreferenceStore> prefHelperProvider;

    @Override
    public Object get() {
        return createViewModel();
    }

    public FeatureListingViewModelFactory(Provider<StringResourceProvider> stringResolverProvider, Provider<SalesRequest> productsRepositoryProvider, Provider<PreferenceStore> prefHelperProvider) {
        this.stringResolverProvider = stringResolverProvider;
        this.productsRepositoryProvider = productsRepositoryProvider;
        this.prefHelperProvider = prefHelperProvider;
    }

    /**
     * Calls get on every provider each time, so each call constructs a new view model. Whether the
     * collaborators are shared depends on how those providers are scoped.
     */
    public FeatureListingViewModel createViewModel() {
        return new FeatureListingViewModel(this.stringResolverProvider.get(), this.productsRepositoryProvider.get(), this.prefHelperProvider.get());
    }

    /**
     * Static helper with the same effect as calling the constructor directly.
     */
    public static FeatureListingViewModelFactory newInstance(Provider<StringResourceProvider> stringResolverProvider, Provider<SalesRequest> productsRepositoryProvider, Provider<PreferenceStore> prefHelperProvider) {
        return new FeatureListingViewModelFactory(stringResolverProvider, productsRepositoryProvider, prefHelperProvider);
    }
}
