/*
 * Supplies CustomerRequest objects to dependency injection: create or the constructor stores the
 * two providers, and get delegates to createCustomerRequest, which pulls an ApiService and a
 * SchedulerProvider and passes them to the CustomerRequest constructor.
 */
package com.lorbevel.esell.mobile.repository;

import com.lorbevel.esell.mobile.api.ApiService;
import com.lorbevel.esell.mobile.scheduler.SchedulerProvider;

/**
 * Builds a new CustomerRequest on every get() or createCustomerRequest() call. Nothing is cached
 * here, and both providers are read again each time.
 */
public final class CustomerRequestFactory implements dagger.internal.Factory {

    private final javax.inject.Provider<ApiService> apiProvider;
    private final javax.inject.Provider<SchedulerProvider> schedulerProvider;

    public CustomerRequestFactory(javax.inject.Provider<ApiService> apiProvider, javax.inject.Provider<SchedulerProvider> schedulerProvider) {
        this.apiProvider = apiProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public CustomerRequest createCustomerRequest() {
        // Java evaluates arguments left to right, so apiProvider is asked before
        // schedulerProvider.
        return new CustomerRequest(apiProvider.get(), schedulerProvider.get());
    }

    /**
     * Factory is used as a raw type, so get can only return Object; callers that need the typed
     * value call createCustomerRequest.
     */
    @Override
    public Object get() {
        return createCustomerRequest();
    }

    public static CustomerRequestFactory create(javax.inject.Provider<ApiService> apiProvider, javax.inject.Provider<SchedulerProvider> schedulerProvider) {
        return new CustomerRequestFactory(apiProvider, schedulerProvider);
    }

}
