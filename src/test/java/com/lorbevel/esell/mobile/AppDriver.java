package com.lorbevel.esell.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.preferences.PreferenceStore;
import com.lorbevel.esell.mobile.view.activity.LoginActivity;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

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
    private static final File PRINTED = new File(System.getProperty("woosim.out", "target/woosim-printed.txt"));
    private final BackendServer server;
    public Activity activity;
    private long printedMark;

    public AppDriver() throws IOException {
        server = BackendServer.startLocal();
        System.setProperty("esell.baseUrl", server.baseUrl());
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    /** Replies reach the screens through the main looper once the tap that asked has finished, as on a device. */
    public AppDriver repliesOnMainLooper() {
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> s);
        return this;
    }

    /** Starts the launcher activity, then signs in when a user is given. */
    public AppDriver launch(String user, String password) {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        if (user != null) signIn(user, password);
        return this;
    }

    /** Fills the login form, taps Login and moves on to the activity it opens. */
    public void signIn(String user, String password) {
        type(R.id.usernameInput, user);
        type(R.id.passwordInput, password);
        tap(R.id.loginButton);
        followStartedActivity();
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

    /** Lets delayed work run (a screen that closes a while after its save message). */
    public void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds, letting other threads (downloads, the printer) work meanwhile. */
    public boolean await(BooleanSupplier done) {
        for (long end = System.nanoTime() + 60_000_000_000L; !done.getAsBoolean(); idle()) {
            if (System.nanoTime() > end) return false;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return true;
    }

    public void stop() {
        server.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    public void back() {
        activity.onBackPressed();
        idle();
    }

    // ---- what the topmost window shows ----

    /** The screen fragment on top of the fragment container. */
    public Fragment screen() {
        return ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    public <T extends ViewDataBinding> T binding() {
        return DataBindingUtil.getBinding(screen().getView());
    }

    /** The topmost window: a showing dialog (or dialog fragment), else the activity. */
    private View window() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
        List<Fragment> fragments = ((AppCompatActivity) activity).getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof DialogFragment && fragments.get(i).getView() != null) return fragments.get(i).getView();
        }
        return activity.getWindow().getDecorView();
    }

    /** The shown views of the topmost window in layout order; of the fragment container, only the screen on top (screens added below stay shown). */
    private List<View> views() {
        List<View> views = new ArrayList<>();
        flatten(window(), screen() == null ? null : screen().getView(), views);
        return views;
    }

    private static void flatten(View view, View screen, List<View> views) {
        if (view.getVisibility() != View.VISIBLE) return;
        views.add(view);
        if (view.getId() == R.id.fragmentContainer && screen != null) {
            flatten(screen, null, views);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) flatten(((ViewGroup) view).getChildAt(i), screen, views);
        }
    }

    /** Every text shown in the topmost window, in layout order. */
    public List<String> shown() {
        List<String> texts = new ArrayList<>();
        for (View view : views()) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T view(int id) {
        for (View view : views()) if (view.getId() == id) return (T) view;
        throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
    }

    public String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** The first view showing the text or with it as hint or description; for a tap, a clickable one showing it, then a clickable one named so, first. */
    private View seek(String text, boolean forTap) {
        View any = null, named = null;
        for (View view : views()) {
            boolean shows = view instanceof TextView && text.contentEquals(((TextView) view).getText());
            boolean names = text.equals(String.valueOf(view.getContentDescription()))
                    || view instanceof TextView && text.equals(String.valueOf(((TextView) view).getHint()));
            if (forTap && shows && view.isClickable()) return view;
            if (forTap && named == null && names && view.isClickable()) named = view;
            if (any == null && (shows || names)) any = view;
        }
        View found = named != null ? named : any;
        assertNotNull("no view shows '" + text + "' in " + shown(), found);
        return found;
    }

    // ---- what a user does ----

    /** Clicks the view, or its nearest clickable parent. */
    public void tap(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    /** Taps the view showing this text, hint or description (the toolbar's "Add", "Back"). */
    public void tap(String text) {
        tap(seek(text, true));
    }

    public void tap(int id) {
        tap(view(id));
    }

    /** Taps the field a label names: the first clickable view after the label, in layout order. */
    public void tapAfter(String label) {
        boolean after = false;
        for (View view : views()) {
            if (after && view.isClickable()) {
                tap(view);
                return;
            }
            after |= view instanceof TextView && label.contentEquals(((TextView) view).getText());
        }
        throw new AssertionError("no field after '" + label + "' in " + shown());
    }

    /** The view that follows the one showing this label in their parent (the field under a label). */
    public View field(String label) {
        View view = seek(label, false);
        ViewGroup parent = (ViewGroup) view.getParent();
        return parent.getChildAt(parent.indexOfChild(view) + 1);
    }

    public String fieldText(String label) {
        return ((TextView) field(label)).getText().toString();
    }

    public void type(int id, String text) {
        ((TextView) view(id)).setText(text);
        idle();
    }

    public void typeField(String label, String text) {
        ((TextView) field(label)).setText(text);
        idle();
    }

    /** Types into the n-th (from 0) shown input of the screen on top. */
    public void typeField(int index, String text) {
        List<View> inputs = new ArrayList<>();
        for (View view : views()) if (view instanceof EditText) inputs.add(view);
        ((TextView) inputs.get(index)).setText(text);
        idle();
    }

    /** Swipes open the list row showing the text (in whichever list holds it, e.g. a pager's page) and taps it. */
    public void swipeOpenAndTap(String text) {
        View row = seek(text, false);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        View list = (View) row.getParent();
        float y = row.getTop() + row.getHeight() / 2f, w = list.getWidth();
        touch(list, MotionEvent.ACTION_DOWN, w * 0.9f, y);
        touch(list, MotionEvent.ACTION_MOVE, w * 0.1f, y);
        touch(list, MotionEvent.ACTION_UP, w * 0.1f, y);
        touch(list, MotionEvent.ACTION_DOWN, w / 2, y);
        touch(list, MotionEvent.ACTION_UP, w / 2, y);
        idle();
    }

    private static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Picks a date in the picker the field after this label opens, and confirms it. */
    public void pickDate(String label, int year, int month, int day) {
        tapAfter(label);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    // ---- the backend's records ----

    /**
     * Calls a backend route (JSON given with single quotes) as the signed-in user, as another device of
     * that user would, or as admin before anyone signs in (data a job needs first); returns the reply.
     */
    public JsonObject api(String route, String json) throws IOException {
        String token = new PreferenceStore().getToken();
        if (token == null || token.isEmpty()) {
            token = route.equals("login") ? "" : api("login", "{'uname':'admin','pword':'admin123'}").getAsJsonObject("data").get("token").getAsString();
        }
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "index.php?r=api/" + route).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("token", token);
        http.getOutputStream().write(new JsonParser().parse(json.replace('\'', '"')).toString().getBytes(StandardCharsets.UTF_8));
        try (Reader in = new InputStreamReader(http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }

    public JsonArray vouchers(String type) throws IOException {
        return api("vouchers", "{type:'" + type + "'}").getAsJsonArray("data");
    }

    /** Stock of the product: the salesman's own (the main store's for admin). */
    public double stock(String salesman, String product) throws IOException {
        for (JsonElement row : api("ledgers", "{type:'inventory',salesman:'" + salesman + "'}").getAsJsonArray("data")) {
            if (row.getAsJsonObject().get("id").getAsString().equals(product)) return row.getAsJsonObject().get("quantity").getAsDouble();
        }
        throw new AssertionError("no product " + product);
    }

    public double balance(String ledger) throws IOException {
        return api("LedgerBalance", "{ledger_id:'" + ledger + "'}").get("balance").getAsDouble();
    }

    // ---- reports and printing ----

    /**
     * Answers the storage permission request of the PDF viewer as the user would, waits for its
     * download and for the viewer it starts on the URL; returns the downloaded file's text.
     */
    public String openedPdf(boolean allow) throws IOException {
        Intent ask;
        do ask = shadowOf(activity).getNextStartedActivity();
        while (ask != null && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(ask.getAction()));
        assertNotNull("no permission asked on " + screen(), ask);
        String[] names = ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        if (allow) shadowOf(activity.getApplication()).grantPermissions(names);
        int[] results = new int[names.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        idle();
        if (!allow) return null;
        Intent[] view = new Intent[1];
        await(() -> (view[0] = shadowOf(activity).getNextStartedActivity()) != null && Intent.ACTION_VIEW.equals(view[0].getAction()));
        assertNotNull("no viewer started", view[0]);
        assertEquals(Intent.ACTION_VIEW, view[0].getAction());
        String url = view[0].getData().toString();
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), url.substring(url.lastIndexOf('/') + 1));
        idleFor(1000);
        try (PDDocument doc = Loader.loadPDF(file)) {
            return new PDFTextStripper().getText(doc);
        }
    }

    /** Turns Bluetooth on with one paired device and empties the printer stand-in's record. */
    public void pairPrinter(String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setBondedDevices(Collections.singleton(adapter.getRemoteDevice(address)));
        PRINTED.delete();
        printedMark = 0;
    }

    /** Waits for the printer stand-in to print and the session to end; returns what it printed since the last call. */
    public String printed() throws IOException {
        await(() -> PRINTED.length() > printedMark);
        for (int i = 0; i < 3; i++) idleFor(3000);
        String all = PRINTED.exists() ? new String(Files.readAllBytes(PRINTED.toPath()), StandardCharsets.UTF_8) : "";
        String since = all.substring((int) Math.min(printedMark, all.length()));
        printedMark = all.length();
        return since;
    }
}
