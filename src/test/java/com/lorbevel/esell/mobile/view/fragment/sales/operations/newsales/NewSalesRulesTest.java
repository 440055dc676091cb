package com.lorbevel.esell.mobile.view.fragment.sales.operations.newsales;

import static org.junit.Assert.assertEquals;

import com.lorbevel.esell.mobile.ESellApp;
import com.lorbevel.esell.mobile.model.ledger.Data;
import com.lorbevel.esell.mobile.model.sales.NewItem;
import com.lorbevel.esell.mobile.preferences.PreferenceStore;
import com.lorbevel.esell.mobile.util.StringResourceProvider;
import com.lorbevel.esell.mobile.view.fragment.sales.SalesBackend;
import com.lorbevel.esell.mobile.view.fragment.sales.operations.newsales.additem.NewSalesAddItemViewModel;
import com.lorbevel.esell.mobile.view.fragment.sales.operations.newsales.itemlisting.NewSalesItemListingViewModel;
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
public class NewSalesRulesTest {
    private SalesBackend backend;
    private final SharedViewModel shared = new SharedViewModel();
    private NewSalesViewModel sale;

    @Before
    public void start() throws IOException {
        backend = new SalesBackend("admin", "admin123");
        sale = new NewSalesViewModel(backend.sales, backend.expenses, new PreferenceStore());
        sale.sharedViewModel = shared;
    }

    @After
    public void stop() {
        backend.stop();
    }

    private static NewItem item(double net, Double vat, double discount) {
        NewItem item = new NewItem();
        item.setNet(net);
        item.setNetVat(vat);
        item.setNetDiscount(discount);
        item.setGrantTotal(net + (vat == null ? 0 : vat));
        return item;
    }

    private static int[] count(android.arch.lifecycle.LiveData<?> event) {
        int[] n = {0};
        event.observeForever(v -> n[0]++);
        return n;
    }

    @Test
    public void totalsCountVatOnlyWhenTaxableAndCashPaidTakesTheGrandTotal() {
        shared.getNewItems().add(item(100.0, 5.0, 2.0));
        shared.getNewItems().add(item(1234.5, null, 0.0));
        NewSalesItemListingViewModel listing = new NewSalesItemListingViewModel(new StringResourceProvider(RuntimeEnvironment.getApplication()));
        listing.getItems().addAll(shared.getNewItems());
        listing.calculateTotals();
        assertEquals("1,334.50", listing.getNetTotal().getValue());
        assertEquals("2.00", listing.getNetDiscountTotal().getValue());
        assertEquals("5.00", listing.getNetVatTotal().getValue());
        assertEquals("1,339.50", listing.getGrandTotal().getValue());

        sale.getCashPaid().setValue(true);
        sale.recalculateTotals();
        assertEquals("5.00", sale.getVatTotal().getValue());
        assertEquals("1,339.50", sale.getAmountPaid().getValue());
        sale.getTaxable().setValue(false);
        sale.getExcludeTax().setValue(true);
        sale.recalculateTotals();
        assertEquals("0.00", sale.getVatTotal().getValue());
        assertEquals(Boolean.FALSE, sale.getExcludeTax().getValue());
    }

    @Test
    public void saveNeedsACustomerAndPaidPlusDiscountWithinTheGrandTotal() {
        int[] incomplete = count(sale.getFormInvalidEvent());
        int[] overpaid = count(sale.getNoItemsEvent());
        shared.getNewItems().add(item(100.0, 5.0, 0.0));
        sale.recalculateTotals();
        sale.setCurrencyId("1");
        sale.saveVoucher(shared.getNewItems());
        assertEquals(1, incomplete[0]);

        sale.setCustomerId("13");
        sale.getAmountPaid().setValue("100");
        sale.getDiscountAmount().setValue("5.01");
        sale.saveVoucher(shared.getNewItems());
        assertEquals(1, overpaid[0]);
        assertEquals(null, sale.getResult().getValue());
    }

    @Test
    public void addedItemTakesFivePercentVatExclusiveOrInclusiveAndNoRateBelowCost() {
        sale.loadLedger("inventory", "");
        shared.getLedgerData().addAll(sale.getSalesmanList());
        shared.setSearchQuery("13");
        NewSalesAddItemViewModel add = new NewSalesAddItemViewModel(backend.sales);
        add.sharedViewModel = shared;
        add.setTransactionType("sales");
        Data juice = shared.getLedgerData().get(0);
        add.fillFromProduct(juice);
        assertEquals("6.5", add.getRate().getValue());
        add.getEnteredQuantity().setValue("2");
        NewItem exclusive = add.buildNewItem();
        assertEquals(Double.valueOf(13.0), exclusive.getNet());
        assertEquals(Double.valueOf(0.65), exclusive.getNetVat());
        assertEquals(Double.valueOf(13.65), exclusive.getGrantTotal());

        shared.setSaved(true);
        add.getRate().setValue("10.5");
        NewItem inclusive = add.buildNewItem();
        assertEquals(Double.valueOf(20.0), inclusive.getNet());
        assertEquals(Double.valueOf(1.0), inclusive.getNetVat());
        assertEquals(Double.valueOf(10.0), inclusive.getRate());

        int[] belowCost = count(add.getInvalidQuantityEvent());
        int[] added = count(add.getSubmitEvent());
        add.getRate().setValue("3.99");
        add.onSubmit();
        assertEquals(1, belowCost[0]);
        add.setTransactionType("purchase");
        add.onSubmit();
        assertEquals(1, added[0]);
    }
}
