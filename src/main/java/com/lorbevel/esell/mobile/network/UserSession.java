package com.lorbevel.esell.mobile.network;

import com.lorbevel.esell.mobile.model.login.Data;

/**
 * All state is static, so every caller shares one session for the whole process.
 */
public final class UserSession {
    public static final UserSession INSTANCE;

    private static Data loginData;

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

    public final String getCompanyCode() {
        return companyCode;
    }

    public final void setUserCode(String code) {
        userCode = code;
    }

    public final String getUserCode() {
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
    public final boolean isSalesAccess() {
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
    private static String companyCode;
    private static String userCode;
    private static String branchCode;
}
