/*
 * Holds one global tag string, which is empty until setTag replaces it.
 */
package com.mivaro.mobile.pscassistant;

public class AppConfig {
    public static String tag = "";

    public static void setTag(final String tag) {
        AppConfig.tag = tag;
    }
}
