/*
 * Backs a financial report screen whose behaviour depends on a reportType key such as
 * financial_report_trial_balance. updateLabels derives the general-report and aging flags, the
 * party label and the party type from that key. loadReport fetches either aging data or the ledger
 * list into the base result, and toMenuItems turns ledgers into picker items. onItemSelected
 * records the chosen ledger, and generateReport validates the input before requesting a PDF built
 * from the dates, the mapped type and the ledger id. Set reportType and call updateLabels before
 * generateReport, because validation and the request body read generalReportFlag rather than
 * reportType.
 */
package com.lorbevel.esell.mobile.view.fragment.report.financialstatement.general;

import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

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
import com.lorbevel.esell.mobile.util.StringResourceProvider;
import com.lorbevel.esell.mobile.viewmodel.BaseViewModel;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class FinancialReportViewModel extends BaseViewModel<LedgerResponse> {
    private final SalesRequest productsRepository;
    private final StringResourceProvider stringResolver;
    private final MutableLiveData<String> fromDate = new MutableLiveData();
    private final MutableLiveData<String> toDate = new MutableLiveData();
    private final MutableLiveData<String> ledgerName = new MutableLiveData();
    private final MutableLiveData<String> reportType = new MutableLiveData();
    private final MutableLiveData<String> partyLabel = new MutableLiveData();
    private final MutableLiveData<String> partyType = new MutableLiveData();
    /**
     * Written only by updateLabels and true only for financial_report_general_report. Until then
     * it is null, which validation and buildRequestParams treat as false.
     */
    private final MutableLiveData<Boolean> generalReportFlag = new MutableLiveData();
    /**
     * False for the payable and receivable aging keys and true for every other key, including
     * null. It is only exposed to observers here.
     */
    private final MutableLiveData<Boolean> notAgingFlag = new MutableLiveData();
    private final SingleLiveEvent<Void> fromDatePickerEvent = new SingleLiveEvent();
    private final SingleLiveEvent<Void> toDatePickerEvent = new SingleLiveEvent();
    private final SingleLiveEvent<Void> partyPickerEvent = new SingleLiveEvent();
    private final SingleLiveEvent<Void> invalidInputEvent = new SingleLiveEvent();
    /**
     * Set to true by openFromDatePicker and to false by openToDatePicker. The view can read it to
     * tell which date a picked value belongs to.
     */
    private boolean pickingFromDate;
    private final SingleLiveEvent<ApiResponse<PDFReportResponse>> reportResult = new SingleLiveEvent();
    /**
     * Stays empty until onItemSelected runs with pickerType "ledger". An empty id makes a general
     * report fail validation.
     */
    private String ledgerId = "";
    /**
     * Set by the view before it opens a picker. Only the value "ledger" makes onItemSelected store
     * the selection.
     */
    private String pickerType;

    public FinancialReportViewModel(SalesRequest salesRequest, StringResourceProvider stringResourceProvider) {
        super();
        Intrinsics.checkParameterIsNotNull(salesRequest, "productsRepository");
        Intrinsics.checkParameterIsNotNull(stringResourceProvider, "stringResolver");
        this.productsRepository = salesRequest;
        this.stringResolver = stringResourceProvider;
        this.fromDate.setValue(CommonUtils.INSTANCE.getFirstDateOfCurrentMonth());
        // fromDate starts at the first date of the current month and toDate at
        // formatCurrentDate(), so both pass the non-empty check without user input.
        this.toDate.setValue(CommonUtils.INSTANCE.formatCurrentDate());
    }

    public final MutableLiveData<String> getFromDate() {
        return this.fromDate;
    }

    public final MutableLiveData<String> getToDate() {
        return this.toDate;
    }

    public final MutableLiveData<String> getLedgerName() {
        return this.ledgerName;
    }

    public final MutableLiveData<String> getReportType() {
        return this.reportType;
    }

    public final MutableLiveData<String> getPartyLabel() {
        return this.partyLabel;
    }

    public final MutableLiveData<String> getPartyType() {
        return this.partyType;
    }

    public final MutableLiveData<Boolean> getGeneralReportFlag() {
        return this.generalReportFlag;
    }

    public final MutableLiveData<Boolean> getNotAgingFlag() {
        return this.notAgingFlag;
    }


    public final SingleLiveEvent<Void> getFromDatePickerEvent() {
        return this.fromDatePickerEvent;
    }

    public final SingleLiveEvent<Void> getToDatePickerEvent() {
        return this.toDatePickerEvent;
    }

    public final SingleLiveEvent<Void> getPartyPickerEvent() {
        return this.partyPickerEvent;
    }

    public final SingleLiveEvent<Void> getInvalidInputEvent() {
        return this.invalidInputEvent;
    }

    public final boolean getPickingFromDate() {
        return this.pickingFromDate;
    }

    public final SingleLiveEvent<ApiResponse<PDFReportResponse>> getReportResult() {
        return this.reportResult;
    }

    public final void setPickerType(String str) {
        this.pickerType = str;
    }

    /**
     * Invalid input only raises invalidInputEvent; otherwise the loaded flag is set, so at most
     * one PDF request runs while the flag is set. A null token becomes an empty string.
     */
    public final void generateReport() {
        if (!isLoaded()) {
            if (isInputValid()) {
                setLoaded(true);
                SalesRequest salesRequest = this.productsRepository;
                String token = UserSession.INSTANCE.getToken();
                // The body comes from buildRequestParams, and the response goes to reportResult
                // instead of the base result.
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
                        Intrinsics.checkParameterIsNotNull(result, "result");
                        getLoading().setValue(false);
                        getReportResult().setValue(result);
                    }
                });
            } else {
                // No request is made and the loaded flag stays unset, so the user can correct the
                // input and call generateReport again.
                this.invalidInputEvent.call();
            }
        }
    }

    /**
     * For example, a general report with no ledger chosen returns false at the first check.
     * Otherwise both date strings only need to be non-empty, and TextUtils.isEmpty counts null as
     * empty. The date format is not checked.
     */
    private final boolean isInputValid() {
        // areEqual against true makes a null flag count as false, so the ledger is only required
        // once updateLabels has marked a general report.
        if (Intrinsics.areEqual((Boolean) this.generalReportFlag.getValue(), true) && TextUtils.isEmpty(this.ledgerId)) {
            return false;
        }
        if (TextUtils.isEmpty(this.fromDate.getValue())) {
            return false;
        }
        return !TextUtils.isEmpty(this.toDate.getValue());
    }

    public final void openPartyPicker() {
        this.partyPickerEvent.call();
    }

    /**
     * The flag and the event change together, so the flag tells observers whether the from
     * date is being picked.
     */
    public final void openFromDatePicker() {
        this.pickingFromDate = true;
        this.fromDatePickerEvent.call();
    }

    public final void openToDatePicker() {
        this.pickingFromDate = false;
        this.toDatePickerEvent.call();
    }

    public final void loadReport() {
        // Content stays hidden until a response arrives, and onResponse makes it visible again.
        // There is no loaded-flag guard here, so each call issues a new request.
        setVisible(false);
        ApiCallback callback = new ApiCallback() {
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
                Intrinsics.checkParameterIsNotNull(result, "result");
                setVisible(true);
                getLoading().setValue(false);
                getResult().setValue(result);
            }
        };
        String value = this.reportType.getValue();
        if (value != null) {
            // Hash codes of the payable and receivable aging keys
            int hashCode = value.hashCode();
            // The hash narrows the key and equals confirms it. The receivable key falls past the
            // inner if, and the payable key skips the else-if; both reach fetchLedgerReport. Any
            // other key, such as financial_report_trial_balance, calls fetchLedgers with an empty
            // JSON body.
            if (hashCode != -948832342) {
                if (hashCode != 278825998 || !value.equals("financial_report_receivable_aging")) {
                    SalesRequest salesRequest = this.productsRepository;
                    String token = UserSession.INSTANCE.getToken();
                    salesRequest.fetchLedgers(token == null ? "" : token, new JsonObject(), callback);
                    return;
                }
            } else if (!value.equals("financial_report_payable_aging")) {
                SalesRequest salesRequest = this.productsRepository;
                String token = UserSession.INSTANCE.getToken();
                salesRequest.fetchLedgers(token == null ? "" : token, new JsonObject(), callback);
                return;
            }
            SalesRequest salesRequest = this.productsRepository;
            String token = UserSession.INSTANCE.getToken();
            // For the aging keys the body holds only the type from buildReportTypeParams, with no
            // dates or ledger.
            salesRequest.fetchLedgerReport(token == null ? "" : token, buildReportTypeParams(), callback);
            return;
        }
        // A null reportType also gets the ledger list.
        SalesRequest salesRequest = this.productsRepository;
        String token = UserSession.INSTANCE.getToken();
        salesRequest.fetchLedgers(token == null ? "" : token, new JsonObject(), callback);
    }

    /**
     * Returns {"type":"payable_aging"} or {"type":"receivable_aging"} for the two aging keys and
     * an empty object otherwise. loadReport only calls it for those two keys.
     */
    private final JsonObject buildReportTypeParams() {
        JsonObject jsonObject = new JsonObject();
        String value = this.reportType.getValue();
        if (value != null) {
            int hashCode = value.hashCode();
            if (hashCode != -948832342) {
                if (hashCode == 278825998 && value.equals("financial_report_receivable_aging")) {
                    jsonObject.addProperty("type", "receivable_aging");
                }
            } else if (value.equals("financial_report_payable_aging")) {
                jsonObject.addProperty("type", "payable_aging");
            }
        }
        return jsonObject;
    }

    private final JsonObject buildRequestParams() {
        JsonObject jsonObject = new JsonObject();
        // ledger_id is sent only for a general report; for other types the field is left out even
        // if a ledger was picked.
        if (Intrinsics.areEqual((Boolean) this.generalReportFlag.getValue(), true)) {
            jsonObject.addProperty("ledger_id", this.ledgerId);
        }
        jsonObject.addProperty("from_date", CommonUtils.INSTANCE.reformatDate(this.fromDate.getValue(), "dd/MM/yyyy", "yyyy-MM-dd"));
        jsonObject.addProperty("to_date", CommonUtils.INSTANCE.reformatDate(this.toDate.getValue(), "dd/MM/yyyy", "yyyy-MM-dd"));
        jsonObject.addProperty("type", resolveApiType());
        return jsonObject;
    }

    /**
     * Maps seven report keys to API type names, for example financial_report_general_report to
     * general_ledger and financial_report_vat_summary to vat_summary_report. A null or unknown key
     * falls back to the title_reports string resource via getStringOrEmpty.
     */
    private final String resolveApiType() {
        String str = this.reportType.getValue();
        if (str != null) {
            switch (str) {
                case "financial_report_vat_return":
                    return "vat_return_report";
                case "financial_report_payable_aging":
                    return "payable_aging";
                case "financial_report_trial_balance":
                    return "trial_balance";
                case "financial_report_profit_and_loss":
                    return "profit_and_loss";
                case "financial_report_vat_summary":
                    return "vat_summary_report";
                case "financial_report_general_report":
                    return "general_ledger";
                case "financial_report_receivable_aging":
                    return "receivable_aging";
                default:
                    break;
            }
        }
        return this.stringResolver.getStringOrEmpty(R.string.title_reports);
    }

    /**
     * Builds one MenuItem per ledger, in list order, copying its id and name. An empty list gives
     * an empty result.
     */
    public final ArrayList<MenuItem> toMenuItems(List<Data> data) {
        Intrinsics.checkParameterIsNotNull(data, "list");
        ArrayList arrayList = new ArrayList();
        for (Data ledger : data) {
            arrayList.add(new MenuItem(ledger.getId(), ledger.getName(), null, null, 0, false, 60, null));
        }
        return arrayList;
    }

    /**
     * Only five keys have fixed English titles. The two VAT keys, unknown keys and null fall back
     * to the title_reports resource.
     */
    public final String getReportTitle() {
        String str = this.reportType.getValue();
        if (str != null) {
            switch (str) {
                case "financial_report_payable_aging":
                    return "Payable Aging";
                case "financial_report_trial_balance":
                    return "Trial Balance";
                case "financial_report_profit_and_loss":
                    return "Profit And Loss";
                case "financial_report_general_report":
                    return "General Report";
                case "financial_report_receivable_aging":
                    return "Receivable Aging";
                default:
                    break;
            }
        }
        return this.stringResolver.getStringOrEmpty(R.string.title_reports);
    }

    public final void onItemSelected(MenuItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        String str = this.pickerType;
        // The hash check is followed by equals to confirm the key. A null or other pickerType
        // leaves ledgerId and ledgerName unchanged.
        if (str != null && str.hashCode() == -1106662039 && str.equals("ledger")) {
            // ledgerId feeds validation and the request body, while ledgerName is only what the
            // view displays.
            this.ledgerId = item.getId();
            this.ledgerName.setValue(item.getItemName());
        }
    }

    private final boolean isGeneralReportType() {
        return Intrinsics.areEqual(this.reportType.getValue(), "financial_report_general_report");
    }

    private final boolean isNotAgingReportType() {
        // Also true when reportType is null, since neither comparison matches.
        return !Intrinsics.areEqual(this.reportType.getValue(), "financial_report_payable_aging") && !Intrinsics.areEqual(this.reportType.getValue(), "financial_report_receivable_aging");
    }

    /**
     * Call this after every change to reportType, because all four derived LiveData are only
     * refreshed here. For example, financial_report_receivable_aging gives label "Customer" and
     * type "customer", while financial_report_trial_balance keeps the defaults "Ledger" and
     * "ledger".
     */
    public final void updateLabels() {


        this.generalReportFlag.setValue(isGeneralReportType());
        this.notAgingFlag.setValue(isNotAgingReportType());

        MutableLiveData<String> partyLabel = this.partyLabel;
        String value = this.reportType.getValue();
        // VAT keys get their own label but keep party type "ledger", because the type switch below
        // does not handle them.
        String label = "Ledger";
        if (value != null) {
            switch (value) {
                case "financial_report_vat_return":
                    label = "Vat Return";
                    break;
                case "financial_report_payable_aging":
                    label = "Vendor";
                    break;
                case "financial_report_vat_summary":
                    label = "Vat Summary";
                    break;
                case "financial_report_receivable_aging":
                    label = "Customer";
                    break;
            }
        }
        partyLabel.setValue(label);

        MutableLiveData<String> partyType = this.partyType;
        String typeValue = this.reportType.getValue();
        String type = "ledger";
        if (typeValue != null) {
            int hashCode = typeValue.hashCode();
            // The general-report branch reassigns the existing default, so only the two aging keys
            // change the type, to "vendor" or "customer".
            if (hashCode != -948832342) {
                if (hashCode != -927621216) {
                    if (hashCode == 278825998 && typeValue.equals("financial_report_receivable_aging")) {
                        type = "customer";
                    }
                } else if (typeValue.equals("financial_report_general_report")) {
                    type = "ledger";
                }
            } else if (typeValue.equals("financial_report_payable_aging")) {
                type = "vendor";
            }
        }
        partyType.setValue(type);
    }
}
