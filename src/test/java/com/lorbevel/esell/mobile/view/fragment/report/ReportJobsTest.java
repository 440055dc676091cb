/*
 * Checks each report screen end to end, ending with the text of the PDF the viewer opened. setUp
 * seeds one taxable sale through the api before any screen opens, and each test may seed more,
 * then opens the report by its menu path, fills filters and generates. open launches and logs in,
 * so data seeded before it is already in the backend. generate returns the report's text, and has
 * asserts that each expected fragment appears in it.
 */
package com.lorbevel.esell.mobile.view.fragment.report;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each report from the REPORTS tile (or the current-stock quick action) to the PDF the viewer downloads. */
@RunWith(RobolectricTestRunner.class)
public class ReportJobsTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        // Seeds two units at 6.50 for salesman 2, so the first invoice is 13.00 plus 0.65 VAT,
        // 13.65, and the product's stock falls to 98.
        sale("2", 2);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** A taxable sale of Orange Juice 1L at 6.50 to the walk-in customer, today. */
    private void sale(String salesman, int qty) throws Exception {
        // Customer 13 and product 15 are fixed, and only the salesman and quantity vary between
        // calls.
        app.api("savesales", "{'customer':'13','salesman':'" + salesman + "','items':[{'product_id':'15','quantity':'" + qty
                + "','unit':'1','rate':'6.5','price':'6.5'}]}");
    }

    private void open(String... path) {
        app.launch("admin", "admin123");
        app.tap("REPORT");
        for (String step : path) app.tap(step);
        // The idle lets the last tapped screen finish loading before filters are picked.
        app.idleFor(600);
    }

    private void pick(String field, String row) {
        app.tapAfter(field);
        app.tap(row);
    }

    private String generate(String button) throws Exception {
        app.tap(button);
        return app.openedPdf(true);
    }

    private static void has(String text, String... parts) {
        // The failure message includes the whole text, so a missing fragment can be compared with
        // what the report held.
        for (String part : parts) assertTrue(part + " not in " + text, text.contains(part));
    }

    @Test
    public void salesInvoiceReportOfACustomerAndSalesman() throws Exception {
        // A second sale by salesman 1 becomes INV-2. Filtering on the salesman of the setUp sale
        // keeps INV-1 and must leave INV-2 out.
        sale("1", 1);
        open("Sales", "Sales Invoice");
        pick("Customers", "Walk-in Customer");
        pick("Salesman", "Sam Salesman");
        String pdf = generate("Generate Report");
        has(pdf, "Sales report", "Salesman: Sam Salesman", "Party: Walk-in Customer", "INV-1 Walk-in Customer 13.00 0.65 13.65", "Total 13.00 0.65 13.65");
        assertFalse(pdf, pdf.contains("INV-2"));
    }

    @Test
    public void purchaseReportOfAVendor() throws Exception {
        app.api("savepurchase", "{'vendor':'14','vendor_invoice':'V-77','items':[{'product_id':'15','quantity':'10','unit':'1','rate':'4','price':'4'}]}");
        open("Purchase", "Purchase Invoice");
        pick("Vendors", "Global Supplies");
        // Ten units at 4 give 40.00, 2.00 VAT and 42.00, the figures expected on the purchase row.
        has(generate("Generate Report"), "Purchase report", "Party: Global Supplies", "PUR-1 Global Supplies 40.00 2.00 42.00");
    }

    @Test
    public void dayBookOfASalesman() throws Exception {
        open("Sales", "Day Book");
        pick("Salesman", "Sam Salesman");
        has(generate("Show Day Book"), "Day book report", "Salesman: Sam Salesman", "INV-1 Tax Invoice Walk-in Customer 13.65 0.00",
                "Total 13.65 13.65");
    }

    @Test
    public void customerLedgerReport() throws Exception {
        open("Ledgers", "Customers");
        pick("Customer", "Walk-in Customer");
        has(generate("Generate Report"), "Customer ledger report", "Party: Walk-in Customer", "INV-1 Tax Invoice 13.65 0.00 13.65",
                "Closing balance 13.65 0.00 13.65");
    }

    @Test
    public void customerStatement() throws Exception {
        open("Finance Reports", "Customer Statement");
        pick("Customer", "Walk-in Customer");
        has(generate("Generate Report"), "Customer statement report", "Opening balance 0.00", "Closing balance 13.65 0.00 13.65");
    }

    @Test
    public void balanceSheetFromItsNewFinanceReportsRow() throws Exception {
        open("Finance Reports", "Balance Sheet");
        java.util.Calendar today = java.util.Calendar.getInstance();
        // Calendar months start at zero, so one is added before the month is passed to pickDate.
        app.pickDate("To Date", today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1, today.get(java.util.Calendar.DAY_OF_MONTH));
        has(generate("Generate Report"), "Balance sheet report", "Bank Account Bank Accounts 50000.00 0.00", "Walk-in Customer Sundry Debtors 13.65",
                "VAT Output Duties & Taxes 0.00 0.65");
    }

    @Test
    public void currentStockFromTheQuickAction() throws Exception {
        app.launch("admin", "admin123");
        RecyclerView actions = app.view(R.id.quickActionList);
        // Scrolling to the last quick action brings the Current Stock entry into the list so it
        // can be tapped.
        actions.scrollToPosition(actions.getAdapter().getItemCount() - 1);
        app.idle();
        app.tap("Current Stock");
        pick("Product Group", "FreshCo");
        pick("Product", "BEV-001");
        // The stock line shows 98 units, the level left after the two sold in setUp.
        has(generate("Generate Report"), "Current stock report", "BEV-001 Orange Juice 1L FreshCo 98 PCS 4.00 6.50");
    }

    @Test
    public void stockTransactionsOfAProduct() throws Exception {
        open("Inventory", "Transaction Details");
        pick("Product", "BEV-001");
        // The transaction report lists the setUp sale taking 2 units, with a running and closing
        // stock of 98.
        has(generate("Generate Report"), "Transaction report", "Product: BEV-001 Orange Juice 1L", "INV-1 Tax Invoice 2 98", "Closing 98");
    }

    @Test
    public void taxRegisterFromTheNewVatReportsRow() throws Exception {
        app.api("savepurchase", "{'vendor':'14','items':[{'product_id':'15','quantity':'10','unit':'1','rate':'4','price':'4'}]}");
        open("VAT Reports", "Tax Register");
        // The register carries both sides: the setUp sale, and the purchase of 10 at 4 with 2.00
        // VAT.
        has(generate("Generate Report"), "Tax register report", "INV-1 Walk-in Customer 13.00 0.65 13.65", "PUR-1 Global Supplies 40.00 2.00 42.00");
    }
}
