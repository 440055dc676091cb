/*
 * Looks up string resources through the held Context and returns an empty string when a lookup
 * fails.
 */
package com.lorbevel.esell.mobile.util;

import android.content.Context;

public final class StringResourceProvider {
    private final Context context;

    public final String getStringOrEmpty(int resId) {
        String string;
        try {
            string = this.context.getString(resId);
            if (string == null) {
                string = "";
            }
        } catch (Exception e) {
            string = "";
        }

        return string;
    }

    public StringResourceProvider(Context context) {
        super();
        this.context = context;
    }
}
