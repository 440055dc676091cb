package com.lorbevel.esell.mobile;

import a.a.c_2;

import android.app.Activity;

public final class InjectorInstaller {

    public InjectorInstaller() {
    }

    public static void installInjector(ESellApp app,
                                       c_2<Activity> injector){
        // A later call replaces the injector; null sends the getter to its uninitialized branch.
        app.dispatchingAndroidInjector = injector;
    }
}
