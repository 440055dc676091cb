package com.github.barteksc.pdfviewpager.download;

/** Downloads a remote file to a local path. */
public interface a_2 {
    /**
     * May return before the download ends; the outcome arrives through a_3.
     */
    void a(String url, String destPath);

    /** Receives the result and progress of a download. */
    interface a_3 {
        void a(Exception e);

        void a(String url, String path);

        void a_(int progress, int total);
    }
}
