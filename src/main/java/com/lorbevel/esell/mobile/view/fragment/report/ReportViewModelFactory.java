/*
 * Builds ReportViewModel instances for dependency injection from five providers: two repositories,
 * a session handler, a preference store and a string resolver. get() hands off to
 * createViewModel(), which asks every provider once per call and passes the results to the view
 * model constructor. Each get() therefore returns a new ReportViewModel rather than a shared one.
 */
package com.lorbevel.esell.mobile.view.fragment.report;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.lorbevel.esell.mobile.repository.ExpenseRequest;
import com.lorbevel.esell.mobile.repository.SalesRequest;
import com.lorbevel.esell.mobile.util.SessionHandler;
import com.lorbevel.esell.mobile.util.StringResourceProvider;
import com.lorbevel.esell.mobile.preferences.PreferenceStore;

public final class ReportViewModelFactory implements Factory {

    /**
     * These providers are held unresolved; nothing is asked of them until createViewModel() runs.
     */
    private final Provider<ExpenseRequest> reportsRepositoryProvider;
    private final Provider<SalesRequest> productsRepositoryProvider;
    private final Provider<SessionHandler> sessionHandlerProvider;
    private final Provider<PreferenceStore> configStoreProvider;
    private final Provider<StringResourceProvider> stringResolverProvider;

    @Override
    public Object get() {
        // The raw Factory interface returns Object, so callers that need the typed view model can
        // call createViewModel() directly.
        return createViewModel();
    }

    /***
     * Create the ViewModel
     *
     * @return ViewModel
     */
    public ReportViewModel createViewModel() {
        // Arguments are positional and of five different types. Keep this order in step with the
        // ReportViewModel constructor.
        return new ReportViewModel(reportsRepositoryProvider.get(), productsRepositoryProvider.get(), sessionHandlerProvider.get(), configStoreProvider.get(), stringResolverProvider.get());
    }

    /**
     * Parameter order here matches createViewModel() and newInstance(), so a new dependency has to
     * be added in all three places.
     */
    public ReportViewModelFactory(Provider<ExpenseRequest> reportsRepositoryProvider, Provider<SalesRequest> productsRepositoryProvider, Provider<SessionHandler> sessionHandlerProvider, Provider<PreferenceStore> configStoreProvider, Provider<StringResourceProvider> stringResolverProvider) {
        this.reportsRepositoryProvider = reportsRepositoryProvider;
        this.productsRepositoryProvider = productsRepositoryProvider;
        this.sessionHandlerProvider = sessionHandlerProvider;
        this.configStoreProvider = configStoreProvider;
        this.stringResolverProvider = stringResolverProvider;
    }

    /**
     * Gives the same result as calling the constructor with the same five providers.
     */
    public static ReportViewModelFactory newInstance(Provider<ExpenseRequest> reportsRepositoryProvider, Provider<SalesRequest> productsRepositoryProvider, Provider<SessionHandler> sessionHandlerProvider, Provider<PreferenceStore> configStoreProvider, Provider<StringResourceProvider> stringResolverProvider) {
        return new ReportViewModelFactory(reportsRepositoryProvider, productsRepositoryProvider, sessionHandlerProvider, configStoreProvider, stringResolverProvider);
    }
}
