package com.github.barteksc.pdfviewpager.util;

/**
 * Stand-in for the file-name helper of the PDF pager library (not served here): the local name of
 * a downloaded file is the last path segment of its URL.
 */
public final class FileUtil {
    private FileUtil() {
    }

    public static String extractFileNameFromURL(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
