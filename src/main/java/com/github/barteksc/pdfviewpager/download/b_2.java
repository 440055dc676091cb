/*
 * Downloads a URL to a local file on a new background thread and reports back through a Handler.
 * a(String,String) copies the response into destPath in chunks of up to 1024 bytes and posts
 * progress roughly every 150 KB. It then posts success through b, or failure through a(Exception).
 * Each report runs on the Handler's thread and is dropped when the Handler is null. The callback
 * field starts as a no-op instance, but the constructor replaces it with the callback it is given.
 */
package com.github.barteksc.pdfviewpager.download;

import android.content.Context;
import android.os.Handler;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class b_2 implements com.github.barteksc.pdfviewpager.download.a_2 {

    /**
     * Inside this class the name a_2 resolves to the nested no-op class below, not to the
     * interface.
     */
    com.github.barteksc.pdfviewpager.download.a_2.a_3 c = new a_2();
    Context a;
    Handler b;

    public b_2(Context context, Handler handler, com.github.barteksc.pdfviewpager.download.a_2.a_3 callback) {
        this.a = context;
        this.b = handler;
        this.c = callback;
    }

    @Override
    public void a(String url, String destPath) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                FileOutputStream fileOutput = null;
                // This local shadows the callback field c, so inside run the callback has to be
                // reached as b_2.this.c.
                HttpURLConnection c = null;
                InputStream inputStream = null;
                try {
                    File file = new File(destPath);

                    fileOutput = new FileOutputStream(file);
                    URL u = new URL(url);
                    c = (HttpURLConnection) u.openConnection();
                    // getContentLength returns -1 when the server sends no length, and that value
                    // is passed on unchanged as the total in progress reports.
                    int totalSize = c.getContentLength();
                    int byteSum = 0;
                    int tempSizeForProgress = 0;
                    byte[] buffer = new byte[1024];
                    int bufferLength = 0;

                    inputStream = new BufferedInputStream(c.getInputStream());
                    while ((bufferLength = inputStream.read(buffer)) > 0) {
                        fileOutput.write(buffer, 0, bufferLength);
                        byteSum += bufferLength;
                        tempSizeForProgress += bufferLength;
                        // Report progress about every 150 KB
                        if (b_2.this.c != null && tempSizeForProgress > 150 * 1024) {
                            a(byteSum, totalSize);
                            tempSizeForProgress = 0;
                        }
                    }
                    c.disconnect();
                    fileOutput.close();
                    // Success is posted only after the output stream is closed, so the listener is
                    // told about a file that has been fully written.
                    b(url, destPath);
                } catch (final MalformedURLException e) {
                    a(e);
                } catch (final IOException e) {
                    a(e);
                } finally {
                    // These closes run on both the success and the failure paths; errors from
                    // close are swallowed so that the connection is still disconnected afterwards.
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (IOException ignored) {
                    }
                    try {
                        if (fileOutput != null) {
                            fileOutput.close();
                        }
                    } catch (IOException ignored) {
                    }
                    if (c != null) {
                        c.disconnect();
                    }
                }
            }
        }).start();
    }

    protected void b(final String url, final String path) {
        if (b == null) {
            return;
        }
        b.post(new Runnable() {
            @Override
            public void run() {
                if (c != null) {
                    c.a(url, path);
                }
            }
        });
    }

    protected void a(final Exception exception) {
        if (b == null) {
            return;
        }
        b.post(new Runnable() {
            @Override
            public void run() {
                if (c != null) {
                    c.a(exception);
                }
            }
        });
    }


    private void a(final int downloadedSize, final int totalSize) {
        if (b == null) {
            return;
        }
        b.post(new Runnable() {
            @Override
            public void run() {
                c.a_(downloadedSize, totalSize);
            }
        });
    }


    /** Callback that ignores all download events. */
    protected class a_2 implements com.github.barteksc.pdfviewpager.download.a_2.a_3 {

        @Override
        public void a(Exception e) {

        }

        @Override
        public void a(String url, String path) {

        }

        @Override
        public void a_(int downloadedSize, int totalSize) {

        }
    }

}
