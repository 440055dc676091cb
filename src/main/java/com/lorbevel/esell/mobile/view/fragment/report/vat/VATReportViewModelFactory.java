/*
 * Dagger factory that builds VATReportViewModel instances, taking a SalesRequest from the injected
 * provider on every create call.
 */
package com.lorbevel.esell.mobile.view.fragment.report.vat;

import dagger.internal.Factory;

import com.lorbevel.esell.mobile.repository.SalesRequest;

import javax.inject.Provider;

public final class VATReportViewModelFactory implements Factory {
    private final Provider<SalesRequest> productsRepositoryProvider;

    @Override
    public Object get() {
        // get delegates to create, so each request for the binding yields a new view model.
        return this.create();
    }

    public VATReportViewModelFactory(Provider<SalesRequest> productsRepositoryProvider) {
        this.productsRepositoryProvider = productsRepositoryProvider;
    }

    public VATReportViewModel create() {
        return new VATReportViewModel(productsRepositoryProvider.get());
    }

    /**
     * Static entry point that wraps a provider in a new factory.
     */
    public static VATReportViewModelFactory create(Provider<SalesRequest> productsRepositoryProvider) {
        return new VATReportViewModelFactory(productsRepositoryProvider);
    }
}
