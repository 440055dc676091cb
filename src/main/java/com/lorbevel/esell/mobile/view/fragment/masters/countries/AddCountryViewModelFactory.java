/*
 * Builds AddCountryViewModel instances for dependency injection. Each get() call delegates to
 * create(), which asks the held provider for a SalesRequest and passes it to a new view model, so
 * every call yields a separate instance.
 */
package com.lorbevel.esell.mobile.view.fragment.masters.countries;

import com.lorbevel.esell.mobile.repository.SalesRequest;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCountryViewModelFactory implements Factory {

    private final Provider<SalesRequest> repositoryProvider;

    public AddCountryViewModelFactory(Provider<SalesRequest> repositoryProvider) {
        super();

        this.repositoryProvider = repositoryProvider;
    }

    public AddCountryViewModel create() {
        return new AddCountryViewModel(repositoryProvider.get());
    }

    @Override
    public Object get() {

        return create();
    }

    /**
     * Static entry point that only wraps the provider.
     */
    public static AddCountryViewModelFactory create(Provider<SalesRequest> repositoryProvider) {
        return new AddCountryViewModelFactory(repositoryProvider);
    }
}
