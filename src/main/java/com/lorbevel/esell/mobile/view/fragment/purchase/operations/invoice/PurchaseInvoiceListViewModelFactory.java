package com.lorbevel.esell.mobile.view.fragment.purchase.operations.invoice;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.lorbevel.esell.mobile.repository.SalesRequest;
import com.lorbevel.esell.mobile.util.StringResourceProvider;

/**
 * Factory is raw, so get() returns Object; callers that need the typed ViewModel use
 * createViewModel().
 */
public final class PurchaseInvoiceListViewModelFactory implements Factory {

    private final Provider<SalesRequest> productsRepositoryProvider;
    private final Provider<StringResourceProvider> sessionStoreProvider;

    @Override
    public Object get() {
        return createViewModel();
    }

    /**
     * Builds a new ViewModel on every call and asks both providers again each time. Argument order
     * must match the ViewModel constructor.
     */
    public PurchaseInvoiceListViewModel createViewModel() {
        return new PurchaseInvoiceListViewModel(productsRepositoryProvider.get(), sessionStoreProvider.get());
    }

    public PurchaseInvoiceListViewModelFactory(Provider<SalesRequest> productsRepositoryProvider, Provider<StringResourceProvider> sessionStoreProvider) {
        this.productsRepositoryProvider = productsRepositoryProvider;
        this.sessionStoreProvider = sessionStoreProvider;
    }

    public static PurchaseInvoiceListViewModelFactory newInstance(Provider<SalesRequest> productsRepositoryProvider, Provider<StringResourceProvider> sessionStoreProvider) {
        return new PurchaseInvoiceListViewModelFactory(productsRepositoryProvider, sessionStoreProvider);
    }
}
