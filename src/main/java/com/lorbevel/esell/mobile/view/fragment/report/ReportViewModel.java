/*
 * Runs a report screen. Filter state (dates, report type, salesman and party picks) is held as
 * LiveData and checked, then turned into JSON request bodies, and each API result is posted to a
 * single-shot event; stock data can also be printed on a Woosim Bluetooth printer. The request
 * methods run only while the base loaded flag is false. The two stock requests go through
 * fetchReport into stockResult and record pendingPrintType. When SessionHandler later calls
 * onDeviceReady, that type picks which print routine reads stockResult. The picker methods only
 * fire events: the view sets pickerType and passes the chosen item to applySelection, whose ids
 * the body builders then send.
 */
package com.lorbevel.esell.mobile.view.fragment.report;

import android.arch.lifecycle.MutableLiveData;
import android.os.Handler;
import android.text.TextUtils;

import com.woosim.bt.WoosimPrinter;
import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.event.SingleLiveEvent;
import com.lorbevel.esell.mobile.model.home.MenuItem;
import com.lorbevel.esell.mobile.model.ledger.LedgerResponse;
import com.lorbevel.esell.mobile.model.report.Data;
import com.lorbevel.esell.mobile.model.report.PDFReportResponse;
import com.lorbevel.esell.mobile.model.report.ReportData;
import com.lorbevel.esell.mobile.model.report.ReportItems;
import com.lorbevel.esell.mobile.model.report.ReportResponse;
import com.lorbevel.esell.mobile.model.report.Users;
import com.lorbevel.esell.mobile.network.UserSession;
import com.lorbevel.esell.mobile.api.callback.ApiCallback;
import com.lorbevel.esell.mobile.api.callback.ApiResponse;
import com.lorbevel.esell.mobile.preferences.PreferenceStore;
import com.lorbevel.esell.mobile.repository.ExpenseRequest;
import com.lorbevel.esell.mobile.repository.SalesRequest;
import com.lorbevel.esell.mobile.util.CommonUtils;
import com.lorbevel.esell.mobile.util.SessionHandler;
import com.lorbevel.esell.mobile.util.StringResourceProvider;
import com.lorbevel.esell.mobile.viewmodel.BaseViewModel;
import com.google.gson.JsonObject;
import timber.log.Timber;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * The instance registers itself as the printer listener, so what gets printed depends on the last
 * stock request made through this same instance.
 */
public final class ReportViewModel extends BaseViewModel<LedgerResponse> implements SessionHandler.PrinterListener {
    private final ExpenseRequest reportsRepository;
    private final SalesRequest productsRepository;
    private final SessionHandler printerUtils;
    private final PreferenceStore prefHelper;
    private final StringResourceProvider stringResolver;
    /**
     * Both ids start empty and are sent as-is in request bodies until applySelection replaces
     * them. hasValidFilters checks only salesmanId, and only for item_stock_reports.
     */
    private String salesmanId = "";
    private String ledgerId = "";
    private final MutableLiveData<String> fromDate = new MutableLiveData<>();
    private final MutableLiveData<String> toDate = new MutableLiveData<>();
    private final MutableLiveData<String> ledgerName = new MutableLiveData<>();
    private final MutableLiveData<String> salesmanName = new MutableLiveData<>();
    private final MutableLiveData<String> partyName = new MutableLiveData<>();
    /**
     * Its value is the key that hasValidFilters, buildReportParams, reportApiType, partyType,
     * getPartyLabel and getReportTitle all switch on. A null value falls to each method's default
     * branch.
     */
    private final MutableLiveData<String> reportType = new MutableLiveData<>();
    private final MutableLiveData<String> reportHeading = new MutableLiveData<>();
    private final SingleLiveEvent<Void> fromDatePickerEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> toDatePickerEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> salesmanPickerEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> partyPickerEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> invalidEvent = new SingleLiveEvent<>();
    /**
     * Each result event carries the raw ApiResponse of one request kind. stockResult is also read
     * back later by both print routines.
     */
    private final SingleLiveEvent<ApiResponse<Users>> usersResult = new SingleLiveEvent<>();
    private final SingleLiveEvent<ApiResponse<PDFReportResponse>> pdfResult = new SingleLiveEvent<>();
    private final SingleLiveEvent<ApiResponse<ReportResponse>> stockResult = new SingleLiveEvent<>();
    /**
     * Chooses which pair of id and name applySelection writes. It stays null until setPickerType
     * is called, and applySelection ignores items while it is null.
     */
    private String pickerType;
    private boolean pickingFromDate;
    /**
     * Written by the request methods and read by onDeviceReady. Only "stock_report" and
     * "stockledger_report" lead to printing.
     */
    private String pendingPrintType = "";
    private final SingleLiveEvent<String> messages = new SingleLiveEvent<>();
    /**
     * Holds the address from the last onDeviceReady. The delayed release after a print saves it as
     * the MAC address when none is stored yet.
     */
    private String printerAddress = "";

    public final SessionHandler getPrinterUtils() {
        return printerUtils;
    }

    public final PreferenceStore getPrefHelper() {
        return prefHelper;
    }

    public ReportViewModel(
            ExpenseRequest reportsRepository,
            SalesRequest productsRepository,
            SessionHandler printerUtils,
            PreferenceStore prefHelper,
            StringResourceProvider stringResolver) {
        this.reportsRepository = reportsRepository;
        this.productsRepository = productsRepository;
        this.printerUtils = printerUtils;
        this.prefHelper = prefHelper;
        this.stringResolver = stringResolver;

        // The body builders read both dates as dd/MM/yyyy and send them as yyyy-MM-dd. Values set
        // here, and any set later by the date pickers, must keep that input form.
        fromDate.setValue(CommonUtils.INSTANCE.getFirstDateOfCurrentMonth());
        toDate.setValue(CommonUtils.INSTANCE.formatCurrentDate());
        // This routes every onDeviceReady and onMessage from this SessionHandler to this instance.
        printerUtils.setPrinterListener(this);
    }

    public final MutableLiveData<String> getFromDate() {
        return fromDate;
    }

    public final MutableLiveData<String> getToDate() {
        return toDate;
    }

    public final MutableLiveData<String> getLedgerName() {
        return ledgerName;
    }

    public final MutableLiveData<String> getSalesmanName() {
        return salesmanName;
    }

    public final MutableLiveData<String> getReportType() {
        return reportType;
    }

    public final MutableLiveData<String> getReportHeading() {
        return reportHeading;
    }

    public final SingleLiveEvent<Void> getFromDatePickerEvent() { return fromDatePickerEvent; }

    public final SingleLiveEvent<Void> getToDatePickerEvent() { return toDatePickerEvent; }

    public final SingleLiveEvent<Void> getSalesmanPickerEvent() { return salesmanPickerEvent; }

    public final SingleLiveEvent<Void> getPartyPickerEvent() { return partyPickerEvent; }

    public final SingleLiveEvent<Void> getInvalidEvent() { return invalidEvent; }

    public final boolean isPickingFromDate() { return pickingFromDate; }

    public final SingleLiveEvent<ApiResponse<Users>> getUsersResult() { return usersResult; }

    public final SingleLiveEvent<ApiResponse<PDFReportResponse>> getPdfResult() { return pdfResult; }

    public final SingleLiveEvent<ApiResponse<ReportResponse>> getStockResult() { return stockResult; }

    public final void setPickerType(String pickerType) { this.pickerType = pickerType; }

    public final SingleLiveEvent<String> getMessages() { return messages; }

    /**
     * Needs no filters: the body holds only the type. The response lands in stockResult and is
     * printed as "Current Stock List" when a device becomes ready.
     */
    public final void requestStockReport() {
        if (!isLoaded()) {
            setLoaded(true);
            // The print type is recorded before the request, so a device that becomes ready picks
            // the stock-list layout.
            pendingPrintType = "stock_report";
            JsonObject params = new JsonObject();
            params.addProperty("type", pendingPrintType);
            fetchReport(params);
        }
    }

    /**
     * Shared by both stock requests. It sets the loaded flag, so further stock, ledger or sales
     * requests are skipped while isLoaded() stays true. Loading is cleared in both onFinish and
     * onResponse.
     */
    private void fetchReport(JsonObject params) {
        setLoaded(true);
        ExpenseRequest expenseRequest = reportsRepository;
        // A null token is sent as "" rather than skipping the call.
        String token = UserSession.INSTANCE.getToken();
        if (token == null) token = "";
        expenseRequest.fetchReportData(token, params, new ApiCallback() {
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
                // Overwrites any earlier stock data, so a later print uses whichever stock request
                // answered last.
                getStockResult().setValue(result);
            }
        });
    }

    /**
     * As in requestSalesReport, the loaded flag is not set when the filters are invalid;
     * fetchReport sets it only on the valid path.
     */
    public final void requestStockLedger() {
        if (!isLoaded()) {
            // This is set before validation, so a refused call still switches the print layout to
            // the ledger one.
            pendingPrintType = "stockledger_report";
            if (hasValidFilters()) {
                fetchReport(buildStockLedgerParams());
            } else {
                invalidEvent.call();
            }
        }
    }

    /**
     * Both dates are always sent here, whatever reportType holds. Example with no salesman picked:
     * {"salesman":"", "type":"stockledger_report", "from_date":…, "to_date":…}.
     */
    private JsonObject buildStockLedgerParams() {
        JsonObject params = new JsonObject();
        params.addProperty("salesman", salesmanId);
        params.addProperty("type", "stockledger_report");
        params.addProperty("from_date", CommonUtils.INSTANCE.reformatDate(fromDate.getValue(), "dd/MM/yyyy", "yyyy-MM-dd"));
        params.addProperty("to_date", CommonUtils.INSTANCE.reformatDate(toDate.getValue(), "dd/MM/yyyy", "yyyy-MM-dd"));
        return params;
    }

    /**
     * The loaded flag is set only when the request goes out, so a refused request can be made
     * again once the filters are filled in.
     */
    public final void requestSalesReport() {
        if (!isLoaded()) {
            // Cleared so that a device becoming ready after a PDF request prints nothing.
            pendingPrintType = "";
            if (hasValidFilters()) {
                setLoaded(true);
                SalesRequest salesRequest = productsRepository;
                String token = UserSession.INSTANCE.getToken();
                if (token == null) token = "";
                salesRequest.fetchPdfReport(token, buildReportParams(), new ApiCallback() {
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
                        // PDF responses go only to pdfResult; stockResult and the print routines
                        // are untouched.
                        getPdfResult().setValue(result);
                    }
                });
            } else {
                invalidEvent.call();
            }
        }
    }

    /**
     * Worked cases: report_consolidated with an empty to date passes. item_stock_reports with both
     * dates but no salesman fails. Any type with an empty from date fails, including report_daily
     * and report_consolidated, even though buildReportParams does not send from_date for those
     * two.
     */
    private boolean hasValidFilters() {
        if (TextUtils.isEmpty(fromDate.getValue())) return false;
        if (!TextUtils.equals(reportType.getValue(), "report_consolidated") && TextUtils.isEmpty(toDate.getValue())) return false;
        if (TextUtils.equals(reportType.getValue(), "item_stock_reports") && TextUtils.isEmpty(salesmanId)) return false;
        return true;
    }

    /**
     * The picker events carry no data. The view is expected to set pickerType before results reach
     * applySelection.
     */
    public final void openSalesmanPicker() { salesmanPickerEvent.call(); }

    public final void openPartyPicker() { partyPickerEvent.call(); }

    /**
     * pickingFromDate is kept in step with the from-date and to-date picker events, so observers can ask for the
     * state as well as react to the event.
     */
    public final void openFromDatePicker() {
        // The flag is set before the event fires, so an observer reading isPickingFromDate inside
        // its callback sees the new value.
        pickingFromDate = true;
        fromDatePickerEvent.call();
    }

    public final void openToDatePicker() {
        pickingFromDate = false;
        toDatePickerEvent.call();
    }

    /**
     * This call is not guarded by the loaded flag, so each call sends a request. Content is hidden
     * until a response arrives, and onResponse shows it again.
     */
    public final void loadUsers() {
        setVisible(false);
        ExpenseRequest expenseRequest = reportsRepository;
        String token = UserSession.INSTANCE.getToken();
        if (token == null) token = "";
        expenseRequest.fetchUsers(token, new ApiCallback() {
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
                setVisible(true);
                getUsersResult().setValue(result);
            }
        });
    }

    /**
     * Fetches the ledger list for the current party type and posts it to
     * the base result, not to pdfResult.
     */
    public final void loadPartyLedgers() {
        setVisible(false);
        SalesRequest salesRequest = productsRepository;
        String token = UserSession.INSTANCE.getToken();
        if (token == null) token = "";
        // The body comes from partyType(), so reportType must already be set for vendors rather
        // than customers to be requested.
        salesRequest.fetchLedgerReport(token, buildTypeParams(), new ApiCallback() {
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
                getLoading().setValue(false);
                getResult().setValue(result);
            }
        });
    }

    /**
     * Example: report_net_purchase gives {"type":"vendors"}. A null or unlisted reportType gives
     * {"type":"customers"}.
     */
    private JsonObject buildTypeParams() {
        JsonObject params = new JsonObject();
        params.addProperty("type", partyType());
        return params;
    }

    /**
     * Worked cases: report_purchase_invoice gives vendor, salesman, type "purchase", from_date and
     * to_date. report_daily gives customer_id, salesman, type "daily_sales_report" and to_date
     * only. A null or unlisted type gives no party fields, type "sales" and both dates.
     */
    private JsonObject buildReportParams() {
        JsonObject params = new JsonObject();
        if (reportType.getValue() != null) {
            switch (reportType.getValue()) {
                case "report_daily":
                case "report_sales_invoice":
                case "report_net_sales":
                case "report_sales_returns":
                case "report_cash_collection":
                    params.addProperty("customer_id", ledgerId);
                    params.addProperty("salesman", salesmanId);
                    break;
                case "report_purchase_invoice":
                case "report_net_purchase":
                case "report_purchase_returns":
                    params.addProperty("vendor", ledgerId);
                    params.addProperty("salesman", salesmanId);
                    break;
                case "report_consolidated":
                case "item_stock_reports":
                    params.addProperty("salesman", salesmanId);
                    break;
            }
        }
        params.addProperty("type", reportApiType());
        // from_date is left out for report_consolidated and report_daily. to_date is always added,
        // even when empty.
        if (!TextUtils.equals(reportType.getValue(), "report_consolidated") && !TextUtils.equals(reportType.getValue(), "report_daily")) {
            params.addProperty("from_date", CommonUtils.INSTANCE.reformatDate(fromDate.getValue(), "dd/MM/yyyy", "yyyy-MM-dd"));
        }
        params.addProperty("to_date", CommonUtils.INSTANCE.reformatDate(toDate.getValue(), "dd/MM/yyyy", "yyyy-MM-dd"));
        return params;
    }

    /**
     * The fallback "sales" covers null and every unlisted key, such as report_transaction and
     * report_current_stock, which getReportTitle does know.
     */
    private String reportApiType() {
        if (reportType.getValue() != null) {
            switch (reportType.getValue()) {
                case "report_daily": return "daily_sales_report";
                case "report_consolidated": return "consolidated_report";
                case "item_stock_reports": return "stock_report";
                case "report_sales_invoice": return "sales";
                case "report_purchase_invoice": return "purchase";
                case "report_sales_returns": return "sales_return";
                case "report_net_sales": return "net_sales";
                case "report_purchase_returns": return "purchase_return";
                case "report_net_purchase": return "net_purchase";
                case "report_cash_collection": return "cash_collection_report";
            }
        }
        return "sales";
    }

    /**
     * Sales-side keys map to "customers" and purchase-side keys to "vendors". Everything else,
     * including null, report_daily and report_cash_collection, falls back to "customers".
     */
    private String partyType() {
        if (reportType.getValue() != null) {
            switch (reportType.getValue()) {
                case "report_sales_invoice":
                case "report_sales_returns":
                case "report_net_sales": return "customers";
                case "report_purchase_invoice":
                case "report_purchase_returns":
                case "report_net_purchase": return "vendors";
            }
        }
        return "customers";
    }

    /**
     * Uses the same grouping as partyType, so the label shown matches the list loadPartyLedgers
     * fetches. Change both together.
     */
    public final String getPartyLabel() {
        if (reportType.getValue() != null) {
            switch (reportType.getValue()) {
                case "report_sales_invoice":
                case "report_sales_returns":
                case "report_net_sales": return stringResolver.getStringOrEmpty(R.string.title_customers);
                case "report_purchase_invoice":
                case "report_purchase_returns":
                case "report_net_purchase": return stringResolver.getStringOrEmpty(R.string.title_vendors);
            }
        }
        return stringResolver.getStringOrEmpty(R.string.title_customers);
    }

    /**
     * Copies only the id and name of each entry into a MenuItem; the other constructor arguments
     * are fixed. An empty list gives an empty result, and a null list throws NullPointerException
     * in the for-each loop.
     */
    public final ArrayList<MenuItem> mapReportData(ArrayList<Data> list) {
        ArrayList<MenuItem> menuItems = new ArrayList<>();
        for (Data data : list) {
            menuItems.add(new MenuItem(data.getId(), data.getName(), null, null, 0, false, 60, null));
        }
        return menuItems;
    }

    /**
     * The same mapping as mapReportData, for the ledger model's Data type.
     */
    public final ArrayList<MenuItem> mapLedgerData(List<com.lorbevel.esell.mobile.model.ledger.Data> list) {
        ArrayList<MenuItem> menuItems = new ArrayList<>();
        for (com.lorbevel.esell.mobile.model.ledger.Data data : list) {
            menuItems.add(new MenuItem(data.getId(), data.getName(), null, null, 0, false, 60, null));
        }
        return menuItems;
    }

    /**
     * The keys here differ from those in reportApiType. Null or any unlisted key returns the
     * generic reports title.
     */
    public final String getReportTitle() {
        if (reportType.getValue() != null) {
            switch (reportType.getValue()) {
                case "report_sales_invoice": return stringResolver.getStringOrEmpty(R.string.title_sales_invoice);
                case "report_purchase_invoice": return stringResolver.getStringOrEmpty(R.string.title_purchase_invoice);
                case "report_sales_returns": return stringResolver.getStringOrEmpty(R.string.title_sales_return);
                case "report_net_sales": return stringResolver.getStringOrEmpty(R.string.title_net_sales);
                case "report_purchase_returns": return stringResolver.getStringOrEmpty(R.string.title_purchase_returns);
                case "report_transaction": return stringResolver.getStringOrEmpty(R.string.title_transaction_details);
                case "report_net_purchase": return stringResolver.getStringOrEmpty(R.string.title_net_purchases);
                case "report_current_stock": return stringResolver.getStringOrEmpty(R.string.title_current_stock);
            }
        }
        return stringResolver.getStringOrEmpty(R.string.title_reports);
    }

    /**
     * "ledger" stores the id later sent as customer_id or vendor, depending on reportType.
     * "salesman" stores the id sent as salesman. Any other pickerType, or null, leaves all state
     * unchanged.
     */
    public final void applySelection(MenuItem item) {
        if (pickerType != null) {
            switch (pickerType) {
                case "ledger":
                    ledgerId = item.getId();
                    ledgerName.setValue(item.getItemName());
                    break;
                case "salesman":
                    salesmanId = item.getId();
                    salesmanName.setValue(item.getItemName());
                    break;
            }
        }
    }

    @Override
    public void onDeviceReady(final WoosimPrinter woosim, String deviceAddress) {
        Timber.d("Printing stock data");
        // The address is stored first, so the delayed release at the end of printing can save it
        // as the MAC address.
        printerAddress = deviceAddress;
        String type = pendingPrintType;
        // Any other pendingPrintType, including the value left by requestSalesReport, prints
        // nothing and leaves the connection as it is.
        if ("stock_report".equals(type)) {
            printStockList(woosim);
        } else if ("stockledger_report".equals(type)) {
            printStockLedger(woosim);
        }
    }

    @Override
    public void onMessage(String message) {
        // Printer status text is passed on unchanged to observers of messages.
        messages.setValue(message);
    }

    /**
     * The order matters. First come the init bytes and the centered header, then left alignment,
     * the column header row, a rule, one numbered row per item, and a closing rule. Two line feeds
     * and byte 12 follow, then printSpool, then a delayed release of the connection.
     */
    private void printStockList(final WoosimPrinter woosim) {
        // ESC a 0: left alignment in ESC/POS, used after printHeader switches to centering.
        byte[] leftAlign = {0x1B, 0x61, 0x00};
        // 0xFF followed by ESC @ (printer initialize)
        byte[] init = {(byte) 0xFF, 0x1B, 0x40};
        woosim.controlCommand(init, init.length);

        // Both print paths use the last stock response, whichever request filled it. With no
        // response, or a missing data level, the connection is released after the init bytes.
        final ApiResponse<ReportResponse> result = stockResult.getValue();
        ReportResponse reportResponse = result == null ? null : result.getData();
        ReportData reportData = reportResponse == null ? null : reportResponse.getData();
        if (reportData == null) {
            printerUtils.setPrintData(null);
            woosim.closeConnection();
            getLoading().setValue(false);
            return;
        }
        printHeader("Current Stock List", woosim, reportData);
        woosim.controlCommand(leftAlign, leftAlign.length);
        // The header row renders as "    # |  PART NO |      QTY |     UNIT |".
        woosim.saveSpool("UTF-8", formatStockListRow("#", "PART NO", "QTY", "UNIT") + "\r\n", 0, false);
        woosim.saveSpool("UTF-8", "------------------------------------------------\r\n", 0, false);
        // The list is raw, so each element is cast to ReportItems; an element of another type
        // throws ClassCastException.
        List items = reportData.getItems();
        int counter = 0;
        // Rows are numbered from 1. A quantity of "12.500" prints as "12", and one with no dot
        // prints unchanged.
        for (Object obj : items) {
            ReportItems itemsItem = (ReportItems) obj;
            // Quantity is printed without its decimal part
            woosim.saveSpool("UTF-8", formatStockListRow(String.valueOf(counter + 1), itemsItem.getDescription(),
                    (String) CollectionsKt.first(StringsKt.split(itemsItem.getQuantity(),
                            new String[]{"."}, false, 0)), itemsItem.getUom()) + "\r\n", 0, false);
            counter++;
        }
        woosim.controlCommand(leftAlign, leftAlign.length);
        woosim.saveSpool("UTF-8", "------------------------------------------------\r\n", 0, false);
        // Byte 10 is the ASCII line feed; it is sent twice to move the last line clear of the
        // print head.
        byte[] lf = {10};
        woosim.controlCommand(lf, lf.length);
        woosim.controlCommand(lf, lf.length);
        // Byte 12 is the ASCII form feed, sent as a single byte.
        byte[] cutPaper = {12};
        woosim.controlCommand(cutPaper, 1);
        // Everything spooled above goes out here. The connection is only closed by the delayed
        // task below.
        woosim.printSpool(true);
        // Give the printer time to finish before releasing it
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                // new Handler() is bound to the looper of the thread that ran the print method, so
                // this runs 2000 ms later on that thread. Print data is cleared before woosim.closeConnection().
                printerUtils.setPrintData(null);
                woosim.closeConnection();
                // Only the first printer used is remembered; later devices never replace a stored
                // MAC address.
                if (TextUtils.isEmpty(prefHelper.getMacAddress())) {
                    prefHelper.setMacAddress(printerAddress);
                }
                getLoading().setValue(false);
            }
        }, 2000L);
    }

    /**
     * Follows the same order as printStockList, with a five-column row, no row numbers, and
     * quantities printed exactly as received.
     */
    private void printStockLedger(final WoosimPrinter woosim) {
        byte[] leftAlign = {0x1B, 0x61, 0x00};
        // 0xFF followed by ESC @ (printer initialize)
        byte[] init = {(byte) 0xFF, 0x1B, 0x40};
        woosim.controlCommand(init, init.length);

        final ApiResponse<ReportResponse> result = stockResult.getValue();
        ReportResponse reportResponse = result == null ? null : result.getData();
        ReportData reportData = reportResponse == null ? null : reportResponse.getData();
        if (reportData == null) {
            printerUtils.setPrintData(null);
            woosim.closeConnection();
            getLoading().setValue(false);
            return;
        }
        printHeader("Stock Ledger List", woosim, reportData);
        woosim.controlCommand(leftAlign, leftAlign.length);
        // The header renders as "  PART NO |OPEN QTY | IN QTY |OUT QTY |BAL QTY |". Labels longer
        // than six characters get no padding.
        woosim.saveSpool("UTF-8", formatStockLedgerRow("PART NO", "OPEN QTY", "IN QTY", "OUT QTY", "BAL QTY") + "\r\n", 0, false);
        woosim.saveSpool("UTF-8", "------------------------------------------------\r\n", 0, false);
        List items = reportData.getItems();
        for (Object obj : items) {
            ReportItems itemsItem = (ReportItems) obj;
            woosim.saveSpool("UTF-8", formatStockLedgerRow(itemsItem.getDescription(), itemsItem.getOpening_quantity(),
                    itemsItem.getIn_quantity(), itemsItem.getOut_quantity(), itemsItem.getTotal_quantity()) + "\r\n", 0, false);
        }
        woosim.controlCommand(leftAlign, leftAlign.length);
        woosim.saveSpool("UTF-8", "------------------------------------------------\r\n", 0, false);
        byte[] lf = {10};
        woosim.controlCommand(lf, lf.length);
        woosim.controlCommand(lf, lf.length);
        byte[] cutPaper = {12};
        woosim.controlCommand(cutPaper, 1);
        woosim.printSpool(true);
        // Give the printer time to finish before releasing it
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                // The same release order as printStockList: clear the print data, close, save the
                // MAC address if none is stored, then stop loading.
                printerUtils.setPrintData(null);
                woosim.closeConnection();
                if (TextUtils.isEmpty(prefHelper.getMacAddress())) {
                    prefHelper.setMacAddress(printerAddress);
                }
                getLoading().setValue(false);
            }
        }, 2000L);
    }

    /**
     * ESC a 1 centers the block. Each field is followed by CRLF, and a null company field prints
     * as the text "null" through string concatenation. The company name and label use size
     * argument 16 and the other lines use 0.
     */
    private void printHeader(String label, WoosimPrinter woosim, ReportData data) {
        byte[] centerAlign = {0x1B, 0x61, 0x01};
        woosim.controlCommand(centerAlign, centerAlign.length);
        woosim.saveSpool("UTF-8", "************************************************\r\n", 0, false);
        woosim.saveSpool("UTF-8", data.getCompany_name() + "\r\n", 16, true);
        woosim.saveSpool("UTF-8", data.getCompany_adds() + "\r\n", 0, true);
        woosim.saveSpool("UTF-8", data.getCompany_phone() + "\r\n", 0, true);
        woosim.saveSpool("UTF-8", data.getCompany_trn() + "\r\n", 0, true);
        woosim.saveSpool("UTF-8", label + "\r\n", 16, true);
        woosim.saveSpool("UTF-8", "************************************************\r\n", 0, false);
    }

    // Each column is right-aligned by prefixing (width - length + 1) spaces
    private String formatStockLedgerRow(String desc, String openQty, String inQty, String outQty, String balQty) {
        String result = "";
        int padDesc = 8 - desc.length();
        if (padDesc >= 0) {
            for (int i = 0; i <= padDesc; i++) { result = result + " "; }
        }
        result = result + desc + " |";

        int padOpen = 6 - openQty.length();
        if (padOpen >= 0) {
            for (int i = 0; i <= padOpen; i++) { result = result + " "; }
        }
        result = result + openQty + " |";

        int padInQty = 6 - inQty.length();
        if (padInQty >= 0) {
            for (int i = 0; i <= padInQty; i++) { result = result + " "; }
        }
        result = result + inQty + " |";

        int padOutQty = 6 - outQty.length();
        if (padOutQty >= 0) {
            for (int i = 0; i <= padOutQty; i++) { result = result + " "; }
        }
        result = result + outQty + " |";

        int padBal = 6 - balQty.length();
        if (padBal >= 0) {
            for (int i = 0; i <= padBal; i++) { result = result + " "; }
        }
        result = result + balQty + " |";

        return result;
    }

    // Each column is right-aligned by prefixing (width - length + 1) spaces
    private String formatStockListRow(String label, String value1, String qty, String uom) {
        String result = "";
        int pad1 = 4 - label.length();
        if (pad1 >= 0) {
            for (int i = 0; i <= pad1; i++) { result = result + " "; }
        }
        result = result + label + " |";

        int pad2 = 8 - value1.length();
        if (pad2 >= 0) {
            for (int i = 0; i <= pad2; i++) { result = result + " "; }
        }
        result = result + value1 + " |";

        int pad3 = 8 - qty.length();
        if (pad3 >= 0) {
            for (int i = 0; i <= pad3; i++) { result = result + " "; }
        }
        result = result + qty + " |";

        int pad4 = 8 - uom.length();
        if (pad4 >= 0) {
            for (int i = 0; i <= pad4; i++) { result = result + " "; }
        }
        result = result + uom + " |";

        return result;
    }
}
