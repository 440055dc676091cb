package com.lorbevel.esell.mobile.util;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lorbevel.esell.mobile.preferences.PreferenceStore;
import com.woosim.bt.WoosimPrinter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The Bluetooth printer session: finds the paired printer (the saved address first), connects to it
 * off the main thread and hands the connected printer to the listeners on the main thread. Status
 * goes to the listeners as messages.
 */
public class SessionHandler {

    public interface Listener {
        void onMessage(String message);

        void onPrinterReady(WoosimPrinter woosim, String deviceAddress);
    }

    public interface PrinterListener {
        void onDeviceReady(WoosimPrinter woosim, String deviceAddress);

        void onMessage(String message);
    }

    private final PreferenceStore prefHelper;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Listener> listeners = new ArrayList<>();
    private PrinterListener printerListener;
    private WoosimPrinter printer;

    public SessionHandler(PreferenceStore prefHelper) {
        this.prefHelper = prefHelper;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void setPrinterListener(PrinterListener listener) {
        printerListener = listener;
    }

    /**
     * Opens a session with the paired printer; the listeners get the printer once it is connected.
     */
    public void connectPrinter(Activity activity) {
        BluetoothManager manager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        if (adapter == null) {
            message("Bluetooth is not available on this device");
            return;
        }
        if (!adapter.isEnabled()) {
            message("Turn on Bluetooth to print");
            return;
        }
        final BluetoothDevice device = findPrinter(adapter.getBondedDevices());
        if (device == null) {
            message("No paired printer found");
            return;
        }
        message("Connecting to " + device.getName());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final WoosimPrinter woosim = new WoosimPrinter();
                final boolean connected = woosim.connect(device);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (connected) {
                            printer = woosim;
                            ready(woosim, device.getAddress());
                        } else {
                            message("Unable to connect to " + device.getName());
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * The device at the saved address, else the first paired imaging device (or one of no known
     * class).
     */
    private BluetoothDevice findPrinter(Set<BluetoothDevice> devices) {
        String saved = prefHelper.getMacAddress();
        BluetoothDevice found = null;
        if (devices == null) return null;
        for (BluetoothDevice device : devices) {
            if (device.getAddress().equals(saved)) return device;
            BluetoothClass deviceClass = device.getBluetoothClass();
            if (found == null && (deviceClass == null || deviceClass.getMajorDeviceClass() == BluetoothClass.Device.Major.IMAGING)) {
                found = device;
            }
        }
        return found;
    }

    /**
     * Sends data to the connected printer, bytes as commands and anything else as printed text;
     * null ends the session.
     */
    public void write(Object data) {
        WoosimPrinter woosim = printer;
        if (data == null || woosim == null) {
            printer = null;
        } else if (data instanceof byte[]) {
            woosim.controlCommand((byte[]) data, ((byte[]) data).length);
        } else {
            woosim.saveSpool("UTF-8", data.toString(), 0, false);
            woosim.printSpool(true);
        }
    }

    public void setPrintData(Object data) {
        write(data);
    }

    private void ready(WoosimPrinter woosim, String address) {
        for (Listener listener : new ArrayList<>(listeners)) listener.onPrinterReady(woosim, address);
        if (printerListener != null) printerListener.onDeviceReady(woosim, address);
    }

    private void message(String text) {
        for (Listener listener : new ArrayList<>(listeners)) listener.onMessage(text);
        if (printerListener != null) printerListener.onMessage(text);
    }
}
