/*
 * Plugs NewGoodsViewModel into Dagger. create wraps the two providers, and get delegates to
 * createViewModel, so typed callers and callers of the untyped Factory interface build the view
 * model the same way.
 */
package com.lorbevel.esell.mobile.view.fragment.inventory;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.lorbevel.esell.mobile.repository.ExpenseRequest;
import com.lorbevel.esell.mobile.repository.SalesRequest;

/**
 * Creates a NewGoodsViewModel on each call, taking the repositories from their providers at that
 * moment.
 */
public final class NewGoodsViewModelFactory implements Factory {
    private final Provider<SalesRequest> productsRepositoryProvider;
    private final Provider<ExpenseRequest> reportsRepositoryProvider;

    public NewGoodsViewModelFactory(Provider<SalesRequest> productsRepositoryProvider, Provider<ExpenseRequest> reportsRepositoryProvider) {
        this.productsRepositoryProvider = productsRepositoryProvider;
        this.reportsRepositoryProvider = reportsRepositoryProvider;
    }

    /**
     * The raw Factory type makes get return Object. Typed callers can use createViewModel instead.
     */
    @Override
    public Object get() {
        return createViewModel();
    }

    public NewGoodsViewModel createViewModel() {
        return new NewGoodsViewModel(productsRepositoryProvider.get(), reportsRepositoryProvider.get());
    }

    /**
     * A static entry point that only forwards to the constructor.
     */
    public static NewGoodsViewModelFactory create(Provider<SalesRequest> productsRepositoryProvider, Provider<ExpenseRequest> reportsRepositoryProvider) {
        return new NewGoodsViewModelFactory(productsRepositoryProvider, reportsRepositoryProvider);
    }
}
