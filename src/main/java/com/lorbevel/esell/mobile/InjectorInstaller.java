/*
 * Assigns the given injector to the app's public field, so that ESellApp's getter returns it
 * instead of throwing.
 */
package com.lorbevel.esell.mobile;

import dagger.android.DispatchingAndroidInjector;

import android.app.Activity;

public final class InjectorInstaller {

    public InjectorInstaller() {
    }

    public static void installInjector(ESellApp app,
                                       DispatchingAndroidInjector<Activity> injector){
        app.dispatchingAndroidInjector = injector;
    }
}
