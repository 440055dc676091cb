/*
 * Dagger factory that builds a LedgerViewModel. Each get or createViewModel call asks the provider
 * for a SalesRequest and returns a new view model built with it.
 */
package com.lorbevel.esell.mobile.view.fragment.finance.accountinfo.ledger;

import com.lorbevel.esell.mobile.repository.SalesRequest;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LedgerViewModelFactory implements Factory {
    private final Provider<SalesRequest> provider;

    @Override
    public Object get() {
        return this.createViewModel();
    }

    public LedgerViewModelFactory(Provider<SalesRequest> provider) {
        this.provider = provider;
    }

    public LedgerViewModel createViewModel() {
        // The provider is queried on every call, so whether view models share a repository depends
        // on the provider's scope.
        return new LedgerViewModel((SalesRequest) this.provider.get());
    }

    public static LedgerViewModelFactory create(Provider<SalesRequest> provider) {
        return new LedgerViewModelFactory(provider);
    }
}
