package com.lorbevel.esell.mobile.repository;

import com.lorbevel.esell.mobile.api.ApiService;
import com.lorbevel.esell.mobile.scheduler.SchedulerProvider;

/**
 * Builds a new SalesRequest on every b() or createSalesRequest() call. Nothing is cached here, and
 * both providers are read again each time.
 */
public final class SalesRequestFactory implements a.b.c_2 {

    private final javax.a.a_2<ApiService> apiProvider;
    private final javax.a.a_2<SchedulerProvider> schedulerProvider;

    public SalesRequestFactory(javax.a.a_2<ApiService> apiProvider, javax.a.a_2<SchedulerProvider> schedulerProvider) {
        this.apiProvider = apiProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public SalesRequest createSalesRequest() {
        return new SalesRequest(apiProvider.b(), schedulerProvider.b());
    }

    @Override
    public Object b() {
        return createSalesRequest();
    }

    /**
     * Static shortcut for the constructor; it adds no checks of its own.
     */
    public static SalesRequestFactory create(javax.a.a_2<ApiService> apiProvider, javax.a.a_2<SchedulerProvider> schedulerProvider) {
        return new SalesRequestFactory(apiProvider, schedulerProvider);
    }

}
