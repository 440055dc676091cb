/*
 * Dagger factory held as a single shared instance; each get returns a new CurrenciesListViewModel,
 * which needs no dependencies.
 */
package com.lorbevel.esell.mobile.view.fragment.masters;

import android.support.annotation.NonNull;

import dagger.internal.Factory;

public final class CurrenciesListViewModelFactory implements Factory<CurrenciesListViewModel> {
    private static final CurrenciesListViewModelFactory INSTANCE = new CurrenciesListViewModelFactory();

    public static CurrenciesListViewModelFactory getInstance() {
        return INSTANCE;
    }

    @NonNull
    @Override
    public CurrenciesListViewModel get() {
        return new CurrenciesListViewModel();
    }
}
