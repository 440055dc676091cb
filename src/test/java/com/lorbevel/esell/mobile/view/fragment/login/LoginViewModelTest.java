package com.lorbevel.esell.mobile.view.fragment.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorbevel.esell.mobile.ESellApp;
import com.lorbevel.esell.mobile.LiveBackend;
import com.lorbevel.esell.mobile.network.UserSession;
import com.lorbevel.esell.mobile.preferences.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = ESellApp.class)
public class LoginViewModelTest {
    private LiveBackend backend;
    private LoginViewModel login;
    private final List<Object> events = new ArrayList<>();

    @Before
    public void start() throws IOException {
        backend = new LiveBackend();
        login = new LoginViewModel(backend.account, new PreferenceStore());
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void loginNeedsBothFieldsThenKeepsTokenUserAndAccessType() {
        login.getLoginEvent().observeForever(v -> events.add("login"));
        login.getUsername().setValue("sam");
        login.attemptLogin();
        assertTrue(events.isEmpty());

        login.getPassword().setValue("sam123");
        login.attemptLogin();
        assertEquals(1, events.size());

        login.performLogin();
        assertEquals(0, login.getResult().getValue().getStatus());
        PreferenceStore prefs = new PreferenceStore();
        assertNotNull(prefs.getToken());
        assertEquals(UserSession.getCompanyCode(), prefs.getToken());
        assertEquals("2", prefs.getUserId());
        assertEquals("SL", prefs.getAccessType());
    }

    @Test
    public void wrongPasswordComesBackAsAFailureWithTheServersMessage() {
        LoginViewModel refused = backend.login("admin", "wrong");
        assertEquals(1, refused.getResult().getValue().getStatus());
        assertTrue(refused.getResult().getValue().getMessage().length() > 0);
    }

    @Test
    public void demoRequestNeedsNameCountryAndPhone() {
        login.getValidationEvent().observeForever(v -> events.add("invalid"));
        login.getName().setValue("Ann");
        login.getTelephone().setValue("0501234567");
        login.sendRequest();
        assertEquals(1, events.size());

        login.getCountry().setValue("UAE");
        login.sendRequest();
        assertEquals(1, events.size());
        String summary = login.getSummaryEvent().getValue();
        assertTrue(summary, summary.contains("Ann") && summary.contains("UAE") && summary.contains("0501234567"));
    }
}
