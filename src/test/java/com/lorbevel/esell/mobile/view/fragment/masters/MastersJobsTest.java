/*
 * Drives the MASTER tile's country, state, currency, unit and tax screens: listing entries, adding
 * them, editing them through a swipe on a row, and refusing blank or taken names. Each test logs
 * in as admin or as a salesman. After each save, saveAndReopen goes back and opens the list again,
 * so assertions read what the backend returned.
 */
package com.lorbevel.esell.mobile.view.fragment.masters;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lorbevel.esell.mobile.AppDriver;
import com.lorbevel.esell.mobile.view.fragment.masters.countries.AddCountryFragment;
import com.lorbevel.esell.mobile.view.fragment.masters.countries.CountriesListFragment;
import com.lorbevel.esell.mobile.view.fragment.masters.states.AddStateFragment;
import com.lorbevel.esell.mobile.view.fragment.masters.taxes.AddTaxFragment;
import com.lorbevel.esell.mobile.view.fragment.masters.units.AddUnitFragment;
import com.lorbevel.esell.mobile.view.fragment.masters.units.UnitsListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** Countries, states, currencies, units and taxes from the home screen's MASTER tile. */
@RunWith(RobolectricTestRunner.class)
public class MastersJobsTest {
    /**
     * Both texts are matched exactly against the entries of shown().
     */
    private static final String SAVED = "Data saved successfully", MISSING = "Please fill in all required fields";
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private void open(String master) {
        app.tap("MASTER");
        app.tap(master);
    }

    /** Saves the form on top, waits for it to close and opens the list again, as read back from the backend. */
    private void saveAndReopen(String master) {
        app.tap("Save");
        assertTrue(app.shown().toString(), app.shown().contains(SAVED));
        app.idleFor(1000);
        app.tap("Back");
        app.tap(master);
    }

    /**
     * Passes only if every text is an exact entry of shown(); the failure message prints the whole
     * list.
     */
    private void assertShown(String... texts) {
        assertTrue(app.shown().toString(), app.shown().containsAll(Arrays.asList(texts)));
    }

    @Test
    public void countriesAreListedAddedAndEdited() {
        app.launch("admin", "admin123");
        open("Countries");
        // Each list shows a name beside its code.
        assertShown("United Arab Emirates", "AE", "Oman", "OM");
        app.tap("Add");
        assertTrue(app.screen() instanceof AddCountryFragment);
        app.typeField(0, "Qatar");
        app.typeField(1, "QA");
        saveAndReopen("Countries");
        assertShown("Qatar", "QA");

        // Swiping the row open and tapping it opens the same form, filled in for editing.
        app.swipeOpenAndTap("Qatar");
        assertTrue(app.screen() instanceof AddCountryFragment);
        app.typeField(1, "QAT");
        saveAndReopen("Countries");
        assertShown("Qatar", "QAT");
        // shown() holds whole entries, so QAT does not count as QA, and the old code must be gone.
        assertFalse(app.shown().contains("QA"));
    }

    @Test
    public void statesAreListedAddedFromTheAddButtonAndEdited() {
        app.launch("admin", "admin123");
        open("States");
        assertShown("Dubai", "Sharjah");
        app.tap("Add");
        assertTrue(app.screen() instanceof AddStateFragment);
        app.typeField(0, "Ajman");
        saveAndReopen("States");
        assertShown("Ajman");

        app.swipeOpenAndTap("Ajman");
        app.typeField(0, "Ajman City");
        saveAndReopen("States");
        assertShown("Ajman City");
        // In the same way Ajman City does not match Ajman, so the old name must be gone.
        assertFalse(app.shown().contains("Ajman"));
    }

    @Test
    public void currenciesAreListedFromTheCachedMasters() {
        // The currency list comes from master data cached at login, here as the salesman.
        app.launch("sam", "sam123");
        open("Currencies");
        assertShown("UAE Dirham", "AED", "US Dollar", "USD");
    }

    @Test
    public void unitsAreListedAndAUnitThatIsNoBaseUnitNeedsItsBaseUnitAndFactor() {
        app.launch("admin", "admin123");
        open("Units");
        assertShown("Pieces", "PCS", "Box of 12", "BOX");
        app.tap("Add");
        assertTrue(app.screen() instanceof AddUnitFragment);
        app.typeField(0, "Dozen");
        app.typeField(1, "DZ");
        app.tapAfter("Is Base Unit");
        app.tap("No");
        // A unit marked as not a base unit cannot be saved without its base unit and factor.
        app.tap("Save");
        assertTrue(app.shown().contains(MISSING));

        app.tapAfter("Base Unit");
        app.tap("Pieces");
        // Field 2 takes the factor: 12 pieces to the dozen.
        app.typeField(2, "12");
        saveAndReopen("Units");
        assertShown("Dozen", "DZ");

        app.swipeOpenAndTap("Dozen");
        app.typeField(0, "Dozen Pieces");
        saveAndReopen("Units");
        assertShown("Dozen Pieces", "DZ");
    }

    @Test
    public void taxesAreListedAddedAndEdited() {
        app.launch("admin", "admin123");
        open("Taxes");
        assertShown("VAT5", "5", "ZERO", "0");
        app.tap("Add");
        assertTrue(app.screen() instanceof AddTaxFragment);
        app.typeField(0, "GST");
        app.typeField(1, "7");
        saveAndReopen("Taxes");
        assertShown("GST", "7");

        app.swipeOpenAndTap("GST");
        app.typeField(1, "7.5");
        saveAndReopen("Taxes");
        assertShown("GST", "7.5");
    }

    @Test
    public void takenNamesAndMissingFieldsAreRefusedOnEachForm() {
        app.launch("admin", "admin123");
        app.tap("MASTER");
        // Each row holds a list title, then a taken name and the values for the next fields. dubai
        // in lower case must still clash with Dubai.
        String[][] forms = {{"Countries", "Oman", "OM"}, {"States", "dubai"}, {"Taxes", "VAT5", "5"}, {"Units", "Pieces", "PC"}};
        for (String[] form : forms) {
            app.tap(form[0]);
            app.tap("Add");
            // A single space in the first field counts as empty.
            app.typeField(0, " ");
            app.tap("Save");
            assertTrue(form[0], app.shown().contains(MISSING));
            // form[i] goes into field i − 1, so the name lands in field 0.
            for (int i = 1; i < form.length; i++) app.typeField(i - 1, form[i]);
            app.tap("Save");
            assertTrue(form[0] + app.shown(), app.shown().contains("The name \"" + form[1] + "\" has already been taken."));
            // OK closes the error dialog, and the two Backs leave the form and then the list,
            // ready for the next title on the MASTER screen.
            app.tap("OK");
            app.tap("Back");
            app.tap("Back");
        }
    }

    @Test
    public void aSalesmanSeesTheListsWithoutAddOrEdit() {
        app.launch("sam", "sam123");
        open("Units");
        assertShown("Pieces", "PCS");
        ArrayList<View> add = new ArrayList<>();
        // Views with Add in their text or content description are gathered, and each must be
        // hidden for a salesman.
        app.screen().getView().findViewsWithText(add, "Add", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        for (View view : add) assertFalse(view.isShown());
        app.swipeOpenAndTap("Box of 12");
        // For a salesman, a swipe and tap on a row does not open the edit form.
        assertTrue(app.screen() instanceof UnitsListFragment);
        app.tap("Back");
        app.tap("Countries");
        app.swipeOpenAndTap("Oman");
        assertTrue(app.screen() instanceof CountriesListFragment);
    }
}
