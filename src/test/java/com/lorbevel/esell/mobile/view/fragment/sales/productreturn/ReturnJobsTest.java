package com.lorbevel.esell.mobile.view.fragment.sales.productreturn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorbevel.esell.mobile.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.LocalDate;
import java.util.List;

/** Credit and debit notes (jobs J13, J14, J23) from the app's start, against the replacement backend. */
@RunWith(RobolectricTestRunner.class)
public class ReturnJobsTest {
    private AppDriver app;
    private final String today = LocalDate.now().toString();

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

    private String save(String route, String party, String body) throws IOException {
        return app.call(route, json("{" + party + ",currency:'1',taxable:true,invoice_date:'" + today
                + "',amount_paid:'0',discount_amount:'0',items:[{product_id:'15',unit:'1'," + body + "}]}")).get("voucher_id").getAsString();
    }

    private JsonObject line(String voucher, String type) throws IOException {
        return app.call("VoucherEditdetails", json("{id:" + voucher + ",type:'" + type + "'}")).getAsJsonObject("data")
                .getAsJsonArray("items").get(0).getAsJsonObject();
    }

    private String returnOf(String route, String invoice, String type, int quantity) throws IOException {
        return app.call(route, json("{id:'',parent_invoice:'" + invoice + "',return_date:'" + today + "',items:[{id:'"
                + line(invoice, type).get("id").getAsString() + "',quantity:" + quantity + "}]}")).get("voucher_id").getAsString();
    }

    private JsonObject first(String type) throws IOException {
        return app.call("vouchers", json("{type:'" + type + "'}")).getAsJsonArray("data").get(0).getAsJsonObject();
    }

    private double stock() throws IOException {
        for (JsonElement row : app.call("ledgers", json("{type:'inventory'}")).getAsJsonArray("data")) {
            if (row.getAsJsonObject().get("id").getAsString().equals("15")) return row.getAsJsonObject().get("quantity").getAsDouble();
        }
        throw new AssertionError("no product");
    }

    private double balance(String ledger) throws IOException {
        return app.call("LedgerBalance", json("{ledger_id:'" + ledger + "'}")).get("balance").getAsDouble();
    }

    private String shown(String label) {
        return ((android.widget.TextView) app.field(label)).getText().toString();
    }

    private void rowAction(String row, String action) {
        app.tap(row);
        app.clickText(action);
    }

    @Test
    public void returnPartOfASalesInvoiceAsACreditNote() throws IOException {
        String invoice = save("savesales", "customer:'13',salesman:'1'", "quantity:4,rate:10,price:10");
        app.clickText("SALES");
        app.tap("Sales Invoices");
        rowAction("Walk-in Customer", "Return");
        List<String> shown = app.screenTexts();
        assertTrue(shown.toString(), shown.contains("Product Sales Return") && shown.contains("Orange Juice 1L") && shown.contains("4.0"));
        assertEquals("Walk-in Customer", shown("Party"));
        assertEquals("1", shown("Invoice No"));

        app.clickDescribed("Add");
        assertTrue(app.texts().contains("Please check the return quantities"));
        app.typeField(0, "5");
        app.clickDescribed("Add");
        assertTrue(app.texts().contains("Please check the return quantities"));
        app.typeField(0, "3");
        assertEquals("30.00", shown("Net Total"));
        assertEquals("1.50", shown("Net VAT"));
        assertEquals("31.50", shown("Grand Total"));
        app.clickDescribed("Add");
        assertTrue(app.texts().contains("Data saved successfully"));
        app.idleFor(1000);
        assertTrue(app.screenTexts().contains("Partially Paid"));

        assertEquals("31.50", first("creditnote").get("grand_total").getAsString());
        assertEquals(1, line(invoice, "sales").get("max_returnable_quantity").getAsDouble(), 0);
        assertEquals(99, stock(), 0);
        assertEquals(10.5, balance("13"), 0.001);
    }

    @Test
    public void editACreditNoteFromTheCreditNoteList() throws IOException {
        String invoice = save("savesales", "customer:'13',salesman:'1'", "quantity:4,rate:10,price:10");
        returnOf("Savesalesreturn", invoice, "sales", 1);
        app.clickText("SALES");
        app.tap("Sales Return");
        rowAction("Walk-in Customer", "Edit");
        assertEquals("1", shown("Invoice No"));
        assertEquals(LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")), shown("Date"));
        assertEquals("Max. Return Quantity", app.screenTexts().get(app.screenTexts().indexOf("4.0") - 1));
        assertEquals("1.0", app.screenTexts().get(app.screenTexts().indexOf("4.0") + 1));
        app.typeField(0, "2");
        app.clickDescribed("Add");
        app.idleFor(1000);

        assertTrue(app.screenTexts().contains("21.00"));
        assertEquals("21.00", first("creditnote").get("grand_total").getAsString());
        assertEquals(2, line(invoice, "sales").get("max_returnable_quantity").getAsDouble(), 0);
        assertEquals(98, stock(), 0);
    }

    @Test
    public void returnPartOfAPurchaseAsADebitNoteAndEditIt() throws IOException {
        String purchase = save("savepurchase", "vendor:'14',vendor_invoice:'GS-7'", "quantity:10,rate:4,price:4");
        app.clickText("PURCHASE");
        app.tap("Purchase Invoices");
        rowAction("Global Supplies", "Return");
        assertEquals("Purchase Return", app.screenTexts().get(0));
        assertEquals("Global Supplies", shown("Party"));
        assertEquals("GS-7", shown("Invoice No"));
        app.typeField(0, "4");
        assertEquals("16.80", shown("Grand Total"));
        app.clickDescribed("Add");
        app.idleFor(1000);
        assertEquals("16.80", first("debitnote").get("grand_total").getAsString());
        assertEquals(106, stock(), 0);
        assertEquals(25.2, balance("14"), 0.001);

        app.clickDescribed("Back");
        app.tap("Purchase Returns");
        rowAction("Global Supplies", "Edit");
        assertEquals("4.0", app.screenTexts().get(app.screenTexts().indexOf("10.0") + 1));
        app.typeField(0, "2");
        app.clickDescribed("Add");
        app.idleFor(1000);
        assertTrue(app.screenTexts().contains("8.40"));
        assertEquals(8, line(purchase, "purchase").get("max_returnable_quantity").getAsDouble(), 0);
        assertEquals(108, stock(), 0);
        assertEquals(33.6, balance("14"), 0.001);
    }
}
