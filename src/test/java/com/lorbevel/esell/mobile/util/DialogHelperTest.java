/*
 * Checks the shared dialog helper under Robolectric. Error dialogs take their text from the
 * message or, when that is empty, from the exception. Confirm dialogs hide an unlabelled negative
 * button and call the positive listener. Each test reads the latest shown dialog through
 * ShadowDialog.
 */
package com.lorbevel.esell.mobile.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogHelperTest {
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so dialogs attached to it
        // can be shown.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Reads the body text an AlertDialog puts in the platform message view; a dialog without that
     * view makes the cast target null and the call throws.
     */
    private static String messageOf(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void errorDialogShowsTheMessageOrElseTheErrorsTextAndNothingWithoutContext() {
        // A null context must show nothing, so at this point no dialog exists yet.
        DialogHelper.INSTANCE.showError(null, "ignored", null);
        assertNull(ShadowDialog.getLatestDialog());

        DialogHelper.INSTANCE.showError(activity, "Invalid username or password", new IOException("offline"));
        assertEquals("Invalid username or password", messageOf((AlertDialog) ShadowDialog.getLatestDialog()));

        // With an empty message the exception's own text, offline, is shown instead.
        DialogHelper.INSTANCE.showError(activity, "", new IOException("offline"));
        assertEquals("offline", messageOf((AlertDialog) ShadowDialog.getLatestDialog()));
    }

    @Test
    public void confirmDialogOffersANegativeButtonOnlyWhenLabelledAndRunsThePositiveListener() {
        // A one-element array lets the lambda set a flag that the test reads afterwards.
        boolean[] confirmed = {false};
        DialogInterface.OnClickListener onYes = (dialog, which) -> confirmed[0] = true;

        // With both button labels null, the negative button is hidden and the positive one falls
        // back to the platform OK string.
        DialogHelper.INSTANCE.showConfirmDialog(activity, "Error", "Unable to open the file", null, null, onYes, null);
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, notice.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertEquals(activity.getString(android.R.string.ok), notice.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        DialogHelper.INSTANCE.showConfirmDialog(activity, "Warning", "Cancel this voucher?", "Yes", "No", onYes, null);
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No", question.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The dialog passes the click to its listener through a message on the main looper, so the
        // looper is idled before the flag is checked.
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(confirmed[0]);
    }
}
