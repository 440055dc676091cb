/*
 * Produces AddTaxViewModel instances for dependency injection. get() forwards to create(), which
 * takes a SalesRequest from the held provider and wraps it in a new view model on every call.
 */
package com.lorbevel.esell.mobile.view.fragment.masters.taxes;

import com.lorbevel.esell.mobile.repository.SalesRequest;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddTaxViewModelFactory implements Factory {

    private final Provider<SalesRequest> repositoryProvider;

    public AddTaxViewModelFactory(Provider<SalesRequest> repositoryProvider) {
        super();

        this.repositoryProvider = repositoryProvider;
    }

    public AddTaxViewModel create() {
        return new AddTaxViewModel(repositoryProvider.get());
    }

    @Override
    public Object get() {

        return create();
    }

    /**
     * Static helper that only wraps the provider.
     */
    public static AddTaxViewModelFactory create(Provider<SalesRequest> repositoryProvider) {
        return new AddTaxViewModelFactory(repositoryProvider);
    }
}
