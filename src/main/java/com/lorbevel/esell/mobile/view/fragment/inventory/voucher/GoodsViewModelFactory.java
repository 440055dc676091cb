package com.lorbevel.esell.mobile.view.fragment.inventory.voucher;

import a.b.c_2;

import com.lorbevel.esell.mobile.repository.SalesRequest;
import com.lorbevel.esell.mobile.util.StringResourceProvider;

/**
 * Creates a GoodsViewModel on each call. The repository and then the string resolver are taken
 * from their providers at that moment, not when the factory is built.
 */
public final class GoodsViewModelFactory implements c_2 {
    @Override
    public Object b() {
        return this.createViewModel();
    }

    public GoodsViewModelFactory(javax.a.a_2<SalesRequest> repositoryProvider, javax.a.a_2<StringResourceProvider> stringResolverProvider) {
        this.repositoryProvider = repositoryProvider;
        this.stringResolverProvider = stringResolverProvider;
    }

    public final GoodsViewModel createViewModel() {
        SalesRequest salesRequestDep = (SalesRequest)this.repositoryProvider.b();
        StringResourceProvider stringResourceProviderDep = (StringResourceProvider)this.stringResolverProvider.b();
        return new GoodsViewModel(salesRequestDep, stringResourceProviderDep);
    }

    public static GoodsViewModelFactory create(javax.a.a_2<SalesRequest> repository, javax.a.a_2<StringResourceProvider> stringResolver) {
        return new GoodsViewModelFactory(repository, stringResolver);
    }

    private final javax.a.a_2<SalesRequest> repositoryProvider;
    private final javax.a.a_2<StringResourceProvider> stringResolverProvider;
}
