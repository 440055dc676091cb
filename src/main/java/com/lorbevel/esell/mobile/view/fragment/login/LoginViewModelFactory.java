/*
 * Dagger factory that builds a new LoginViewModel on each get, taking the account use case and
 * preference store from their providers at that moment. newInstance is a static way to call the
 * constructor.
 */
package com.lorbevel.esell.mobile.view.fragment.login;

import android.support.annotation.NonNull;

import com.lorbevel.esell.mobile.preferences.PreferenceStore;
import com.lorbevel.esell.mobile.repository.AccountUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LoginViewModelFactory implements Factory<LoginViewModel> {

    private final Provider<AccountUseCase> userRepositoryProvider;
    private final Provider<PreferenceStore> prefHelperProvider;

    public LoginViewModelFactory(Provider<AccountUseCase> userRepositoryProvider,
                                 Provider<PreferenceStore> prefHelperProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.prefHelperProvider = prefHelperProvider;
    }

    @NonNull
    @Override
    public LoginViewModel get() {
        // Both providers are queried on every call, so each view model receives whatever instances
        // they supply at that time.
        return new LoginViewModel(userRepositoryProvider.get(), prefHelperProvider.get());
    }

    public static LoginViewModelFactory newInstance(@NonNull Provider<AccountUseCase> userRepositoryProvider,
                                                    @NonNull Provider<PreferenceStore> prefHelperProvider){
        return new LoginViewModelFactory(userRepositoryProvider, prefHelperProvider);
    }
}
