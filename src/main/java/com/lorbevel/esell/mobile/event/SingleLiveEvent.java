/*
 * Passes each value set on this LiveData to an observer at most once: setValue raises a pending
 * flag, and the wrapper forwards a value only if it can clear that flag first. A value set while
 * no observer is active stays pending until one becomes active.
 */
package com.lorbevel.esell.mobile.event;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;

import timber.log.Timber;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private static final String TAG = "SingleLiveEvent";

    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, final Observer<T> observer) {
        if (hasActiveObservers()) {
            Timber.log(7, "Multiple observers registered but only one will be notified of changes.", new Object[0]);
        }

        // Forward a value only once after each setValue
        super.observe(owner, new Observer<T>() {
            @Override
            public final void onChanged(T value) {
                // The flag is shared by all wrapped observers, so with several registered, only
                // the first to run consumes the value.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(value);
                }
            }
        });
    }

    @Override
    public void setValue(T t) {
        pending.set(true);
        super.setValue(t);
    }

    public final void call() {
        // Fires the event with a null value, for signals that carry no data.
        setValue(null);
    }
}
