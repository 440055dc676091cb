/*
 * Creates vouchers through the backend API, logs in, opens a voucher from its list and taps Print,
 * then checks the text the printer received through app.printed(). Each test first pairs a printer
 * at a fixed address. One test turns Bluetooth off and then removes the bonded devices, checking
 * that a toast is shown and nothing is written.
 */
package com.lorbevel.esell.mobile.view.activity.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorbevel.esell.mobile.AppDriver;
import com.lorbevel.esell.mobile.preferences.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Vouchers and stock lists printed on the paired Bluetooth printer, read from the printer stand-in's record. */
@RunWith(RobolectricTestRunner.class)
public class PrintJobsTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        app.pairPrinter("00:11:22:33:44:55");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Asserts that each part occurs in the printed text; the failure message carries the whole
     * text so it can be compared with the layout.
     */
    private static void has(String text, String... parts) {
        for (String part : parts) assertTrue(part + " not in " + text, text.contains(part));
    }

    @Test
    public void printOnASalesInvoiceRowPrintsTheTaxInvoiceAndOnAReceiptRowTheReceipt() throws Exception {
        // 2 units at 6.50 make 13.00; adding the 0.65 in the tax column, the line and the grand
        // total come to 13.65.
        app.api("savesales", "{'customer':'13','salesman':'2','items':[{'product_id':'15','quantity':'2','unit':'1','rate':'6.5','price':'6.5'}]}");
        app.api("Savereceipt", "{'ledger_id':'13','mode':'1','amount':'5','allocations':[]}");
        app.launch("admin", "admin123");
        app.tap("SALES");
        app.tap("Sales Invoices");
        app.tap("Walk-in Customer");
        app.tap("Print");
        has(app.printed(), "Demo Trading LLC", "TRN No : 100200300400003", "Tax Invoice", " INVOICE NO      : INV-1", " SALESMAN NAME   : Sam Salesman",
                " CUSTOMER NAME   : Walk-in Customer", "Orange Juice 1L |    2|  6.50|  0.65|    13.65", "Grand Total                             13.65");
        // Printing stores the paired printer's address in the preferences.
        assertEquals("00:11:22:33:44:55", new PreferenceStore().getMacAddress());
        app.tap("Add");
        app.tap("Receipts");
        app.tap("Walk-in Customer");
        app.tap("Print");
        // The receipt for 5 prints as PAID 5.00, and its header is followed directly by CR LF.
        has(app.printed(), "Receipt\r\n", " VOUCHER NO      : RV-1", " CUSTOMER       : Walk-in Customer", "PAID                                     5.00");
    }

    @Test
    public void stockListAndStockLedgerOfASalesmanFromTheStockReportsScreen() throws Exception {
        // 20 units go to the salesman and he sells 2, so his ledger line reads open 0, in 20, out
        // 2, balance 0 + 20 − 2 = 18.
        app.api("Savegoodsissue", "{'salesman':'2','items':[{'product_id':'15','quantity':'20','unit':'1','rate':'4','price':'4'}]}");
        app.api("savesales", "{'customer':'13','salesman':'2','items':[{'product_id':'15','quantity':'2','unit':'1','rate':'6.5','price':'6.5'}]}");
        app.launch("admin", "admin123");
        app.tap("REPORT");
        app.tap("Stock Reports");
        app.tap("Print");
        has(app.printed(), "Current Stock List", "Demo Trading LLC", "    1 |Orange Juice 1L |       80 |      PCS |");
        app.tapAfter("Salesman");
        app.tap("Sam Salesman");
        app.tap("Print Transactions");
        has(app.printed(), "Stock Ledger List", "  PART NO |OPEN QTY | IN QTY |OUT QTY |BAL QTY |", "Orange Juice 1L |      0 |     20 |      2 |     18 |");
        app.tap("Generate Report");
        // The generated PDF report carries the same 0, 20, 2, 18 figures, along with the product
        // code and unit.
        String pdf = app.openedPdf(true);
        has(pdf, "Stock report", "Salesman: Sam Salesman", "BEV-001 Orange Juice 1L 0 20 2 18 PCS");
    }

    @Test
    public void anInvoiceWithoutVatPrintsAsAPlainInvoiceAndAGoodsIssueInItsOwnLayout() throws Exception {
        // taxable false makes the invoice print under the plain Invoice heading, without the tax
        // title or company name, for 1 × 6.50 = 6.50.
        app.api("savesales", "{'customer':'13','salesman':'2','taxable':'false','items':[{'product_id':'15','quantity':'1','unit':'1','rate':'6.5','price':'6.5'}]}");
        app.api("Savegoodsissue", "{'salesman':'2','narration':'van load','items':[{'product_id':'15','quantity':'5','unit':'1','rate':'4','price':'4'}]}");
        app.launch("admin", "admin123");
        app.tap("SALES");
        app.tap("Sales Invoices");
        app.tap("Walk-in Customer");
        app.tap("Print");
        String printed = app.printed();
        has(printed, "Invoice\r\n", "Grand Total                              6.50");
        assertFalse(printed, printed.contains("Tax Invoice") || printed.contains("Demo Trading LLC"));
        app.back();
        app.back();
        app.tap("INVENTORY");
        app.tap("Inventory Vouchers");
        app.tap("van load");
        app.tap("Print");
        // The goods issue line is 5 × 4.00 = 20.00 with 0.00 tax.
        has(app.printed(), "Goods Issue\r\n", " Goods Issue No  : GIN-1", " SALESMAN NAME   : Sam Salesman", "Orange Juice 1L |    5|  4.00|  0.00|    20.00");
    }

    @Test
    public void bluetoothOffOrNoPairedPrinterIsToldAndNothingPrints() throws Exception {
        app.api("savesales", "{'customer':'13','salesman':'2','items':[{'product_id':'15','quantity':'2','unit':'1','rate':'6.5','price':'6.5'}]}");
        android.bluetooth.BluetoothAdapter adapter = android.bluetooth.BluetoothAdapter.getDefaultAdapter();
        // Bluetooth is turned off on the shadow adapter, so the Print tap is stopped before any
        // connection is made.
        org.robolectric.Shadows.shadowOf(adapter).setEnabled(false);
        app.launch("admin", "admin123");
        app.tap("SALES");
        app.tap("Sales Invoices");
        app.tap("Walk-in Customer");
        app.tap("Print");
        assertEquals("Turn on Bluetooth to print", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        org.robolectric.Shadows.shadowOf(adapter).setEnabled(true);
        // With Bluetooth back on but an empty bonded set, the second refusal toast is expected.
        org.robolectric.Shadows.shadowOf(adapter).setBondedDevices(java.util.Collections.emptySet());
        app.tap("Walk-in Customer");
        app.tap("Print");
        assertEquals("No paired printer found", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Time is advanced before the output file is checked, so a print that only arrived later
        // would still be caught.
        app.idleFor(9000);
        assertFalse(new java.io.File("target/woosim-printed.txt").exists());
    }
}
