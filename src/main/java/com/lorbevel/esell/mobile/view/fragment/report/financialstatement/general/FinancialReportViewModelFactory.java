package com.lorbevel.esell.mobile.view.fragment.report.financialstatement.general;

import a.b.c_2;

import com.lorbevel.esell.mobile.repository.SalesRequest;
import com.lorbevel.esell.mobile.util.StringResourceProvider;

import javax.a.a_2;

public final class FinancialReportViewModelFactory implements c_2 {
    private final a_2<SalesRequest> productsRepositoryProvider;
    private final a_2<StringResourceProvider> stringResolverProvider;

    /**
     * Delegates to create(), so each lookup builds a new view model.
     */
    @Override
    public Object b() {
        return create();
    }

    public FinancialReportViewModelFactory(a_2<SalesRequest> provider, a_2<StringResourceProvider> provider2) {
        this.productsRepositoryProvider = provider;
        this.stringResolverProvider = provider2;
    }


    /**
     * Both providers are read on each call, not when the factory is constructed.
     */
    public FinancialReportViewModel create() {
        return new FinancialReportViewModel(this.productsRepositoryProvider.b(), this.stringResolverProvider.b());
    }

    /**
     * Static entry point; equivalent to calling the constructor with the same two providers.
     */
    public static FinancialReportViewModelFactory create(a_2<SalesRequest> provider, a_2<StringResourceProvider> provider2) {
        return new FinancialReportViewModelFactory(provider, provider2);
    }
}
