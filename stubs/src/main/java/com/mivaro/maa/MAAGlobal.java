/*
 * Stand-in for the MAA network acceleration SDK: its global switches, white lists and proxy settings.
 * No acceleration proxy runs in this build, so MAA never starts (isMAA_START_PROXY and
 * isMAA_START_HTTPS stay false) and every request goes out directly.
 */
package com.mivaro.maa;

import java.util.HashSet;
import java.util.Set;

public class MAAGlobal {
    public enum maa_status {
        OPEN, CLOSE
    }

    /** 白名单地址，DNS 加速开着 */
    public static final int WHITE_FAST = 1;
    /** 白名单地址，DNS 加速关着 */
    public static final int WHITE_NFAST = 2;

    public static int PROXY_PORT = 0;
    public static maa_status MAA_STATUS = maa_status.CLOSE;
    public static maa_status MAA_STATUS_HTTPS = maa_status.CLOSE;
    public static boolean isMAA_START_PROXY = false;
    public static boolean isMAA_START_HTTPS = false;
    public static boolean isMAAFilter = true;
    public static boolean isMAAFilterHttps = true;
    public static boolean isWebViewFaster = false;
    public static final Set<String> whiteList = new HashSet<>();
    public static final Set<String> whiteListHttps = new HashSet<>();

    /** 加速代理的参数（记下，本构建中不用）。 */
    public static String proxyParameter;
    /** 代理或加密方式（记下，本构建中不用）。 */
    public static int proxyOrEncrypt;

    public static void setProxyParameter(String parameter) {
        proxyParameter = parameter;
    }

    public static void setProxyOrEncrypt(int encrypt) {
        proxyOrEncrypt = encrypt;
    }

    /** 加速代理的地址（本机）。 */
    public static String getProxy() {
        return "127.0.0.1";
    }
}
