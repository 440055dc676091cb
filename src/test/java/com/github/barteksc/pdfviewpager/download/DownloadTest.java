/*
 * Checks under Robolectric that downloading a URL the local server cannot serve ends in the
 * failure callback only and leaves nothing at the destination. Each test gets a fresh server on a
 * free loopback port and a temporary folder. download() starts the request and then polls, running
 * the main looper, until a callback fires.
 */
package com.github.barteksc.pdfviewpager.download;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DownloadTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private HttpServer server;
    private String base;
    private String success;
    private Exception failure;

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system choose a free port, and since no context is created the server
        // answers every path with 404.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private void download(String url, File dest) throws Exception {
        new b_2(RuntimeEnvironment.getApplication(), new Handler(Looper.getMainLooper()), new a_2.a_3() {
            public void a(Exception e) { failure = e; }
            public void a(String url, String path) { success = path; }
            public void a_(int progress, int total) { }
        }).a(url, dest.getAbsolutePath());
        // Waits at most 6000 × 10 ms = 60 s, idling the main looper on each pass so callbacks
        // posted through the main-looper Handler can run.
        for (int i = 0; i < 6000 && success == null && failure == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aMissingFileReportsOnlyAFailure() throws Exception {
        File dest = new File(tmp.getRoot(), "gone.pdf");
        download(base + "/files/gone.pdf", dest);
        assertTrue(failure != null);
        assertNull(success);
        // A file that was never created has length 0, so this holds whether dest is absent or
        // empty.
        assertFalse(dest.length() > 0);
    }
}
