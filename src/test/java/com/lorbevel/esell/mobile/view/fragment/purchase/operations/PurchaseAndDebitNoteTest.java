package com.lorbevel.esell.mobile.view.fragment.purchase.operations;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.lorbevel.esell.mobile.ESellApp;
import com.lorbevel.esell.mobile.model.sales.Data;
import com.lorbevel.esell.mobile.model.sales.NewItem;
import com.lorbevel.esell.mobile.util.StringResourceProvider;
import com.lorbevel.esell.mobile.view.fragment.purchase.operations.invoice.PurchaseInvoiceListViewModel;
import com.lorbevel.esell.mobile.view.fragment.purchase.operations.newpurchase.NewPurchaseViewModel;
import com.lorbevel.esell.mobile.view.fragment.sales.SalesBackend;
import com.lorbevel.esell.mobile.view.fragment.sales.productreturn.ProductReturnViewModel;
import com.lorbevel.esell.mobile.viewmodel.SharedViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@Config(application = ESellApp.class)
public class PurchaseAndDebitNoteTest {
    private SalesBackend backend;

    @Before
    public void start() throws IOException {
        backend = new SalesBackend("admin", "admin123");
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void purchaseNeedsTheVendorInvoiceNoAndTakesADebitNoteAgainstIt() {
        SharedViewModel shared = new SharedViewModel();
        NewPurchaseViewModel purchase = new NewPurchaseViewModel(backend.sales);
        purchase.sharedViewModel = shared;
        int[] incomplete = {0};
        purchase.getInvalidFormEvent().observeForever(v -> incomplete[0]++);
        NewItem juice = new NewItem();
        juice.setProduct_id("15");
        juice.setUnit("1");
        juice.setQuantity(10.0);
        juice.setRate(4.0);
        juice.setPrice(4.0);
        juice.setNet(40.0);
        juice.setNetVat(2.0);
        juice.setGrantTotal(42.0);
        shared.getNewItems().add(juice);
        purchase.setVendorId("14");
        purchase.setCurrencyId("1");
        purchase.recalculateTotals();
        assertEquals("42.00", purchase.getGrandTotal().getValue());
        purchase.submitPurchase(shared.getNewItems());
        assertEquals(1, incomplete[0]);

        purchase.getInvoiceNo().setValue("GS-1001");
        purchase.submitPurchase(shared.getNewItems());
        assertEquals(0, purchase.getResult().getValue().getStatus());

        PurchaseInvoiceListViewModel list = new PurchaseInvoiceListViewModel(backend.sales, new StringResourceProvider(RuntimeEnvironment.getApplication()));
        list.setVoucherType("purchase");
        list.setSelectedInvoice(new Gson().fromJson("{\"id\":" + purchase.getResult().getValue().getData().getVoucher_id() + "}", Data.class));
        list.fetchVoucherEdit();
        shared.setVoucherEditData(list.getVoucherEditResponse().getValue().getData().getData());
        ProductReturnViewModel debitNote = new ProductReturnViewModel(backend.sales);
        debitNote.sharedViewModel = shared;
        debitNote.setVoucherType("purchase");
        debitNote.getReturnItems().addAll(shared.getVoucherEditData().getItems());
        debitNote.getReturnItems().get(0).getReturnQuantity().set("4");
        debitNote.submit();
        assertEquals(0, debitNote.getSubmitResult().getValue().getStatus());

        list.setVoucherType("debitnote");
        list.fetchInvoices();
        assertEquals(1, list.getResult().getValue().getData().getData().size());
    }
}
