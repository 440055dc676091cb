/*
 * Picks the server root URL from a static environment code, which the static block sets to 1.
 */
package com.lorbevel.esell.mobile.preferences;

public final class BaseUrl {

    private static String baseUrl;
    private static int environment;

    public static final BaseUrl INSTANCE;

    private BaseUrl() {
    }

    // Selects the server root for the configured environment
    public final String getBaseUrl() {
        String url;
        switch (environment) {
            case 0:
                url = "https://www.retail-backend.example/";
                break;
            case 1:
                // Environment 1 lets a JVM system property override the stored root. With
                // esell.baseUrl unset, it returns the /new/ root set in the static block.
                url = System.getProperty("esell.baseUrl", baseUrl);
                break;
            case 2:
                url = "https://www.retail-backend.example/";
                break;
            case 3:
                url = "https://www.retail-backend.example/";
                break;
            // Any code other than 0 to 3 returns the stored root unchanged.
            default:
                url = baseUrl;
                break;
        }
        return url;
    }

    static {
        environment = 1;
        baseUrl = "https://www.retail-backend.example/new/";
        BaseUrl instance = new BaseUrl();
        INSTANCE = instance;
        environment = 1;
        baseUrl = "https://www.retail-backend.example/new/";
    }
}
