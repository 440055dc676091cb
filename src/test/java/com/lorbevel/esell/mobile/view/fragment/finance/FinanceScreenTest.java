/*
 * Walks the FINANCE tile to the ledger group and ledger screens, adds and edits entries through
 * the forms, and checks the results by querying the backend API. setUp opens Accounting Info and
 * asserts the menu texts on the way. save() wraps the tap and the wait, and reopen() wraps the way
 * back to a list.
 */
package com.lorbevel.esell.mobile.view.fragment.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorbevel.esell.mobile.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Arrays;

/** Ledger groups and ledgers from the FINANCE tile. */
@RunWith(RobolectricTestRunner.class)
public class FinanceScreenTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        app.launch("admin", "admin123");
        app.tap("FINANCE");
        assertEquals(Arrays.asList("Finance", "Accounting Info", "Vouchers"), app.shown());
        app.tap("Accounting Info");
        assertEquals(Arrays.asList("Account Info", "Ledger Groups", "Ledger"), app.shown());
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Returns the first row whose name equals the given text, or null; a row without a name field
     * throws.
     */
    private static JsonObject byName(JsonArray rows, String name) {
        for (JsonElement e : rows) if (e.getAsJsonObject().get("name").getAsString().equals(name)) return e.getAsJsonObject();
        return null;
    }

    private void save() {
        app.tap("Save");
        // Gives the asynchronous save a second to finish before the backend is read.
        app.idleFor(1000);
    }

    private void reopen(String row) {
        app.back();
        app.tap("Accounting Info");
        app.tap(row);
    }

    @Test
    public void ledgerGroupsAreListedWithTotalsAndAGroupIsAddedUnderAParentThenRenamed() throws IOException {
        app.tap("Ledger Groups");
        // Each row shows a name followed by a total or a parent, so the list holds pairs such as
        // Assets, 50000.00, and later Cash-in-Hand with its parent Assets.
        assertEquals(Arrays.asList("Ledger Groups", "Assets", "50000.00", "Liabilities", "50000.00", "Income", "0.00", "Expenses", "0.00",
                "Cash-in-Hand", "Assets", "0.00"), app.shown().subList(0, 12));
        app.tap("Assets");
        assertEquals("LedgerGroupsFragment", app.screen().getClass().getSimpleName());

        app.tap("Add");
        app.typeField("Name", "Rent & Rates");
        // Without a parent group the form refuses to save.
        app.tap("Save");
        assertTrue(app.shown().contains("Please fill in all required fields"));
        app.tapAfter("Parent Group");
        app.tap("Indirect Expenses");
        save();
        // The children of parent id 42 are fetched, and exactly one, the new group, is expected
        // there.
        JsonArray children = app.api("ledgers_groups", "{'ledger_parent_id':'42'}").getAsJsonArray("data");
        assertEquals(1, children.size());
        assertEquals("Rent & Rates", children.get(0).getAsJsonObject().get("name").getAsString());

        reopen("Ledger Groups");
        app.tap("Rent & Rates");
        assertEquals(Arrays.asList("Add Ledger Group", "Name", "Rent & Rates", "Alias", "Parent Group", "Indirect Expenses", "Save"), app.shown());
        app.tapAfter("Parent Group");
        // The parent picker leaves out the group being edited, so a group cannot become its own
        // parent.
        assertFalse(app.shown().contains("Rent & Rates"));
        app.tap("Expenses");
        app.typeField("Name", "Rent");
        save();
        JsonObject rent = byName(app.api("ledgers_groups", "{'ledger_parent_id':'4'}").getAsJsonArray("data"), "Rent");
        // Moving and renaming update the existing row, so the id matches the one saved first.
        assertEquals(children.get(0).getAsJsonObject().get("id"), rent.get("id"));
    }

    @Test
    public void ledgersAreListedWithBalancesAndALedgerIsAddedWithAnOpeningThenRenamedKeepingIt() throws IOException {
        app.tap("Ledger");
        // Each ledger shows as name, group and balance.
        assertEquals(Arrays.asList("Ledgers", "Cash in Hand", "Cash-in-Hand", "0.00", "Cash - Sam Salesman", "Cash-in-Hand", "0.00",
                "Bank Account", "Bank Accounts", "50000.00"), app.shown().subList(0, 10));

        app.tap("Add");
        app.typeField("Name", "Rent");
        app.typeField("Opening Balance", "1500");
        app.tap("Save");
        assertTrue(app.shown().contains("Please fill in all required fields"));
        app.tapAfter("Group");
        app.tap("Indirect Expenses");
        // 15OO, written with the letter O, is not a number, so nothing is saved and no Rent ledger
        // exists yet.
        app.typeField("Opening Balance", "15OO");
        app.tap("Save");
        assertNull(byName(app.api("other_ledgers", "{}").getAsJsonArray("data"), "Rent"));
        app.typeField("Opening Balance", "1500");
        save();
        JsonObject rent = byName(app.api("other_ledgers", "{}").getAsJsonArray("data"), "Rent");
        assertEquals("Indirect Expenses", rent.get("ledger_group_name").getAsString());
        // The 1500 opening comes back as a current balance of 1500.00.
        assertEquals("1500.00", rent.get("current_balance").getAsString());

        reopen("Ledger");
        app.tap("Rent");
        app.typeField("Name", "Office Rent");
        save();
        JsonObject renamed = byName(app.api("other_ledgers", "{}").getAsJsonArray("data"), "Office Rent");
        // Renaming keeps both the id and the opening balance.
        assertEquals(rent.get("id"), renamed.get("id"));
        assertEquals("1500.00", renamed.get("current_balance").getAsString());
    }
}
