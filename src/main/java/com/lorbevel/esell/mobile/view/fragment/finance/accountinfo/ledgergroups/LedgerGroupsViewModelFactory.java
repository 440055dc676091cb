/*
 * Dagger factory that builds a LedgerGroupsViewModel. Each get or createViewModel call asks the
 * provider for a SalesRequest and returns a new view model built with it.
 */
package com.lorbevel.esell.mobile.view.fragment.finance.accountinfo.ledgergroups;

import com.lorbevel.esell.mobile.repository.SalesRequest;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LedgerGroupsViewModelFactory implements Factory {
    private final Provider<SalesRequest> provider;

    @Override
    public Object get() {
        return this.createViewModel();
    }

    public LedgerGroupsViewModelFactory(Provider<SalesRequest> provider) {
        this.provider = provider;
    }

    public LedgerGroupsViewModel createViewModel() {
        // The provider is read at creation time rather than in the constructor, so each view model
        // receives whatever the provider returns at that moment.
        return new LedgerGroupsViewModel((SalesRequest) this.provider.get());
    }

    public static LedgerGroupsViewModelFactory create(Provider<SalesRequest> provider) {
        return new LedgerGroupsViewModelFactory(provider);
    }
}
