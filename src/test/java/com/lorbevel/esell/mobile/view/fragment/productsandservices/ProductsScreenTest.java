/*
 * Exercises the inventory screens reached from the INVENTORY tile, which setUp taps after logging
 * in: the product and service lists, their add and edit forms, and the generic-name and brand
 * masters. Tests drive the UI by label through AppDriver. pick fills selector fields, save taps
 * Save and waits, and stored reads the saved record back from the given api route by type and
 * exact name, to compare it with what was typed.
 */
package com.lorbevel.esell.mobile.view.fragment.productsandservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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
import java.util.List;

/** Products, services, generic names and brands from the INVENTORY tile. */
@RunWith(RobolectricTestRunner.class)
public class ProductsScreenTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        app.launch("admin", "admin123");
        app.tap("INVENTORY");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Scans every record of the type returned by the route and returns the first with an exactly
     * matching name, or null. The last test relies on the null case to show that a brand is not
     * stored as a generic group.
     */
    private JsonObject stored(String route, String type, String name) throws IOException {
        for (JsonElement e : app.api(route, "{'type':'" + type + "'}").getAsJsonArray("data"))
            if (e.getAsJsonObject().get("name").getAsString().equals(name)) return e.getAsJsonObject();
        return null;
    }

    /**
     * Taps the control that follows the label, opening its chooser, then taps the option text.
     */
    private void pick(String label, String option) {
        app.tapAfter(label);
        app.tap(option);
    }

    /**
     * The one-second idle gives the save time to complete and the screen time to move on before
     * the next lookup or tap.
     */
    private void save() {
        app.tap("Save");
        app.idleFor(1000);
    }

    @Test
    public void productsAndServicesTabsShowStockFromVouchersAndASwipedProductIsEdited() throws IOException {
        // Selling 2 units of product 15 is what brings its stock to the 98.00 shown on the
        // Products tab.
        app.api("savesales", "{'customer':'13','salesman':'1','currency':'1','invoice_date':'2024-05-01','taxable':true,"
                + "'items':[{'product_id':'15','quantity':'2','unit':'1','rate':'6.5','price':'6.5'}]}");
        app.tap("Inventory Info");
        // The exact list covers both tabs at once. First comes the product row with part number,
        // description, group, quantity and unit, then the service row with its group.
        assertEquals(Arrays.asList("Products and Services", "Products", "Services", "BEV-001", "Orange Juice 1L", "Beverages", "Quantity", "98.00",
                "Pieces", "Delivery Charge", "Delivery", "Indirect Expenses"), app.shown());
        // Field 0 is the search box. "milk" hides the product and "bev" brings it back, so
        // matching ignores case and checks the part number.
        app.typeField(0, "milk");
        assertFalse(app.shown().contains("BEV-001"));
        app.typeField(0, "bev");

        app.swipeOpenAndTap("BEV-001");
        // The edit form opens with every saved value filled in, including the 6.5 sales rate and a
        // tax of 5.
        assertEquals(Arrays.asList("Add Product", "Part No", "BEV-001", "Description", "Orange Juice 1L", "Generic", "Beverages", "Brand", "FreshCo",
                "UOM", "Pieces", "Default Sales Rate", "6.5", "Tax", "5", "Save"), app.shown());
        app.typeField("Default Sales Rate", "7");
        // Changing tax to ZERO stores a tax percentage of 0, while the brand, left untouched,
        // keeps its saved value.
        pick("Tax", "ZERO");
        pick("Generic", "Beverages");
        save();
        JsonObject juice = stored("ledgers", "inventory", "BEV-001");
        assertEquals(7.0, juice.get("default_sales_rate").getAsDouble(), 0);
        assertEquals("0", juice.get("tax_percentage").getAsString());
        assertEquals("FreshCo", juice.get("brand_name").getAsString());

        app.tap("Add");
        // Add after an edit shows only labels, so the form is cleared rather than carrying over
        // the edited product.
        assertEquals(Arrays.asList("Add Product", "Part No", "Description", "Generic", "Brand", "UOM", "Default Sales Rate", "Tax", "Save"), app.shown());
    }

    @Test
    public void newProductNeedsItsRequiredFieldsAndAPartNumberNotTaken() throws IOException {
        app.tap("Add Items");
        app.tap("Add Product");
        app.typeField("Part No", "BEV-001");
        pick("UOM", "BOX");
        pick("Tax", "VAT5");
        app.tap("Save");
        // Part number, unit and tax alone are refused. Description, generic group, brand and rate
        // are filled next so the save can pass the required check.
        assertTrue(app.shown().contains("Please fill in all required fields"));

        app.typeField("Description", "Potato Chips");
        pick("Generic", "Snacks");
        pick("Brand", "FreshCo");
        app.typeField("Default Sales Rate", "3");
        app.tap("Save");
        // With all fields filled, the part number already used by the existing product is refused.
        // After OK only the part number changes and the rest of the form is kept.
        assertTrue(app.shown().contains("The name \"BEV-001\" has already been taken."));
        app.tap("OK");

        app.typeField("Part No", "SNK-1");
        save();
        JsonObject chips = stored("ledgers", "inventory", "SNK-1");
        assertEquals("Potato Chips", chips.get("description").getAsString());
        assertEquals("Snacks", chips.get("generic_name").getAsString());
        assertEquals("BOX", chips.get("uom").getAsString());
        // The VAT5 choice is stored as a tax percentage of 5.
        assertEquals("5", chips.get("tax_percentage").getAsString());
    }

    @Test
    public void serviceNeedsANameAndTaxAndIsSavedInItsGroupOrEditedFromTheServicesTab() throws IOException {
        app.tap("Add Items");
        app.tap("Add Service");
        app.typeField("Name", "Cleaning");
        app.tap("Save");
        // A service with a name but no tax is refused. No group is ever chosen, yet the stored
        // service lands in Indirect Expenses, as checked below.
        assertTrue(app.shown().contains("Please fill in all required fields"));
        pick("Tax", "VAT5");
        save();
        JsonObject cleaning = stored("ledgers", "expenses", "Cleaning");
        assertEquals("Indirect Expenses", cleaning.get("ledger_group_name").getAsString());
        assertEquals("5", cleaning.get("tax_percentage").getAsString());

        app.tap("Inventory Info");
        app.tap("Services");
        // The existing service is edited from a swiped row on the Services tab, changing alias,
        // group and tax in one save.
        app.swipeOpenAndTap("Delivery Charge");
        app.typeField("Alias", "Courier");
        pick("Group", "Indirect Incomes");
        pick("Tax", "ZERO");
        save();
        JsonObject delivery = stored("ledgers", "expenses", "Delivery Charge");
        assertEquals("Courier", delivery.get("alias").getAsString());
        assertEquals("Indirect Incomes", delivery.get("ledger_group_name").getAsString());
        assertEquals("0", delivery.get("tax_percentage").getAsString());

        app.tap("Add");
        // Add after the edit shows the blank service form, labels only.
        assertEquals(Arrays.asList("Add Service", "Name", "Alias", "Group", "Tax", "Save"), app.shown());
    }

    @Test
    public void genericNamesAndBrandsAreListedSearchedAddedAndRenamed() throws IOException {
        app.tap("Inventory Master");
        app.tap("Generic");
        assertEquals(Arrays.asList("Generic Product Groups", "Beverages", "Snacks"), app.shown());
        app.typeField(0, "SNA");
        app.swipeOpenAndTap("Snacks");
        app.typeField("Name", "Snacks & Chips");
        save();
        // Renaming keeps id 2, so the edit updates the existing group in place.
        assertEquals("2", stored("product_groups", "generic", "Snacks & Chips").get("id").getAsString());

        app.tap("Add");
        // Saving with an empty name is refused. Two back presses then return to the screen that
        // offers Add Master.
        app.tap("Save");
        assertTrue(app.shown().contains("Please fill in all required fields"));
        app.back();
        app.back();
        app.tap("Add Master");
        app.tap("Add Brand");
        app.typeField("Name", "freshco");
        app.tap("Save");
        // The brand check ignores case, so "freshco" matches the existing brand.
        assertTrue(app.shown().contains("The name \"freshco\" has already been taken."));
        app.tap("OK");
        app.typeField("Name", "Valley");
        save();
        app.tap("Inventory Master");
        app.tap("Brand");
        List<String> brands = app.shown();
        assertEquals(Arrays.asList("Product Groups", "FreshCo", "Valley"), brands);
        // The new brand appears in the brand list but not among generic groups, so the two are
        // kept apart by type.
        assertNull(stored("product_groups", "generic", "Valley"));
    }
}
