/*
 * Supplies GoodsViewModel to Dagger: get() delegates to createViewModel(), which takes a
 * SalesRequest and a StringResourceProvider from their providers and passes them, in that order,
 * to a new view model on each call. The view model's type starts empty, so the caller must set it
 * before titles or requests carry a voucher type.
 */
package com.lorbevel.esell.mobile.view.fragment.inventory.voucher;

import dagger.internal.Factory;

import com.lorbevel.esell.mobile.repository.SalesRequest;
import com.lorbevel.esell.mobile.util.StringResourceProvider;

public final class GoodsViewModelFactory implements Factory {
    @Override
    public Object get() {
        return this.createViewModel();
    }

    public GoodsViewModelFactory(javax.inject.Provider<SalesRequest> repositoryProvider, javax.inject.Provider<StringResourceProvider> stringResolverProvider) {
        this.repositoryProvider = repositoryProvider;
        this.stringResolverProvider = stringResolverProvider;
    }

    /**
     * Both providers are asked once per call, so two calls may or may not share dependencies
     * depending on the providers' scopes.
     */
    public final GoodsViewModel createViewModel() {
        SalesRequest salesRequestDep = (SalesRequest)this.repositoryProvider.get();
        StringResourceProvider stringResourceProviderDep = (StringResourceProvider)this.stringResolverProvider.get();
        return new GoodsViewModel(salesRequestDep, stringResourceProviderDep);
    }

    /**
     * Static helper that wraps both providers in a new factory.
     */
    public static GoodsViewModelFactory create(javax.inject.Provider<SalesRequest> repository, javax.inject.Provider<StringResourceProvider> stringResolver) {
        return new GoodsViewModelFactory(repository, stringResolver);
    }

    private final javax.inject.Provider<SalesRequest> repositoryProvider;
    private final javax.inject.Provider<StringResourceProvider> stringResolverProvider;
}
