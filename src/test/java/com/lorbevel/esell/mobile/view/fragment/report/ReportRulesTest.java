package com.lorbevel.esell.mobile.view.fragment.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.api.ApiService;
import com.lorbevel.esell.mobile.api.callback.ApiResponse;
import com.lorbevel.esell.mobile.model.home.MenuItem;
import com.lorbevel.esell.mobile.model.ledger.LedgerResponse;
import com.lorbevel.esell.mobile.model.report.PDFReportResponse;
import com.lorbevel.esell.mobile.network.UserSession;
import com.lorbevel.esell.mobile.preferences.PreferenceStore;
import com.lorbevel.esell.mobile.repository.ExpenseRequest;
import com.lorbevel.esell.mobile.repository.SalesRequest;
import com.lorbevel.esell.mobile.scheduler.SchedulerProvider;
import com.lorbevel.esell.mobile.util.SessionHandler;
import com.lorbevel.esell.mobile.util.StringResourceProvider;
import com.lorbevel.esell.mobile.view.fragment.report.financialstatement.ledgerstatement.LedgerStatementViewModel;
import com.lorbevel.esell.mobile.view.fragment.report.ledger.LedgerReportViewModel;
import com.woosim.bt.WoosimPrinter;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Collections;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.io.RandomAccessReadBuffer;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.backend.BackendServer;

/** Report screens: what they require, what they ask the backend for, and the stock ledger print. */
@RunWith(RobolectricTestRunner.class)
public class ReportRulesTest {
    private BackendServer server;
    private SalesRequest sales;
    private ExpenseRequest expenses;
    private int errors;
    private WoosimPrinter printer;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.startLocal();
        ApiService api = new Retrofit.Builder().baseUrl(server.baseUrl()).addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(ApiService.class);
        SchedulerProvider now = new SchedulerProvider() {
            public Scheduler getIoScheduler() { return Schedulers.trampoline(); }
            public Scheduler getMainScheduler() { return Schedulers.trampoline(); }
        };
        sales = new SalesRequest(api, now);
        expenses = new ExpenseRequest(api, now);
        JsonObject login = new JsonObject();
        login.addProperty("uname", "admin");
        login.addProperty("pword", "admin123");
        UserSession.companyCode = api.login("", login).blockingFirst().getData().getToken();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String firstLedger(ApiResponse<LedgerResponse> reply) {
        assertEquals(0, reply.getStatus());
        return reply.getData().getData().get(0).getId();
    }

    private String pdfText(ApiResponse<PDFReportResponse> reply) throws Exception {
        assertEquals(0, reply.getStatus());
        try (InputStream in = new URL(reply.getData().getFile()).openStream(); PDDocument doc = Loader.loadPDF(new RandomAccessReadBuffer(in))) {
            return new PDFTextStripper().getText(doc);
        }
    }

    @Test
    public void ledgerReportNeedsALedgerAndBothDatesButNoSalesman() throws Exception {
        LedgerReportViewModel vm = new LedgerReportViewModel(sales, expenses);
        vm.getValidationErrorEvent().observeForever(x -> errors++);
        vm.setType("customers");
        vm.generateReport();
        vm.loadLedgers();
        vm.setLedgerId(firstLedger(vm.getLedgerResponse().getValue()));
        vm.getToDate().setValue("");
        vm.generateReport();
        assertEquals(2, errors);
        assertNull(vm.getReportResponse().getValue());

        vm.getFromDate().setValue("01/01/2020");
        vm.getToDate().setValue("31/12/2030");
        vm.generateReport();
        String text = pdfText(vm.getReportResponse().getValue());
        assertTrue(text, text.contains("Customer ledger report") && text.contains("Walk-in Customer") && text.contains("From 2020-01-01"));
    }

    @Test
    public void statementOfAVendorAsksForTheVendorStatement() throws Exception {
        LedgerStatementViewModel vm = new LedgerStatementViewModel(sales);
        vm.getValidationErrorEvent().observeForever(x -> errors++);
        vm.setType("vendors");
        vm.loadLedgers();
        vm.setLedgerId(firstLedger(vm.getLedgerResponse().getValue()));
        vm.generateReport();
        String text = pdfText(vm.getReportResponse().getValue());
        assertEquals(0, errors);
        assertTrue(text, text.contains("Vendor statement report") && text.contains("Global Supplies"));
    }

    @Test
    public void stockLedgerPrintNeedsASalesmanThenGoesToThePairedPrinter() throws Exception {
        PreferenceStore prefs = new PreferenceStore();
        SessionHandler session = new SessionHandler(prefs);
        ReportViewModel vm = new ReportViewModel(expenses, sales, session, prefs, new StringResourceProvider(RuntimeEnvironment.getApplication()));
        vm.getInvalidEvent().observeForever(x -> errors++);
        vm.getReportType().setValue("item_stock_reports");
        vm.requestStockLedger();
        assertEquals(1, errors);
        vm.setPickerType("salesman");
        vm.applySelection(new MenuItem("2", "Sam Salesman", -1, "", R.color.blue, true));
        vm.requestStockLedger();
        assertEquals(0, vm.getStockResult().getValue().getStatus());

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setBondedDevices(Collections.singleton(adapter.getRemoteDevice("00:11:22:33:44:09")));
        session.addListener(new SessionHandler.Listener() {
            public void onMessage(String message) { }
            public void onPrinterReady(WoosimPrinter woosim, String deviceAddress) { printer = woosim; }
        });
        prefs.setMacAddress(null);
        session.handleSessionExpired(Robolectric.buildActivity(Activity.class).get());
        for (int i = 0; i < 400 && printer == null; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        String printed = printer.getPrintedText();
        assertTrue(printed, printed.contains("Stock Ledger List") && printed.contains("Demo Trading LLC") && printed.contains("OPEN QTY"));
        assertTrue(printer.isClosed());
        assertEquals("00:11:22:33:44:09", prefs.getMacAddress());
    }
}
