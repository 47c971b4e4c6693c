package com.mivaro.fundunfreeze.config;

/**
 * What the host told the fund unfreeze flow about itself.
 */
public class UnfreezeConfig {
    private static String sourceType;
    private static String userAgent;

    public static void setSourceType(String value) {
        sourceType = value;
    }

    public static String getSourceType() {
        return sourceType;
    }

    public static void setUserAgent(String value) {
        userAgent = value;
    }

    public static String getUserAgent() {
        return userAgent;
    }
}
