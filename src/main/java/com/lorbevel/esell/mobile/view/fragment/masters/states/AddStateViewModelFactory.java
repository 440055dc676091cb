/*
 * Builds AddStateViewModel instances for dependency injection. get() delegates to create(), which
 * asks the stored provider for a SalesRequest and wraps it in a new view model, so each call
 * returns a new object.
 */
package com.lorbevel.esell.mobile.view.fragment.masters.states;

import com.lorbevel.esell.mobile.repository.SalesRequest;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddStateViewModelFactory implements Factory {

    private final Provider<SalesRequest> repositoryProvider;

    public AddStateViewModelFactory(Provider<SalesRequest> repositoryProvider) {
        super();

        this.repositoryProvider = repositoryProvider;
    }

    public AddStateViewModel create() {
        return new AddStateViewModel(repositoryProvider.get());
    }

    @Override
    public Object get() {

        return create();
    }

    /**
     * Static helper that only wraps the provider.
     */
    public static AddStateViewModelFactory create(Provider<SalesRequest> repositoryProvider) {
        return new AddStateViewModelFactory(repositoryProvider);
    }
}
