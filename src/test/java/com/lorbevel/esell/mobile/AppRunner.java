package com.lorbevel.esell.mobile;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): launches the app from its launcher activity under Robolectric,
 * against the replacement backend started with it (or the one at -Dbackend=URL), and prints what
 * each screen shows; with -Dlogin.user and -Dlogin.password it signs in and prints the next screen.
 * Not a test: surefire runs it only when named with -Dtest=AppRunner.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {

    @Test
    public void run() throws Exception {
        AppDriver app = new AppDriver();
        if (System.getProperty("backend") != null) {
            System.setProperty("esell.baseUrl", System.getProperty("backend"));
        }
        app.launch(null, null);
        show(app);
        String user = System.getProperty("login.user");
        if (user != null) {
            app.signIn(user, System.getProperty("login.password", ""));
            show(app);
        }
        app.stop();
    }

    private static void show(AppDriver app) {
        System.out.println("== " + app.activity.getClass().getSimpleName() + " (" + app.activity.getTitle() + ")");
        for (String text : app.shown()) {
            System.out.println("   " + text);
        }
    }
}
