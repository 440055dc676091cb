/*
 * Drives the whole app through AppDriver, logged in as admin, to make and edit credit notes on
 * sales invoices and debit notes on purchases. Each test first saves a voucher straight through
 * the backend API. It then taps through the screens to the return form and types quantities.
 * Finally it checks what is shown and what the backend reports: the stored note's grand total, the
 * quantity still returnable on the source line, the stock of product 15 for salesman 1 and the
 * party's balance. The stock figures below all fit a starting stock of 100.
 */
package com.lorbevel.esell.mobile.view.fragment.sales.productreturn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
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
    /**
     * Today's date in ISO form, used both as the invoice date and as the return date.
     */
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

    /**
     * Saves a one-line voucher for product 15 in unit 1, splicing in the party fields and the
     * line's quantity and prices, and returns the new voucher id.
     */
    private String save(String route, String party, String body) throws IOException {
        return app.api(route, "{" + party + ",currency:'1',taxable:true,invoice_date:'" + today
                + "',amount_paid:'0',discount_amount:'0',items:[{product_id:'15',unit:'1'," + body + "}]}").get("voucher_id").getAsString();
    }

    /**
     * Gets the first item line of a stored voucher from the edit-details route, including its line
     * id and max_returnable_quantity.
     */
    private JsonObject line(String voucher, String type) throws IOException {
        return app.api("VoucherEditdetails", "{id:" + voucher + ",type:'" + type + "'}").getAsJsonObject("data")
                .getAsJsonArray("items").get(0).getAsJsonObject();
    }

    /**
     * Saves a return of the given quantity against the invoice's first line through the API only,
     * without using the screens.
     */
    private String returnOf(String route, String invoice, String type, int quantity) throws IOException {
        return app.api(route, "{id:'',parent_invoice:'" + invoice + "',return_date:'" + today + "',items:[{id:'"
                + line(invoice, type).get("id").getAsString() + "',quantity:" + quantity + "}]}").get("voucher_id").getAsString();
    }

    @Test
    public void returnPartOfASalesInvoiceAsACreditNote() throws IOException {
        String invoice = save("savesales", "customer:'13',salesman:'1'", "quantity:4,rate:10,price:10");
        app.tap("SALES");
        app.tap("Sales Invoices");
        app.tap("Walk-in Customer");
        app.tap("Return");
        List<String> shown = app.shown();
        // The return form lists the invoice line with its 4.0 sold.
        assertTrue(shown.toString(), shown.contains("Product Sales Return") && shown.contains("Orange Juice 1L") && shown.contains("4.0"));
        assertEquals("Walk-in Customer", app.fieldText("Party"));
        assertEquals("1", app.fieldText("Invoice No"));

        // Adding is refused when no quantity is typed, and again when the quantity is 5, which is
        // above the 4 sold.
        app.tap("Add");
        assertTrue(app.shown().contains("Please check the return quantities"));
        app.typeField(0, "5");
        app.tap("Add");
        assertTrue(app.shown().contains("Please check the return quantities"));
        app.typeField(0, "3");
        // 3 × 10 gives a net of 30. VAT of 1.50 is 5% of that, so the grand total is 31.50.
        assertEquals("30.00", app.fieldText("Net Total"));
        assertEquals("1.50", app.fieldText("Net VAT"));
        assertEquals("31.50", app.fieldText("Grand Total"));
        app.tap("Add");
        assertTrue(app.shown().contains("Data saved successfully"));
        app.idleFor(1000);
        // The screen reached after saving shows the invoice as Partially Paid.
        assertTrue(app.shown().contains("Partially Paid"));

        assertEquals("31.50", app.vouchers("creditnote").get(0).getAsJsonObject().get("grand_total").getAsString());
        // 1 of the 4 is still returnable, and stock is 100 − 4 + 3 = 99. Customer 13 owes the
        // invoice's 42 less 31.50, which is 10.50.
        assertEquals(1, line(invoice, "sales").get("max_returnable_quantity").getAsDouble(), 0);
        assertEquals(99, app.stock("1", "15"), 0);
        assertEquals(10.5, app.balance("13"), 0.001);
    }

    @Test
    public void editACreditNoteFromTheCreditNoteList() throws IOException {
        String invoice = save("savesales", "customer:'13',salesman:'1'", "quantity:4,rate:10,price:10");
        // This credit note for 1 of the 4 is made through the API only, so the Sales Return list
        // already holds it.
        returnOf("Savesalesreturn", invoice, "sales", 1);
        app.tap("SALES");
        app.tap("Sales Return");
        app.tap("Walk-in Customer");
        app.tap("Edit");
        assertEquals("1", app.fieldText("Invoice No"));
        // The edit form shows the date as dd/MM/yyyy, not in the ISO form used when saving.
        assertEquals(LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")), app.fieldText("Date"));
        // When editing, the max return quantity shown is the full 4 sold, not the 3 left, and the
        // note's current 1.0 follows it.
        assertEquals("Max. Return Quantity", app.shown().get(app.shown().indexOf("4.0") - 1));
        assertEquals("1.0", app.shown().get(app.shown().indexOf("4.0") + 1));
        app.typeField(0, "2");
        app.tap("Add");
        app.idleFor(1000);

        // Changing 1 to 2 rewrites the same note: 2 × 10 × 1.05 = 21.00. That leaves 2 returnable
        // on the invoice and stock at 100 − 4 + 2 = 98.
        assertTrue(app.shown().contains("21.00"));
        assertEquals("21.00", app.vouchers("creditnote").get(0).getAsJsonObject().get("grand_total").getAsString());
        assertEquals(2, line(invoice, "sales").get("max_returnable_quantity").getAsDouble(), 0);
        assertEquals(98, app.stock("1", "15"), 0);
    }

    @Test
    public void returnPartOfAPurchaseAsADebitNoteAndEditIt() throws IOException {
        String purchase = save("savepurchase", "vendor:'14',vendor_invoice:'GS-7'", "quantity:10,rate:4,price:4");
        app.tap("PURCHASE");
        app.tap("Purchase Invoices");
        app.tap("Global Supplies");
        app.tap("Return");
        // A purchase return has its own screen title, and its invoice number is the vendor's own
        // GS-7.
        assertEquals("Purchase Return", app.shown().get(0));
        assertEquals("Global Supplies", app.fieldText("Party"));
        assertEquals("GS-7", app.fieldText("Invoice No"));
        app.typeField(0, "4");
        // 4 × 4 = 16, plus 5% VAT of 0.80, gives 16.80.
        assertEquals("16.80", app.fieldText("Grand Total"));
        app.tap("Add");
        app.idleFor(1000);
        assertEquals("16.80", app.vouchers("debitnote").get(0).getAsJsonObject().get("grand_total").getAsString());
        // Returning to the vendor takes stock down to 100 + 10 − 4 = 106. The balance with vendor
        // 14 falls from 42 to 42 − 16.80 = 25.20.
        assertEquals(106, app.stock("1", "15"), 0);
        assertEquals(25.2, app.balance("14"), 0.001);

        app.tap("Back");
        app.tap("Purchase Returns");
        app.tap("Global Supplies");
        app.tap("Edit");
        // In the edit form, the note's 4.0 follows the 10.0 purchased.
        assertEquals("4.0", app.shown().get(app.shown().indexOf("10.0") + 1));
        app.typeField(0, "2");
        app.tap("Add");
        app.idleFor(1000);
        // Editing to 2 gives a note of 8.40 and leaves 8 returnable. Stock becomes 108 and the
        // balance 42 − 8.40 = 33.60.
        assertTrue(app.shown().contains("8.40"));
        assertEquals(8, line(purchase, "purchase").get("max_returnable_quantity").getAsDouble(), 0);
        assertEquals(108, app.stock("1", "15"), 0);
        assertEquals(33.6, app.balance("14"), 0.001);
    }
}
