// Stand-in for com.woosim.bt.WoosimPrinter, the Woosim Bluetooth printer SDK (vendor jar, not served).
// No device: commands and images go nowhere; text goes to a spool, and printSpool appends it to the
// file named by the system property woosim.out (default target/woosim-printed.txt), so a run shows
// what was printed.
package com.woosim.bt;

import android.bluetooth.BluetoothDevice;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

public class WoosimPrinter {
    private final StringBuilder spoolText = new StringBuilder();
    private String address;

    /** No device to reach: the session opens on the given paired device at once. */
    public boolean connect(BluetoothDevice device) {
        address = device.getAddress();
        return true;
    }

    public void controlCommand(byte[] command, int length) {
    }

    public void saveSpool(String encoding, String text, int option, boolean emphasis) {
        spoolText.append(text);
    }

    public void printBitmap(byte[] image, int length) {
    }

    public void printSpool(boolean clear) {
        File out = new File(System.getProperty("woosim.out", "target/woosim-printed.txt")).getAbsoluteFile();
        try {
            out.getParentFile().mkdirs();
            Files.write(out.toPath(), spoolText.toString().getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            throw new IllegalStateException("cannot record the print in " + out, e);
        }
        if (clear) {
            spoolText.setLength(0);
        }
    }

    public void closeConnection() {
    }

    public String getAddress() {
        return address;
    }
}
