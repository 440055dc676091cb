/*
 * Account API calls are passed, each with the caller's callback, to the inherited execute; the
 * SchedulerProvider goes up to the superclass for that. Each method only picks the matching
 * ApiService request and does no other work.
 */
package com.lorbevel.esell.mobile.repository;

import com.lorbevel.esell.mobile.api.ApiService;
import com.lorbevel.esell.mobile.api.callback.ApiCallback;
import com.lorbevel.esell.mobile.scheduler.SchedulerProvider;
import com.lorbevel.esell.mobile.model.home.Dashboard;
import com.lorbevel.esell.mobile.model.login.LoginResponse;
import com.google.gson.JsonObject;

public final class AccountUseCase extends SchedulingRequest {

    private final ApiService api;

    public AccountUseCase(ApiService api, SchedulerProvider scheduler) {
        super(scheduler);
        this.api = api;
    }

    public final void login(String authorizationHeader, JsonObject bodyParams, ApiCallback<LoginResponse> responseListener) {
        // The same header and JSON body are passed through unchanged; fetchDashboard follows the
        // same pattern.
        execute(api.login(authorizationHeader, bodyParams), responseListener);
    }

    public final void fetchDashboard(String authorizationHeader, JsonObject bodyParams, ApiCallback<Dashboard> responseListener) {
        execute(api.getDashboard(authorizationHeader, bodyParams), responseListener);
    }
}
