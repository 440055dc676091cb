/*
 * Builds a ViewPager that, when created from layout with a non-empty pdfUrl attribute, starts
 * downloading that URL into the app cache directory during construction. The downloader reports
 * back through this pager's own callback methods, which pass each event on to the listener in e
 * when e is non-null.
 */
package com.github.barteksc.pdfviewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import java.io.File;

/**
 * Pager that, when its layout attributes name a PDF URL, downloads that file into the cache
 * directory. It forwards every download callback unchanged to the field e, when one is set.
 */
public class RemotePDFViewPager extends ViewPager implements com.github.barteksc.pdfviewpager.download.a_2.a_3 {

    protected com.github.barteksc.pdfviewpager.download.a_2.a_3 e;
    protected Context d;

    public RemotePDFViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.d = context;
        a(attrs);
    }

    private void a(String url) {
        // The cache file name comes from the URL alone, so two URLs that yield the same file name
        // share one path and overwrite each other.
        String localPDFPath = new File(d.getCacheDir(), com.github.barteksc.pdfviewpager.util.FileUtil.extractFileNameFromURL(url)).getAbsolutePath();
        // Created here so the downloader posts its callbacks to the Looper of the thread running
        // the constructor.
        Handler handler = new Handler();
        com.github.barteksc.pdfviewpager.download.b_2 downloader = new com.github.barteksc.pdfviewpager.download.b_2(d, handler, this);
        downloader.a(url, localPDFPath);
    }

    private void a(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray styles = d.obtainStyledAttributes(attrs, com.lorbevel.esell.app.R.styleable.PDFViewPager);
            String pdfUrl = styles.getString(com.lorbevel.esell.app.R.styleable.PDFViewPager_pdfUrl);
            if (pdfUrl != null && pdfUrl.length() > 0) {
                a(pdfUrl);
            }
            styles.recycle();
        }
    }


    @Override
    public void a(Exception e) {
        // The parameter named e shadows the field, so the field has to be reached as this.e.
        if (this.e != null) this.e.a(e);
    }

    @Override
    public void a(String url, String path) {
        if (e != null) e.a(url, path);
    }

    @Override
    public void a_(int progress, int total) {
        if (e != null) e.a_(progress, total);
    }
}
