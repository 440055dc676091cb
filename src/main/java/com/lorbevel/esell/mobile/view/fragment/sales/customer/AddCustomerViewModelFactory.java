/*
 * Dagger factory for AddCustomerViewModel that takes a CustomerRequest from the injected provider
 * on each create call, so every new view model receives whatever the provider returns at that
 * moment.
 */
package com.lorbevel.esell.mobile.view.fragment.sales.customer;

import dagger.internal.Factory;

import com.lorbevel.esell.mobile.repository.CustomerRequest;

import javax.inject.Provider;

public final class AddCustomerViewModelFactory implements Factory {
    private final Provider<CustomerRequest> customerRepositoryProvider;

    @Override
    public Object get() {
        return this.create();
    }

    public AddCustomerViewModelFactory(Provider<CustomerRequest> customerRepositoryProvider) {
        this.customerRepositoryProvider = customerRepositoryProvider;
    }

    public AddCustomerViewModel create() {
        return new AddCustomerViewModel(customerRepositoryProvider.get());
    }

    /**
     * Static entry point that wraps a provider in a new factory; get on that factory delegates to
     * create.
     */
    public static AddCustomerViewModelFactory create(Provider<CustomerRequest> customerRepositoryProvider) {
        return new AddCustomerViewModelFactory(customerRepositoryProvider);
    }
}
