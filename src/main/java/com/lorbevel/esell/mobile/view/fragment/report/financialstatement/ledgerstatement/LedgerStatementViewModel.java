/*
 * Backs a statement screen. loadLedgers fetches the parties named by type and posts the reply to
 * ledgerResponse. showLedgerOptions asks the view for a picker, which getLedgerMenuItems fills
 * from ledgers. generateReport checks the ledger and dates, then requests the PDF and posts the
 * reply to reportResponse. type must be set before loadLedgers or generateReport, because it
 * selects both the party list and the report kind.
 */
package com.lorbevel.esell.mobile.view.fragment.report.financialstatement.ledgerstatement;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableBoolean;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.api.callback.ApiCallback;
import com.lorbevel.esell.mobile.api.callback.ApiResponse;
import com.lorbevel.esell.mobile.event.SingleLiveEvent;
import com.lorbevel.esell.mobile.model.home.MenuItem;
import com.lorbevel.esell.mobile.model.ledger.Data;
import com.lorbevel.esell.mobile.model.ledger.LedgerResponse;
import com.lorbevel.esell.mobile.model.report.PDFReportResponse;
import com.lorbevel.esell.mobile.network.UserSession;
import com.lorbevel.esell.mobile.repository.SalesRequest;
import com.lorbevel.esell.mobile.util.CommonUtils;
import com.lorbevel.esell.mobile.viewmodel.BaseViewModel;

import java.util.ArrayList;

/**
 * View model of the customer or vendor statement: the party ledger and a date range go to the PDF
 * statement.
 */
public final class LedgerStatementViewModel extends BaseViewModel<PDFReportResponse> {

    private final SalesRequest productsRepository;
    /**
     * Used as the list filter in loadLedgers and mapped to the report kind in buildReportParams.
     */
    private String type;
    /**
     * Empty until setLedgerId is called, which keeps hasRequiredInputs false.
     */
    private String ledgerId = "";
    private final ObservableBoolean isCustomer = new ObservableBoolean();
    private final MutableLiveData<String> ledgerName = new MutableLiveData<>();
    /**
     * Both dates are read as dd/MM/yyyy text when the request is built.
     */
    private final MutableLiveData<String> fromDate = new MutableLiveData<>();
    private final MutableLiveData<String> toDate = new MutableLiveData<>();
    /**
     * loadLedgers does not fill this list; getLedgerMenuItems reads whatever has been put into it
     * through getLedgers.
     */
    private final ArrayList<Data> ledgers = new ArrayList<>();
    private final SingleLiveEvent<ApiResponse<LedgerResponse>> ledgerResponse = new SingleLiveEvent<>();
    private final SingleLiveEvent<ApiResponse<PDFReportResponse>> reportResponse = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> showLedgerOptionsEvent = new SingleLiveEvent<>();
    /**
     * Fired by generateReport when the ledger id or a date is empty.
     */
    private final SingleLiveEvent<Void> validationErrorEvent = new SingleLiveEvent<>();

    public LedgerStatementViewModel(SalesRequest productsRepository) {
        super();
        this.productsRepository = productsRepository;
        // The range defaults to the current month so far, as on the other report screens.
        this.fromDate.setValue(CommonUtils.INSTANCE.getFirstDateOfCurrentMonth());
        this.toDate.setValue(CommonUtils.INSTANCE.formatCurrentDate());
    }

    public final String getType() {
        return type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setLedgerId(String ledgerId) {
        this.ledgerId = ledgerId;
    }

    public final ObservableBoolean getIsCustomer() {
        return isCustomer;
    }

    public final MutableLiveData<String> getLedgerName() {
        return ledgerName;
    }

    public final MutableLiveData<String> getFromDate() {
        return fromDate;
    }

    public final MutableLiveData<String> getToDate() {
        return toDate;
    }

    public final ArrayList<Data> getLedgers() {
        return ledgers;
    }

    public final SingleLiveEvent<ApiResponse<LedgerResponse>> getLedgerResponse() {
        return ledgerResponse;
    }

    public final SingleLiveEvent<ApiResponse<PDFReportResponse>> getReportResponse() {
        return reportResponse;
    }

    public final SingleLiveEvent<Void> getShowLedgerOptionsEvent() {
        return showLedgerOptionsEvent;
    }

    public final SingleLiveEvent<Void> getValidationErrorEvent() {
        return validationErrorEvent;
    }

    public final void showLedgerOptions() {
        // Only signals the view; the menu contents come from getLedgerMenuItems.
        showLedgerOptionsEvent.call();
    }

    public final ArrayList<MenuItem> getLedgerMenuItems() {
        // A new list on each call, with one item per ledger in list order, carrying id and name;
        // an empty ledgers list gives an empty menu.
        ArrayList<MenuItem> items = new ArrayList<>();
        for (Data it : ledgers) {
            items.add(new MenuItem(it.getId(), it.getName(), -1, "", R.color.blue, true));
        }
        return items;
    }

    /**
     * The parties of the screen's type ("customers" or "vendors"); the content stays hidden until
     * the reply.
     */
    public final void loadLedgers() {
        // Only onResponse sets visibility back to true; onStart and onFinish touch just the
        // loading flag.
        setVisible(false);
        JsonObject params = new JsonObject();
        // type goes in unchanged, so it must be set before this call.
        params.addProperty("type", type);
        String token = UserSession.INSTANCE.getToken();
        productsRepository.fetchLedgerReport(token == null ? "" : token, params, new ApiCallback<LedgerResponse>() {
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
                setVisible(true);
                // Loading is cleared here and again in onFinish, so the order of the two callbacks
                // does not matter for the flag.
                getLoading().setValue(false);
                // The reply is posted unchanged, failures included; this class keeps nothing from
                // it.
                getLedgerResponse().setValue(result);
            }
        });
    }

    /**
     * One request at a time until the reply clears the loaded flag; a ledger and both dates are
     * required.
     */
    public final void generateReport() {
        if (!isLoaded()) {
            if (hasRequiredInputs()) {
                // Raised before the request, so a repeat call while it is up does nothing at all,
                // not even a validation error.
                setLoaded(true);
                String token = UserSession.INSTANCE.getToken();
                productsRepository.fetchPdfReport(token == null ? "" : token, buildReportParams(), new ApiCallback<PDFReportResponse>() {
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
                        getLoading().setValue(false);
                        getReportResponse().setValue(result);
                    }
                });
            } else {
                // Validation failure leaves the loaded flag down, so generateReport can be called
                // again once the input is fixed.
                validationErrorEvent.call();
            }
        }
    }

    private boolean hasRequiredInputs() {
        // TextUtils.isEmpty counts null and "" as empty, so the default ledger id of "" or an
        // unset date fails.
        return !TextUtils.isEmpty(ledgerId) && !TextUtils.isEmpty(fromDate.getValue()) && !TextUtils.isEmpty(toDate.getValue());
    }

    private JsonObject buildReportParams() {
        JsonObject params = new JsonObject();
        // "customers" gives customer_statement; any other type, null included, gives
        // vendor_statement.
        params.addProperty("type", "customers".equals(type) ? "customer_statement" : "vendor_statement");
        params.addProperty("ledger_id", ledgerId);
        // Dates go from the screen's dd/MM/yyyy text to yyyy-MM-dd for the request.
        params.addProperty("from_date", CommonUtils.INSTANCE.reformatDate(fromDate.getValue(), "dd/MM/yyyy", "yyyy-MM-dd"));
        params.addProperty("to_date", CommonUtils.INSTANCE.reformatDate(toDate.getValue(), "dd/MM/yyyy", "yyyy-MM-dd"));
        return params;
    }
}
