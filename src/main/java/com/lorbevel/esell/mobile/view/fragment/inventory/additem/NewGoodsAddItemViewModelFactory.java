/*
 * Builds NewGoodsAddItemViewModel instances for Dagger: get() delegates to createViewModel(),
 * which asks the stored SalesRequest provider for a repository on each call and hands it to a new
 * view model, so this factory caches no view model.
 */
package com.lorbevel.esell.mobile.view.fragment.inventory.additem;

import dagger.internal.Factory;

import com.lorbevel.esell.mobile.repository.SalesRequest;

public final class NewGoodsAddItemViewModelFactory implements Factory {
    @Override
    public Object get() {
        return this.createViewModel();
    }

    public NewGoodsAddItemViewModelFactory(javax.inject.Provider<SalesRequest> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Each call returns a new view model, and whether the repository is shared between them
     * depends on the provider's scope.
     */
    public final NewGoodsAddItemViewModel createViewModel() {
        SalesRequest salesRequestDep = (SalesRequest)this.repositoryProvider.get();
        return new NewGoodsAddItemViewModel(salesRequestDep);
    }

    public static NewGoodsAddItemViewModelFactory create(javax.inject.Provider<SalesRequest> repository) {
        return new NewGoodsAddItemViewModelFactory(repository);
    }

    private final javax.inject.Provider<SalesRequest> repositoryProvider;
}
