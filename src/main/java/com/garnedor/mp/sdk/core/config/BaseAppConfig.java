package com.garnedor.mp.sdk.core.config;

/**
 * App-wide switches and the business server address. The switches are static, and each one can be
 * read both as a field and through its method; AppConfig adds the other meta-data values.
 */
public class BaseAppConfig {
    public static boolean isDebug = false;

    public static boolean isDarkTheme = false;

    /** When false, OkHttp clients are built with Proxy.NO_PROXY and ignore the system proxy. */
    public static boolean allowNetProxy = false;

    //业务地址
    public String WEB_URL = "";

    public static boolean isDebug() {
        return isDebug;
    }

    public static boolean isDarkTheme() {
        return isDarkTheme;
    }
}
