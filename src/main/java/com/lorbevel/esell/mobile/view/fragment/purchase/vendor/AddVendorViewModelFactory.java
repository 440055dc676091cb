/*
 * Builds AddVendorViewModel instances for dependency injection. get() hands off to
 * createViewModel(), which takes a CustomerRequest from the held provider and passes it to the
 * view model.
 */
package com.lorbevel.esell.mobile.view.fragment.purchase.vendor;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.lorbevel.esell.mobile.repository.CustomerRequest;

public final class AddVendorViewModelFactory implements Factory {

    private final Provider<CustomerRequest> vendorRepositoryProvider;

    @Override
    public Object get() {
        return createViewModel();
    }

    /***
     * Create the ViewModel
     *
     * @return ViewModel
     */
    public AddVendorViewModel createViewModel() {
        // Asks the provider again on every call and returns a new view model each time.
        return new AddVendorViewModel(vendorRepositoryProvider.get());
    }

    public AddVendorViewModelFactory(Provider<CustomerRequest> vendorRepositoryProvider) {
        this.vendorRepositoryProvider = vendorRepositoryProvider;
    }

    /**
     * Gives the same result as calling the constructor.
     */
    public static AddVendorViewModelFactory newInstance(Provider<CustomerRequest> vendorRepositoryProvider) {
        return new AddVendorViewModelFactory(vendorRepositoryProvider);
    }
}
