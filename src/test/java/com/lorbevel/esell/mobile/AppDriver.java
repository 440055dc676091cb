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

    // ---- the screen on top, its binding, delayed work and the backend's records ----
    /** A showing dialog (or dialog fragment), else the view of the fragment on top of the container. */
    public View top() {
        View w = window();
        return w == activity.getWindow().getDecorView() && screen() != null && screen().getView() != null ? screen().getView() : w;
    }

    public List<String> shown() {
        List<String> texts = new ArrayList<>();
        collect(top(), texts);
        return texts;
    }

    /** Clicks the view of top() showing this text, hint or description (a clickable one first), or its clickable parent. */
    public void tap(String text) {
        View view = seek(top(), text, 0);
        for (int pass = 1; view == null && pass < 3; pass++) view = seek(top(), text, pass);
        assertNotNull("no view shows '" + text + "' in " + shown(), view);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        tap(view);
    }

    public void tap(View view) {
        view.performClick();
        idle();
    }

    /** The view that follows the one showing this label in their parent (the field under a label). */
    public View field(String label) {
        View view = seek(top(), label, 2);
        assertNotNull("no label '" + label + "' in " + shown(), view);
        ViewGroup parent = (ViewGroup) view.getParent();
        return parent.getChildAt(parent.indexOfChild(view) + 1);
    }

    public void typeField(String label, String text) {
        ((TextView) field(label)).setText(text);
        idle();
    }

    public <T extends android.databinding.ViewDataBinding> T binding() {
        return android.databinding.DataBindingUtil.getBinding(screen().getView());
    }

    public void back() {
        activity.onBackPressed();
        idle();
    }

    /** Runs what the screens posted for later (a pop after a save). */
    public void later() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    /** Calls the backend as the signed-in user (JSON given with single quotes) and returns its reply. */
    public com.google.gson.JsonObject api(String route, String json) throws IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "index.php?r=api/" + route).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("token", com.lorbevel.esell.mobile.network.UserSession.getCompanyCode());
        c.getOutputStream().write(json.replace('\'', '"').getBytes("UTF-8"));
        java.io.InputStream in = c.getResponseCode() < 300 ? c.getInputStream() : c.getErrorStream();
        return new com.google.gson.JsonParser().parse(new java.io.InputStreamReader(in, "UTF-8")).getAsJsonObject();
    }

    /** Pass 0: a clickable view showing the text; 1: a clickable one with it as hint or description; 2: any. */
    private static View seek(View view, String text, int pass) {
        if (view.getVisibility() != View.VISIBLE) return null;
        boolean shows = view instanceof TextView && text.contentEquals(((TextView) view).getText());
        boolean names = text.equals(String.valueOf(view.getContentDescription()))
                || view instanceof TextView && text.equals(String.valueOf(((TextView) view).getHint()));
        if (pass == 0 ? shows && view.isClickable() : pass == 1 ? names && view.isClickable() : shows || names) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = seek(((ViewGroup) view).getChildAt(i), text, pass);
            if (found != null) return found;
        }
        return null;
    }
}
