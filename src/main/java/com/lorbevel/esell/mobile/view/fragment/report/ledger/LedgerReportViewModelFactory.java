/*
 * Creates LedgerReportViewModel for Dagger. get delegates to createViewModel, which takes a
 * SalesRequest and an ExpenseRequest from their providers on each call and builds a new view
 * model, so separate get calls never share one.
 */
package com.lorbevel.esell.mobile.view.fragment.report.ledger;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.lorbevel.esell.mobile.repository.ExpenseRequest;
import com.lorbevel.esell.mobile.repository.SalesRequest;

public final class LedgerReportViewModelFactory implements Factory {

    private final Provider<SalesRequest> productsRepositoryProvider;
    private final Provider<ExpenseRequest> reportsRepositoryProvider;

    @Override
    public Object get() {
        return createViewModel();
    }

    public LedgerReportViewModel createViewModel() {
        // The SalesRequest provider feeds productsRepository and the ExpenseRequest provider feeds
        // reportsRepository.
        return new LedgerReportViewModel(productsRepositoryProvider.get(), reportsRepositoryProvider.get());
    }

    public LedgerReportViewModelFactory(Provider<SalesRequest> productsRepositoryProvider, Provider<ExpenseRequest> reportsRepositoryProvider) {
        this.productsRepositoryProvider = productsRepositoryProvider;
        this.reportsRepositoryProvider = reportsRepositoryProvider;
    }

    /**
     * Same as calling the constructor with both providers.
     */
    public static LedgerReportViewModelFactory create(Provider<SalesRequest> productsRepositoryProvider, Provider<ExpenseRequest> reportsRepositoryProvider) {
        return new LedgerReportViewModelFactory(productsRepositoryProvider, reportsRepositoryProvider);
    }
}
