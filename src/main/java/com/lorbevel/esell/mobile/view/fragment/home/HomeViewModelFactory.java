/*
 * Dagger factory that builds a HomeViewModel from four providers. Each get or createViewModel call
 * reads all four providers and returns a new view model.
 */
package com.lorbevel.esell.mobile.view.fragment.home;

import com.lorbevel.esell.mobile.preferences.PreferenceStore;
import com.lorbevel.esell.mobile.repository.AccountUseCase;
import com.lorbevel.esell.mobile.repository.SalesRequest;
import com.lorbevel.esell.mobile.util.StringResourceProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomeViewModelFactory implements Factory {
    private final Provider<SalesRequest> repositoryProvider;
    private final Provider<PreferenceStore> prefHelperProvider;
    private final Provider<AccountUseCase> userRepositoryProvider;
    private final Provider<StringResourceProvider> stringResolverProvider;

    @Override
    public Object get() {
        return this.createViewModel();
    }

    /**
     * The providers are stored and not resolved here, so nothing is created until a view model is
     * requested.
     */
    public HomeViewModelFactory(Provider<SalesRequest> repositoryProvider, Provider<PreferenceStore> prefHelperProvider, Provider<AccountUseCase> userRepositoryProvider, Provider<StringResourceProvider> stringResolverProvider) {
        this.repositoryProvider = repositoryProvider;
        this.prefHelperProvider = prefHelperProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.stringResolverProvider = stringResolverProvider;
    }

    public HomeViewModel createViewModel() {
        // The arguments must stay in the constructor's order: repository, preferences, account use
        // case, string resolver. Swapping two arguments of the same type would compile but wire
        // the wrong dependency.
        return new HomeViewModel((SalesRequest) this.repositoryProvider.get(), (PreferenceStore) this.prefHelperProvider.get(), (AccountUseCase) this.userRepositoryProvider.get(), (StringResourceProvider) this.stringResolverProvider.get());
    }

    public static HomeViewModelFactory create(Provider<SalesRequest> repositoryProvider, Provider<PreferenceStore> prefHelperProvider, Provider<AccountUseCase> userRepositoryProvider, Provider<StringResourceProvider> stringResolverProvider) {
        return new HomeViewModelFactory(repositoryProvider, prefHelperProvider, userRepositoryProvider, stringResolverProvider);
    }
}
