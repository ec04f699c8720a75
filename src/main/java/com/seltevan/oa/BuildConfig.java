package com.seltevan.oa;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.seltevan.oa";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 13700;
    public static final String VERSION_NAME = "1.3.7";
}
