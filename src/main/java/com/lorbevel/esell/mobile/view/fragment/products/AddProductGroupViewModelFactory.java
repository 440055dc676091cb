/*
 * Dagger factory that creates an AddProductGroupViewModel on each get call, supplying the sales
 * request repository from its provider.
 */
package com.lorbevel.esell.mobile.view.fragment.products;

import com.lorbevel.esell.mobile.repository.SalesRequest;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddProductGroupViewModelFactory implements Factory {
    private final Provider<SalesRequest> repositoryProvider;

    public AddProductGroupViewModelFactory(Provider<SalesRequest> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AddProductGroupViewModel get() {
        // The repository is fetched per call rather than stored, so the provider decides whether
        // instances are shared.
        return new AddProductGroupViewModel(this.repositoryProvider.get());
    }

    public static AddProductGroupViewModelFactory newInstance(Provider<SalesRequest> repositoryProvider) {
        return new AddProductGroupViewModelFactory(repositoryProvider);
    }
}
