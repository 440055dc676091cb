package com.lorbevel.esell.mobile.repository;

import com.lorbevel.esell.mobile.api.ApiService;
import com.lorbevel.esell.mobile.scheduler.SchedulerProvider;

/**
 * Builds a new ExpenseRequest on every b() or createExpenseRequest() call. Nothing is cached here,
 * and both providers are read again each time.
 */
public final class ExpenseRequestFactory implements a.b.c_2 {

    private final javax.a.a_2<ApiService> apiProvider;
    private final javax.a.a_2<SchedulerProvider> schedulerProvider;

    public ExpenseRequestFactory(javax.a.a_2<ApiService> apiProvider, javax.a.a_2<SchedulerProvider> schedulerProvider) {
        this.apiProvider = apiProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public ExpenseRequest createExpenseRequest() {
        return new ExpenseRequest(apiProvider.b(), schedulerProvider.b());
    }

    @Override
    public Object b() {
        return createExpenseRequest();
    }

    /**
     * Static shortcut for the constructor; it adds no checks of its own.
     */
    public static ExpenseRequestFactory create(javax.a.a_2<ApiService> apiProvider, javax.a.a_2<SchedulerProvider> schedulerProvider) {
        return new ExpenseRequestFactory(apiProvider, schedulerProvider);
    }

}
