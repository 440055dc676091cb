/*
 * Drives the app from the launcher through AppDriver against its backend, checking login, the demo
 * request form, dashboard cards, master-data sync and logout. Each test starts a fresh AppDriver
 * and stops it afterwards. Assertions on stored state go through the test's own PreferenceStore,
 * which sees what the app has saved.
 */
package com.lorbevel.esell.mobile.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.AppDriver;
import com.lorbevel.esell.mobile.preferences.PreferenceStore;
import com.lorbevel.esell.mobile.view.activity.dashboard.DashboardActivity;
import com.lorbevel.esell.mobile.view.fragment.login.LoginFragment2;
import com.lorbevel.esell.mobile.view.fragment.login.LoginOptionsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

/** The start's jobs from the launcher: log in, request a demo, the home cards, sync and log out. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    private AppDriver app;
    private final PreferenceStore prefs = new PreferenceStore();

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void logInOpensTheHomeScreenTitledWithCompanyAndUser() {
        app.launch("admin", "admin123");
        assertTrue(app.activity instanceof DashboardActivity);
        assertTrue(app.shown().contains("Demo Trading LLC - Alice Admin"));
        // Logging in as admin stores access type CA and user id 1 together with the cached master
        // data.
        assertEquals("CA", prefs.getAccessType());
        assertEquals("1", prefs.getUserId());
        assertTrue(prefs.getMasterData().contains("United Arab Emirates"));
    }

    @Test
    public void homeCardsShowWhatTheBackendComputesAndAStoredSessionGoesStraightOn() throws Exception {
        app.launch("admin", "admin123");
        // The extra bank ledger, with an opening of 2500.5, is saved on the backend before the
        // second launch, so the dashboard has to fetch it.
        app.api("saveledger", "{type:'ledger',data:{id:'',name:'Second Bank',group:'12',opening:'2500.5'}}");

        // Launching without credentials over a stored session starts the dashboard as a new
        // activity, and followStartedActivity switches to it.
        app.launch(null, null);
        app.followStartedActivity();
        assertTrue(app.activity instanceof DashboardActivity);
        // The 2500.5 opening is included in the bank total, which is shown grouped by thousands
        // with two decimals.
        assertEquals("52,500.50", app.text(R.id.cashInBankText));
        assertEquals("0.00", app.text(R.id.cashInHandText));
        // Remaining days are counted from today to the fixed end date, so the expected text moves
        // with the run date.
        long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.of(2099, 12, 31));
        assertEquals(days + " Days", app.text(R.id.daysRemainingText));
        assertTrue(app.shown().contains("Demo Trading LLC - Alice Admin"));
    }

    @Test
    public void wrongPasswordAndEmptyFieldsAreRefused() {
        // Tapping login with both fields empty sets an error on each input, not only on the first
        // one.
        app.launch(null, null);
        app.tap(R.id.loginButton);
        assertEquals("Please enter the user name", String.valueOf(((EditText) app.view(R.id.usernameInput)).getError()));
        assertEquals("Please enter the password", String.valueOf(((EditText) app.view(R.id.passwordInput)).getError()));

        app.type(R.id.usernameInput, "admin");
        app.type(R.id.passwordInput, "wrong");
        app.tap(R.id.loginButton);
        assertTrue(app.shown().contains("Invalid username or password"));
        // A refused login starts no activity and stores no token.
        assertNull(shadowOf(app.activity).getNextStartedActivity());
        assertNull(prefs.getToken());
    }

    @Test
    public void requestDemoSendsTheSummaryByEmailOnceTheRequiredFieldsAreIn() {
        app.launch(null, null);
        app.tap(R.id.optionsButton);
        assertTrue(app.screen() instanceof LoginOptionsFragment);
        app.tap("Request Demo");
        assertTrue(app.screen() instanceof LoginFragment2);
        // Fields are addressed by position; filling only 0 and 3 leaves the required field 2
        // empty, so nothing is sent.
        app.typeField(0, "Ann Buyer");
        app.typeField(3, "0501234567");
        app.tap("Send Request");
        assertTrue(app.shown().contains("Please fill in all required fields"));
        assertNull(shadowOf(app.activity).getNextStartedActivity());

        // Field 1 stays empty and the request still goes through, so it is not among the required
        // fields.
        app.typeField(2, "Oman");
        app.tap("Send Request");
        // The app starts a chooser whose EXTRA_INTENT is the ACTION_SEND mail, with the summary
        // carried as EXTRA_TEXT.
        Intent chooser = shadowOf(app.activity).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        String summary = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(summary, summary.contains("Ann Buyer") && summary.contains("Oman") && summary.contains("0501234567"));
    }

    @Test
    public void syncMasterDataFetchesWhatTheBackendHoldsNow() throws Exception {
        app.launch("admin", "admin123");
        // The country is added on the backend after login, so the cached master data lacks it
        // until Sync Master Data fetches again.
        app.api("saveledger", "{type:'country',data:{id:'',name:'Qatar',code:'QA',is_default:'N',is_active:'Y'}}");
        assertFalse(prefs.getMasterData().contains("Qatar"));

        app.tap(R.id.settingsButton);
        app.tap("Sync Master Data");
        assertTrue(prefs.getMasterData().contains("Qatar"));
    }

    @Test
    public void logOutClearsTheSessionAndOpensTheLoginScreen() {
        app.launch("admin", "admin123");
        app.tap(R.id.settingsButton);
        app.tap("Logout");
        // Logout leaves an empty string in both the token and the login data, not the null seen
        // before any login.
        assertEquals("", prefs.getToken());
        assertEquals("", prefs.getLoginData());
        app.followStartedActivity();
        assertTrue(app.activity instanceof LoginActivity);
        assertEquals("", app.text(R.id.usernameInput));
    }
}
