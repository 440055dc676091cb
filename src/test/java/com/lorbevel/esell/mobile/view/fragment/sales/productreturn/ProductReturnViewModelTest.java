package com.lorbevel.esell.mobile.view.fragment.sales.productreturn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.lorbevel.esell.mobile.ESellApp;
import com.lorbevel.esell.mobile.api.callback.ApiResponse;
import com.lorbevel.esell.mobile.model.sales.Data;
import com.lorbevel.esell.mobile.model.sales.NewItem;
import com.lorbevel.esell.mobile.model.sales.ProductResponse;
import com.lorbevel.esell.mobile.model.sales.VoucherEditData;
import com.lorbevel.esell.mobile.model.sales.VoucherItems;
import com.lorbevel.esell.mobile.preferences.PreferenceStore;
import com.lorbevel.esell.mobile.util.StringResourceProvider;
import com.lorbevel.esell.mobile.view.fragment.sales.SalesBackend;
import com.lorbevel.esell.mobile.view.fragment.sales.operations.invoice.SalesInvoiceListViewModel;
import com.lorbevel.esell.mobile.view.fragment.sales.operations.newsales.NewSalesViewModel;
import com.lorbevel.esell.mobile.viewmodel.SharedViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = ESellApp.class)
public class ProductReturnViewModelTest {
    private SalesBackend backend;
    private final SharedViewModel shared = new SharedViewModel();

    @Before
    public void start() throws IOException {
        backend = new SalesBackend("admin", "admin123");
    }

    @After
    public void stop() {
        backend.stop();
    }

    private static VoucherItems line(int id, double max, double rate, String tax) {
        return new Gson().fromJson("{\"id\":" + id + ",\"quantity\":3,\"max_returnable_quantity\":" + max + ",\"rate\":" + rate
                + ",\"tax_percentage\":\"" + tax + "\"}", VoucherItems.class);
    }

    private ProductReturnViewModel returnScreen(String type) {
        ProductReturnViewModel vm = new ProductReturnViewModel(backend.sales);
        vm.sharedViewModel = shared;
        vm.setVoucherType(type);
        return vm;
    }

    @Test
    public void returnTotalsFollowTheQuantitiesAndRefuseMoreThanIsLeftToReturn() {
        ProductReturnViewModel vm = returnScreen("sales");
        VoucherItems juice = line(1, 2, 10.0, "5");
        VoucherItems water = line(2, 1, 4.0, "0");
        vm.getReturnItems().addAll(Arrays.asList(juice, water));
        int[] refused = {0};
        vm.getVoidResult().observeForever(v -> refused[0]++);

        juice.getReturnQuantity().set("2");
        water.getReturnQuantity().set("1");
        vm.recalculateTotals();
        assertEquals("24.00", vm.getNetTotal().getValue());
        assertEquals("1.00", vm.getVatTotal().getValue());
        assertEquals("25.00", vm.getGrandTotal().getValue());
        assertTrue(vm.getCanSubmit().getValue());

        juice.getReturnQuantity().set("3");
        vm.submit();
        assertEquals(1, refused[0]);
        assertFalse(vm.getCanSubmit().getValue());
        assertNull(vm.getSubmitResult().getValue());

        juice.getReturnQuantity().set("");
        water.getReturnQuantity().set("0");
        vm.submit();
        assertEquals(2, refused[0]);
    }

    @Test
    public void creditNoteAgainstASalesInvoiceIsSavedListedAndEditable() {
        NewSalesViewModel sale = new NewSalesViewModel(backend.sales, backend.expenses, new PreferenceStore());
        sale.sharedViewModel = shared;
        NewItem juice = new NewItem();
        juice.setProduct_id("15");
        juice.setUnit("1");
        juice.setQuantity(3.0);
        juice.setRate(6.5);
        juice.setPrice(6.5);
        juice.setNet(19.5);
        juice.setNetVat(0.98);
        juice.setGrantTotal(20.48);
        shared.getNewItems().add(juice);
        sale.setCustomerId("13");
        sale.setCurrencyId("1");
        sale.setSalesmanId("1");
        sale.recalculateTotals();
        sale.saveVoucher(shared.getNewItems());
        ApiResponse<ProductResponse> invoice = sale.getResult().getValue();
        assertEquals(0, invoice.getStatus());

        SalesInvoiceListViewModel list = new SalesInvoiceListViewModel(backend.sales, new StringResourceProvider(RuntimeEnvironment.getApplication()));
        list.setVoucherType("sales");
        list.setSelectedVoucher(new Gson().fromJson("{\"id\":" + invoice.getData().getVoucher_id() + "}", Data.class));
        list.loadEditDetails();
        shared.setVoucherEditData(list.getEditDetailsResult().getValue().getData().getData());

        ProductReturnViewModel creditNote = returnScreen("sales");
        creditNote.getReturnItems().addAll(shared.getVoucherEditData().getItems());
        creditNote.getReturnItems().get(0).getReturnQuantity().set("1");
        creditNote.submit();
        ApiResponse<ProductResponse> saved = creditNote.getSubmitResult().getValue();
        assertEquals(0, saved.getStatus());
        assertNotNull(saved.getData().getVoucher_id());

        list.loadEditDetails();
        assertEquals(Double.valueOf(2.0), list.getEditDetailsResult().getValue().getData().getData().getItems().get(0).getMax_returnable_quantity());

        list.setVoucherType("creditnote");
        list.loadVouchers();
        Data listed = list.getResult().getValue().getData().getData().get(0);
        list.setSelectedVoucher(listed);
        list.loadEditDetails();
        VoucherEditData note = list.getEditDetailsResult().getValue().getData().getData();
        assertNotNull(note.getReturn_no());
        shared.setVoucherEditData(note);
        ProductReturnViewModel edit = returnScreen("sales");
        edit.setEditMode(true);
        edit.getReturnItems().addAll(note.getItems());
        edit.getReturnItems().get(0).getReturnQuantity().set("3");
        edit.submit();
        assertEquals(0, edit.getSubmitResult().getValue().getStatus());

        list.setVoucherType("sales");
        list.setSelectedVoucher(new Gson().fromJson("{\"id\":" + invoice.getData().getVoucher_id() + "}", Data.class));
        list.loadEditDetails();
        assertEquals(Double.valueOf(0.0), list.getEditDetailsResult().getValue().getData().getData().getItems().get(0).getMax_returnable_quantity());
    }
}
