/*
 * Saves a customer through the shared request path: addCustomer gets the Observable from
 * ApiService.saveCustomer and hands it to the inherited execute, which runs it on the io scheduler
 * and reports start, result and finish to the callback.
 */
package com.lorbevel.esell.mobile.repository;

import com.lorbevel.esell.mobile.api.ApiService;
import com.lorbevel.esell.mobile.api.callback.ApiCallback;
import com.lorbevel.esell.mobile.model.customer.AddCustomerResponse;
import com.lorbevel.esell.mobile.scheduler.SchedulerProvider;
import com.google.gson.JsonObject;

public final class CustomerRequest extends SchedulingRequest {

    private final ApiService api;

    public CustomerRequest(ApiService api, SchedulerProvider scheduler) {
        super(scheduler);
        this.api = api;
    }

    public final void addCustomer(String authorizationHeader, JsonObject bodyParams, ApiCallback<AddCustomerResponse> responseListener) {
        execute(api.saveCustomer(authorizationHeader,bodyParams), responseListener);
    }
}
