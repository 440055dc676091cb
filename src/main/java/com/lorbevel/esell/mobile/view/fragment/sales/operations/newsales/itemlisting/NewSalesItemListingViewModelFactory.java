/*
 * Connects the string-resource provider to NewSalesItemListingViewModel for the injection graph.
 * get() returns the untyped result of createViewModel(), which is the one place the provider is
 * read.
 */
package com.lorbevel.esell.mobile.view.fragment.sales.operations.newsales.itemlisting;

import dagger.internal.Factory;

import com.lorbevel.esell.mobile.util.StringResourceProvider;

/**
 * Creates a NewSalesItemListingViewModel on each call, with the string resolver taken from its
 * provider at that moment.
 */
public final class NewSalesItemListingViewModelFactory implements Factory {
    private final javax.inject.Provider<StringResourceProvider> stringResolverProvider;

    public NewSalesItemListingViewModelFactory(javax.inject.Provider<StringResourceProvider> stringResolverProvider) {
        this.stringResolverProvider = stringResolverProvider;
    }

    @Override
    public Object get() {
        return this.createViewModel();
    }

    public final NewSalesItemListingViewModel createViewModel() {
        return new NewSalesItemListingViewModel(this.stringResolverProvider.get());
    }

    /**
     * Same as the constructor. The argument is still the provider, not an already resolved
     * resolver.
     */
    public static NewSalesItemListingViewModelFactory create(javax.inject.Provider<StringResourceProvider> stringResolver) {
        return new NewSalesItemListingViewModelFactory(stringResolver);
    }
}
