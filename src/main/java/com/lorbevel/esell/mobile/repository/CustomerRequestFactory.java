package com.lorbevel.esell.mobile.repository;

import com.lorbevel.esell.mobile.api.ApiService;
import com.lorbevel.esell.mobile.scheduler.SchedulerProvider;

/**
 * Builds a new CustomerRequest on every b() or createCustomerRequest() call. Nothing is cached
 * here, and both providers are read again each time.
 */
public final class CustomerRequestFactory implements a.b.c_2 {

    private final javax.a.a_2<ApiService> apiProvider;
    private final javax.a.a_2<SchedulerProvider> schedulerProvider;

    public CustomerRequestFactory(javax.a.a_2<ApiService> apiProvider, javax.a.a_2<SchedulerProvider> schedulerProvider) {
        this.apiProvider = apiProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public CustomerRequest createCustomerRequest() {
        return new CustomerRequest(apiProvider.b(), schedulerProvider.b());
    }

    @Override
    public Object b() {
        return createCustomerRequest();
    }

    /**
     * Static shortcut for the constructor; it adds no checks of its own.
     */
    public static CustomerRequestFactory create(javax.a.a_2<ApiService> apiProvider, javax.a.a_2<SchedulerProvider> schedulerProvider) {
        return new CustomerRequestFactory(apiProvider, schedulerProvider);
    }

}
