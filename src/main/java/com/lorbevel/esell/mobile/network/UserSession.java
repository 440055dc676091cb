package com.lorbevel.esell.mobile.network;

import com.lorbevel.esell.mobile.model.login.Data;

/**
 * All state is static, so every caller shares one session for the whole process.
 */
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

    public final void setCompanyCode(String code) {
        companyCode = code;
    }

    public static String getCompanyCode() {
        return companyCode;
    }

    public final void setUserCode(String code) {
        userCode = code;
    }

    public static String getUserCode() {
        return userCode;
    }

    public final void setBranchCode(String code) {
        branchCode = code;
    }

    public final String getBranchCode() {
        return branchCode;
    }

    /**
     * False when there is no login data or no access type; the match with SL is exact and
     * case-sensitive.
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
        // Codes start as empty strings, so their getters return "" rather than null until a setter
        // stores null.
        companyCode = "";
        userCode = "";
        branchCode = "";
    }

    /**
     * Declared after the static block, which Java allows it to assign; adding an initializer here
     * would overwrite those values.
     */
    public static String companyCode;
    public static String userCode;
    public static String branchCode;
}
