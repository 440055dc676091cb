/*
 * Builds CashTransferViewModel instances for dependency injection. get and createViewModel each
 * take a SalesRequest from the provider on every call, so every call returns a new view model;
 * create is a static shorthand for the constructor.
 */
package com.lorbevel.esell.mobile.view.fragment.sales.operations.cashtransfer;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.lorbevel.esell.mobile.repository.SalesRequest;

public final class CashTransferViewModelFactory implements Factory {
    private final Provider<SalesRequest> provider;

    public CashTransferViewModelFactory(Provider<SalesRequest> salesRequestProvider) {
        this.provider = salesRequestProvider;
    }

    @Override
    public Object get() {
        return createViewModel();
    }

    public CashTransferViewModel createViewModel() {
        return new CashTransferViewModel(provider.get());
    }

    public static CashTransferViewModelFactory create(Provider<SalesRequest> salesRequestProvider){
        return new CashTransferViewModelFactory(salesRequestProvider);
    }
}
