package com.lorbevel.esell.mobile.repository;

import b.a.b.b_2;
import b.a.d.a_2;
import b.a.d.d_2;
import b.a.g_2;

import com.lorbevel.esell.mobile.api.callback.ApiCallback;
import com.lorbevel.esell.mobile.api.callback.ApiResponse;
import com.lorbevel.esell.mobile.scheduler.SchedulerProvider;

/**
 * Shared base for the request classes. Subclasses only pick the source and response type, so every
 * call reports through the same status codes.
 */
public class SchedulingRequest {

    private final SchedulerProvider scheduler;

    public SchedulingRequest(SchedulerProvider scheduler) {
        this.scheduler = scheduler;
    }


    /**
     * Passes the provider's IO scheduler first, then its main scheduler. A success response
     * carries no error, and a failure response carries no data. The subclasses shown ignore the
     * returned value.
     */
    public final <T> b_2 execute(g_2<T> observable, final ApiCallback<T> responseListener) {
        b_2 disposable = observable.b(scheduler.getIoScheduler()).a(scheduler.getMainScheduler())
                // Notify the listener when subscribed
                .a(new d_2<b_2>() {
                    @Override
                    public final void a(b_2 disposable) {
                        responseListener.onStart();
                    }
                })
                // Notify the listener when the call ends
                .a(new a_2() {

                    @Override
                    public void a() {
                        responseListener.onFinish();
                    }
                })
                .a(new d_2<T>() {
                            @Override
                            public final void a(T t) throws Throwable {
                                // status 0: success
                                responseListener.onResponse(new ApiResponse(0, t, null));

                            }

                        }
                        ,
                        new d_2<Throwable>() {
                            @Override
                            public final void a(Throwable error) throws Throwable {
                                // status 1: failure
                                responseListener.onResponse(new ApiResponse(1, null, error));
                            }
                        }
                )

                ;

        return disposable;
    }

}
