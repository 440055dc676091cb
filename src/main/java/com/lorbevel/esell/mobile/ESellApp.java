package com.lorbevel.esell.mobile;

import a.a.b_2;
import a.a.c_2;
import a.a.e_2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import c.c.b.h;

import com.lorbevel.esell.mobile.di.AppInjector;

public final class ESellApp extends Application implements e_2 {

    public c_2<Activity> dispatchingAndroidInjector;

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

            // Null only when called before ESellApp's constructor has run.
            if (app == null)
            {
                h.a();
            }

            Context appCtx = app.getApplicationContext();

            h.a(appCtx,"instance!!.applicationContext");

            return appCtx;
        }

    }

    public static final AppContextHolder holder
            = new AppContextHolder();

    public
    ESellApp() {
        super();
        // Set at construction rather than in onCreate, so getInstance returns null only before the
        // application object exists.
        this.instance = this;
    }

    @Override
    public b_2 b(){
        return this.getDispatchingAndroidInjector();
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        AppInjector.INSTANCE.inject(this);
    }

    /**
     * Must not be called before dispatchingAndroidInjector is assigned; b() goes through here as
     * well.
     */
    public c_2<Activity> getDispatchingAndroidInjector(){

        c_2<Activity> actual = this.dispatchingAndroidInjector;

        // Reports the injector as an uninitialized property
        if (actual == null )
            h.b("dispatchingAndroidInjector");

        return actual;
    }
}
