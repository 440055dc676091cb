/*
 * Runs an Observable off the main thread and turns its lifecycle into ApiCallback calls: execute
 * subscribes on the io scheduler, observes on the main scheduler, and wraps each emitted item or
 * the error in an ApiResponse, with onStart before and onFinish after. CustomerRequest,
 * ExpenseRequest and SalesRequest extend it and pass each of their Observables to execute.
 */
package com.lorbevel.esell.mobile.repository;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import com.lorbevel.esell.mobile.api.callback.ApiCallback;
import com.lorbevel.esell.mobile.api.callback.ApiResponse;
import com.lorbevel.esell.mobile.scheduler.SchedulerProvider;

public class SchedulingRequest {

    private final SchedulerProvider scheduler;

    public SchedulingRequest(SchedulerProvider scheduler) {
        this.scheduler = scheduler;
    }


    /**
     * Subscribing happens inside this call, so the work starts at once; the returned Disposable is
     * the only handle to cancel it, and disposing it before the call ends still triggers onFinish
     * but no onResponse.
     */
    public final <T> Disposable execute(Observable<T> observable, final ApiCallback<T> responseListener) {
        Disposable disposable = observable.subscribeOn(scheduler.getIoScheduler()).observeOn(scheduler.getMainScheduler())
                // Notify the listener when subscribed
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public final void accept(Disposable disposable) {
                        responseListener.onStart();
                    }
                })
                // Notify the listener when the call ends
                .doFinally(new Action() {

                    @Override
                    public void run() {
                        // doFinally sits below observeOn, so for both success and error onFinish
                        // runs after onResponse, on the main scheduler.
                        responseListener.onFinish();
                    }
                })
                .subscribe(new Consumer<T>() {
                            @Override
                            public final void accept(T t) throws Exception {
                                // status 0: success
                                responseListener.onResponse(new ApiResponse(0, t, null));

                            }

                        }
                        ,
                        new Consumer<Throwable>() {
                            // Supplying this error consumer keeps failures from reaching RxJava's
                            // global handler as unhandled errors.
                            @Override
                            public final void accept(Throwable error) throws Exception {
                                // status 1: failure
                                responseListener.onResponse(new ApiResponse(1, null, error));
                            }
                        }
                )

                ;

        return disposable;
    }

}
