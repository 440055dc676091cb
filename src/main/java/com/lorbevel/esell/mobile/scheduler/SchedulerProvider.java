/*
 * Gives callers the background and main-thread schedulers through one interface.
 */
package com.lorbevel.esell.mobile.scheduler;

import io.reactivex.Scheduler;

public interface SchedulerProvider {

    Scheduler getIoScheduler();

    Scheduler getMainScheduler();
}
