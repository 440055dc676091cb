package com.lorbevel.esell.mobile.view.fragment.report.financialstatement.balancesheet;

import a.b.c_2;

import com.lorbevel.esell.mobile.repository.SalesRequest;

import javax.a.a_2;

public final class BalanceSheetReportViewModelFactory implements c_2 {
    private final a_2<SalesRequest> productsRepositoryProvider;

    /**
     * Delegates to create(), so every lookup builds a new view model.
     */
    @Override
    public Object b() {
        return create();
    }

    public BalanceSheetReportViewModelFactory(a_2<SalesRequest> provider) {
        this.productsRepositoryProvider = provider;
    }

    /**
     * The provider is read on each call, not at construction.
     */
    public BalanceSheetReportViewModel create() {
        return new BalanceSheetReportViewModel(this.productsRepositoryProvider.b());
    }

    public static BalanceSheetReportViewModelFactory create(a_2<SalesRequest> provider) {
        return new BalanceSheetReportViewModelFactory(provider);
    }
}
