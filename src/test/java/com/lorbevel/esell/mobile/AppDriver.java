package com.lorbevel.esell.mobile;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.view.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubs.backend.BackendServer;

/**
 * Runs the app as a user would, from its launcher activity, against the replacement backend on a
 * free loopback port. Rx work runs in the calling thread, so each action has finished when it
 * returns.
 */
public final class AppDriver {
    public final BackendServer server;
    public Activity activity;

    public AppDriver() throws IOException {
        server = BackendServer.startLocal();
        System.setProperty("esell.baseUrl", server.baseUrl());
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    /** Starts the launcher activity, then signs in when a user is given. */
    public AppDriver launch(String user, String password) {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        if (user != null) {
            type(R.id.usernameInput, user);
            type(R.id.passwordInput, password);
            click(R.id.loginButton);
            followStartedActivity();
        }
        return this;
    }

    /** Moves on to the activity the current one started, if any. */
    public void followStartedActivity() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            try {
                activity = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void stop() {
        server.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** The topmost window: a showing dialog (or dialog fragment), else the activity. */
    public View window() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        List<Fragment> fragments = ((AppCompatActivity) activity).getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof DialogFragment && fragments.get(i).getView() != null) {
                return fragments.get(i).getView();
            }
        }
        return activity.getWindow().getDecorView();
    }

    /** The screen fragment on top of the fragment container. */
    public Fragment screen() {
        return ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    public <T extends View> T view(int id) {
        T view = window().findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        return view;
    }

    public void click(int id) {
        view(id).performClick();
        idle();
    }

    public void type(int id, String text) {
        ((TextView) view(id)).setText(text);
        idle();
    }

    public String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** Clicks the shown view whose text is exactly the one given (or its nearest clickable parent). */
    public void clickText(String text) {
        View view = find(window(), text);
        assertNotNull("no view shows '" + text + "' in " + texts(), view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** Every text shown in the topmost window, in layout order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(window(), texts);
        return texts;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Runs the main looper on for the given time, so delayed posts (list loads, closes) run. */
    public void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** Every text shown on the screen fragment on top (not the screens under it). */
    public List<String> screenTexts() {
        List<String> texts = new ArrayList<>();
        collect(screen().getView(), texts);
        return texts;
    }

    /** Clicks the text (or its nearest clickable parent) on the screen fragment on top. */
    public void clickOnScreen(String text) {
        View view = find(screen().getView(), text);
        assertNotNull("no view shows '" + text + "' in " + screenTexts(), view);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    /** Types into the edit box that follows the label (or shows it as hint) on the screen on top. */
    public void typeAfter(String label, String text) {
        List<View> views = new ArrayList<>();
        all(screen().getView(), views);
        boolean seen = false;
        for (View v : views) {
            if (v instanceof android.widget.EditText && (seen || label.contentEquals(String.valueOf(((TextView) v).getHint())))) {
                ((TextView) v).setText(text);
                idle();
                return;
            }
            if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) seen = true;
        }
        throw new AssertionError("no edit box after '" + label + "' in " + screenTexts());
    }

    private static void all(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        out.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all(((ViewGroup) view).getChildAt(i), out);
    }

    /** Drags the list row that shows the text two thirds of its width to the left, then taps it. */
    public void swipeAndTapRow(String text) {
        View row = find(screen().getView(), text);
        assertNotNull("no row shows '" + text + "' in " + screenTexts(), row);
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) row = (View) row.getParent();
        View list = (View) row.getParent();
        float y = row.getTop() + row.getHeight() / 2f, w = list.getWidth();
        touch(list, android.view.MotionEvent.ACTION_DOWN, w * 0.9f, y);
        touch(list, android.view.MotionEvent.ACTION_MOVE, w * 0.2f, y);
        touch(list, android.view.MotionEvent.ACTION_UP, w * 0.2f, y);
        touch(list, android.view.MotionEvent.ACTION_DOWN, w / 2, y);
        touch(list, android.view.MotionEvent.ACTION_UP, w / 2, y);
        idle();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Calls a backend route as the admin, as the app does, and returns the reply. */
    public com.google.gson.JsonObject backend(String route, String json) throws IOException {
        if (adminToken == null) adminToken = post("login", null, "{\"uname\":\"admin\",\"pword\":\"admin123\"}")
                .getAsJsonObject("data").get("token").getAsString();
        return post(route, adminToken, json);
    }

    private String adminToken;

    private com.google.gson.JsonObject post(String route, String token, String json) throws IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "index.php?r=api/" + route).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        if (token != null) c.setRequestProperty("token", token);
        c.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        java.io.InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        return new com.google.gson.JsonParser().parse(new java.io.InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Idles the main looper, letting other threads post to it, until the topmost window shows the text (at most 5 s). */
    public boolean await(String text) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            idle();
            if (texts().contains(text)) return true;
            Thread.sleep(10);
        }
        return false;
    }

    /** Clicks the view on the top screen whose content description is the one given (icons). */
    public void clickIcon(String description) {
        List<View> views = new ArrayList<>();
        all(screen().getView(), views);
        for (View v : views)
            if (v.isClickable() && description.contentEquals(String.valueOf(v.getContentDescription()))) {
                v.performClick();
                idle();
                return;
            }
        throw new AssertionError("no icon '" + description + "' on " + screen());
    }

    /** Clicks the first clickable view that follows the label on the top screen (a picker button). */
    public void clickAfter(String label) {
        List<View> views = new ArrayList<>();
        all(screen().getView(), views);
        boolean seen = false;
        for (View v : views) {
            if (seen && v.isClickable()) {
                v.performClick();
                idle();
                return;
            }
            if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) seen = true;
        }
        throw new AssertionError("nothing to click after '" + label + "' in " + screenTexts());
    }
}
