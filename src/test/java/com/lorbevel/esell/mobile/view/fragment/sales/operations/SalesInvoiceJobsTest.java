package com.lorbevel.esell.mobile.view.fragment.sales.operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
    private AppDriver app;
    private final LocalDate today = LocalDate.now();

    @Before
    public void setUp() throws Exception {
        app = new AppDriver().repliesOnMainLooper();
        app.launch("admin", "admin123");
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

    private double stock(String salesman, String product) throws IOException {
        for (com.google.gson.JsonElement row : app.call("ledgers", json("{type:'inventory',salesman:'" + salesman + "'}")).getAsJsonArray("data")) {
            if (row.getAsJsonObject().get("id").getAsString().equals(product)) return row.getAsJsonObject().get("quantity").getAsDouble();
        }
        throw new AssertionError("no product " + product);
    }

    private double balance(String ledger) throws IOException {
        return app.call("LedgerBalance", json("{ledger_id:'" + ledger + "'}")).get("balance").getAsDouble();
    }

    private String seedSale(LocalDate date, int quantity) throws IOException {
        return app.call("savesales", json("{customer:'13',salesman:'1',currency:'1',taxable:true,invoice_date:'" + date
                + "',amount_paid:'0',discount_amount:'0',items:[{product_id:'15',quantity:" + quantity + ",unit:'1',rate:10,price:10}]}"))
                .get("voucher_id").getAsString();
    }

    private String shown(String label) {
        return ((android.widget.TextView) app.field(label)).getText().toString();
    }

    /** On the new sales screen: picks the customer, adds one line of the product and comes back. */
    private void addLine(String customer, String product, String quantity, String rate) {
        if (customer != null) {
            app.tapAfter("Customer");
            app.tap(customer);
        }
        app.tap(R.id.icAdd);
        if (app.screen() instanceof ItemListingFragment) app.clickDescribed("Add");
        app.tap(product);
        app.typeField("Quantity", quantity);
        app.typeField("Rate", rate);
        app.tap("Done");
        app.clickDescribed("Back");
    }

    private void openInvoiceList() {
        app.clickText("SALES");
        app.tap("Sales Invoices");
    }

    private void rowAction(String row, String action) {
        app.tap(row);
        app.clickText(action);
    }

    @Test
    public void createASalesInvoiceFromTheQuickAction() throws IOException {
        app.clickText("Sales");
        assertTrue(app.screen() instanceof NewSalesFragment);
        assertEquals("Alice Admin", shown("Salesman"));
        addLine("Walk-in Customer", "BEV-001", "4", "7");
        assertEquals("UAE Dirham", shown("Currency"));
        assertEquals("28.00", shown("Net Total"));
        assertEquals("1.40", shown("Net VAT"));
        assertEquals("29.40", shown("Grand Total"));
        app.tap("Save");
        assertTrue(app.texts().contains("Data saved successfully"));
        app.idleFor(1000);
        assertTrue(app.screen() instanceof HomeFragment);

        JsonObject invoice = vouchers("sales").get(0).getAsJsonObject();
        assertEquals("Walk-in Customer", invoice.get("customer").getAsString());
        assertEquals("29.40", invoice.get("grand_total").getAsString());
        assertEquals("Unpaid", invoice.get("payment_status").getAsString());
        assertEquals(96, stock("1", "15"), 0);
        assertEquals(29.4, balance("13"), 0.001);
    }

    @Test
    public void theSalesMenuSellsFromTheChosenSalesmansStock() throws IOException {
        app.call("Savegoodsissue", json("{salesman:'2',invoice_date:'" + today + "',items:[{product_id:'15',quantity:10,unit:'1'}]}"));
        app.clickText("SALES");
        app.tap("Add Sales Invoices");
        app.tapAfter("Salesman");
        app.tap("Sam Salesman");
        assertEquals("Sam Salesman", shown("Salesman"));
        app.tapAfter("Customer");
        app.tap("Walk-in Customer");
        app.tap(R.id.icAdd);
        app.tap("BEV-001");
        assertEquals("10.0", shown("Available Quantity"));
        app.typeField("Quantity", "12");
        assertTrue(app.texts().contains("You have only 10.0 quantity available"));
        assertEquals("", shown("Quantity"));
        app.typeField("Quantity", "6");
        app.tap("Done");
        app.clickDescribed("Back");
        assertEquals("40.95", shown("Grand Total"));
        app.tap("Save");
        app.idleFor(1000);

        assertEquals("Sam Salesman", vouchers("sales").get(0).getAsJsonObject().get("salesman").getAsString());
        assertEquals(4, stock("2", "15"), 0);
        assertEquals(90, stock("1", "15"), 0);
    }

    @Test
    public void listInvoicesCreditNotesAndReceiptsForADateRange() throws IOException {
        LocalDate earlier = today.withDayOfMonth(1).minusDays(10);
        seedSale(earlier, 2);
        String invoice = seedSale(today, 3);
        String line = app.call("VoucherEditdetails", json("{id:" + invoice + ",type:'sales'}")).getAsJsonObject("data")
                .getAsJsonArray("items").get(0).getAsJsonObject().get("id").getAsString();
        app.call("Savesalesreturn", json("{id:'',parent_invoice:'" + invoice + "',return_date:'" + today + "',items:[{id:'" + line + "',quantity:1}]}"));
        app.call("Savereceipt", json("{ledger_id:'13',mode:'1',receipt_date:'" + today + "',amount:'5',allocations:[]}"));

        openInvoiceList();
        assertTrue(app.screen() instanceof SalesInvoiceListFragment);
        List<String> rows = app.screenTexts();
        assertTrue(rows.toString(), rows.contains("31.50") && !rows.contains("21.00"));
        app.pickDate("From Date", earlier.getYear(), earlier.getMonthValue(), earlier.getDayOfMonth());
        app.clickDescribed("Add");
        app.clickText("Sales");
        rows = app.screenTexts();
        assertTrue(rows.toString(), rows.contains("31.50") && rows.contains("21.00") && rows.contains(earlier.toString()));

        app.clickDescribed("Add");
        app.clickText("Returns");
        rows = app.screenTexts();
        assertTrue(rows.toString(), rows.contains("Sales Returns") && rows.contains("10.50") && !rows.contains("31.50"));
        app.clickDescribed("Add");
        app.clickText("Receipts");
        rows = app.screenTexts();
        assertTrue(rows.toString(), rows.contains("Receipt") && rows.contains("5.00") && !rows.contains("10.50"));
    }

    @Test
    public void editAnInvoiceFromTheList() throws IOException {
        String invoice = seedSale(today, 3);
        openInvoiceList();
        rowAction("Walk-in Customer", "Edit");
        assertTrue(app.screen() instanceof NewSalesFragment);
        assertEquals("Walk-in Customer", shown("Customer"));
        assertEquals("31.50", shown("Grand Total"));
        app.tap(R.id.icAdd);
        rowAction("BEV-001", "Edit");
        assertEquals("10.0", shown("Rate"));
        app.typeField("Quantity", "5");
        app.tap("Done");
        app.clickDescribed("Back");
        assertEquals("52.50", shown("Grand Total"));
        app.tap("Save");
        app.idleFor(1000);

        assertTrue(app.screenTexts().contains("52.50"));
        JsonArray stored = vouchers("sales");
        assertEquals(1, stored.size());
        assertEquals(invoice, stored.get(0).getAsJsonObject().get("id").getAsString());
        assertEquals(95, stock("1", "15"), 0);
        assertEquals(52.5, balance("13"), 0.001);
    }

    @Test
    public void getAnInvoicesPdf() throws IOException {
        seedSale(today, 3);
        openInvoiceList();
        rowAction("Walk-in Customer", "PDF");
        assertTrue(app.screen() instanceof PdfViewerFragment);
        String url = app.screen().getArguments().getString("url");
        try (InputStream in = new URL(url).openStream()) {
            assertEquals("%PDF", new String(new byte[]{(byte) in.read(), (byte) in.read(), (byte) in.read(), (byte) in.read()}));
        }
    }

    @Test
    public void cancelAnInvoiceAfterConfirming() throws IOException {
        seedSale(today, 3);
        openInvoiceList();
        rowAction("Walk-in Customer", "Cancel");
        assertTrue(app.texts().contains("Do you want to cancel this voucher?"));
        app.clickText("No");
        assertEquals("Active", vouchers("sales").get(0).getAsJsonObject().get("status").getAsString());
        rowAction("Walk-in Customer", "Cancel");
        app.clickText("Yes");
        assertTrue(app.screenTexts().contains("Cancelled"));
        assertEquals(100, stock("1", "15"), 0);
        assertEquals(0, balance("13"), 0.001);
    }

    @Test
    public void noRateUnderCostAndNoPaidPlusDiscountOverTheGrandTotal() throws IOException {
        app.clickText("Sales");
        app.tapAfter("Customer");
        app.tap("Walk-in Customer");
        app.tap(R.id.icAdd);
        app.tap("BEV-001");
        app.typeField("Quantity", "4");
        app.typeField("Rate", "3.99");
        app.tap("Done");
        assertTrue(app.texts().contains("Selling price is less than the cost price"));
        assertTrue(app.screen() instanceof AddItemFragment);
        app.typeField("Rate", "4");
        app.tap("Done");
        app.clickDescribed("Back");
        assertEquals("16.80", shown("Grand Total"));
        app.typeField("Amount Paid", "10");
        app.typeField("Discount", "6.81");
        app.tap("Save");
        assertTrue(app.texts().contains("Amount paid cannot be more than the total"));
        assertEquals(0, vouchers("sales").size());
        app.typeField("Discount", "6.80");
        app.tap("Save");
        app.idleFor(1000);
        assertEquals("Paid", vouchers("sales").get(0).getAsJsonObject().get("payment_status").getAsString());
        assertEquals(0, balance("13"), 0.001);
    }

    @Test
    public void vatOnlyOnTaxableProductsAndTaxableInvoicesAndCashPaidTakesTheGrandTotal() throws IOException {
        String water = app.call("saveledger", json("{type:'inventory',data:{id:'',name:'WAT-001',alias:'Water',tax_percentage:'2',"
                + "generic_id:'1',brand_id:'3',uom:'1',default_sales_rate:'1.5',min_sales_rate:'1',cost_rate:'1'}}"))
                .getAsJsonObject("data").get("ledger_id").getAsString();
        app.call("savepurchase", json("{vendor:'14',vendor_invoice:'W-1',currency:'1',taxable:true,invoice_date:'" + today
                + "',amount_paid:'0',discount_amount:'0',items:[{product_id:'" + water + "',quantity:20,unit:'1',rate:1,price:1}]}"));
        app.clickText("Sales");
        addLine("Walk-in Customer", "BEV-001", "4", "7");
        addLine(null, "WAT-001", "2", "1.5");
        assertEquals("31.00", shown("Net Total"));
        assertEquals("1.40", shown("Net VAT"));
        assertEquals("32.40", shown("Grand Total"));
        app.tapAfter("Cash Paid");
        assertEquals("32.40", shown("Amount Paid"));
        app.tap("Save");
        app.idleFor(1000);
        JsonObject paid = vouchers("sales").get(0).getAsJsonObject();
        assertEquals("32.40", paid.get("grand_total").getAsString());
        assertEquals("Paid", paid.get("payment_status").getAsString());

        app.clickText("Sales");
        app.tapAfter("Taxable");
        addLine("Walk-in Customer", "BEV-001", "4", "7");
        assertEquals("0.00", shown("Net VAT"));
        assertEquals("28.00", shown("Grand Total"));
    }

    @Test
    public void aCustomerOnTaxInclusivePricesHasTheVatTakenOutOfTheRate() throws IOException {
        app.call("saveledger", json("{type:'customers',user_id:'1',data:{id:'',name:'Corner Cafe',country:'1',currency:'1',emirate:'1',"
                + "phone_no:'050',trn_no:'1',payment_term:'30',credit_limit:'1000',tax_type:'I'}}"));
        app.clickText("Sales");
        app.tapAfter("Customer");
        app.tap("Corner Cafe");
        assertTrue(((android.widget.CompoundButton) app.field("Exclude Tax")).isChecked());
        addLine(null, "BEV-001", "2", "10.5");
        assertEquals("20.00", shown("Net Total"));
        assertEquals("1.00", shown("Net VAT"));
        assertEquals("21.00", shown("Grand Total"));
        app.tap("Save");
        app.idleFor(1000);
        assertEquals("21.00", vouchers("sales").get(0).getAsJsonObject().get("grand_total").getAsString());
    }

    @Test
    public void itemsNeedACustomerAndSavingNeedsCreditDays() throws IOException {
        app.clickText("Sales");
        app.tap(R.id.icAdd);
        assertTrue(app.texts().contains("Please select a customer"));
        assertTrue(app.screen() instanceof NewSalesFragment);
        addLine("Walk-in Customer", "BEV-001", "1", "7");
        app.typeField("Credit Days", "");
        app.tap("Save");
        assertTrue(app.texts().contains("Please fill in all required fields"));
        assertEquals(0, vouchers("sales").size());
    }
}
