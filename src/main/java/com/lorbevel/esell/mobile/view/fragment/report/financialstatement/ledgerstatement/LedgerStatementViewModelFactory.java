/*
 * Creates LedgerStatementViewModel for Dagger. get delegates to createViewModel, which asks the
 * provider for a SalesRequest on each call and builds a new view model every time.
 */
package com.lorbevel.esell.mobile.view.fragment.report.financialstatement.ledgerstatement;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.lorbevel.esell.mobile.repository.SalesRequest;

public final class LedgerStatementViewModelFactory implements Factory {

    private final Provider<SalesRequest> productsRepositoryProvider;

    @Override
    public Object get() {
        return createViewModel();
    }

    public LedgerStatementViewModel createViewModel() {
        return new LedgerStatementViewModel(productsRepositoryProvider.get());
    }

    public LedgerStatementViewModelFactory(Provider<SalesRequest> productsRepositoryProvider) {
        this.productsRepositoryProvider = productsRepositoryProvider;
    }

    /**
     * Same as calling the constructor with this provider.
     */
    public static LedgerStatementViewModelFactory create(Provider<SalesRequest> productsRepositoryProvider) {
        return new LedgerStatementViewModelFactory(productsRepositoryProvider);
    }
}
