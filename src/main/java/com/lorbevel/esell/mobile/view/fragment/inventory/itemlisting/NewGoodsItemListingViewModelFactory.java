package com.lorbevel.esell.mobile.view.fragment.inventory.itemlisting;

import a.b.c_2;

import com.lorbevel.esell.mobile.util.StringResourceProvider;

/**
 * Creates a NewGoodsItemListingViewModel on each call. The string resolver is taken from its
 * provider at that moment, not when the factory is built.
 */
public final class NewGoodsItemListingViewModelFactory implements c_2 {
    @Override
    public Object b() {
        return this.createViewModel();
    }

    public NewGoodsItemListingViewModelFactory(javax.a.a_2<StringResourceProvider> stringResolverProvider) {
        this.stringResolverProvider = stringResolverProvider;
    }

    public final NewGoodsItemListingViewModel createViewModel() {
        StringResourceProvider stringResourceProviderDep = (StringResourceProvider)this.stringResolverProvider.b();
        return new NewGoodsItemListingViewModel(stringResourceProviderDep);
    }

    public static NewGoodsItemListingViewModelFactory create(javax.a.a_2<StringResourceProvider> stringResolver) {
        return new NewGoodsItemListingViewModelFactory(stringResolver);
    }

    private final javax.a.a_2<StringResourceProvider> stringResolverProvider;
}
