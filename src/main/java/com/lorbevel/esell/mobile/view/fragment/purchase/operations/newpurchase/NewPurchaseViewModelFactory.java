/*
 * Builds NewPurchaseViewModel instances for dependency injection. get() hands off to
 * createViewModel(), which takes a SalesRequest from the held provider for each new view model.
 */
package com.lorbevel.esell.mobile.view.fragment.purchase.operations.newpurchase;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.lorbevel.esell.mobile.repository.SalesRequest;

public final class NewPurchaseViewModelFactory implements Factory {

    private final Provider<SalesRequest> productsRepositoryProvider;

    @Override
    public Object get() {
        return createViewModel();
    }

    /***
     * Create the ViewModel
     *
     * @return ViewModel
     */
    public NewPurchaseViewModel createViewModel() {
        // Asks the provider on every call, so each view model gets whatever the provider returns
        // at that moment.
        return new NewPurchaseViewModel(productsRepositoryProvider.get());
    }

    public NewPurchaseViewModelFactory(Provider<SalesRequest> productsRepositoryProvider) {
        this.productsRepositoryProvider = productsRepositoryProvider;
    }

    /**
     * Gives the same result as calling the constructor.
     */
    public static NewPurchaseViewModelFactory newInstance(Provider<SalesRequest> productsRepositoryProvider) {
        return new NewPurchaseViewModelFactory(productsRepositoryProvider);
    }
}
