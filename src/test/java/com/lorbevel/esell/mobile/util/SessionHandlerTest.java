/*
 * Checks which bonded Bluetooth device the printer session connects to: a saved address takes
 * priority over the first bonded device. Listener callbacks are captured in fields, which
 * connect() resets and then polls.
 */
package com.lorbevel.esell.mobile.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;

import com.lorbevel.esell.mobile.preferences.PreferenceStore;
import com.woosim.bt.WoosimPrinter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Which paired device the printer session opens (what it reports when it can't: PrintJobsTest). */
@RunWith(RobolectricTestRunner.class)
public class SessionHandlerTest {
    private final List<String> messages = new ArrayList<>();
    private WoosimPrinter ready;
    private String readyAddress;
    private PreferenceStore prefs;
    private SessionHandler session;
    private Activity activity;
    private BluetoothAdapter adapter;

    @Before
    public void setUp() {
        prefs = new PreferenceStore();
        session = new SessionHandler(prefs);
        // Both callbacks only record what arrives: onDeviceReady gives the connected printer and
        // its address, and onMessage gives the status texts.
        session.setPrinterListener(new SessionHandler.PrinterListener() {
            public void onDeviceReady(WoosimPrinter woosim, String deviceAddress) {
                ready = woosim;
                readyAddress = deviceAddress;
            }

            public void onMessage(String message) {
                messages.add(message);
            }
        });
        activity = Robolectric.buildActivity(Activity.class).get();
        adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // LinkedHashSet keeps insertion order, so the first device added here is the first bonded
        // device.
        LinkedHashSet<BluetoothDevice> paired = new LinkedHashSet<>();
        paired.add(adapter.getRemoteDevice("00:11:22:33:44:01"));
        paired.add(adapter.getRemoteDevice("00:11:22:33:44:02"));
        shadowOf(adapter).setBondedDevices(paired);
    }

    /**
     * Starts a connection and waits only if the newest message begins with Connecting. While
     * waiting it idles the main looper every 5 ms until onDeviceReady fires or 12000 rounds, about
     * 60 seconds, pass. Clearing ready first keeps a result from an earlier call from ending the
     * wait at once.
     */
    private void connect() throws InterruptedException {
        ready = null;
        readyAddress = null;
        int before = messages.size();
        session.connectPrinter(activity);
        boolean connecting = messages.size() > before && messages.get(messages.size() - 1).startsWith("Connecting");
        for (int i = 0; i < 12000 && connecting && ready == null; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void savedPrinterIsPreferredOverTheFirstPairedDevice() throws InterruptedException {
        prefs.setMacAddress("00:11:22:33:44:02");
        connect();
        assertEquals("00:11:22:33:44:02", readyAddress);
        assertEquals("00:11:22:33:44:02", ready.getAddress());

        // With no saved address the session falls back to the first bonded device.
        prefs.setMacAddress(null);
        connect();
        assertEquals("00:11:22:33:44:01", readyAddress);
    }
}
