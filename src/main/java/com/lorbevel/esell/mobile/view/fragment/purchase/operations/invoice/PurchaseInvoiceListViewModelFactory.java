/*
 * Builds PurchaseInvoiceListViewModel instances for dependency injection. get() hands off to
 * createViewModel(), which takes one SalesRequest and one StringResourceProvider from the held
 * providers and passes them to the view model constructor in that order.
 */
package com.lorbevel.esell.mobile.view.fragment.purchase.operations.invoice;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.lorbevel.esell.mobile.repository.SalesRequest;
import com.lorbevel.esell.mobile.util.StringResourceProvider;

public final class PurchaseInvoiceListViewModelFactory implements Factory {

    private final Provider<SalesRequest> productsRepositoryProvider;
    private final Provider<StringResourceProvider> stringResolverProvider;

    @Override
    public Object get() {
        // Each call asks both providers again and builds a new view model, so two calls give two
        // separate instances.
        return createViewModel();
    }

    public PurchaseInvoiceListViewModel createViewModel() {
        return new PurchaseInvoiceListViewModel(productsRepositoryProvider.get(), stringResolverProvider.get());
    }

    public PurchaseInvoiceListViewModelFactory(Provider<SalesRequest> productsRepositoryProvider, Provider<StringResourceProvider> stringResolverProvider) {
        this.productsRepositoryProvider = productsRepositoryProvider;
        this.stringResolverProvider = stringResolverProvider;
    }

    /**
     * Gives the same result as calling the constructor directly.
     */
    public static PurchaseInvoiceListViewModelFactory newInstance(Provider<SalesRequest> productsRepositoryProvider, Provider<StringResourceProvider> stringResolverProvider) {
        return new PurchaseInvoiceListViewModelFactory(productsRepositoryProvider, stringResolverProvider);
    }
}
