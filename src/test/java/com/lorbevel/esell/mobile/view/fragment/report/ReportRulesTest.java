/*
 * Drives the report screens of the running app through an AppDriver under Robolectric, with one
 * sale of two units at 6.5 seeded through the API before each test. open() reaches a report by
 * backing out to the feature list and tapping a menu path, and refused() checks that a button
 * press changes nothing. The seeded sale then feeds the general ledger, consolidated, receivable
 * aging and transaction details PDFs, whose text the tests read.
 */
package com.lorbevel.esell.mobile.view.fragment.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;

import com.lorbevel.esell.mobile.AppDriver;
import com.lorbevel.esell.mobile.view.fragment.feature.FeatureListingFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What report screens require before they ask for a PDF, their branches, and the PDF viewer's storage permission. */
@RunWith(RobolectricTestRunner.class)
public class ReportRulesTest {
    /**
     * The message each screen must show when a party, product or salesman is left out.
     */
    private static final String REQUIRED = "Please fill in all required fields";
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // A fresh driver per test, so no test sees another's screens or seeded data.
        app = new AppDriver();
        // 2 × 6.5 gives the 13.00 that the ledger PDF shows; with 5 paid, the later reports expect
        // 13.65 sold and 8.65 still owed.
        app.api("savesales", "{'customer':'13','salesman':'2','amount_paid':'5','items':[{'product_id':'15','quantity':'2','unit':'1','rate':'6.5','price':'6.5'}]}");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private void open(String... path) {
        // Only the first call logs in as admin; a test that has already launched as someone else
        // keeps that login.
        if (app.activity == null) {
            app.launch("admin", "admin123");
            app.tap("REPORT");
        }
        while (!(app.screen() instanceof FeatureListingFragment)) app.back();
        for (String step : path) app.tap(step);
        // Gives the chosen screen time to load its lists before anything is tapped.
        app.idleFor(600);
    }

    /** Generate refused: the screen stays, says what is missing and asks for no PDF. */
    private void refused(String button) {
        // Waits out the screen's loading, so the refusal is caused by the empty fields and not by
        // a form that is still filling.
        app.idleFor(4000);
        Fragment screen = app.screen();
        app.tap(button);
        assertTrue(app.shown().toString(), app.shown().contains(REQUIRED));
        assertEquals(screen, app.screen());
        // No permission request shows that the refusal happens before any PDF is asked for.
        assertNull(shadowOf(app.activity).getLastRequestedPermission());
    }

    @Test
    public void eachScreenRefusesToRunWithoutItsPartyProductOrSalesman() throws Exception {
        open("Ledgers", "Customers");
        refused("Generate Report");
        open("Finance Reports", "Customer Statement");
        refused("Generate Report");
        open("Inventory", "Transaction Details");
        refused("Generate Report");
        open("Stock Reports");
        refused("Generate Report");
        // Stock Reports has a second button, and it is held to the same rule.
        refused("Print Transactions");
        open("Finance Reports", "General Report");
        refused("Generate Report");
        // Once the party is chosen, the same button that was refused now produces the PDF.
        app.tapAfter("Ledger");
        app.tap("Sales");
        app.tap("Generate Report");
        String pdf = app.openedPdf(true);
        // 13.00 is the seeded 2 × 6.5, posted to the Sales ledger.
        assertTrue(pdf, pdf.contains("General ledger report") && pdf.contains("Party: Sales") && pdf.contains("INV-1 Tax Invoice 0.00 13.00"));
    }

    @Test
    public void consolidatedReportHidesPartyAndFromDateAndSumsTheSalesmansDay() throws Exception {
        open("Sales", "Consolidated Report");
        // This screen must not offer a from date or a customer at all, not just leave them empty.
        assertFalse(app.shown().toString(), app.shown().contains("From Date") || app.shown().contains("Customers"));
        app.tapAfter("Salesman");
        app.tap("Sam Salesman");
        app.tap("Generate Report");
        String pdf = app.openedPdf(true);
        // 13.65 is the sale with its tax, and 5.00 is its amount_paid, which is also the cash in
        // hand.
        assertTrue(pdf, pdf.contains("Consolidated report") && pdf.contains("Sales 13.65") && pdf.contains("Collections 5.00")
                && pdf.contains("Cash in hand 5.00"));
    }

    @Test
    public void deniedStorageAsksAgainOnAllowAndGoesBackOnCancel() throws Exception {
        open("Finance Reports", "Receivable Aging");
        app.tap("Generate Report");
        // With false, openedPdf yields null: nothing opens while storage is refused.
        assertNull(app.openedPdf(false));
        assertTrue(app.shown().toString(), app.shown().contains("Permission Required"));
        app.tap("Allow");
        // Tapping Allow still opens nothing, so the dialog leads back to a request and not
        // straight to the PDF.
        assertNull(app.openedPdf(false));
        app.tap("Cancel");
        app.idleFor(1000);
        // Cancel must leave the user on the report form they came from, not on a blank or home
        // screen.
        assertTrue(app.screen().getClass().getSimpleName(), app.screen() instanceof com.lorbevel.esell.mobile.view.fragment.report.financialstatement.general.FinancialStatementGeneralFragment);
        app.tap("Generate Report");
        // 8.65 is the 13.65 sale less the 5 paid in setUp.
        assertTrue(app.openedPdf(true).contains("Walk-in Customer 8.65"));
    }

    @Test
    public void aSalesmansTransactionDetailsAreOfHisOwnStock() throws Exception {
        // Twenty units go to salesman '2', the same salesman as the sale in setUp.
        app.api("Savegoodsissue", "{'salesman':'2','items':[{'product_id':'15','quantity':'20','unit':'1','rate':'4','price':'4'}]}");
        app.launch("sam", "sam123");
        app.tap("REPORT");
        // The driver already has an activity, so open() keeps sam's login instead of logging in as
        // admin.
        open("Inventory", "Transaction Details");
        // For a salesman, the screen fills in his own name.
        assertTrue(app.shown().toString(), app.shown().contains("Sam Salesman"));
        app.tapAfter("Product");
        app.tap("BEV-001");
        app.tap("Generate Report");
        String pdf = app.openedPdf(true);
        // 20 issued less the 2 sold in setUp leaves the closing 18.
        assertTrue(pdf, pdf.contains("Salesman: Sam Salesman") && pdf.contains("GIN-1 Goods Issue Note 20 18") && pdf.contains("Closing 18"));
    }
}
