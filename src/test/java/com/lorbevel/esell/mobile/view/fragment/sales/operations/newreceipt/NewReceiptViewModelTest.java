package com.lorbevel.esell.mobile.view.fragment.sales.operations.newreceipt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorbevel.esell.mobile.api.ApiService;
import com.lorbevel.esell.mobile.api.callback.ApiCallback;
import com.lorbevel.esell.mobile.api.callback.ApiResponse;
import com.lorbevel.esell.mobile.model.login.LoginResponse;
import com.lorbevel.esell.mobile.model.sales.AllocatableData;
import com.lorbevel.esell.mobile.network.UserSession;
import com.lorbevel.esell.mobile.repository.AccountUseCase;
import com.lorbevel.esell.mobile.repository.ExpenseRequest;
import com.lorbevel.esell.mobile.repository.SalesRequest;
import com.lorbevel.esell.mobile.scheduler.SchedulerProvider;
import com.lorbevel.esell.mobile.util.StringResourceProvider;
import com.lorbevel.esell.mobile.view.fragment.sales.operations.newreceipt.itemlisting.NewReceiptItemListingViewModel;
import com.lorbevel.esell.mobile.viewmodel.SharedViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.backend.BackendServer;

/** Allocation of a receipt to open invoices, its checks, and a receipt saved to the backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewReceiptViewModelTest {
    private SharedViewModel shared;
    private NewReceiptItemListingViewModel listing;
    private NewReceiptViewModel receipt;
    private final List<String> events = new ArrayList<>();

    public static AllocatableData row(int id, String balance) {
        return new AllocatableData(id, null, id, "Sales Invoice", "2024-01-01", balance, balance, "0.00", "0.00", "13", null);
    }

    @Before
    public void setUp() {
        shared = new SharedViewModel();
        listing = new NewReceiptItemListingViewModel();
        listing.setSharedViewModel(shared);
        receipt = viewModel(new SalesRequest(null, null), new ExpenseRequest(null, null));
    }

    private NewReceiptViewModel viewModel(SalesRequest sales, ExpenseRequest expenses) {
        NewReceiptViewModel vm = new NewReceiptViewModel(sales, expenses, new StringResourceProvider(RuntimeEnvironment.getApplication()));
        vm.setSharedViewModel(shared);
        vm.getValidationEvent().observeForever(v -> events.add("validation"));
        vm.getMessageEvent().observeForever(v -> events.add("message"));
        vm.getLedgerSelectEvent().observeForever(v -> events.add("submit"));
        return vm;
    }

    @Test
    public void enteredAmountIsSpreadInOrderAndNoRowTakesMoreThanItsBalanceLessDiscount() {
        shared.getAllocatableData().add(row(1, "100.00"));
        shared.getAllocatableData().add(row(2, "50.00"));
        shared.getAllocatableData().add(row(3, "80.00"));
        shared.getAllocatableData().get(0).getDiscountAmount().set("10");
        listing.loadItems();

        listing.getAmountToAllocate().setValue("120");
        listing.allocateEnteredAmount();
        assertEquals("90.00", listing.getAllocatableItems().get(0).getAllocatedAmount().get());
        assertEquals("30.00", listing.getAllocatableItems().get(1).getAllocatedAmount().get());
        assertEquals("", listing.getAllocatableItems().get(2).getAllocatedAmount().get());
        assertFalse(listing.getAllocatableItems().get(2).isAllocated().get());
        assertEquals("120.00", listing.getGrantTotalText().getValue());

        // Ticking the third row takes nothing more than what is left of the amount: none.
        listing.getAllocatableItems().get(2).isAllocated().set(true);
        assertFalse(listing.getAllocatableItems().get(2).isAllocated().get());
        // With more entered, it takes the rest; unticking gives it back.
        listing.getAmountToAllocate().setValue("150");
        listing.getAllocatableItems().get(2).isAllocated().set(true);
        assertEquals("30.00", listing.getAllocatableItems().get(2).getAllocatedAmount().get());
        listing.getAllocatableItems().get(1).isAllocated().set(false);
        assertEquals("120.00", listing.getGrantTotalText().getValue());

        listing.clearAllocations();
        assertEquals("0.00", listing.getGrantTotalText().getValue());
        assertEquals(0.0, shared.getDiscount(), 0.001);
    }

    @Test
    public void saveAsksForPartyAndModeThenForAnAllocationWithinEachBalance() {
        receipt.onSaveClick();
        receipt.setLedgerId("13");
        receipt.setMode("1");
        receipt.onSaveClick();
        AllocatableData first = row(1, "100.00");
        shared.getAllocatableData().add(first);
        first.getAllocatedAmount().set("95");
        first.getDiscountAmount().set("10");
        receipt.onSaveClick();
        first.getDiscountAmount().set("5");
        receipt.onSaveClick();
        assertEquals(java.util.Arrays.asList("validation", "message", "message", "submit"), events);
        assertEquals("95.00", receipt.getTotalAmount().getValue());

        receipt.getReceiptDate().setValue("05/03/2024");
        JsonObject body = receipt.buildReceiptRequest();
        assertEquals("2024-03-05", body.get("receipt_date").getAsString());
        assertEquals(95.0, body.get("amount").getAsDouble(), 0.001);
        JsonArray allocations = body.getAsJsonArray("allocations");
        assertEquals(1, allocations.size());
        assertEquals(5.0, allocations.get(0).getAsJsonObject().get("discount").getAsDouble(), 0.001);
    }

    @Test
    public void receiptSavedAgainstAnInvoiceLowersItsOpenBalance() throws Exception {
        BackendServer server = BackendServer.startLocal();
        try {
            ApiService api = new Retrofit.Builder().baseUrl(server.baseUrl()).addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(ApiService.class);
            SchedulerProvider now = new SchedulerProvider() {
                public Scheduler getIoScheduler() { return Schedulers.trampoline(); }
                public Scheduler getMainScheduler() { return Schedulers.trampoline(); }
            };
            JsonObject login = new JsonObject();
            login.addProperty("uname", "admin");
            login.addProperty("pword", "admin123");
            new AccountUseCase(api, now).login("", login, callback(r -> UserSession.INSTANCE.setCompanyCode(r.getData().getData().getToken())));
            SalesRequest sales = new SalesRequest(api, now);
            JsonObject invoice = new JsonObject(), item = new JsonObject();
            invoice.addProperty("customer", "13");
            invoice.addProperty("salesman", "1");
            invoice.addProperty("taxable", false);
            item.addProperty("product_id", "15");
            item.addProperty("quantity", 2);
            item.addProperty("unit", "1");
            item.addProperty("price", 50);
            JsonArray items = new JsonArray();
            items.add(item);
            invoice.add("items", items);
            sales.fetchProducts(UserSession.getCompanyCode(), invoice, callback(r -> assertEquals(0, r.getStatus())));

            receipt = viewModel(sales, new ExpenseRequest(api, now));
            receipt.setType("sales");
            receipt.updateLabels();
            receipt.fetchLedgers();
            assertEquals("2", String.valueOf(receipt.getMenuItems().size()));
            receipt.setLedgerId("13");
            receipt.fetchAllocations();
            AllocatableData open = receipt.getAllocationResult().getValue().getData().getData().get(0);
            assertEquals("100.00", open.getBalance());
            receipt.setMode("1");
            receipt.fetchModes();
            receipt.setPaymentLedgerId(receipt.getModeMenuItems().get(0).getId());
            shared.getAllocatableData().add(open);
            open.getAllocatedAmount().set("60");
            receipt.onSaveClick();
            receipt.submitReceipt();
            assertEquals(0, receipt.getResult().getValue().getStatus());
            assertTrue(receipt.getResult().getValue().getData().getVoucher_id().length() > 0);

            receipt.fetchAllocations();
            assertEquals("40.00", receipt.getAllocationResult().getValue().getData().getData().get(0).getBalance());
        } finally {
            server.stop();
        }
    }

    public interface Check<T> {
        void accept(ApiResponse<? extends T> response);
    }

    public static <T> ApiCallback<T> callback(Check<T> check) {
        return new ApiCallback<T>() {
            public void onStart() {
            }

            public void onResponse(ApiResponse<? extends T> response) {
                check.accept(response);
            }

            public void onFinish() {
            }
        };
    }
}
