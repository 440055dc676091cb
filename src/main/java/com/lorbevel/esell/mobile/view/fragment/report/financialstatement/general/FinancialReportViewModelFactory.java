/*
 * Dagger factory that builds a new FinancialReportViewModel on each get() or create() call. It
 * passes in a SalesRequest and a StringResourceProvider, each fetched from its own provider at
 * that moment.
 */
package com.lorbevel.esell.mobile.view.fragment.report.financialstatement.general;

import dagger.internal.Factory;

import com.lorbevel.esell.mobile.repository.SalesRequest;
import com.lorbevel.esell.mobile.util.StringResourceProvider;

import javax.inject.Provider;

public final class FinancialReportViewModelFactory implements Factory {
    private final Provider<SalesRequest> productsRepositoryProvider;
    private final Provider<StringResourceProvider> stringResolverProvider;

    @Override
    public Object get() {
        return create();
    }

    public FinancialReportViewModelFactory(Provider<SalesRequest> provider, Provider<StringResourceProvider> provider2) {
        this.productsRepositoryProvider = provider;
        this.stringResolverProvider = provider2;
    }


    public FinancialReportViewModel create() {
        // Both providers are queried on every call, so each view model gets the instances they
        // return then.
        return new FinancialReportViewModel(this.productsRepositoryProvider.get(), this.stringResolverProvider.get());
    }

    /**
     * Only stores the two providers, and nothing is resolved until get() or create() runs.
     */
    public static FinancialReportViewModelFactory create(Provider<SalesRequest> provider, Provider<StringResourceProvider> provider2) {
        return new FinancialReportViewModelFactory(provider, provider2);
    }
}
