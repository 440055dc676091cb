/*
 * Writes one value at a time to SharedPreferences, choosing the typed put method from the value's
 * runtime class. getDefaultPrefs returns the app's default preferences file. Each write is saved
 * with apply.
 */
package com.lorbevel.esell.mobile.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class PreferencesHelper {
    public static final PreferencesHelper INSTANCE;

    public final SharedPreferences getDefaultPrefs(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs;
    }

    // A null value is stored as a string.
    public final void putPreference(SharedPreferences preferences, String key, Object value) {
        // A null value passes this test, so it reaches putString.
        if (value != null ? value instanceof String : true) {
            String stringValue = (String) value;
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, stringValue);
            // apply updates memory at once and writes to disk in the background, returning no
            // success result.
            editor.apply();
        } else if (value instanceof Integer) {
            // Only the exact boxed types Integer, Boolean, Float and Long match below, so a Double
            // such as 1.5 or a Short ends at the exception.
            int intValue = ((Number) value).intValue();
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(key, intValue);
            editor.apply();
        } else if (value instanceof Boolean) {
            boolean booleanValue = ((Boolean) value).booleanValue();
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(key, booleanValue);
            editor.apply();
        } else if (value instanceof Float) {
            float floatValue = ((Number) value).floatValue();
            SharedPreferences.Editor editor = preferences.edit();
            editor.putFloat(key, floatValue);
            editor.apply();
        } else if (value instanceof Long) {
            long longValue = ((Number) value).longValue();
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong(key, longValue);
            editor.apply();
        } else {
            // Any type not matched above is rejected here and nothing is written.
            throw new UnsupportedOperationException("Not yet implemented");
        }
    }

    private PreferencesHelper() {
    }

    static {
        // Created once in the static initializer; the private constructor allows no other
        // instances.
        PreferencesHelper instance = new PreferencesHelper();
        INSTANCE = instance;
    }
}
