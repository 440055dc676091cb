package com.lorbevel.esell.mobile.view.fragment.purchase.operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.AppDriver;
import com.lorbevel.esell.mobile.view.fragment.feature.FeatureListingFragment;
import com.lorbevel.esell.mobile.view.fragment.purchase.operations.invoice.PurchaseInvoiceListFragment;
import com.lorbevel.esell.mobile.view.fragment.purchase.operations.newpurchase.NewPurchaseFragment;
import com.lorbevel.esell.mobile.view.fragment.report.PdfViewerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.LocalDate;
import java.util.List;

/** Purchase invoices (jobs J21, J22) from the app's start, against the replacement backend. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseInvoiceJobsTest {
    private AppDriver app;
    private final LocalDate today = LocalDate.now();

    @Before
    public void setUp() throws Exception {
        app = new AppDriver().repliesOnMainLooper();
        app.launch("admin", "admin123");
        app.clickText("PURCHASE");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    static JsonObject json(String text) {
        return new JsonParser().parse(text).getAsJsonObject();
    }

    private JsonArray vouchers(String type) throws IOException {
        return app.call("vouchers", json("{type:'" + type + "'}")).getAsJsonArray("data");
    }

    private double stock() throws IOException {
        for (JsonElement row : app.call("ledgers", json("{type:'inventory'}")).getAsJsonArray("data")) {
            if (row.getAsJsonObject().get("id").getAsString().equals("15")) return row.getAsJsonObject().get("quantity").getAsDouble();
        }
        throw new AssertionError("no product");
    }

    private double vendorBalance() throws IOException {
        return app.call("LedgerBalance", json("{ledger_id:'14'}")).get("balance").getAsDouble();
    }

    private String seedPurchase(LocalDate date, String invoiceNo, int quantity) throws IOException {
        return app.call("savepurchase", json("{vendor:'14',vendor_invoice:'" + invoiceNo + "',currency:'1',taxable:true,invoice_date:'" + date
                + "',amount_paid:'0',discount_amount:'0',items:[{product_id:'15',quantity:" + quantity + ",unit:'1',rate:4,price:4}]}"))
                .get("voucher_id").getAsString();
    }

    private String shown(String label) {
        return ((android.widget.TextView) app.field(label)).getText().toString();
    }

    /** From the PURCHASE menu: a new purchase from the vendor with one line of the product. */
    private void newPurchase(String quantity, String rate) {
        app.tap("Add Purchase Invoices");
        assertTrue(app.screen() instanceof NewPurchaseFragment);
        app.tapAfter("Vendor");
        app.tap("Global Supplies");
        app.tap(R.id.icAdd);
        app.tap("BEV-001");
        app.typeField("Quantity", quantity);
        app.typeField("Rate", rate);
        app.tap("Done");
        app.clickDescribed("Back");
    }

    private void rowAction(String action) {
        app.tap("Global Supplies");
        app.clickText(action);
    }

    @Test
    public void createAPurchaseInvoiceFromThePurchaseMenu() throws IOException {
        newPurchase("10", "3");
        assertEquals("UAE Dirham", shown("Currency"));
        assertEquals("31.50", shown("Grand Total"));
        app.typeField("Invoice No", "GS-1001");
        app.tap("Save");
        assertTrue(app.texts().contains("Data saved successfully"));
        app.idleFor(1000);
        assertTrue(app.screen() instanceof FeatureListingFragment);

        JsonObject stored = vouchers("purchase").get(0).getAsJsonObject();
        assertEquals("Global Supplies", stored.get("vendor").getAsString());
        assertEquals("GS-1001", app.call("VoucherEditdetails", json("{id:" + stored.get("id") + ",type:'purchase'}"))
                .getAsJsonObject("data").get("invoice_no").getAsString());
        assertEquals("31.50", stored.get("grand_total").getAsString());
        assertEquals(110, stock(), 0);
        assertEquals(31.5, vendorBalance(), 0.001);
    }

    @Test
    public void listPurchasesDebitNotesAndPaymentsForADateRange() throws IOException {
        LocalDate earlier = today.withDayOfMonth(1).minusDays(10);
        seedPurchase(earlier, "OLD-1", 5);
        String purchase = seedPurchase(today, "GS-2", 10);
        String line = app.call("VoucherEditdetails", json("{id:" + purchase + ",type:'purchase'}")).getAsJsonObject("data")
                .getAsJsonArray("items").get(0).getAsJsonObject().get("id").getAsString();
        app.call("Savepurchasereturn", json("{id:'',parent_invoice:'" + purchase + "',return_date:'" + today + "',items:[{id:'" + line + "',quantity:2}]}"));
        app.call("Savepayment", json("{ledger_id:'14',mode:'1',receipt_date:'" + today + "',amount:'7',allocations:[]}"));

        app.tap("Purchase Invoices");
        assertTrue(app.screen() instanceof PurchaseInvoiceListFragment);
        List<String> rows = app.screenTexts();
        assertTrue(rows.toString(), rows.contains("42.00") && !rows.contains("21.00"));
        app.pickDate("From Date", earlier.getYear(), earlier.getMonthValue(), earlier.getDayOfMonth());
        app.clickDescribed("Add");
        app.clickText("Purchase");
        rows = app.screenTexts();
        assertTrue(rows.toString(), rows.contains("42.00") && rows.contains("21.00"));

        app.clickDescribed("Add");
        app.clickText("Returns");
        rows = app.screenTexts();
        assertTrue(rows.toString(), rows.contains("8.40") && !rows.contains("42.00"));
        app.clickDescribed("Add");
        app.clickText("Receipts");
        rows = app.screenTexts();
        assertTrue(rows.toString(), rows.contains("7.00") && !rows.contains("8.40"));
    }

    @Test
    public void editAPurchaseFromTheList() throws IOException {
        String purchase = seedPurchase(today, "GS-3", 10);
        app.tap("Purchase Invoices");
        rowAction("Edit");
        assertTrue(app.screen() instanceof NewPurchaseFragment);
        assertEquals("GS-3", shown("Invoice No"));
        assertEquals("42.00", shown("Grand Total"));
        app.tap(R.id.icAdd);
        app.tap("BEV-001");
        app.clickText("Edit");
        assertEquals("4.0", shown("Rate"));
        app.typeField("Quantity", "12");
        app.tap("Done");
        app.clickDescribed("Back");
        assertEquals("50.40", shown("Grand Total"));
        app.tap("Save");
        app.idleFor(1000);

        assertTrue(app.screenTexts().contains("50.40"));
        JsonArray stored = vouchers("purchase");
        assertEquals(1, stored.size());
        assertEquals(purchase, stored.get(0).getAsJsonObject().get("id").getAsString());
        assertEquals(112, stock(), 0);
        assertEquals(50.4, vendorBalance(), 0.001);
    }

    @Test
    public void cancelAPurchaseAndGetItsPdf() throws IOException {
        seedPurchase(today, "GS-4", 10);
        app.tap("Purchase Invoices");
        rowAction("Cancel");
        assertTrue(app.texts().contains("Do you want to cancel this voucher?"));
        app.clickText("Yes");
        assertTrue(app.screenTexts().contains("Cancelled"));
        assertEquals(100, stock(), 0);
        assertEquals(0, vendorBalance(), 0.001);

        rowAction("PDF");
        assertTrue(app.screen() instanceof PdfViewerFragment);
        assertTrue(app.screen().getArguments().getString("url").endsWith(".pdf"));
    }

    @Test
    public void aPurchaseNeedsTheVendorInvoiceNoAndTakesAnyRateButNoPaymentOverTheTotal() throws IOException {
        newPurchase("10", "2");
        app.tap("Save");
        assertTrue(app.texts().contains("Please fill in all required fields"));
        app.typeField("Invoice No", "GS-5");
        app.typeField("Amount Paid", "21.01");
        app.tap("Save");
        assertTrue(app.texts().contains("Amount paid cannot be more than the total"));
        assertEquals(0, vouchers("purchase").size());
        app.typeField("Amount Paid", "21");
        app.tap("Save");
        app.idleFor(1000);
        assertEquals("Paid", vouchers("purchase").get(0).getAsJsonObject().get("payment_status").getAsString());
    }

    @Test
    public void anUntaxedPurchaseCarriesNoVat() throws IOException {
        app.tap("Add Purchase Invoices");
        app.tapAfter("Taxable");
        app.tapAfter("Vendor");
        app.tap("Global Supplies");
        app.tap(R.id.icAdd);
        app.tap("BEV-001");
        app.typeField("Quantity", "10");
        app.typeField("Rate", "3");
        app.tap("Done");
        app.clickDescribed("Back");
        assertEquals("30.00", shown("Net Total"));
        assertEquals("30.00", shown("Grand Total"));
        app.typeField("Invoice No", "GS-6");
        app.tap("Save");
        app.idleFor(1000);
        assertEquals("0.00", vouchers("purchase").get(0).getAsJsonObject().get("vat_amount").getAsString());
    }
}
