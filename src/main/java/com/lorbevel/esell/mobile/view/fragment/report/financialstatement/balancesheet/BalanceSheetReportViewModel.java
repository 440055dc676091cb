/*
 * Backs a balance-sheet report screen that holds one to-date, asks the view to show a date picker,
 * and requests a PDF report for that date. The view observes toDate, datePickerEvent and
 * reportResult. generateReport builds a JSON body with type balance_sheet and the reformatted
 * to-date, then sends it with the session token through SalesRequest.fetchPdfReport. While the
 * call runs, it drives the base class loading LiveData.
 */
package com.lorbevel.esell.mobile.view.fragment.report.financialstatement.balancesheet;

import android.arch.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import com.lorbevel.esell.mobile.event.SingleLiveEvent;
import com.lorbevel.esell.mobile.api.callback.ApiCallback;
import com.lorbevel.esell.mobile.api.callback.ApiResponse;
import com.lorbevel.esell.mobile.model.ledger.LedgerResponse;
import com.lorbevel.esell.mobile.model.report.PDFReportResponse;
import com.lorbevel.esell.mobile.network.UserSession;
import com.lorbevel.esell.mobile.repository.SalesRequest;
import com.lorbevel.esell.mobile.util.CommonUtils;
import com.lorbevel.esell.mobile.viewmodel.BaseViewModel;
import com.google.gson.JsonObject;

public final class BalanceSheetReportViewModel extends BaseViewModel<LedgerResponse> {
    private final SalesRequest productsRepository;
    /**
     * Holds the date string that is passed to reformatDate with the patterns dd/MM/yyyy and
     * yyyy-MM-dd when the request is built. It starts at CommonUtils.getFirstDateOfCurrentMonth().
     */
    private final MutableLiveData<String> toDate = new MutableLiveData();
    /**
     * Carries no value; it only signals the view to show a date picker.
     */
    private final SingleLiveEvent<Void> datePickerEvent = new SingleLiveEvent();
    /**
     * PDF responses go here rather than to the base result LiveData, and each one is delivered
     * once as a single event.
     */
    private final SingleLiveEvent<ApiResponse<PDFReportResponse>> reportResult = new SingleLiveEvent();

    public BalanceSheetReportViewModel(SalesRequest salesRequest) {
        super();
        // Throws if salesRequest is null, naming the parameter productsRepository in the message.
        Intrinsics.checkParameterIsNotNull(salesRequest, "productsRepository");
        this.productsRepository = salesRequest;
        this.toDate.setValue(CommonUtils.INSTANCE.getFirstDateOfCurrentMonth());
    }



    public final MutableLiveData<String> getToDate() {
        return this.toDate;
    }

    public final SingleLiveEvent<Void> getDatePickerEvent() {
        return this.datePickerEvent;
    }

    public final SingleLiveEvent<ApiResponse<PDFReportResponse>> getReportResult() {
        return this.reportResult;
    }

    /**
     * Runs at most once while the loaded flag stays set. The flag is set before the request
     * starts, so repeated taps issue no duplicate request. A null token is sent as an empty
     * string.
     */
    public final void generateReport() {

        if (!isLoaded()) {
            setLoaded(true);
            SalesRequest salesRequest = this.productsRepository;
            String token = UserSession.INSTANCE.getToken();
            // Loading is cleared in both onFinish and onResponse, so the spinner is hidden
            // whichever of them runs.
            salesRequest.fetchPdfReport(token == null ? "" : token, buildRequestParams(), new ApiCallback() {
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
                    // Throws if the callback is handed a null result.
                    Intrinsics.checkParameterIsNotNull(result, "result");
                    getLoading().setValue(false);
                    getReportResult().setValue(result);
                }
            });
        }

    }

    public final void openDatePicker() {
        this.datePickerEvent.call();
    }

    private final JsonObject buildRequestParams() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", "balance_sheet");
        // If toDate was set to a string in another format, the sent to_date depends on how
        // reformatDate treats it; nothing here validates the date.
        jsonObject.addProperty("to_date", CommonUtils.INSTANCE.reformatDate(this.toDate.getValue(), "dd/MM/yyyy", "yyyy-MM-dd"));
        return jsonObject;
    }


}
