package com.mivaro.mobile.study;

/**
 * Auto-generated file. Do not modify!
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    public static final String APPLICATION_ID = "com.mivaro.mobile.study";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 150;
    public static final String VERSION_NAME = "2.0.9";
    public static final boolean LOG_DEBUG = false;
}
