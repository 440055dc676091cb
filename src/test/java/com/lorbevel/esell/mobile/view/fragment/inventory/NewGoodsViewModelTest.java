package com.lorbevel.esell.mobile.view.fragment.inventory;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.JsonObject;
import com.lorbevel.esell.mobile.api.ApiService;
import com.lorbevel.esell.mobile.model.ledger.Data;
import com.lorbevel.esell.mobile.model.sales.NewItem;
import com.lorbevel.esell.mobile.model.sales.VoucherEditData;
import com.lorbevel.esell.mobile.network.UserSession;
import com.lorbevel.esell.mobile.repository.AccountUseCase;
import com.lorbevel.esell.mobile.repository.ExpenseRequest;
import com.lorbevel.esell.mobile.repository.SalesRequest;
import com.lorbevel.esell.mobile.scheduler.SchedulerProvider;
import com.lorbevel.esell.mobile.viewmodel.SharedViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.backend.BackendServer;

import static com.lorbevel.esell.mobile.view.fragment.sales.operations.newreceipt.NewReceiptViewModelTest.callback;

/** The goods voucher form's checks, and an issue saved to the backend and reopened for edit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewGoodsViewModelTest {
    private SharedViewModel shared;
    private final List<String> events = new ArrayList<>();

    private NewGoodsViewModel viewModel(SalesRequest sales, ExpenseRequest expenses, String type) {
        NewGoodsViewModel vm = new NewGoodsViewModel(sales, expenses);
        vm.setSharedViewModel(shared);
        vm.setVoucherType(type);
        vm.getErrorEvent().observeForever(v -> events.add("error"));
        vm.getEmptyEvent().observeForever(v -> events.add("submit"));
        vm.getSaveEvent().observeForever(v -> events.add("items"));
        return vm;
    }

    @Before
    public void setUp() {
        shared = new SharedViewModel();
    }

    @Test
    public void itemsNeedASalesmanAndSavingNeedsItems() {
        NewGoodsViewModel vm = viewModel(new SalesRequest(null, null), new ExpenseRequest(null, null), "issue");
        vm.onItemsClick();
        vm.setSalesmanId("2");
        vm.onItemsClick();
        vm.onSaveClick();
        shared.getNewItems().add(new NewItem("BEV-001", "Cola", 5.0, 0.0, 0.0, 0.0, 0.0, "15", "", "", "", 0.0, 0.0, 0.0, "1", "1", 0.0, "PCS"));
        vm.onSaveClick();
        assertEquals(Arrays.asList("error", "items", "error", "submit"), events);
        assertEquals("goodsissue", vm.getApiPath());
    }

    @Test
    public void goodsIssuedToASalesmanBecomeHisStock() throws Exception {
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

            NewGoodsViewModel issue = viewModel(sales, new ExpenseRequest(api, now), "issue");
            issue.loadUsers();
            assertEquals("Sam Salesman", issue.getSalesmenMenu().get(1).getItemName());
            issue.setSalesmanId("2");
            shared.getNewItems().add(new NewItem("BEV-001", "Cola", 5.0, 0.0, 0.0, 0.0, 0.0, "15", "", "", "", 0.0, 0.0, 0.0, "1", "1", 0.0, "PCS"));
            issue.submitVoucher();
            assertEquals(0, issue.getResult().getValue().getStatus());

            NewGoodsViewModel back = viewModel(sales, new ExpenseRequest(api, now), "receipt");
            back.loadItemsForSalesman("2");
            Data product = back.getLedgerResult().getValue().getData().getData().get(0);
            assertEquals(5.0, product.getQuantity(), 0.001);

            // Reopened for edit, the voucher keeps its salesman, date and items.
            JsonObject id = new JsonObject();
            id.addProperty("id", Integer.valueOf(issue.getResult().getValue().getData().getVoucher_id()));
            id.addProperty("type", "goodsissue");
            VoucherEditData[] data = new VoucherEditData[1];
            sales.fetchVoucherEditDetails(UserSession.getCompanyCode(), id, callback(r -> data[0] = r.getData().getData()));
            shared.getNewItems().clear();
            NewGoodsViewModel edit = viewModel(sales, new ExpenseRequest(api, now), "issue");
            edit.loadUsers();
            edit.loadVoucher(data[0]);
            assertEquals("Sam Salesman", edit.getSalesmanName().getValue());
            assertEquals(issue.getInvoiceDate().getValue(), edit.getInvoiceDate().getValue());
            assertEquals("1", edit.getItemCount().getValue());
            assertEquals(id.get("id").getAsString(), edit.buildSaveRequest().get("id").getAsString());
        } finally {
            server.stop();
        }
    }
}
