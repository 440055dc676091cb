/*
 * Runs the sales invoice jobs end to end through an AppDriver: each test logs in as admin, seeds
 * vouchers through the API where it needs them, then works the screens and checks what is shown,
 * printed and stored. addLine() fills one item line on the new sales screen and returns to it, and
 * seedSale() posts a taxable sale at rate 10 and returns its voucher id. The stored vouchers,
 * stock per location and customer balances are read back through the driver to confirm each save,
 * edit and cancel. The worked totals show a 5% VAT: for example 3 × 10 = 30.00 becomes 31.50.
 */
package com.lorbevel.esell.mobile.view.fragment.sales.operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.AppDriver;
import com.lorbevel.esell.mobile.view.fragment.home.HomeFragment;
import com.lorbevel.esell.mobile.view.fragment.report.PdfViewerFragment;
import com.lorbevel.esell.mobile.view.fragment.sales.operations.invoice.SalesInvoiceListFragment;
import com.lorbevel.esell.mobile.view.fragment.sales.operations.newsales.NewSalesFragment;
import com.lorbevel.esell.mobile.view.fragment.sales.operations.newsales.additem.AddItemFragment;
import com.lorbevel.esell.mobile.view.fragment.sales.operations.newsales.itemlisting.ItemListingFragment;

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

/** Sales invoices (jobs J08-J12) from the app's start, against the replacement backend. */
@RunWith(RobolectricTestRunner.class)
public class SalesInvoiceJobsTest {
    /**
     * Rebuilt for each test in setUp and stopped in tearDown.
     */
    private AppDriver app;
    /**
     * Dates are built from the real current day, so seeded vouchers land in and out of the list's
     * range the same way on any day the tests run.
     */
    private final LocalDate today = LocalDate.now();

    @Before
    public void setUp() throws Exception {
        // repliesOnMainLooper() is set before launch, so it holds from the first screen on.
        app = new AppDriver().repliesOnMainLooper();
        app.launch("admin", "admin123");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private String seedSale(LocalDate date, int quantity) throws IOException {
        // The quantity goes in unquoted and the rate is fixed at 10, so the grand total is
        // quantity × 10 plus tax: 3 gives 31.50 and 2 gives 21.00.
        return app.api("savesales", "{customer:'13',salesman:'1',currency:'1',taxable:true,invoice_date:'" + date
                + "',amount_paid:'0',discount_amount:'0',items:[{product_id:'15',quantity:" + quantity + ",unit:'1',rate:10,price:10}]}")
                .get("voucher_id").getAsString();
    }

    /** On the new sales screen: picks the customer, adds one line of the product and comes back. */
    private void addLine(String customer, String product, String quantity, String rate) {
        // Null skips choosing a customer, for a second line on an invoice whose customer is
        // already set.
        if (customer != null) {
            app.tapAfter("Customer");
            app.tap(customer);
        }
        app.tap(R.id.icAdd);
        // Some paths open the item list first, and that list needs "Add" before products can be
        // picked.
        if (app.screen() instanceof ItemListingFragment) app.tap("Add");
        app.tap(product);
        app.typeField("Quantity", quantity);
        app.typeField("Rate", rate);
        app.tap("Done");
        // Back leaves the item screen, so the next check or line starts on the sales form again.
        app.tap("Back");
    }

    private void openInvoiceList() {
        app.tap("SALES");
        app.tap("Sales Invoices");
    }

    @Test
    public void createASalesInvoiceFromTheQuickAction() throws IOException {
        app.tap("Sales");
        assertTrue(app.screen() instanceof NewSalesFragment);
        assertEquals("Alice Admin", app.fieldText("Salesman"));
        addLine("Walk-in Customer", "BEV-001", "4", "7");
        addLine(null, "BEV-001", "1", "4.40");
        assertEquals("UAE Dirham", app.fieldText("Currency"));
        // 4 × 7 + 1 × 4.40 gives the 32.40 net, and 1.62 is 5% of it.
        assertEquals("32.40", app.fieldText("Net Total"));
        assertEquals("1.62", app.fieldText("Net VAT"));
        // 29.40 + 4.62 is 34.019999... as a double: no cent may be lost on the way to the screen.
        assertEquals("34.02", app.fieldText("Grand Total"));
        // Ticking Cash Paid fills Amount Paid with the whole grand total.
        app.tapAfter("Cash Paid");
        assertEquals("34.02", app.fieldText("Amount Paid"));
        // A printer is paired before saving, so the save also prints a receipt that printed() can
        // read.
        app.pairPrinter("00:11:22:33:44:55");
        app.tap("Save");
        assertTrue(app.shown().contains("Data saved successfully"));
        app.idleFor(1000);
        assertTrue(app.screen() instanceof HomeFragment);
        String printed = app.printed();
        assertTrue(printed, printed.contains(" RECEIVED      : 34.02") && printed.contains(" DISCOUNT      : 0.0"));

        JsonObject invoice = app.vouchers("sales").get(0).getAsJsonObject();
        assertEquals("Walk-in Customer", invoice.get("customer").getAsString());
        assertEquals("34.02", invoice.get("grand_total").getAsString());
        assertEquals("Paid", invoice.get("payment_status").getAsString());
        // Five units sold (4 + 1) leave 95 of the 100 that the cancel test restores.
        assertEquals(95, app.stock("1", "15"), 0);
        // A fully paid invoice leaves the customer owing nothing.
        assertEquals(0, app.balance("13"), 0.001);
    }

    @Test
    public void theSalesMenuSellsFromTheChosenSalesmansStock() throws IOException {
        // Ten units go to salesman '2' from location '1', which is why '1' ends at 90.
        app.api("Savegoodsissue", "{salesman:'2',invoice_date:'" + today + "',items:[{product_id:'15',quantity:10,unit:'1'}]}");
        app.tap("SALES");
        app.tap("Add Sales Invoices");
        app.tapAfter("Salesman");
        app.tap("Sam Salesman");
        assertEquals("Sam Salesman", app.fieldText("Salesman"));
        app.tapAfter("Customer");
        app.tap("Walk-in Customer");
        app.tap(R.id.icAdd);
        app.tap("BEV-001");
        // The item screen shows the chosen salesman's stock, 10, and not the main store's.
        assertEquals("10.0", app.fieldText("Available Quantity"));
        app.typeField("Quantity", "12");
        assertTrue(app.shown().contains("You have only 10.0 quantity available"));
        // An over-stock quantity is cleared as well as refused, so the 6 typed next is not
        // appended to 12.
        assertEquals("", app.fieldText("Quantity"));
        app.typeField("Quantity", "6");
        app.tap("Done");
        app.tap("Back");
        assertEquals("40.95", app.fieldText("Grand Total"));
        app.tap("Save");
        app.idleFor(1000);

        assertEquals("Sam Salesman", app.vouchers("sales").get(0).getAsJsonObject().get("salesman").getAsString());
        // 10 issued less 6 sold leaves 4 with the salesman.
        assertEquals(4, app.stock("2", "15"), 0);
        assertEquals(90, app.stock("1", "15"), 0);
    }

    @Test
    public void listInvoicesCreditNotesAndReceiptsForADateRange() throws IOException {
        // The first of this month minus 10 days always falls in an earlier month, outside the
        // list's default range.
        LocalDate earlier = today.withDayOfMonth(1).minusDays(10);
        seedSale(earlier, 2);
        String invoice = seedSale(today, 3);
        // The return must name the invoice line by id, so that id is read from the voucher's edit
        // details first.
        String line = app.api("VoucherEditdetails", "{id:" + invoice + ",type:'sales'}").getAsJsonObject("data")
                .getAsJsonArray("items").get(0).getAsJsonObject().get("id").getAsString();
        app.api("Savesalesreturn", "{id:'',parent_invoice:'" + invoice + "',return_date:'" + today + "',items:[{id:'" + line + "',quantity:1}]}");
        app.api("Savereceipt", "{ledger_id:'13',mode:'1',receipt_date:'" + today + "',amount:'5',allocations:[]}");

        openInvoiceList();
        assertTrue(app.screen() instanceof SalesInvoiceListFragment);
        List<String> rows = app.shown();
        // By default only today's 31.50 sale shows; the earlier 21.00 sale is out of range.
        assertTrue(rows.toString(), rows.contains("31.50") && !rows.contains("21.00"));
        app.pickDate("From Date", earlier.getYear(), earlier.getMonthValue(), earlier.getDayOfMonth());
        // The list reloads by picking a voucher type from "Add" again after the date changes.
        app.tap("Add");
        app.tap("Sales");
        rows = app.shown();
        assertTrue(rows.toString(), rows.contains("31.50") && rows.contains("21.00") && rows.contains(earlier.toString()));

        app.tap("Add");
        app.tap("Returns");
        rows = app.shown();
        // One returned unit at 10 plus tax is 10.50, and the sales rows are gone from this view.
        assertTrue(rows.toString(), rows.contains("Sales Returns") && rows.contains("10.50") && !rows.contains("31.50"));
        app.tap("Add");
        app.tap("Receipts");
        rows = app.shown();
        assertTrue(rows.toString(), rows.contains("Receipt") && rows.contains("5.00") && !rows.contains("10.50"));
    }

    @Test
    public void editAnInvoiceFromTheList() throws IOException {
        String invoice = seedSale(today, 3);
        openInvoiceList();
        app.tap("Walk-in Customer");
        app.tap("Edit");
        assertTrue(app.screen() instanceof NewSalesFragment);
        assertEquals("Walk-in Customer", app.fieldText("Customer"));
        assertEquals("31.50", app.fieldText("Grand Total"));
        app.tap(R.id.icAdd);
        app.tap("BEV-001");
        app.tap("Edit");
        assertEquals("10.0", app.fieldText("Rate"));
        app.typeField("Quantity", "5");
        app.tap("Done");
        app.tap("Back");
        // The line now has 5 units at the kept rate 10, so 50.00 plus tax gives 52.50.
        assertEquals("52.50", app.fieldText("Grand Total"));
        app.tap("Save");
        app.idleFor(1000);

        assertTrue(app.shown().contains("52.50"));
        JsonArray stored = app.vouchers("sales");
        assertEquals(1, stored.size());
        // The edit replaces the same voucher, with no second one, and the id stays the same.
        assertEquals(invoice, stored.get(0).getAsJsonObject().get("id").getAsString());
        assertEquals(95, app.stock("1", "15"), 0);
        // Stock and balance follow the edited quantity 5, not the first 3.
        assertEquals(52.5, app.balance("13"), 0.001);
    }

    @Test
    public void getAnInvoicesPdf() throws IOException {
        seedSale(today, 3);
        openInvoiceList();
        app.tap("Walk-in Customer");
        app.tap("PDF");
        assertTrue(app.screen() instanceof PdfViewerFragment);
        String url = app.screen().getArguments().getString("url");
        try (InputStream in = new URL(url).openStream()) {
            // The first four bytes must be the %PDF header every PDF file begins with.
            assertEquals("%PDF", new String(new byte[]{(byte) in.read(), (byte) in.read(), (byte) in.read(), (byte) in.read()}));
        }
    }

    @Test
    public void cancelAnInvoiceAfterConfirming() throws IOException {
        seedSale(today, 3);
        openInvoiceList();
        app.tap("Walk-in Customer");
        app.tap("Cancel");
        assertTrue(app.shown().contains("Do you want to cancel this voucher?"));
        app.tap("No");
        // Tapping No must leave the invoice active.
        assertEquals("Active", app.vouchers("sales").get(0).getAsJsonObject().get("status").getAsString());
        app.tap("Walk-in Customer");
        app.tap("Cancel");
        app.tap("Yes");
        assertTrue(app.shown().contains("Cancelled"));
        // Cancelling returns all sold stock and clears the customer's balance.
        assertEquals(100, app.stock("1", "15"), 0);
        assertEquals(0, app.balance("13"), 0.001);
    }

    @Test
    public void noRateUnderCostAndNoPaidPlusDiscountOverTheGrandTotal() throws IOException {
        app.tap("Sales");
        app.tapAfter("Customer");
        app.tap("Walk-in Customer");
        app.tap(R.id.icAdd);
        app.tap("BEV-001");
        app.typeField("Quantity", "4");
        // 3.99 is below the product's cost, and 4 is the lowest rate that passes.
        app.typeField("Rate", "3.99");
        app.tap("Done");
        assertTrue(app.shown().contains("Selling price is less than the cost price"));
        // The refusal keeps the item screen open, so the rate can be fixed in place.
        assertTrue(app.screen() instanceof AddItemFragment);
        app.typeField("Rate", "4");
        app.tap("Done");
        app.tap("Back");
        // 4 × 4 = 16.00 plus 5% gives 16.80.
        assertEquals("16.80", app.fieldText("Grand Total"));
        app.typeField("Amount Paid", "10");
        // 10 paid plus 6.81 discount is 16.81, one cent over the 16.80 total.
        app.typeField("Discount", "6.81");
        app.tap("Save");
        assertTrue(app.shown().contains("Amount paid cannot be more than the total"));
        assertEquals(0, app.vouchers("sales").size());
        // 10 + 6.80 equals the total exactly, which is allowed and leaves nothing owing.
        app.typeField("Discount", "6.80");
        app.tap("Save");
        app.idleFor(1000);
        assertEquals("Paid", app.vouchers("sales").get(0).getAsJsonObject().get("payment_status").getAsString());
        assertEquals(0, app.balance("13"), 0.001);
    }

    @Test
    public void vatOnlyOnTaxableProductsAndTaxableInvoices() throws IOException {
        // The id of the product just created is read back, so the purchase below stocks that
        // product.
        String water = app.api("saveledger", "{type:'inventory',data:{id:'',name:'WAT-001',alias:'Water',tax_percentage:'2',"
                + "generic_id:'1',brand_id:'3',uom:'1',default_sales_rate:'1.5',min_sales_rate:'1',cost_rate:'1'}}")
                .getAsJsonObject("data").get("ledger_id").getAsString();
        // A purchase of 20 units puts the new product in stock, so it can be sold.
        app.api("savepurchase", "{vendor:'14',vendor_invoice:'W-1',currency:'1',taxable:true,invoice_date:'" + today
                + "',amount_paid:'0',discount_amount:'0',items:[{product_id:'" + water + "',quantity:20,unit:'1',rate:1,price:1}]}");
        app.tap("Sales");
        addLine("Walk-in Customer", "BEV-001", "4", "7");
        addLine(null, "WAT-001", "2", "1.5");
        // 28.00 + 2 × 1.5 gives 31.00, but VAT is 1.40, 5% of the 28.00 alone: the water line adds
        // none.
        assertEquals("31.00", app.fieldText("Net Total"));
        assertEquals("1.40", app.fieldText("Net VAT"));
        assertEquals("32.40", app.fieldText("Grand Total"));
        app.tap("Save");
        app.idleFor(1000);
        assertEquals("32.40", app.vouchers("sales").get(0).getAsJsonObject().get("grand_total").getAsString());

        app.tap("Sales");
        // Tapping Taxable turns tax off for this invoice, so the same line carries no VAT.
        app.tapAfter("Taxable");
        addLine("Walk-in Customer", "BEV-001", "4", "7");
        assertEquals("0.00", app.fieldText("Net VAT"));
        assertEquals("28.00", app.fieldText("Grand Total"));
    }

    @Test
    public void aCustomerOnTaxInclusivePricesHasTheVatTakenOutOfTheRate() throws IOException {
        app.api("saveledger", "{type:'customers',user_id:'1',data:{id:'',name:'Corner Cafe',country:'1',currency:'1',emirate:'1',"
                + "phone_no:'050',trn_no:'1',payment_term:'30',credit_limit:'1000',tax_type:'I'}}");
        app.tap("Sales");
        app.tapAfter("Customer");
        app.tap("Corner Cafe");
        // Choosing this customer ticks Exclude Tax by itself.
        assertTrue(((android.widget.CompoundButton) app.field("Exclude Tax")).isChecked());
        addLine(null, "BEV-001", "5", "14.28");
        // 5 × 14.28 = 71.40 is read as including tax: 71.40 / 1.05 = 68.00 net and 3.40 VAT.
        assertEquals("68.00", app.fieldText("Net Total"));
        assertEquals("3.40", app.fieldText("Net VAT"));
        assertEquals("71.40", app.fieldText("Grand Total"));
        app.tap("Save");
        app.idleFor(1000);
        assertEquals("71.40", app.vouchers("sales").get(0).getAsJsonObject().get("grand_total").getAsString());
    }

    @Test
    public void itemsNeedACustomerAndSavingNeedsCreditDays() throws IOException {
        app.tap("Sales");
        app.tap(R.id.icAdd);
        // Items can't be added before a customer, and the form stays open.
        assertTrue(app.shown().contains("Please select a customer"));
        assertTrue(app.screen() instanceof NewSalesFragment);
        addLine("Walk-in Customer", "BEV-001", "1", "7");
        // Clearing Credit Days is enough to block the save, even with a customer and an item.
        app.typeField("Credit Days", "");
        app.tap("Save");
        assertTrue(app.shown().contains("Please fill in all required fields"));
        assertEquals(0, app.vouchers("sales").size());
    }
}
