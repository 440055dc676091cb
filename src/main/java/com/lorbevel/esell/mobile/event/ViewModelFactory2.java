/*
 * A Dagger factory that builds a new ViewModelFactory on every get(). It reads the map from
 * ViewModel class to provider out of the injected Provider at that moment.
 */
package com.lorbevel.esell.mobile.event;

import android.arch.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactory2 implements Factory {
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> provider;

    public ViewModelFactory2(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> provider) {
        this.provider = provider;
    }

    public ViewModelFactory createPrefs() {
        return new ViewModelFactory(this.provider.get());
    }

    @Override
    public Object get() {
        return this.createPrefs();
    }

    public static ViewModelFactory2 create(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> provider) {
        return new ViewModelFactory2(provider);
    }
}
