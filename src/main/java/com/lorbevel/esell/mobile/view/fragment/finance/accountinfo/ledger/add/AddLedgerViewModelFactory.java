/*
 * Dagger factory that builds an AddLedgerViewModel. Each get or createViewModel call asks the
 * provider for a SalesRequest and returns a new view model built with it.
 */
package com.lorbevel.esell.mobile.view.fragment.finance.accountinfo.ledger.add;

import com.lorbevel.esell.mobile.repository.SalesRequest;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddLedgerViewModelFactory implements Factory {
    private final Provider<SalesRequest> provider;

    @Override
    public Object get() {
        return this.createViewModel();
    }

    public AddLedgerViewModelFactory(Provider<SalesRequest> provider) {
        this.provider = provider;
    }

    public AddLedgerViewModel createViewModel() {
        // The provider is read at creation time rather than in the constructor, so each new view
        // model gets whatever the provider returns at that moment.
        return new AddLedgerViewModel((SalesRequest) this.provider.get());
    }

    public static AddLedgerViewModelFactory create(Provider<SalesRequest> provider) {
        return new AddLedgerViewModelFactory(provider);
    }
}
