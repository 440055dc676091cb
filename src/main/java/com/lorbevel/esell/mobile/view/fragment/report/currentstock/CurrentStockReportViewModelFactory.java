/*
 * Builds CurrentStockReportViewModel instances for dependency injection. get() hands off to
 * createViewModel(), which asks the SalesRequest provider first and then the ExpenseRequest
 * provider. It passes the two repositories to the view model constructor in that same order. Each
 * call returns a new view model.
 */
package com.lorbevel.esell.mobile.view.fragment.report.currentstock;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.lorbevel.esell.mobile.repository.ExpenseRequest;
import com.lorbevel.esell.mobile.repository.SalesRequest;

public final class CurrentStockReportViewModelFactory implements Factory {

    /**
     * Two providers of different repository types; swapping them would not compile, so only the
     * order shown is accepted.
     */
    private final Provider<SalesRequest> productsRepositoryProvider;
    private final Provider<ExpenseRequest> reportsRepositoryProvider;

    @Override
    public Object get() {
        return createViewModel();
    }

    /***
     * Create the ViewModel
     *
     * @return ViewModel
     */
    public CurrentStockReportViewModel createViewModel() {
        // The constructor expects the products repository first and the reports repository second,
        // matching the field order here.
        return new CurrentStockReportViewModel(productsRepositoryProvider.get(), reportsRepositoryProvider.get());
    }

    public CurrentStockReportViewModelFactory(Provider<SalesRequest> productsRepositoryProvider, Provider<ExpenseRequest> reportsRepositoryProvider) {
        this.productsRepositoryProvider = productsRepositoryProvider;
        this.reportsRepositoryProvider = reportsRepositoryProvider;
    }

    /**
     * Gives the same result as calling the constructor with the same two providers.
     */
    public static CurrentStockReportViewModelFactory newInstance(Provider<SalesRequest> productsRepositoryProvider, Provider<ExpenseRequest> reportsRepositoryProvider) {
        return new CurrentStockReportViewModelFactory(productsRepositoryProvider, reportsRepositoryProvider);
    }
}
