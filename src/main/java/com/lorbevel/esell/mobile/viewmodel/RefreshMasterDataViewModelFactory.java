/*
 * Builds RefreshMasterDataViewModel instances for dependency injection; get and createViewModel
 * both return a new instance on every call.
 */
package com.lorbevel.esell.mobile.viewmodel;

import com.lorbevel.esell.mobile.repository.SalesRequest;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshMasterDataViewModelFactory implements Factory {
    private final Provider<SalesRequest> productsRepositoryProvider;

    public RefreshMasterDataViewModelFactory(Provider<SalesRequest> productsRepositoryProvider) {
        this.productsRepositoryProvider = productsRepositoryProvider;
    }

    @Override
    public Object get() {
        return createViewModel();
    }

    public RefreshMasterDataViewModel createViewModel() {
        // The repository is taken from the provider at each creation, so the provider decides
        // whether instances share one repository.
        return new RefreshMasterDataViewModel(this.productsRepositoryProvider.get());
    }

    public static RefreshMasterDataViewModelFactory create(Provider<SalesRequest> productsRepositoryProvider) {
        return new RefreshMasterDataViewModelFactory(productsRepositoryProvider);
    }
}
