package com.lorbevel.esell.mobile.view.fragment.inventory.additem;

import a.b.c_2;

import com.lorbevel.esell.mobile.repository.SalesRequest;

/**
 * Builds a NewGoodsAddItemViewModel. The repository is taken from its provider only when a view
 * model is created, not when the factory is built.
 */
public final class NewGoodsAddItemViewModelFactory implements c_2 {
    @Override
    public Object b() {
        return this.createViewModel();
    }

    public NewGoodsAddItemViewModelFactory(javax.a.a_2<SalesRequest> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public final NewGoodsAddItemViewModel createViewModel() {
        SalesRequest salesRequestDep = (SalesRequest)this.repositoryProvider.b();
        return new NewGoodsAddItemViewModel(salesRequestDep);
    }

    public static NewGoodsAddItemViewModelFactory create(javax.a.a_2<SalesRequest> repository) {
        return new NewGoodsAddItemViewModelFactory(repository);
    }

    private final javax.a.a_2<SalesRequest> repositoryProvider;
}
