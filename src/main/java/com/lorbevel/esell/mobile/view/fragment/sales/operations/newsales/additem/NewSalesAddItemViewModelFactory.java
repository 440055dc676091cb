/*
 * Factory for NewSalesAddItemViewModel with one dependency, a SalesRequest provider. get()
 * delegates to createViewModel(), which reads that provider at call time and wraps the result in a
 * new view model.
 */
package com.lorbevel.esell.mobile.view.fragment.sales.operations.newsales.additem;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.lorbevel.esell.mobile.repository.SalesRequest;

/**
 * Each get() builds a new view model with a fresh provider.get().
 */
public final class NewSalesAddItemViewModelFactory implements Factory {
    private final Provider<SalesRequest> provider;

    public NewSalesAddItemViewModelFactory(Provider<SalesRequest> salesRequestProvider) {
        this.provider = salesRequestProvider;
    }

    @Override
    public Object get() {
        return createViewModel();
    }

    public NewSalesAddItemViewModel createViewModel() {
        return new NewSalesAddItemViewModel(provider.get());
    }

    /**
     * Static entry point equal to calling the constructor.
     */
    public static NewSalesAddItemViewModelFactory create(Provider<SalesRequest> salesRequestProvider) {
        return new NewSalesAddItemViewModelFactory(salesRequestProvider);
    }
}
