package com.lorbevel.esell.mobile.view.fragment.sales;

import dagger.internal.Factory;

import com.lorbevel.esell.mobile.repository.SalesRequest;

import javax.inject.Provider;

/**
 * get and create both build a new CustomerListingViewModel, with the repository drawn from the
 * provider on each call.
 */
public final class CustomerListingViewModelFactory implements Factory {
    private final Provider<SalesRequest> productsRepositoryProvider;

    @Override
    public Object get() {
        return this.create();
    }

    public CustomerListingViewModelFactory(Provider<SalesRequest> productsRepositoryProvider) {
        this.productsRepositoryProvider = productsRepositoryProvider;
    }

    public CustomerListingViewModel create() {
        return new CustomerListingViewModel(productsRepositoryProvider.get());
    }

    public static CustomerListingViewModelFactory create(Provider<SalesRequest> productsRepositoryProvider) {
        return new CustomerListingViewModelFactory(productsRepositoryProvider);
    }
}
