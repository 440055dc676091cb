/*
 * Dagger factory that builds a new AddUnitViewModel on every get call, handing it the sales
 * request repository taken from the provider at that moment rather than when the factory is
 * created.
 */
package com.lorbevel.esell.mobile.view.fragment.masters.units;

import com.lorbevel.esell.mobile.repository.SalesRequest;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddUnitViewModelFactory implements Factory {
    private final Provider<SalesRequest> repositoryProvider;

    public AddUnitViewModelFactory(Provider<SalesRequest> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AddUnitViewModel get() {
        // The provider is asked again on each call, so every view model receives whatever
        // repository the provider returns at that time.
        return new AddUnitViewModel(this.repositoryProvider.get());
    }

    public static AddUnitViewModelFactory newInstance(Provider<SalesRequest> repositoryProvider) {
        return new AddUnitViewModelFactory(repositoryProvider);
    }
}
