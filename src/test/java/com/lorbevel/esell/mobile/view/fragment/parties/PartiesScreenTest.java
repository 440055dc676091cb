/*
 * Drives the customer and vendor screens end to end through AppDriver, tapping and typing by
 * visible label, then checks both what the screen shows and what the backend stored. Each test
 * gets a freshly launched, logged-in app in setUp, which tearDown stops. The stored helper reads a
 * saved ledger back by exact name, so screen actions and stored data can be compared in the same
 * test.
 */
package com.lorbevel.esell.mobile.view.fragment.parties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorbevel.esell.mobile.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Arrays;

/** Customers and vendors from the home tiles: list, search, add, edit. */
@RunWith(RobolectricTestRunner.class)
public class PartiesScreenTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        app.launch("admin", "admin123");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Lists every ledger of the given type through the api call and returns the first whose name
     * matches exactly, or null when none does. The match is case-sensitive, so a name typed in
     * different case is not found.
     */
    private JsonObject stored(String type, String name) throws IOException {
        for (JsonElement e : app.api("ledgers", "{'type':'" + type + "'}").getAsJsonArray("data"))
            if (e.getAsJsonObject().get("name").getAsString().equals(name)) return e.getAsJsonObject();
        return null;
    }

    @Test
    public void addCustomerNeedsItsRequiredFieldsThenSavesWithoutALocationFix() throws Exception {
        app.tap("SALES");
        app.tap("Add Customers");
        app.typeField("Name", "Acme Stores");
        app.typeField("Alias", "Acme");
        app.typeField("Phone Number", "0501234567");
        app.tap("Save");
        // Saving with only name, alias and phone is refused because TRN is still empty, and the
        // null lookup below shows that nothing reached the backend.
        assertTrue(app.shown().contains("Please fill in all required fields"));
        assertNull(stored("customers", "Acme Stores"));

        app.typeField("TRN", "100300400500003");
        // Tapping one emirate and then the other, and the two tax choices in turn, leaves Sharjah
        // and tax include selected, which the stored ledger is checked for below as emirate
        // Sharjah and tax type I.
        app.tap("Dubai");
        app.tap("Sharjah");
        app.tap("Tax Exclude");
        app.tap("Tax Include");
        // The location permissions are granted before Cancel, so the OK dialog awaited next
        // appears with permission already given. Cancelling that dialog leaves the form without a
        // location, and the save then stores a zero latitude.
        shadowOf(app.activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        app.tap("Cancel");
        assertTrue(app.await(() -> app.shown().contains("OK")));
        ShadowDialog.getLatestDialog().cancel();
        app.idle();
        app.tap("Save");
        assertTrue(app.shown().contains("Data saved successfully"));
        // The one-second idle lets the save finish and the screen return to the menu that offers
        // Add Customers.
        app.idleFor(1000);
        assertTrue(app.shown().contains("Add Customers"));
        JsonObject acme = stored("customers", "Acme Stores");
        assertEquals("Sharjah", acme.get("emirate").getAsString());
        assertEquals("I", acme.get("tax_type").getAsString());
        assertEquals("Acme", acme.get("alias").getAsString());
        assertEquals("0.0000000", acme.get("latitude").getAsString());
    }

    @Test
    public void customerListShowsBalancesFromVouchersFiltersByNameAndASwipedRowIsEditedOrRefusedAsADuplicate() throws IOException {
        // Seeds a taxable sale to customer 13 of 2 units at 5, so the balance is 10.00 plus 5% VAT
        // of 0.50, giving the 10.50 AED shown in the list.
        app.api("savesales", "{'customer':'13','salesman':'1','currency':'1','invoice_date':'2024-05-01','taxable':true,"
                + "'items':[{'product_id':'15','quantity':'2','unit':'1','rate':'5','price':'5'}]}");
        app.tap("SALES");
        app.tap("Customers");
        app.idleFor(700);
        assertTrue(app.shown().containsAll(Arrays.asList("Walk-in Customer", "Dubai", "0400000000", "10.50 AED")));
        // Field 0 is the search box. "none" hides the row and "WALK" brings it back, so the filter
        // ignores case.
        app.typeField(0, "none");
        assertFalse(app.shown().contains("Walk-in Customer"));
        app.typeField(0, "WALK");
        app.tap("0400000000");
        // Tapping the phone row starts an activity whose data is a map URL built from the
        // customer's location.
        assertTrue(shadowOf(app.activity).getNextStartedActivity().getData().toString().startsWith("http://maps.google.com/maps?q=loc:"));

        app.swipeOpenAndTap("Walk-in Customer");
        // The edit form opens prefilled, with the current name as the third shown text.
        assertEquals("Walk-in Customer", app.shown().get(2));
        app.typeField("Name", "Walk-in Buyer");
        app.tap("Save");
        app.idleFor(1000);
        JsonObject buyer = stored("customers", "Walk-in Buyer");
        // Renaming keeps the ledger id and the phone number, so the edit updates customer 13
        // rather than adding a new one.
        assertEquals("13", buyer.get("id").getAsString());
        assertEquals("0400000000", buyer.get("phone_no").getAsString());

        app.tap("Add");
        app.typeField("Name", "walk-in buyer");
        app.typeField("Phone Number", "1");
        app.typeField("TRN", "1");
        app.tap("Save");
        // A name that differs from the renamed customer only by case is refused as taken, so the
        // duplicate check ignores case. The shown list is the assertion's failure message.
        assertTrue(app.shown().toString(), app.shown().contains("The name \"walk-in buyer\" has already been taken."));
    }

    @Test
    public void vendorIsAddedListedWithItsBalanceEditedFromASwipedRowAndADuplicateRefused() throws IOException {
        app.tap("PURCHASE");
        app.tap("Add Vendors");
        app.typeField("Name", "Fresh Farms");
        app.typeField("Phone Number", "0509876543");
        app.tap("Save");
        assertTrue(app.shown().contains("Please fill in all required fields"));
        // Adding the TRN after the refused save is enough for the save to pass, since name and
        // phone already hold values.
        app.typeField("TRN", "100300400500004");
        app.tap("Save");
        app.idleFor(1000);
        JsonObject farms = stored("vendors", "Fresh Farms");
        assertEquals("100300400500004", farms.get("trn_no").getAsString());

        // The untaxed purchase of 10 units at 4 leaves a vendor balance of 40.00, the last item in
        // the exact row asserted below.
        app.api("savepurchase", "{'vendor':'" + farms.get("id").getAsString() + "','vendor_invoice':'F-1','currency':'1',"
                + "'invoice_date':'2024-05-01','taxable':false,'items':[{'product_id':'15','quantity':'10','unit':'1','rate':'4','price':'4'}]}");
        app.tap("Vendors");
        app.idleFor(700);
        app.typeField(0, "fresh");
        assertEquals(Arrays.asList("Vendors", "fresh", "Fresh Farms", "Dubai", "0509876543", "100300400500004", "Balance", "40.00 AED"), app.shown());

        app.swipeOpenAndTap("Fresh Farms");
        app.typeField("Credit Limit", "5000");
        app.tap("Save");
        app.idleFor(1000);
        assertEquals("5000", stored("vendors", "Fresh Farms").get("credit_limit").getAsString());

        app.tap("Add");
        app.typeField("Name", "Global Supplies");
        app.typeField("Phone Number", "1");
        app.typeField("TRN", "1");
        app.tap("Save");
        assertTrue(app.shown().toString(), app.shown().contains("The name \"Global Supplies\" has already been taken."));
        // After dismissing the duplicate error, only the name is changed. The phone and TRN typed
        // earlier stay in the form, so the save succeeds.
        app.tap("OK");
        app.typeField("Name", "Global Traders");
        app.tap("Save");
        app.idleFor(1000);
        assertNotNull(stored("vendors", "Global Traders"));
    }
}
