/*
 * Holds the state of a VAT report screen: a report type, a from and to date that start at the
 * first day of the current month and today, and a flag telling which date a picker is editing. The
 * view opens a picker through openFromDatePicker or openToDatePicker and starts the request with
 * generateReport. generateReport checks both dates, builds a JSON body and hands the session
 * token, body and a callback to the sales repository. Loading state and the response reach the
 * view through LiveData inherited from BaseViewModel.
 */
package com.lorbevel.esell.mobile.view.fragment.report.vat;

import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.lorbevel.esell.mobile.network.UserSession;
import com.lorbevel.esell.mobile.api.callback.ApiCallback;
import com.lorbevel.esell.mobile.api.callback.ApiResponse;
import com.lorbevel.esell.mobile.event.SingleLiveEvent;
import com.lorbevel.esell.mobile.model.report.PDFReportResponse;
import com.lorbevel.esell.mobile.repository.SalesRequest;
import com.lorbevel.esell.mobile.util.CommonUtils;
import com.lorbevel.esell.mobile.viewmodel.BaseViewModel;
import com.google.gson.JsonObject;

public final class VATReportViewModel extends BaseViewModel<PDFReportResponse> {

    private final SalesRequest productsRepository;

    private String reportType;
    /**
     * Set by the two open methods, so an observer of datePickerEvent can tell which date the pick
     * belongs to: true for fromDate, false for toDate.
     */
    private boolean pickingFromDate;

    /**
     * Both dates are held as dd/MM/yyyy text, the pattern buildRequestBody converts from.
     */
    private final MutableLiveData<String> fromDate;
    private final MutableLiveData<String> toDate;

    private final SingleLiveEvent<Void> datePickerEvent;
    /**
     * Fires when generateReport finds either date empty, in place of sending a request.
     */
    private final SingleLiveEvent<Void> validationEvent;

    public VATReportViewModel(SalesRequest productsRepository) {
        super();
        this.productsRepository = productsRepository;
        this.reportType = "";
        this.fromDate = new MutableLiveData();
        this.toDate = new MutableLiveData();
        this.datePickerEvent = new SingleLiveEvent();
        this.validationEvent = new SingleLiveEvent();
        // The starting range covers the current month up to today, so a report can be generated
        // without picking any date.
        this.fromDate.setValue(CommonUtils.INSTANCE.getFirstDateOfCurrentMonth());
        // formats the current date with the function's default arguments
        this.toDate.setValue(CommonUtils.INSTANCE.formatCurrentDate());
    }

    public final String getReportType() {
        return this.reportType;
    }

    public final void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public final boolean getPickingFromDate() {
        return this.pickingFromDate;
    }

    public final MutableLiveData<String> getFromDate() {
        return this.fromDate;
    }

    public final MutableLiveData<String> getToDate() {
        return this.toDate;
    }

    public final SingleLiveEvent<Void> getDatePickerEvent() {
        return this.datePickerEvent;
    }

    public final SingleLiveEvent<Void> getValidationEvent() {
        return this.validationEvent;
    }

    /**
     * The flag changes before the date picker event fires, so observers reading getPickingFromDate
     * during the event see the new value.
     */
    public final void openFromDatePicker() {
        this.pickingFromDate = true;
        this.datePickerEvent.call();
    }

    public final void openToDatePicker() {
        this.pickingFromDate = false;
        this.datePickerEvent.call();
    }

    public final void generateReport() {
        // Runs only while not yet loaded. The flag is set before the date check and cleared
        // again when validation fails.
        if (!this.isLoaded()) {
            this.setLoaded(true);
            if (this.hasDateRange()) {
                // A missing token is sent as an empty string rather than null.
                String token = UserSession.INSTANCE.getToken();
                // The callback sets loading to true on start and to false on finish or response,
                // and the response is published through getResult.
                productsRepository.fetchPdfReport(token == null ? "" : token, this.buildRequestBody(), new ApiCallback() {
                   @Override
                   public void onStart() {
                       getLoading().setValue(true);
                   }

                   @Override
                   public void onFinish() {
                       getLoading().setValue(false);
                   }

                   @Override
                   public void onResponse(ApiResponse result) {
                       // Loading is cleared before the result is set, so observers of the result
                       // already see loading as false.
                       getLoading().setValue(false);
                       getResult().setValue(result);
                   }
                });
            } else {
                // Clearing the flag lets a later generateReport try again once both dates are
                // filled.
                this.setLoaded(false);
                this.validationEvent.call();
            }
        }
    }

    private final JsonObject buildRequestBody() {
        JsonObject body = new JsonObject();
        // Only the exact value taxRegister selects tax_register; any other type, including the
        // initial empty string, is sent as vat_return.
        body.addProperty("type", "taxRegister".equals(this.reportType) ? "tax_register" : "vat_return");
        // Each date is converted from the displayed dd/MM/yyyy pattern to yyyy-MM-dd for the
        // request.
        body.addProperty("from_date", CommonUtils.INSTANCE.reformatDate(this.fromDate.getValue(), "dd/MM/yyyy", "yyyy-MM-dd"));
        body.addProperty("to_date", CommonUtils.INSTANCE.reformatDate(this.toDate.getValue(), "dd/MM/yyyy", "yyyy-MM-dd"));
        return body;
    }

    private final boolean hasDateRange() {
        // TextUtils.isEmpty counts null as empty, so a date LiveData that was never set also fails
        // the check.
        return !TextUtils.isEmpty(this.fromDate.getValue()) && !TextUtils.isEmpty(this.toDate.getValue());
    }
}
