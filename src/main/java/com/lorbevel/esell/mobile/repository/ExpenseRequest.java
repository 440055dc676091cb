/*
 * Wraps the expense and report calls of ApiService: each method builds the matching Observable
 * from the authorization header and, for all but fetchUsers, a JsonObject body, then passes it
 * with its typed callback to the inherited execute. Results reach the callback on the main
 * scheduler, and since every method returns void, the Disposable that execute returns is dropped.
 */
package com.lorbevel.esell.mobile.repository;

import com.lorbevel.esell.mobile.api.ApiService;
import com.lorbevel.esell.mobile.api.callback.ApiCallback;
import com.lorbevel.esell.mobile.model.expense.ExpenseResponse;
import com.lorbevel.esell.mobile.model.expense.SaveExpenseResponse;
import com.lorbevel.esell.mobile.model.report.ReportResponse;
import com.lorbevel.esell.mobile.model.report.Users;
import com.lorbevel.esell.mobile.scheduler.SchedulerProvider;
import com.google.gson.JsonObject;

public final class ExpenseRequest extends SchedulingRequest {

    private final ApiService api;

    public ExpenseRequest(ApiService api, SchedulerProvider scheduler) {
        super(scheduler);
        this.api = api;
    }

    /**
     * Only the authorization header is sent, because getUsers takes no request body.
     */
    public final void fetchUsers(String authorizationHeader, ApiCallback<Users> responseListener) {
        execute(api.getUsers(authorizationHeader), responseListener);
    }

    /**
     * Calls getModeOfPayment. fetchExpenseAccounts calls getExpenseAccounts, and both deliver an
     * ExpenseResponse.
     */
    public final void fetchModesOfPayment(String authorizationHeader, JsonObject jsonObject, ApiCallback<ExpenseResponse> responseListener) {
        execute(api.getModeOfPayment(authorizationHeader, jsonObject), responseListener);
    }

    public final void fetchExpenseAccounts(String authorizationHeader, JsonObject jsonObject, ApiCallback<ExpenseResponse> responseListener) {
        execute(api.getExpenseAccounts(authorizationHeader, jsonObject), responseListener);
    }

    /**
     * Saving goes through saveExpenseVoucher, and its result is typed SaveExpenseResponse rather
     * than the ExpenseResponse of the two lookups above.
     */
    public final void saveExpense(String authorizationHeader, JsonObject jsonObject, ApiCallback<SaveExpenseResponse> responseListener) {
        execute(api.saveExpenseVoucher(authorizationHeader, jsonObject), responseListener);
    }

    /**
     * Report data comes from getReportData as a ReportResponse, even though it sits in this
     * expense class.
     */
    public final void fetchReportData(String authorizationHeader, JsonObject jsonObject, ApiCallback<ReportResponse> responseListener) {
        execute(api.getReportData(authorizationHeader, jsonObject), responseListener);
    }

}
