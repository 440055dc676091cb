package com.lorbevel.esell.mobile.event;

import android.arch.lifecycle.ViewModel;

import a.b.c_2;

import java.util.Map;

import javax.a.a_2;

/**
 * Builds a ViewModelFactory from the supplied map source when asked.
 */
public final class ViewModelFactory2 implements c_2 {
    private final a_2<Map<Class<? extends ViewModel>, a_2<ViewModel>>> provider;

    public ViewModelFactory2(a_2<Map<Class<? extends ViewModel>, a_2<ViewModel>>> provider) {
        this.provider = provider;
    }

    public ViewModelFactory createPrefs() {
        // A new ViewModelFactory on every call; nothing is cached here.
        return new ViewModelFactory(this.provider.b());
    }

    @Override
    public Object b() {
        return this.createPrefs();
    }

    public static ViewModelFactory2 create(a_2<Map<Class<? extends ViewModel>, a_2<ViewModel>>> provider) {
        return new ViewModelFactory2(provider);
    }
}
