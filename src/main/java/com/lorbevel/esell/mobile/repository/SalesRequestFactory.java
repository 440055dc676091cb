/*
 * Supplies SalesRequest objects to dependency injection: create or the constructor stores the two
 * providers, and get delegates to createSalesRequest, which pulls an ApiService and a
 * SchedulerProvider and passes them to the SalesRequest constructor.
 */
package com.lorbevel.esell.mobile.repository;

import com.lorbevel.esell.mobile.api.ApiService;
import com.lorbevel.esell.mobile.scheduler.SchedulerProvider;

/**
 * Builds a new SalesRequest on every get() or createSalesRequest() call. Nothing is cached here, and
 * both providers are read again each time.
 */
public final class SalesRequestFactory implements dagger.internal.Factory {

    private final javax.inject.Provider<ApiService> apiProvider;
    private final javax.inject.Provider<SchedulerProvider> schedulerProvider;

    public SalesRequestFactory(javax.inject.Provider<ApiService> apiProvider, javax.inject.Provider<SchedulerProvider> schedulerProvider) {
        this.apiProvider = apiProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public SalesRequest createSalesRequest() {
        // Arguments are evaluated left to right, so apiProvider.get runs before
        // schedulerProvider.get.
        return new SalesRequest(apiProvider.get(), schedulerProvider.get());
    }

    /**
     * The raw Factory type makes get return Object; callers that need a SalesRequest directly use
     * createSalesRequest.
     */
    @Override
    public Object get() {
        return createSalesRequest();
    }

    public static SalesRequestFactory create(javax.inject.Provider<ApiService> apiProvider, javax.inject.Provider<SchedulerProvider> schedulerProvider) {
        return new SalesRequestFactory(apiProvider, schedulerProvider);
    }

}
