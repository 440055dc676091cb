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

    /** Lets delayed work run (a screen that closes a while after its save message). */
    public void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** Texts of the screen on top of the fragment container only (screens added below stay shown). */
    public List<String> screenTexts() {
        List<String> texts = new ArrayList<>();
        collect(screen().getView(), texts);
        return texts;
    }

    /** Types into the n-th (from 0) shown input of the screen on top. */
    public void typeField(int index, String text) {
        List<View> inputs = new ArrayList<>();
        collectInputs(screen().getView(), inputs);
        ((TextView) inputs.get(index)).setText(text);
        idle();
    }

    private static void collectInputs(View view, List<View> inputs) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof android.widget.EditText) inputs.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectInputs(((ViewGroup) view).getChildAt(i), inputs);
        }
    }

    /** Clicks the shown view of the screen on top described as given (the toolbar's "Add", "Back"). */
    public void clickDescribed(String description) {
        ArrayList<View> found = new ArrayList<>();
        screen().getView().findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        for (View view : found) {
            if (view.isShown()) {
                view.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("nothing described '" + description + "' is shown");
    }

    /** Swipes row n of the list on top open and taps what it reveals. */
    public void swipeOpenAndTap(int row) {
        android.support.v7.widget.RecyclerView list = findList(screen().getView());
        View child = list.getChildAt(row);
        float y = child.getTop() + child.getHeight() / 2f, w = list.getWidth();
        touch(list, android.view.MotionEvent.ACTION_DOWN, w * 0.9f, y);
        touch(list, android.view.MotionEvent.ACTION_MOVE, w * 0.1f, y);
        touch(list, android.view.MotionEvent.ACTION_UP, w * 0.1f, y);
        touch(list, android.view.MotionEvent.ACTION_DOWN, w / 2, y);
        touch(list, android.view.MotionEvent.ACTION_UP, w / 2, y);
        idle();
    }

    private static android.support.v7.widget.RecyclerView findList(View view) {
        if (view instanceof android.support.v7.widget.RecyclerView) return (android.support.v7.widget.RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            android.support.v7.widget.RecyclerView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) return list;
        }
        return null;
    }

    private static void touch(View view, int action, float x, float y) {
        android.view.MotionEvent event = android.view.MotionEvent.obtain(0, android.os.SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Posts to a backend route with the session the app keeps, as another device of the same user would. */
    public com.google.gson.JsonObject call(String route, com.google.gson.JsonObject body) throws IOException {
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "index.php?r=api/" + route).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("token", new com.lorbevel.esell.mobile.preferences.PreferenceStore().getToken());
        http.getOutputStream().write(body.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        try (java.io.Reader in = new java.io.InputStreamReader(http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream(), java.nio.charset.StandardCharsets.UTF_8)) {
            return new com.google.gson.JsonParser().parse(in).getAsJsonObject();
        }
    }

    /** Clicks the first clickable view of the top window shown after the text given (the picker under its label). */
    public void clickAfter(String label) {
        List<View> shown = new ArrayList<>();
        collectShown(window(), shown);
        boolean after = false;
        for (View view : shown) {
            if (after && view.isClickable()) {
                view.performClick();
                idle();
                return;
            }
            after |= view instanceof TextView && label.contentEquals(((TextView) view).getText());
        }
        throw new AssertionError("nothing to click after '" + label + "' in " + texts());
    }

    private static void collectShown(View view, List<View> shown) {
        if (view.getVisibility() != View.VISIBLE) return;
        shown.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectShown(((ViewGroup) view).getChildAt(i), shown);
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
        idleFor(2000);
    }

    /** Calls the backend as the signed-in user (JSON given with single quotes) and returns its reply. */
    public com.google.gson.JsonObject api(String route, String json) throws IOException {
        return call(route, new com.google.gson.JsonParser().parse(json.replace('\'', '"')).getAsJsonObject());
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

    /** Idles the main looper, letting other threads post to it, until the topmost window shows the text (at most 5 s). */
    public boolean await(String text) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            idle();
            if (texts().contains(text)) return true;
            Thread.sleep(10);
        }
        return false;
    }

    /** Swipes open the list row showing the text (in whichever list holds it, e.g. a pager's page) and taps it. */
    public void swipeOpenAndTap(String text) {
        View row = seek(top(), text, 2);
        assertNotNull("no row shows '" + text + "' in " + shown(), row);
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) row = (View) row.getParent();
        View list = (View) row.getParent();
        float y = row.getTop() + row.getHeight() / 2f, w = list.getWidth();
        touch(list, android.view.MotionEvent.ACTION_DOWN, w * 0.9f, y);
        touch(list, android.view.MotionEvent.ACTION_MOVE, w * 0.1f, y);
        touch(list, android.view.MotionEvent.ACTION_UP, w * 0.1f, y);
        touch(list, android.view.MotionEvent.ACTION_DOWN, w / 2, y);
        touch(list, android.view.MotionEvent.ACTION_UP, w / 2, y);
        idle();
    }

    // ---- reports and printing ----

    /** Posts a route to the backend as admin (data a job needs first); returns the reply's JSON. */
    public com.google.gson.JsonObject post(String route, String json) throws IOException {
        return new com.google.gson.JsonParser().parse(http(route, json)).getAsJsonObject();
    }

    private String http(String route, String json) throws IOException {
        if (token == null && !route.equals("login")) {
            token = post("login", "{'uname':'admin','pword':'admin123'}").getAsJsonObject("data").get("token").getAsString();
        }
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "index.php?r=api/" + route).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("token", token == null ? "" : token);
        c.getOutputStream().write(json.replace('\'', '"').getBytes(java.nio.charset.StandardCharsets.UTF_8));
        java.io.InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        return new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next();
    }

    private String token;

    /** Clicks the field a label names: the first clickable view after the label, in layout order. */
    public void tapAfter(String label) {
        List<View> views = new ArrayList<>();
        flatten(top(), views);
        int at = -1;
        for (int i = 0; i < views.size(); i++) {
            if (at < 0 && views.get(i) instanceof TextView && label.contentEquals(((TextView) views.get(i)).getText())) at = i;
            else if (at >= 0 && views.get(i).isClickable()) {
                views.get(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no field after '" + label + "' in " + shown());
    }

    private static void flatten(View view, List<View> views) {
        if (view.getVisibility() != View.VISIBLE) return;
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) flatten(((ViewGroup) view).getChildAt(i), views);
        }
    }

    /** Picks a date in the picker the field after this label opens, and confirms it. */
    public void pickDate(String label, int year, int month, int day) {
        tapAfter(label);
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Runs the main looper until the condition holds, letting other threads work meanwhile. */
    public void await(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    /**
     * Answers the storage permission request of the PDF viewer as the user would, waits for its
     * download and for the viewer it starts on the URL; returns the downloaded file's text.
     */
    public String openedPdf(boolean allow) throws IOException {
        Intent ask;
        do ask = shadowOf(activity).getNextStartedActivity();
        while (ask != null && !android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS.equals(ask.getAction()));
        assertNotNull("no permission asked on " + screen(), ask);
        String[] names = ask.getStringArrayExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        if (allow) shadowOf(activity.getApplication()).grantPermissions(names);
        int[] results = new int[names.length];
        java.util.Arrays.fill(results, allow ? android.content.pm.PackageManager.PERMISSION_GRANTED : android.content.pm.PackageManager.PERMISSION_DENIED);
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        idle();
        if (!allow) return null;
        Intent[] view = new Intent[1];
        await(() -> (view[0] = shadowOf(activity).getNextStartedActivity()) != null && Intent.ACTION_VIEW.equals(view[0].getAction()));
        assertNotNull("no viewer started", view[0]);
        org.junit.Assert.assertEquals(Intent.ACTION_VIEW, view[0].getAction());
        String url = view[0].getData().toString();
        java.io.File file = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS),
                url.substring(url.lastIndexOf('/') + 1));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        try (org.apache.pdfbox.pdmodel.PDDocument doc = org.apache.pdfbox.Loader.loadPDF(file)) {
            return new org.apache.pdfbox.text.PDFTextStripper().getText(doc);
        }
    }

    private static final java.io.File PRINTED = new java.io.File(System.getProperty("woosim.out", "target/woosim-printed.txt"));

    private long printedMark;

    /** Turns Bluetooth on with one paired device and empties the printer stand-in's record. */
    public void pairPrinter(String address) {
        android.bluetooth.BluetoothAdapter adapter = android.bluetooth.BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setBondedDevices(java.util.Collections.singleton(adapter.getRemoteDevice(address)));
        PRINTED.delete();
        printedMark = 0;
    }

    /** Waits for the printer stand-in to print and the session to end; returns what it printed since the last call. */
    public String printed() throws IOException {
        await(() -> PRINTED.length() > printedMark);
        for (int i = 0; i < 3; i++) idleFor(3000);
        String all = PRINTED.exists() ? new String(java.nio.file.Files.readAllBytes(PRINTED.toPath()), java.nio.charset.StandardCharsets.UTF_8) : "";
        String since = all.substring((int) Math.min(printedMark, all.length()));
        printedMark = all.length();
        return since;
    }

    // ---- sales, purchases and returns ----

    /** Replies reach the screens through the main looper once the tap that asked has finished, as on a device. */
    public AppDriver repliesOnMainLooper() {
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> s);
        return this;
    }

    /** Taps the view with the id given on the screen on top, or its nearest clickable parent. */
    public void tap(int id) {
        View view = top().findViewById(id);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        tap(view);
    }
}
