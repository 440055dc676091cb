/*
 * Tests the home, feature menu and item picker view models directly, without screens. The access
 * type put into preferences decides which menus appear. Assertions compare the item id lists built
 * by ids(), and dashboard figures are checked for flooring, formatting and card colour.
 */
package com.lorbevel.esell.mobile.view.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.ESellApp;
import com.lorbevel.esell.mobile.model.home.Data;
import com.lorbevel.esell.mobile.model.home.MenuItem;
import com.lorbevel.esell.mobile.preferences.PreferenceStore;
import com.lorbevel.esell.mobile.util.StringResourceProvider;
import com.lorbevel.esell.mobile.view.fragment.feature.FeatureListingViewModel;
import com.lorbevel.esell.mobile.view.fragment.sales.ItemSelectionViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = ESellApp.class)
public class HomeAndMenusTest {
    private final PreferenceStore prefs = new PreferenceStore();
    private final StringResourceProvider strings = new StringResourceProvider(RuntimeEnvironment.getApplication());

    /**
     * Maps MenuItem and QuickAction entries to their ids in order; any other element type fails
     * the cast.
     */
    private static List<String> ids(List<?> items) {
        List<String> ids = new ArrayList<>();
        for (Object item : items) ids.add(item instanceof MenuItem ? ((MenuItem) item).getId() : ((HomeViewModel.QuickAction) item).getId());
        return ids;
    }

    private HomeViewModel home(String accessType) {
        // The access type is stored before the view model is built, so the new instance uses it.
        prefs.setAccessType(accessType);
        return new HomeViewModel(null, prefs, null, strings);
    }

    @Test
    public void purchaseTileAndActionsOnlyForAccessTypesContainingCA() {
        HomeViewModel salesman = home("SL");
        assertEquals(Arrays.asList("home_item_sales", "home_item_inventory", "home_item_finance", "home_item_master", "home_item_report"), ids(salesman.getMenuItemList()));
        assertEquals(Arrays.asList("sales", "sales_return", "sales_receipt", "current_stock"), ids(salesman.getQuickActionList()));

        // XCA contains CA without being equal to it, which is enough for the purchase tile and for
        // the three purchase actions before current_stock.
        HomeViewModel admin = home("XCA");
        assertTrue(ids(admin.getMenuItemList()).contains("home_item_purchase"));
        assertEquals(Arrays.asList("sales", "sales_return", "sales_receipt", "purchase", "purchase_return", "purchase_payment", "current_stock"), ids(admin.getQuickActionList()));
    }

    @Test
    public void dashboardAmountsFloorToTwoPlacesAndTheCardTurnsRedBelowTheReminderDays() {
        HomeViewModel home = home("CA");
        // 1234.567 floors to 1,234.56 instead of rounding to 1,234.57, null becomes 0.00, and
        // 20.999 floors to 20.99.
        home.applyDashboardData(new Data("1234.567", null, "10", "20.999", "", "", "7", 6));
        assertEquals("1,234.56", home.getCashInHand().get());
        assertEquals("0.00", home.getCashInBank().get());
        assertEquals("10.00", home.getTotalPayable().get());
        assertEquals("20.99", home.getTotalReceivable().get());
        assertEquals("6 Days", home.getDaysRemaining().getValue());
        // With 6 remaining days against 7 the card is red. The next call, with 7 against 7, gives
        // blue, so red needs strictly fewer days.
        assertEquals(R.drawable.red_card_background, (int) home.getCardBackground().get());

        home.applyDashboardData(new Data("0", "0", "0", "0", "", "", "7", 7));
        assertEquals(R.drawable.blue_card_background, (int) home.getCardBackground().get());
    }

    @Test
    public void cashToAdminOnlyForOtherThanCAAndVendorLedgerReportOnlyForCA() {
        prefs.setAccessType("SL");
        FeatureListingViewModel menus = new FeatureListingViewModel(strings, null, prefs);
        menus.setSelectedMenu("home_item_sales");
        menus.populateMenuItems();
        assertTrue(ids(menus.getMenuItems()).contains("item_cash_to_admin"));
        assertFalse(ids(menus.getLedgerReports()).contains("report_ledgers_vendor"));

        // populateMenuItems reads the access type again on each call, so switching to CA changes
        // both lists on the same view model.
        prefs.setAccessType("CA");
        menus.populateMenuItems();
        assertFalse(ids(menus.getMenuItems()).contains("item_cash_to_admin"));
        assertTrue(ids(menus.getLedgerReports()).contains("report_ledgers_vendor"));
    }

    @Test
    public void itemSearchMatchesNameOrSubItemIgnoringCase() {
        ItemSelectionViewModel selection = new ItemSelectionViewModel();
        selection.updateItems(Arrays.asList(new MenuItem("1", "Apple", -1, "Fruit", R.color.blue, true),
                new MenuItem("2", "Carrot", -1, "Vegetable", R.color.blue, true)));
        // VEG matches Carrot's sub item Vegetable regardless of case, while neither name contains
        // it.
        selection.filterItems("VEG");
        assertEquals(Arrays.asList("2"), ids(selection.getItems()));
        // An empty filter restores every item in its original order.
        selection.filterItems("");
        assertEquals(Arrays.asList("1", "2"), ids(selection.getItems()));
    }
}
