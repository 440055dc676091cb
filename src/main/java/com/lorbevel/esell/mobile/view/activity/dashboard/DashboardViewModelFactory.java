/*
 * Builds a DashboardViewModel from three providers. Each get or createViewModel call asks every
 * provider again and returns a new view model. Whether the store, printer session and repository
 * are shared therefore depends on how those providers are scoped.
 */
package com.lorbevel.esell.mobile.view.activity.dashboard;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.lorbevel.esell.mobile.preferences.PreferenceStore;
import com.lorbevel.esell.mobile.repository.SalesRequest;
import com.lorbevel.esell.mobile.util.SessionHandler;

/**
 * Implements the raw Factory type, so get returns Object and callers that need the typed result
 * use createViewModel.
 */
public final class DashboardViewModelFactory implements Factory {

    private final Provider<PreferenceStore> prefHelperProvider;
    private final Provider<SessionHandler> printerUtilsProvider;
    private final Provider<SalesRequest> productsRepositoryProvider;

    @Override
    public Object get() {
        return createViewModel();
    }

    public DashboardViewModel createViewModel() {
        // The argument order matches DashboardViewModel's constructor: preference store, printer
        // session, then sales repository.
        return new DashboardViewModel(prefHelperProvider.get(), printerUtilsProvider.get(), productsRepositoryProvider.get());
    }

    public DashboardViewModelFactory(Provider<PreferenceStore> prefHelperProvider, Provider<SessionHandler> printerUtilsProvider, Provider<SalesRequest> productsRepositoryProvider) {
        this.prefHelperProvider = prefHelperProvider;
        this.printerUtilsProvider = printerUtilsProvider;
        this.productsRepositoryProvider = productsRepositoryProvider;
    }

    /**
     * Static counterpart of the constructor; it wraps the same three providers without calling
     * them.
     */
    public static DashboardViewModelFactory create(Provider<PreferenceStore> prefHelperProvider, Provider<SessionHandler> printerUtilsProvider, Provider<SalesRequest> productsRepositoryProvider) {
        return new DashboardViewModelFactory(prefHelperProvider, printerUtilsProvider, productsRepositoryProvider);
    }
}
