/*
 * Supplies the RxJava schedulers: background work on new threads, results on the Android main
 * thread.
 */
package com.lorbevel.esell.mobile.scheduler;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class AppSchedulerProvider implements SchedulerProvider {

    @Override
    public Scheduler getIoScheduler() {
        // Schedulers.newThread starts a fresh thread for each worker instead of reusing a pool.
        Scheduler scheduler = Schedulers.newThread();
        return scheduler;
    }

    @Override
    public Scheduler getMainScheduler() {
        Scheduler scheduler = AndroidSchedulers.mainThread();
        return scheduler;
    }

}
