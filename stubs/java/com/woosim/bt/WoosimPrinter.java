// Stand-in for com.woosim.bt.WoosimPrinter, the Woosim Bluetooth printer SDK (vendor jar, not served).
// No device: commands, text and images go to a spool in the order sent; printSpool hands the spool
// to the printed record, which a test can read, and appends its text to the file named by the
// system property woosim.out (default target/woosim-printed.txt), so a run shows what was printed.
package com.woosim.bt;

import android.bluetooth.BluetoothDevice;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.nio.charset.Charset;

public class WoosimPrinter {
    private final ByteArrayOutputStream spool = new ByteArrayOutputStream();
    private final StringBuilder spoolText = new StringBuilder();
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private final StringBuilder printedText = new StringBuilder();
    private boolean closed;
    private String address;

    /** No device to reach: the session opens on the given paired device at once. */
    public boolean connect(BluetoothDevice device) {
        address = device.getAddress();
        closed = false;
        return true;
    }

    public void controlCommand(byte[] command, int length) {
        spool.write(command, 0, length);
    }

    public void saveSpool(String encoding, String text, int option, boolean emphasis) {
        byte[] bytes = text.getBytes(Charset.forName(encoding));
        spool.write(bytes, 0, bytes.length);
        spoolText.append(text);
    }

    public void printBitmap(byte[] image, int length) {
        spool.write(image, 0, length);
    }

    public void printSpool(boolean clear) {
        byte[] bytes = spool.toByteArray();
        printed.write(bytes, 0, bytes.length);
        printedText.append(spoolText);
        File out = new File(System.getProperty("woosim.out", "target/woosim-printed.txt"));
        try {
            if (out.getAbsoluteFile().getParentFile() != null) out.getAbsoluteFile().getParentFile().mkdirs();
            Files.write(out.toPath(), spoolText.toString().getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            throw new IllegalStateException("cannot record the print in " + out, e);
        }
        if (clear) {
            spool.reset();
            spoolText.setLength(0);
        }
    }

    public void closeConnection() {
        closed = true;
    }

    /** Text of everything printed so far, in order. */
    public String getPrintedText() {
        return printedText.toString();
    }

    /** Every byte printed so far: commands, encoded text and images. */
    public byte[] getPrintedBytes() {
        return printed.toByteArray();
    }

    public String getAddress() {
        return address;
    }

    public boolean isClosed() {
        return closed;
    }
}
