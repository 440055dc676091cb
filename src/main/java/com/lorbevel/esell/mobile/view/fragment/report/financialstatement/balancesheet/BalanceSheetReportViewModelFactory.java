/*
 * Dagger factory that builds a new BalanceSheetReportViewModel on each get() or create() call. It
 * pulls the SalesRequest from the injected provider at that moment.
 */
package com.lorbevel.esell.mobile.view.fragment.report.financialstatement.balancesheet;

import dagger.internal.Factory;

import com.lorbevel.esell.mobile.repository.SalesRequest;

import javax.inject.Provider;

public final class BalanceSheetReportViewModelFactory implements Factory {
    private final Provider<SalesRequest> productsRepositoryProvider;

    @Override
    public Object get() {
        return create();
    }

    public BalanceSheetReportViewModelFactory(Provider<SalesRequest> provider) {
        this.productsRepositoryProvider = provider;
    }

    public BalanceSheetReportViewModel create() {
        // The provider is queried on every call, so each view model gets whatever SalesRequest the
        // provider returns then.
        return new BalanceSheetReportViewModel(this.productsRepositoryProvider.get());
    }

    /**
     * Only stores the provider, and nothing is resolved until get() or create() runs.
     */
    public static BalanceSheetReportViewModelFactory create(Provider<SalesRequest> provider) {
        return new BalanceSheetReportViewModelFactory(provider);
    }
}
