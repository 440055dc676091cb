/*
 * Dagger factory that builds an AddLedgerGroupsViewModel. Each get or createViewModel call asks
 * the provider for a SalesRequest and returns a new view model built with it.
 */
package com.lorbevel.esell.mobile.view.fragment.finance.accountinfo.ledgergroups;

import com.lorbevel.esell.mobile.repository.SalesRequest;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddLedgerGroupsViewModelFactory implements Factory {
    private final Provider<SalesRequest> provider;

    @Override
    public Object get() {
        return this.createViewModel();
    }

    public AddLedgerGroupsViewModelFactory(Provider<SalesRequest> provider) {
        this.provider = provider;
    }

    public AddLedgerGroupsViewModel createViewModel() {
        // The provider is read at creation time rather than in the constructor, so each new view
        // model gets whatever the provider supplies at that moment.
        return new AddLedgerGroupsViewModel((SalesRequest) this.provider.get());
    }

    public static AddLedgerGroupsViewModelFactory create(Provider<SalesRequest> provider) {
        return new AddLedgerGroupsViewModelFactory(provider);
    }
}
