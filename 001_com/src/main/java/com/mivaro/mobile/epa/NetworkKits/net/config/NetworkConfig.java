package com.mivaro.mobile.epa.NetworkKits.net.config;

/**
 * Channel the pay kits report to their servers.
 */
public class NetworkConfig {
    private static String channel = "SDK_ANDROID";

    public static String getChannel() {
        return channel;
    }

    public static void setChannel(String value) {
        channel = value;
    }
}
