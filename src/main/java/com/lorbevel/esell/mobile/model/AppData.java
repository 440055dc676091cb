/*
 * Holds the session values (token, user, outlet and company ids, and permissions) in static
 * fields, reached through the single INSTANCE. Each setter writes the shared static field, so any
 * later read through INSTANCE sees the last value set.
 */
package com.lorbevel.esell.mobile.model;

import com.lorbevel.esell.mobile.model.login.Permissions;

public final class AppData {
    public static final AppData INSTANCE = new AppData();

    /**
     * The id strings start empty, not null, so their getters return "" until set, while
     * permissions starts as null.
     */
    private static String token = "";
    private static String userId = "";
    private static String outletId = "";
    private static String companyId = "";

    private static Permissions permissions;

    private AppData() {
    }

    public final String getToken() {
        return token;
    }

    public final void setToken(String token) {
        AppData.token = token;
    }

    public final String getUserId() {
        return userId;
    }

    public final void setUserId(String userId) {
        AppData.userId = userId;
    }

    public final String getOutletId() {
        return outletId;
    }

    public final void setOutletId(String outletId) {
        AppData.outletId = outletId;
    }

    public final String getCompanyId() {
        return companyId;
    }

    public final void setCompanyId(String companyId) {
        AppData.companyId = companyId;
    }

    public final Permissions getPermissions() {
        return permissions;
    }

    public final void setPermissions(Permissions permissions) {
        AppData.permissions = permissions;
    }

}
