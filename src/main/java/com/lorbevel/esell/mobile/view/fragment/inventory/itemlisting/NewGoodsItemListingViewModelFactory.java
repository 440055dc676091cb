/*
 * Supplies NewGoodsItemListingViewModel to Dagger: get() calls createViewModel(), which takes a
 * StringResourceProvider from the stored provider and wraps it in a new view model on each call,
 * leaving type at its empty default until the caller sets it.
 */
package com.lorbevel.esell.mobile.view.fragment.inventory.itemlisting;

import dagger.internal.Factory;

import com.lorbevel.esell.mobile.util.StringResourceProvider;

public final class NewGoodsItemListingViewModelFactory implements Factory {
    @Override
    public Object get() {
        return this.createViewModel();
    }

    public NewGoodsItemListingViewModelFactory(javax.inject.Provider<StringResourceProvider> stringResolverProvider) {
        this.stringResolverProvider = stringResolverProvider;
    }

    public final NewGoodsItemListingViewModel createViewModel() {
        StringResourceProvider stringResourceProviderDep = (StringResourceProvider)this.stringResolverProvider.get();
        return new NewGoodsItemListingViewModel(stringResourceProviderDep);
    }

    /**
     * Static entry point that wraps the given provider in a new factory on every call.
     */
    public static NewGoodsItemListingViewModelFactory create(javax.inject.Provider<StringResourceProvider> stringResolver) {
        return new NewGoodsItemListingViewModelFactory(stringResolver);
    }

    private final javax.inject.Provider<StringResourceProvider> stringResolverProvider;
}
