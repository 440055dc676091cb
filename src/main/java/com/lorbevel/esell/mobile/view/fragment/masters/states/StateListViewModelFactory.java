/*
 * Creates StateListViewModel instances for dependency injection. get() calls create(), which
 * fetches a PreferenceStore from the provider each time and builds a fresh view model around it.
 */
package com.lorbevel.esell.mobile.view.fragment.masters.states;

import com.lorbevel.esell.mobile.preferences.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StateListViewModelFactory implements Factory {

    private final Provider<PreferenceStore> prefHelperProvider;

    public StateListViewModelFactory(Provider<PreferenceStore> prefHelperProvider) {
        super();

        this.prefHelperProvider = prefHelperProvider;
    }

    public StateListViewModel create() {
        return new StateListViewModel(prefHelperProvider.get());
    }

    @Override
    public Object get() {

        return create();
    }

    /**
     * Static helper that only wraps the provider.
     */
    public static StateListViewModelFactory create(Provider<PreferenceStore> prefHelperProvider) {
        return new StateListViewModelFactory(prefHelperProvider);
    }
}
