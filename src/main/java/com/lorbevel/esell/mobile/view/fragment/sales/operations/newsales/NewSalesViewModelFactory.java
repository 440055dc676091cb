/*
 * Turns a SalesRequest, an ExpenseRequest and a PreferenceStore, each held as a provider, into
 * NewSalesViewModel instances for the injection graph. The constructor and the static create()
 * give the same factory. get() is an untyped wrapper over createViewModel().
 */
package com.lorbevel.esell.mobile.view.fragment.sales.operations.newsales;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.lorbevel.esell.mobile.preferences.PreferenceStore;
import com.lorbevel.esell.mobile.repository.ExpenseRequest;
import com.lorbevel.esell.mobile.repository.SalesRequest;

/**
 * Each get() builds a new view model from fresh provider.get() calls.
 */
public final class NewSalesViewModelFactory implements Factory {
    private final Provider<SalesRequest> productsRepositoryProvider;
    private final Provider<ExpenseRequest> reportsRepositoryProvider;
    private final Provider<PreferenceStore> prefHelperProvider;

    public NewSalesViewModelFactory(Provider<SalesRequest> productsRepositoryProvider, Provider<ExpenseRequest> reportsRepositoryProvider, Provider<PreferenceStore> prefHelperProvider) {
        this.productsRepositoryProvider = productsRepositoryProvider;
        this.reportsRepositoryProvider = reportsRepositoryProvider;
        this.prefHelperProvider = prefHelperProvider;
    }

    @Override
    public Object get() {
        return createViewModel();
    }

    public NewSalesViewModel createViewModel() {
        // The providers are asked only here, not when the factory is built, so nothing is resolved
        // until a view model is wanted. Values go in sales, expense, preferences order to match
        // the constructor.
        return new NewSalesViewModel(productsRepositoryProvider.get(), reportsRepositoryProvider.get(), prefHelperProvider.get());
    }

    public static NewSalesViewModelFactory create(Provider<SalesRequest> productsRepositoryProvider, Provider<ExpenseRequest> reportsRepositoryProvider, Provider<PreferenceStore> prefHelperProvider) {
        return new NewSalesViewModelFactory(productsRepositoryProvider, reportsRepositoryProvider, prefHelperProvider);
    }
}
