/*
 * Builds ProductReturnViewModel instances for dependency injection from the SalesRequest provider
 * it keeps from construction. The untyped get() that the raw Factory interface requires returns
 * createViewModel(), and callers that need the concrete type can call createViewModel() directly.
 */
package com.lorbevel.esell.mobile.view.fragment.sales.productreturn;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.lorbevel.esell.mobile.repository.SalesRequest;

/**
 * Each get() builds a new view model with a fresh provider.get().
 */
public final class ProductReturnViewModelFactory implements Factory {
    private final Provider<SalesRequest> provider;

    public ProductReturnViewModelFactory(Provider<SalesRequest> salesRequestProvider) {
        this.provider = salesRequestProvider;
    }

    @Override
    public Object get() {
        return createViewModel();
    }

    public ProductReturnViewModel createViewModel() {
        return new ProductReturnViewModel(provider.get());
    }

    /**
     * Does the same as the constructor and returns a separate factory on each call.
     */
    public static ProductReturnViewModelFactory create(Provider<SalesRequest> salesRequestProvider){
        return new ProductReturnViewModelFactory(salesRequestProvider);
    }
}
