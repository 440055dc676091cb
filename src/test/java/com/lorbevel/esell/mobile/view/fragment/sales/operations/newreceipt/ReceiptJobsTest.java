/*
 * Drives receipts and supplier payments through their screens and checks the result through the
 * API. start() opens the receipt or payment form, picks the party, mode and account, and goes to
 * the allocations view, returning the form's binding so tests can tap its buttons later. open()
 * reads the balance of the first open invoice a party has, or "none", so each test compares what
 * is still owed before and after. Sales and purchases are seeded through the API first, and the
 * tests type into the bound views directly where the driver has no helper for that.
 */
package com.lorbevel.esell.mobile.view.fragment.sales.operations.newreceipt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.lorbevel.esell.mobile.AppDriver;
import com.lorbevel.esell.mobile.databinding.AllocatableDataBinding;
import com.lorbevel.esell.mobile.databinding.NewReceiptBinding;
import com.lorbevel.esell.mobile.databinding.NewReceiptBindingBase;
import com.lorbevel.esell.mobile.view.fragment.feature.FeatureListingFragment;
import com.lorbevel.esell.mobile.view.fragment.report.PdfViewerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

/** Customer receipts and supplier payments from the menus, allocated to open invoices; receipts in the lists. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptJobsTest {
    /**
     * One sale of 2 × 50 with no tax, 100.00 in all; tests change it with replace() on its text.
     */
    private static final String SALE = "{'customer':'13','salesman':'1','taxable':false,'items':[{'product_id':'15','quantity':2,'unit':'1','price':50}]}";
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        // Each test logs in as admin on a fresh driver.
        app.launch("admin", "admin123");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private String open(String party) throws Exception {
        JsonObject reply = app.api("Get_allocatables", "{'ledger_id':'" + party + "'}");
        // Only the first open item is read, so a party with several open invoices gives the
        // balance of whichever comes first.
        return reply.getAsJsonArray("data").size() == 0 ? "none" : reply.getAsJsonArray("data").get(0).getAsJsonObject().get("balance").getAsString();
    }

    /** Opens the new receipt (or payment) screen from its menu row and picks the party, mode and account. */
    private NewReceiptBinding start(String tile, String row, String hint, String party, String mode, String account) {
        // Null skips the menu tile for a test that is already inside the right menu.
        if (tile != null) app.tap(tile);
        app.tap(row);
        app.tap(hint);
        app.tap(party);
        // The form's binding is taken before moving to Allocations, so its buttons can be tapped
        // once the test is back on the form.
        NewReceiptBinding form = app.binding();
        app.tap(form.modeNameButton);
        app.tap(mode);
        app.tap(form.ledgerLabelButton);
        app.tap(account);
        app.tap("Allocations");
        return form;
    }

    @Test
    public void customerReceiptAllocatedToAnInvoiceLowersItsOpenBalance() throws Exception {
        // The first sale is 1 × 43.74 and the second 2 × 13, which is 26.00.
        app.api("savesales", SALE.replace("'quantity':2", "'quantity':1").replace("'price':50", "'price':43.74"));
        app.api("savesales", SALE.replace("'price':50", "'price':13"));
        start("SALES", "Add Receipt", "Select a customer", "Walk-in Customer", "Cash", "Cash in Hand");
        assertTrue(app.shown().toString(), app.shown().containsAll(Arrays.asList("Sales Invoice", "43.74", "26.00")));
        NewReceiptBindingBase allocation = app.binding();
        // The amount is set on the binding directly, not typed through the driver.
        allocation.amountInput.setText("55");
        app.tap("Allocate");
        // 55 - 43.74 is 11.259999... as a double: the second invoice still takes 11.26.
        List<String> shown = app.shown();
        assertTrue(shown.toString(), shown.contains("11.26"));
        // The whole 55.00 is allocated: 43.74 to the first invoice and the 11.26 left to the
        // second.
        assertEquals("55.00", shown.get(shown.indexOf("Allocated Total") + 1));
        app.tap("Back");
        app.tap("Save");
        assertTrue(app.shown().contains("Data saved successfully"));
        app.idleFor(2000);
        assertTrue(app.screen() instanceof FeatureListingFragment);
        // The second invoice had 26.00 and took 11.26, leaving 14.74 open; the first is fully paid
        // and no longer listed.
        assertEquals("14.74", open("13"));
        JsonObject receipt = app.api("vouchers", "{'type':'receipts'}").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("RV-", receipt.get("prefix").getAsString());
        assertEquals("55.00", receipt.get("amount").getAsString());
    }

    @Test
    public void supplierPaymentFromThePurchaseMenuTakesNoMoreThanTheInvoiceBalance() throws Exception {
        // 10 × 4 with no tax gives an invoice of 40.00.
        app.api("savepurchase", "{'vendor':'14','vendor_invoice':'V-9','taxable':false,'items':[{'product_id':'15','quantity':10,'unit':'1','price':4}]}");
        start("PURCHASE", "Add New Payment", "Select a vendor", "Global Supplies", "Bank", "Bank Account");
        NewReceiptBindingBase allocation = app.binding();
        allocation.amountInput.setText("50");
        app.tap("Allocate");
        // Of the 50 offered, only the invoice's 40.00 is allocated.
        assertTrue(app.shown().contains("40.00"));
        app.tap("Back");
        app.tap("Save");
        app.idleFor(2000);
        // The payment settles the only invoice, so nothing is left open for the vendor.
        assertEquals("none", open("14"));
        app.tap("Purchase Invoices");
        app.tap("Add");
        app.tap("Receipts");
        assertTrue(app.shown().toString(), app.shown().contains("Global Supplies") && app.shown().contains("40.00"));
    }

    @Test
    public void receiptInTheSalesListOpensItsPdfAndIsCancelled() throws Exception {
        String sale = app.api("savesales", SALE).get("voucher_id").getAsString();
        // Thirty of the 100.00 sale is paid, leaving 70 open until the receipt is cancelled.
        app.api("Savereceipt", "{'ledger_id':'13','mode':'1','receipt_date':'','amount':30,'allocations':[{'voucher_id':" + sale + ",'allocated':30}]}");
        app.tap("SALES");
        app.tap("Sales Invoices");
        app.tap("Add");
        app.tap("Receipts");
        app.tap("Walk-in Customer");
        app.tap("PDF");
        PdfViewerFragment pdf = (PdfViewerFragment) app.screen();
        try (InputStream in = new URL(pdf.getArguments().getString("url")).openStream()) {
            // The first four bytes must be the %PDF header every PDF file begins with.
            assertEquals("%PDF", new String(new byte[] {(byte) in.read(), (byte) in.read(), (byte) in.read(), (byte) in.read()}));
        }
        // Goes back from the PDF to the receipts list to cancel the same receipt.
        app.back();
        app.tap("Walk-in Customer");
        app.tap("Cancel");
        app.tap("Yes");
        // Cancelling the receipt brings the invoice back to its full 100.00.
        assertEquals("100.00", open("13"));
        app.tap("Walk-in Customer");
        // A cancelled receipt no longer offers Cancel.
        assertFalse(app.shown().contains("Cancel"));
    }

    @Test
    public void saveWantsTheFormThenAllocationsWithinEachBalance() throws Exception {
        app.api("savesales", SALE);
        app.tap("SALES");
        app.tap("Add Receipt");
        // Saving the empty form is refused before any allocation is made.
        app.tap("Save");
        assertTrue(app.shown().contains("Please fill in all required fields"));
        app.back();
        NewReceiptBinding form = start(null, "Add Receipt", "Select a customer", "Walk-in Customer", "Cash", "Cash in Hand");
        NewReceiptBindingBase allocation = app.binding();
        // The first row of the allocation list is the seeded 100.00 sale.
        AllocatableDataBinding row = DataBindingUtil.getBinding(allocation.itemList.getChildAt(0));
        row.allocatedAmountEdit.setText("150");
        app.idle();
        // 150 typed into a row that is not ticked adds nothing to the allocated total.
        assertEquals("0.00", app.shown().get(app.shown().indexOf("Allocated Total") + 1));
        row.allocatedCheckBox.setChecked(true);
        app.idle();
        // Ticking the row fills in its whole open balance, 100.00, in place of the 150.
        assertEquals("100.00", row.allocatedAmountEdit.getText().toString());
        // A 5 discount on top of the 100 allocated covers 105, over the invoice's 100.
        row.discountAmountEdit.setText("5");
        app.idle();
        app.tap("Back");
        // The save is tapped through the binding kept from start().
        app.tap(form.btnSave);
        assertTrue(app.shown().contains("Allocation Error. Please check you entered amount fully allocated"));
        assertEquals("100.00", open("13"));
        // The refused save leaves the invoice open at 100.00 and stores no receipt.
        assertEquals(0, app.api("vouchers", "{'type':'receipts'}").getAsJsonArray("data").size());
    }
}
