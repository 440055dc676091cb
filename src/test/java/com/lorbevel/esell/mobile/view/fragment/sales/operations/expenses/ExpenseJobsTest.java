/*
 * Runs a salesman's expense and cash transfer screens from the SALES menu, logged in as sam, and
 * checks his cash in hand through the GetCashInHand API after each one. setUp gives him 100 in
 * cash first: a sale of 2 × 50 with no tax, then a receipt of 100 set against it. fill() opens the
 * expense form and fills everything except the narration, so each test decides whether that field
 * is set. The cash figures show each saved expense or transfer taken out of the 100.
 */
package com.lorbevel.esell.mobile.view.fragment.sales.operations.expenses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorbevel.esell.mobile.AppDriver;
import com.lorbevel.esell.mobile.view.fragment.feature.FeatureListingFragment;
import com.lorbevel.esell.mobile.view.fragment.sales.operations.cashtransfer.CashTransferFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A salesman's expense and his cash to admin, from the SALES menu; his cash in hand follows his receipts and both. */
@RunWith(RobolectricTestRunner.class)
public class ExpenseJobsTest {
    /**
     * Rebuilt for each test and stopped afterwards.
     */
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        app.launch("sam", "sam123");
        // 2 × 50 with taxable false is exactly 100, so the receipt below settles it in full.
        String sale = app.api("savesales", "{'customer':'13','taxable':false,'items':[{'product_id':'15','quantity':2,'unit':'1','price':50}]}").get("voucher_id").getAsString();
        app.api("Savereceipt", "{'ledger_id':'13','mode':'1','amount':100,'allocations':[{'voucher_id':" + sale + ",'allocated':100}]}");
        // Each test starts on the SALES feature list.
        app.tap("SALES");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private String cash() throws Exception {
        // Read from the API rather than the screen, so the check does not depend on which screen
        // is open.
        return app.api("GetCashInHand", "{}").get("balance").getAsString();
    }

    /**
     * Both values go in as typed text; the narration is left empty.
     */
    private void fill(String amount, String vat) {
        app.tap("Add Expenses");
        app.tap(app.field("Payment Account"));
        app.tap("Cash");
        app.tap(app.field("Expense Account"));
        app.tap("Fuel Expenses");
        app.typeField("Amount", amount);
        app.typeField("VAT", vat);
    }

    @Test
    public void expensePaidFromTheCashIsSavedAndTheScreenGoesBack() throws Exception {
        fill("31.50", "1.50");
        app.typeField("Narration", "Fuel for the van");
        app.tap("Save");
        assertTrue(app.shown().contains("Data saved successfully"));
        app.idleFor(2000);
        assertTrue(app.screen() instanceof FeatureListingFragment);
        // 100 less the 31.50 expense leaves 68.50; the expense amount is taken whole.
        assertEquals("68.50", cash());
    }

    @Test
    public void expenseWantsEveryFieldAndNoVatOverTheAmount() throws Exception {
        fill("10", "11");
        // With no narration, the first error is the empty field, before the VAT rule is checked.
        app.tap("Save");
        assertTrue(app.shown().contains("Please fill in all required fields"));
        app.typeField("Narration", "Parking");
        app.tap("Save");
        // VAT of 11 on an amount of 10 is then refused.
        assertTrue(app.shown().contains("Tax amount cannot be greater than the amount"));
        assertTrue(app.screen() instanceof ExpensesFragment);
        // Neither failed save touched the cash.
        assertEquals("100.00", cash());
    }

    @Test
    public void cashToAdminIsHeldToTheCashInHandThenTransferred() throws Exception {
        app.tap("Cash Transfer");
        // The transfer screen shows the current cash in hand.
        assertTrue(app.shown().contains("100.00"));
        app.typeField("Amount", "120");
        app.tap("Save");
        // 120 is over the 100 in hand; the dialog must be dismissed with OK before the amount can
        // be typed again.
        assertTrue(app.shown().toString(), app.shown().contains("The amount must be more than 0 and at most the cash in hand 100.00"));
        app.tap("OK");
        app.typeField("Amount", "70");
        app.tap("Save");
        app.idleFor(2000);
        assertTrue(app.screen() instanceof FeatureListingFragment);
        // 100 less 70 leaves 30.00, which the screen then shows when opened again.
        assertEquals("30.00", cash());
        app.tap("Cash Transfer");
        assertTrue(app.screen() instanceof CashTransferFragment && app.shown().contains("30.00"));
    }
}
