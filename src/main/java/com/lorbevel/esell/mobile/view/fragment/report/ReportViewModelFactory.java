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
     * Field names do not match their types: stockRepositoryProvider supplies a SessionHandler and
     * sessionStoreProvider a StringResourceProvider. Go by the type.
     */
    private final Provider<ExpenseRequest> reportsRepositoryProvider;
    private final Provider<SalesRequest> productsRepositoryProvider;
    private final Provider<SessionHandler> stockRepositoryProvider;
    private final Provider<PreferenceStore> configStoreProvider;
    private final Provider<StringResourceProvider> sessionStoreProvider;

    /**
     * Returns Object because Factory is raw; each call builds a new ViewModel.
     */
    @Override
    public Object get() {
        return createViewModel();
    }

    /***
     * Create the ViewModel
     *
     * @return ViewModel
     */
    public ReportViewModel createViewModel() {
        // Arguments are positional and of five different types. Keep this order in step with the
        // ReportViewModel constructor, since the field names do not describe what they hold.
        return new ReportViewModel(reportsRepositoryProvider.get(), productsRepositoryProvider.get(), stockRepositoryProvider.get(), configStoreProvider.get(), sessionStoreProvider.get());
    }

    public ReportViewModelFactory(Provider<ExpenseRequest> reportsRepositoryProvider, Provider<SalesRequest> productsRepositoryProvider, Provider<SessionHandler> stockRepositoryProvider, Provider<PreferenceStore> configStoreProvider, Provider<StringResourceProvider> sessionStoreProvider) {
        this.reportsRepositoryProvider = reportsRepositoryProvider;
        this.productsRepositoryProvider = productsRepositoryProvider;
        this.stockRepositoryProvider = stockRepositoryProvider;
        this.configStoreProvider = configStoreProvider;
        this.sessionStoreProvider = sessionStoreProvider;
    }

    public static ReportViewModelFactory newInstance(Provider<ExpenseRequest> reportsRepositoryProvider, Provider<SalesRequest> productsRepositoryProvider, Provider<SessionHandler> stockRepositoryProvider, Provider<PreferenceStore> configStoreProvider, Provider<StringResourceProvider> sessionStoreProvider) {
        return new ReportViewModelFactory(reportsRepositoryProvider, productsRepositoryProvider, stockRepositoryProvider, configStoreProvider, sessionStoreProvider);
    }
}
