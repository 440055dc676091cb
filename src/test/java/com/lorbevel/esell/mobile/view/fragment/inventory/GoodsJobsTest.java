/*
 * Drives the INVENTORY tile to create, edit and cancel goods issues and receipts for salesman 2,
 * and checks his stock through app.stock. Each test starts logged in on the INVENTORY screen.
 * Where a test needs existing stock, ISSUE seeds an issue of 5 units of product 15 through the
 * API.
 */
package com.lorbevel.esell.mobile.view.fragment.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lorbevel.esell.mobile.AppDriver;
import com.lorbevel.esell.mobile.view.fragment.feature.FeatureListingFragment;
import com.lorbevel.esell.mobile.view.fragment.report.PdfViewerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Goods issues and receipts for a salesman from the INVENTORY tile, and their list. */
@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest {
    private static final String ISSUE = "{'salesman':'2','invoice_date':'','items':[{'product_id':'15','quantity':5,'unit':'1'}]}";
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        app.launch("admin", "admin123");
        app.tap("INVENTORY");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Reads the form binding's mainLayout field by reflection, taps that view and then BEV-001;
     * renaming that field breaks this helper.
     */
    private void pickProduct() throws Exception {
        Object form = app.binding();
        java.lang.reflect.Field product = form.getClass().getDeclaredField("mainLayout");
        product.setAccessible(true);
        app.tap((View) product.get(form));
        app.tap("BEV-001");
    }

    private void newVoucher(String kind) {
        app.tap("Add Vouchers");
        app.tap(kind);
        app.tap("Salesman");
        app.tap("Sam Salesman");
    }

    @Test
    public void goodsIssuedToASalesmanBecomeHisStock() throws Exception {
        newVoucher("New Goods Issue");
        app.tap("Items");
        pickProduct();
        assertTrue(app.shown().contains("100.0"));
        app.typeField("Quantity", "5");
        app.tap("Add");
        app.tap("Back");
        app.tap("Save");
        // After the saved message the app returns to the feature list, and the 5 issued units
        // become the salesman's stock.
        assertTrue(app.shown().contains("Data saved successfully"));
        app.idleFor(2000);
        assertTrue(app.screen() instanceof FeatureListingFragment);
        assertEquals(5, app.stock("2", "15"), 0.001);
    }

    @Test
    public void goodsReceivedBackFromASalesmanAtARateLeaveHisStock() throws Exception {
        app.api("Savegoodsissue", ISSUE);
        newVoucher("New Goods Receipt");
        app.tap("Items");
        pickProduct();
        // The form shows 5.0, the quantity that ISSUE gave him.
        assertTrue(app.shown().contains("5.0"));
        app.typeField("Quantity", "2");
        app.tap("Add");
        // The first Add, made without a rate, keeps the item form open.
        assertTrue(app.screen().getClass().getSimpleName(), app.screen().getClass().getSimpleName().contains("AddItem"));
        app.typeField("Rate", "4");
        app.tap("Add");
        app.tap("Back");
        app.tap("Save");
        app.idleFor(2000);
        // Receiving 2 back from the 5 issued leaves 5 − 2 = 3, and the item keeps the rate of 4.
        assertEquals(3, app.stock("2", "15"), 0.001);
        assertEquals(4.0, app.api("VoucherEditdetails", "{'id':2}").getAsJsonObject("data").getAsJsonArray("items").get(0).getAsJsonObject().get("rate").getAsDouble(), 0.001);
    }

    @Test
    public void goodsIssueInTheListOpensItsPdfIsEditedAndCancelled() throws Exception {
        app.api("Savegoodsissue", ISSUE);
        app.tap("Inventory Vouchers");
        app.tap("1");
        app.tap("PDF");
        assertTrue(app.screen() instanceof PdfViewerFragment);
        app.back();
        app.tap("1");
        app.tap("Edit");
        assertTrue(app.shown().contains("Sam Salesman"));
        app.tap("Items");
        app.tap("BEV-001");
        app.tap("Edit");
        // Editing replaces the quantity, so stock becomes 8, not 5 + 8 = 13.
        app.typeField("Quantity", "8");
        app.tap("Update");
        app.tap("Back");
        app.tap("Back");
        app.tap("Save");
        app.idleFor(2000);
        assertEquals(8, app.stock("2", "15"), 0.001);
        app.tap("1");
        app.tap("Cancel");
        app.tap("Yes");
        // Cancelling, confirmed with Yes, takes the stock back to 0, and a cancelled voucher no
        // longer offers Cancel.
        assertEquals(0, app.stock("2", "15"), 0.001);
        app.tap("1");
        assertFalse(app.shown().contains("Cancel"));
    }

    @Test
    public void itemsWantASalesmanAndSavingWantsItems() throws Exception {
        app.tap("Add Vouchers");
        app.tap("New Goods Issue");
        app.tap("Items");
        // Items cannot be opened before a salesman is chosen.
        assertTrue(app.shown().contains("Please fill in all required fields"));
        app.tap("Salesman");
        app.tap("Sam Salesman");
        app.tap("Save");
        // Saving with no items keeps the form open and stores no goods issue.
        assertTrue(app.screen() instanceof NewGoodsFragment);
        assertEquals(0, app.api("vouchers", "{'type':'goods_issue'}").getAsJsonArray("data").size());
    }
}
