/*
 * Supplies ExpenseRequest objects to dependency injection: create or the constructor stores the
 * two providers, and get delegates to createExpenseRequest, which pulls one ApiService and one
 * SchedulerProvider and passes them to the ExpenseRequest constructor.
 */
package com.lorbevel.esell.mobile.repository;

import com.lorbevel.esell.mobile.api.ApiService;
import com.lorbevel.esell.mobile.scheduler.SchedulerProvider;

/**
 * Builds a new ExpenseRequest on every get() or createExpenseRequest() call. Nothing is cached here,
 * and both providers are read again each time.
 */
public final class ExpenseRequestFactory implements dagger.internal.Factory {

    private final javax.inject.Provider<ApiService> apiProvider;
    private final javax.inject.Provider<SchedulerProvider> schedulerProvider;

    public ExpenseRequestFactory(javax.inject.Provider<ApiService> apiProvider, javax.inject.Provider<SchedulerProvider> schedulerProvider) {
        this.apiProvider = apiProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public ExpenseRequest createExpenseRequest() {
        // Arguments are evaluated left to right, so apiProvider.get runs before
        // schedulerProvider.get.
        return new ExpenseRequest(apiProvider.get(), schedulerProvider.get());
    }

    /**
     * With the raw Factory type get can only return Object; code that wants an ExpenseRequest
     * directly uses createExpenseRequest.
     */
    @Override
    public Object get() {
        return createExpenseRequest();
    }

    public static ExpenseRequestFactory create(javax.inject.Provider<ApiService> apiProvider, javax.inject.Provider<SchedulerProvider> schedulerProvider) {
        return new ExpenseRequestFactory(apiProvider, schedulerProvider);
    }

}
