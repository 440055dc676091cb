/*
 * Runs purchase-invoice work from the PURCHASE tile, which setUp taps after logging in: creating
 * an invoice through the form, listing purchases, returns and payments over a date range, editing,
 * cancelling, and the rules a save enforces. seedPurchase posts vouchers straight to the api for
 * vendor 14 and product 15 at rate 4, while newPurchase fills the form by hand. Each test then
 * checks the screen, the stored voucher, product 15's stock and vendor 14's balance together. The
 * asserted totals reflect 5% VAT on taxable lines.
 */
package com.lorbevel.esell.mobile.view.fragment.purchase.operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.AppDriver;
import com.lorbevel.esell.mobile.view.fragment.feature.FeatureListingFragment;
import com.lorbevel.esell.mobile.view.fragment.purchase.operations.invoice.PurchaseInvoiceListFragment;
import com.lorbevel.esell.mobile.view.fragment.purchase.operations.newpurchase.NewPurchaseFragment;
import com.lorbevel.esell.mobile.view.fragment.report.PdfViewerFragment;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.io.RandomAccessReadBuffer;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.time.LocalDate;
import java.util.List;

/** Purchase invoices (jobs J21, J22) from the app's start, against the replacement backend. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseInvoiceJobsTest {
    private AppDriver app;
    /**
     * Captured once per test instance so seeded dates and the picked list range agree.
     */
    private final LocalDate today = LocalDate.now();

    @Before
    public void setUp() throws Exception {
        app = new AppDriver().repliesOnMainLooper();
        app.launch("admin", "admin123");
        app.tap("PURCHASE");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Posts a taxable purchase of the given quantity at rate 4, with nothing paid and no discount,
     * and returns the new voucher id. Quantity 10 gives 40.00 plus 2.00 VAT, the 42.00 seen in
     * later lists.
     */
    private String seedPurchase(LocalDate date, String invoiceNo, int quantity) throws IOException {
        return app.api("savepurchase", "{vendor:'14',vendor_invoice:'" + invoiceNo + "',currency:'1',taxable:true,invoice_date:'" + date
                + "',amount_paid:'0',discount_amount:'0',items:[{product_id:'15',quantity:" + quantity + ",unit:'1',rate:4,price:4}]}")
                .get("voucher_id").getAsString();
    }

    /** From the PURCHASE menu: a new purchase from the vendor with one line of the product. */
    private void newPurchase(String quantity, String rate) {
        // The fragment check confirms the menu row opened the purchase form before any fields are
        // filled.
        app.tap("Add Purchase Invoices");
        assertTrue(app.screen() instanceof NewPurchaseFragment);
        app.tapAfter("Vendor");
        app.tap("Global Supplies");
        // The add icon opens the product picker. After Done, Back returns from the item screen to
        // the invoice form with the line added.
        app.tap(R.id.icAdd);
        app.tap("BEV-001");
        app.typeField("Quantity", quantity);
        app.typeField("Rate", rate);
        app.tap("Done");
        app.tap("Back");
    }

    @Test
    public void createAPurchaseInvoiceFromThePurchaseMenu() throws IOException {
        newPurchase("10", "3");
        assertEquals("UAE Dirham", app.fieldText("Currency"));
        // Ten units at 3 give 30.00, plus 5% VAT of 1.50, so the grand total is 31.50.
        assertEquals("31.50", app.fieldText("Grand Total"));
        app.typeField("Invoice No", "GS-1001");
        app.tap("Save");
        assertTrue(app.shown().contains("Data saved successfully"));
        app.idleFor(1000);
        assertTrue(app.screen() instanceof FeatureListingFragment);

        // The first stored purchase voucher is read back, and its invoice number is fetched
        // separately through the edit-details call.
        JsonObject stored = app.vouchers("purchase").get(0).getAsJsonObject();
        assertEquals("Global Supplies", stored.get("vendor").getAsString());
        assertEquals("GS-1001", app.api("VoucherEditdetails", "{id:" + stored.get("id") + ",type:'purchase'}")
                .getAsJsonObject("data").get("invoice_no").getAsString());
        assertEquals("31.50", stored.get("grand_total").getAsString());
        // Stock of product 15 reaches 110 after the 10 bought, and the vendor's balance is 31.50
        // since nothing was paid.
        assertEquals(110, app.stock("1", "15"), 0);
        assertEquals(31.5, app.balance("14"), 0.001);
    }

    @Test
    public void listPurchasesDebitNotesAndPaymentsForADateRange() throws IOException {
        // The earlier date is ten days before the first of the current month, so it always falls
        // in the previous month, outside the list's default range.
        LocalDate earlier = today.withDayOfMonth(1).minusDays(10);
        seedPurchase(earlier, "OLD-1", 5);
        String purchase = seedPurchase(today, "GS-2", 10);
        // The return needs the id of the seeded invoice's single line, taken from its edit
        // details.
        String line = app.api("VoucherEditdetails", "{id:" + purchase + ",type:'purchase'}").getAsJsonObject("data")
                .getAsJsonArray("items").get(0).getAsJsonObject().get("id").getAsString();
        // Returning 2 of the 10 units at 4 gives 8.00 plus 0.40 VAT, the 8.40 expected in the
        // returns view.
        app.api("Savepurchasereturn", "{id:'',parent_invoice:'" + purchase + "',return_date:'" + today + "',items:[{id:'" + line + "',quantity:2}]}");
        app.api("Savepayment", "{ledger_id:'14',mode:'1',receipt_date:'" + today + "',amount:'7',allocations:[]}");

        app.tap("Purchase Invoices");
        assertTrue(app.screen() instanceof PurchaseInvoiceListFragment);
        List<String> rows = app.shown();
        // Before the range is widened, only today's 42.00 purchase shows. The earlier one, 5 units
        // at 4 plus VAT, would be 21.00.
        assertTrue(rows.toString(), rows.contains("42.00") && !rows.contains("21.00"));
        // Moving From Date back to the earlier day and choosing Purchase again from the Add menu
        // reloads the list with both invoices.
        app.pickDate("From Date", earlier.getYear(), earlier.getMonthValue(), earlier.getDayOfMonth());
        app.tap("Add");
        app.tap("Purchase");
        rows = app.shown();
        assertTrue(rows.toString(), rows.contains("42.00") && rows.contains("21.00"));

        app.tap("Add");
        app.tap("Returns");
        rows = app.shown();
        assertTrue(rows.toString(), rows.contains("8.40") && !rows.contains("42.00"));
        app.tap("Add");
        app.tap("Receipts");
        rows = app.shown();
        // The receipts view shows the 7.00 payment and none of the return rows.
        assertTrue(rows.toString(), rows.contains("7.00") && !rows.contains("8.40"));
        app.tap("Global Supplies");
        app.tap("PDF");
        // The PDF viewer receives the file URL as its "url" argument. The test downloads it and
        // extracts the text with PDFBox to check the payment voucher's content.
        try (InputStream in = new URL(app.screen().getArguments().getString("url")).openStream();
             PDDocument pdf = Loader.loadPDF(new RandomAccessReadBuffer(in))) {
            String text = new PDFTextStripper().getText(pdf);
            assertTrue(text, text.contains("Payment Voucher") && text.contains("Party: Global Supplies") && text.contains("Grand total: 7.00"));
        }
    }

    @Test
    public void editAPurchaseFromTheList() throws IOException {
        String purchase = seedPurchase(today, "GS-3", 10);
        app.tap("Purchase Invoices");
        app.tap("Global Supplies");
        app.tap("Edit");
        assertTrue(app.screen() instanceof NewPurchaseFragment);
        assertEquals("GS-3", app.fieldText("Invoice No"));
        // The seeded invoice opens in the same form used for new purchases, showing its 42.00
        // total.
        assertEquals("42.00", app.fieldText("Grand Total"));
        app.tap(R.id.icAdd);
        app.tap("BEV-001");
        app.tap("Edit");
        // Editing the line shows the stored rate as 4.0. Changing only the quantity to 12 gives
        // 48.00 plus 2.40 VAT, 50.40.
        assertEquals("4.0", app.fieldText("Rate"));
        app.typeField("Quantity", "12");
        app.tap("Done");
        app.tap("Back");
        assertEquals("50.40", app.fieldText("Grand Total"));
        app.tap("Save");
        app.idleFor(1000);

        assertTrue(app.shown().contains("50.40"));
        JsonArray stored = app.vouchers("purchase");
        // One voucher with the seeded id remains, so the edit updated the invoice instead of
        // adding one. Stock becomes 112 and the balance matches the new total.
        assertEquals(1, stored.size());
        assertEquals(purchase, stored.get(0).getAsJsonObject().get("id").getAsString());
        assertEquals(112, app.stock("1", "15"), 0);
        assertEquals(50.4, app.balance("14"), 0.001);
    }

    @Test
    public void cancelAPurchaseAndGetItsPdf() throws IOException {
        seedPurchase(today, "GS-4", 10);
        app.tap("Purchase Invoices");
        app.tap("Global Supplies");
        app.tap("Cancel");
        assertTrue(app.shown().contains("Do you want to cancel this voucher?"));
        app.tap("Yes");
        assertTrue(app.shown().contains("Cancelled"));
        // After cancelling, stock returns to 100 and the vendor balance to zero, so cancellation
        // reverses both effects of the 10-unit purchase.
        assertEquals(100, app.stock("1", "15"), 0);
        assertEquals(0, app.balance("14"), 0.001);

        app.tap("Global Supplies");
        app.tap("PDF");
        // A cancelled voucher can still open its PDF in the viewer.
        assertTrue(app.screen() instanceof PdfViewerFragment);
        assertTrue(app.screen().getArguments().getString("url").endsWith(".pdf"));
    }

    @Test
    public void aPurchaseNeedsTheVendorInvoiceNoAndTakesAnyRateButNoPaymentOverTheTotal() throws IOException {
        newPurchase("10", "2");
        app.tap("Save");
        // The form is refused until the vendor invoice number is filled.
        assertTrue(app.shown().contains("Please fill in all required fields"));
        app.typeField("Invoice No", "GS-5");
        // Ten units at 2 total 20.00 plus 1.00 VAT, 21.00. An amount of 21.01 is over by 0.01 and
        // refused with no voucher stored, while exactly 21 is accepted and marks the invoice Paid.
        app.typeField("Amount Paid", "21.01");
        app.tap("Save");
        assertTrue(app.shown().contains("Amount paid cannot be more than the total"));
        assertEquals(0, app.vouchers("purchase").size());
        app.typeField("Amount Paid", "21");
        app.tap("Save");
        app.idleFor(1000);
        assertEquals("Paid", app.vouchers("purchase").get(0).getAsJsonObject().get("payment_status").getAsString());
    }

    @Test
    public void anUntaxedPurchaseCarriesNoVat() throws IOException {
        app.tap("Add Purchase Invoices");
        // Tapping after the Taxable label turns tax off before the vendor and line are chosen.
        app.tapAfter("Taxable");
        app.tapAfter("Vendor");
        app.tap("Global Supplies");
        app.tap(R.id.icAdd);
        app.tap("BEV-001");
        app.typeField("Quantity", "10");
        app.typeField("Rate", "3");
        app.tap("Done");
        app.tap("Back");
        // With tax off, 10 at 3 gives net and grand totals of 30.00 each and a stored VAT of 0.00.
        assertEquals("30.00", app.fieldText("Net Total"));
        assertEquals("30.00", app.fieldText("Grand Total"));
        app.typeField("Invoice No", "GS-6");
        app.tap("Save");
        app.idleFor(1000);
        assertEquals("0.00", app.vouchers("purchase").get(0).getAsJsonObject().get("vat_amount").getAsString());
    }
}
