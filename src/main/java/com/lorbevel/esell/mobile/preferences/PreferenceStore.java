/*
 * Persists session and cached data as strings in the app's default SharedPreferences through
 * PreferencesHelper, with one fixed key per property. Getters return null for a key that was never
 * written. The preferences are fetched from the application context when the store is constructed,
 * so that context must already be available.
 */
package com.lorbevel.esell.mobile.preferences;

import android.content.SharedPreferences;

import com.lorbevel.esell.mobile.ESellApp;
import com.lorbevel.esell.mobile.util.PreferencesHelper;

public final class PreferenceStore {

    private SharedPreferences prefs = PreferencesHelper.INSTANCE.getDefaultPrefs(ESellApp.holder.getAppContext());

    public final String getToken() {
        return this.prefs.getString("token", (String)null);
    }

    public final void setToken(String token) {
        PreferencesHelper.INSTANCE.putPreference(this.prefs, "token", token);
    }

    public final String getUserId() {
        return this.prefs.getString("userId", (String)null);
    }

    public final void setUserId(String userId) {
        PreferencesHelper.INSTANCE.putPreference(this.prefs, "userId", userId);
    }

    public final String getMasterData() {
        return this.prefs.getString("master_data", (String)null);
    }

    public final void setMasterData(String masterData) {
        PreferencesHelper.INSTANCE.putPreference(this.prefs, "master_data", masterData);
    }

    public final String getLoginData() {
        return this.prefs.getString("login_data", (String)null);
    }

    public final void setLoginData(String loginData) {
        PreferencesHelper.INSTANCE.putPreference(this.prefs, "login_data", loginData);
    }

    /**
     * This key is not reset by clear, so the MAC address survives it.
     */
    public final void setMacAddress(String macAddress) {
        PreferencesHelper.INSTANCE.putPreference(this.prefs, "mac_address", macAddress);
    }

    public final String getMacAddress() {
        return this.prefs.getString("mac_address", (String)null);
    }

    public final void setAccessType(String accessType) {
        PreferencesHelper.INSTANCE.putPreference(this.prefs, "access_type", accessType);
    }

    public final String getAccessType() {
        return this.prefs.getString("access_type", (String)null);
    }

    /**
     * Writes empty strings rather than removing keys, so afterwards the getters return "" instead
     * of null. Callers that test only for null will treat the cleared values as present.
     */
    public final void clear() {
        this.setToken("");
        this.setUserId("");
        this.setMasterData("");
        this.setLoginData("");
        this.setAccessType("");
    }
}
