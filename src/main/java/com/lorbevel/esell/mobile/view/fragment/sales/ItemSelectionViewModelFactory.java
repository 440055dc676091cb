/*
 * Dagger factory with no dependencies, shared through one static instance; each get or create
 * returns a new ItemSelectionViewModel.
 */
package com.lorbevel.esell.mobile.view.fragment.sales;

import dagger.internal.Factory;

public final class ItemSelectionViewModelFactory implements Factory {
    private static final ItemSelectionViewModelFactory instance = new ItemSelectionViewModelFactory();

    @Override
    public Object get() {
        return this.create();
    }

    public ItemSelectionViewModel create() {
        return new ItemSelectionViewModel();
    }

    public static ItemSelectionViewModelFactory getInstance() {
        return instance;
    }
}
