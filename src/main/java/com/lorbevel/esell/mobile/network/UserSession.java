/*
 * Holds the logged-in session in static fields, so setters called through INSTANCE and the static
 * getters share the same process-wide values. Nothing is written to storage here.
 */
package com.lorbevel.esell.mobile.network;

import com.lorbevel.esell.mobile.model.login.Data;

public final class UserSession {
    public static final UserSession INSTANCE;

    public static Data loginData;

    private UserSession() {
    }

    public final Data getLoginData() {
        return loginData;
    }

    public final void setLoginData(Data data) {
        loginData = data;
    }

    public final void setToken(String code) {
        token = code;
    }

    public static String getToken() {
        return token;
    }

    public final void setUserId(String code) {
        userId = code;
    }

    public static String getUserId() {
        return userId;
    }

    public final void setAccessType(String code) {
        accessType = code;
    }

    public final String getAccessType() {
        return accessType;
    }

    /**
     * Decides from the stored login Data, not from the accessType field, so setAccessType has no
     * effect on it. It is false when no login data or no access type is set, and true only for an
     * exact, case-sensitive "SL".
     */
    public static boolean isSalesAccess() {
        boolean result = false;

        Data data;
        if ((data = loginData) != null) {
            String accessType = data.getAccess_type();
            if (accessType != null) {
                result = accessType.equals("SL");
            }
        }

        return result;
    }

    static {
        UserSession instance = new UserSession();
        INSTANCE = instance;
        // The session values start as empty strings, so their getters return "" rather than null until a setter
        // stores null.
        token = "";
        userId = "";
        accessType = "";
    }

    /**
     * These declarations have no initializer, so they do not overwrite the values the static block
     * stored above.
     */
    public static String token;
    public static String userId;
    public static String accessType;
}
