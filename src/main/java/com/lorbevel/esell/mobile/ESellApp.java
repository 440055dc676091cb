/*
 * Android Application that stores itself in a static field when constructed, exposes the
 * application context through the nested holder, and supplies Dagger's activity injector. The
 * injector field is public and set from outside, for example by InjectorInstaller. The getter
 * reads it and throws if it is still null, so activityInjector only works once that assignment has
 * happened.
 */
package com.lorbevel.esell.mobile;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.lorbevel.esell.mobile.di.AppInjector;

public final class ESellApp extends Application implements HasActivityInjector {

    public DispatchingAndroidInjector<Activity> dispatchingAndroidInjector;

    /**
     * Stays null until the constructor runs, and is shared by getInstance and the holder.
     */
    private
    static ESellApp instance
    ;

    public static
    ESellApp getInstance()
    {
        return instance;
    }

    public static final class AppContextHolder
    {
        private AppContextHolder()
        { }

        public final Context getAppContext()
        {
            ESellApp app = ESellApp.getInstance();

            // Throws a NullPointerException when asked for a context before any ESellApp has been
            // constructed.
            if (app == null)
            {
                Intrinsics.throwNpe();
            }

            Context appCtx = app.getApplicationContext();

            Intrinsics.checkExpressionValueIsNotNull(appCtx,"instance!!.applicationContext");

            return appCtx;
        }

    }

    public static final AppContextHolder holder
            = new AppContextHolder();

    public
    ESellApp() {
        super();
        // Assigning here, before onCreate, lets the holder serve a context even during injection.
        this.instance = this;
    }

    @Override
    public AndroidInjector<Activity> activityInjector(){
        return this.getDispatchingAndroidInjector();
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // Runs after super.onCreate so the application is fully created before injection.
        AppInjector.INSTANCE.inject(this);
    }

    /**
     * Must not be called before dispatchingAndroidInjector is assigned; activityInjector() goes through here as
     * well.
     */
    public DispatchingAndroidInjector<Activity> getDispatchingAndroidInjector(){

        DispatchingAndroidInjector<Activity> actual = this.dispatchingAndroidInjector;

        // Reports the injector as an uninitialized property
        if (actual == null )
            Intrinsics.throwUninitializedPropertyAccessException("dispatchingAndroidInjector");

        return actual;
    }
}
