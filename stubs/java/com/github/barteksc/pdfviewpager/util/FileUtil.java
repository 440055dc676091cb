package com.github.barteksc.pdfviewpager.util;

/**
 * Stand-in for the file-name helper of the PDF pager library (not served here): the local name of
 * a downloaded file is the last path segment of its URL, without query or fragment.
 */
public final class FileUtil {
    private FileUtil() {
    }

    public static String extractFileNameFromURL(String url) {
        int end = url.length();
        for (char stop : new char[] {'?', '#'}) {
            int at = url.indexOf(stop);
            if (at >= 0 && at < end) {
                end = at;
            }
        }
        String path = url.substring(0, end);
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
