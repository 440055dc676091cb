package com.lorbevel.esell.mobile.view.activity;

import static org.junit.Assert.assertTrue;

import com.lorbevel.esell.mobile.AppDriver;
import com.lorbevel.esell.mobile.view.activity.dashboard.DashboardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    private AppDriver app;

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
        System.out.println(app.texts());
        assertTrue(app.texts().contains("Demo Trading LLC - Alice Admin"));
    }
}
