package com.mivaro.mobile.ebuy.snsdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.util.Locale;

/**
 * 网络状态：连接类型、是否 WIFI、代理。
 */
public class NetUtils {
    public static final String NET_TYPE_NONE = "none";
    public static final String NET_TYPE_WIFI = "wifi";

    private static NetworkInfo activeInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** "wifi"、移动网络的接入点名（小写，如 "cmnet"）或 "none"。 */
    public static String getNetType(Context context) {
        NetworkInfo info = activeInfo(context);
        if (info == null || !info.isConnected()) {
            return NET_TYPE_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NET_TYPE_WIFI;
        }
        String extra = info.getExtraInfo();
        return TextUtils.isEmpty(extra) ? info.getTypeName().toLowerCase(Locale.ENGLISH) : extra.toLowerCase(Locale.ENGLISH);
    }

    /** wap 接入点要走的代理主机（取系统设置的 http.proxyHost）；不需要代理时为 null。 */
    public static String getProxyStr(String netType) {
        if (netType == null || !netType.contains("wap")) {
            return null;
        }
        String host = System.getProperty("http.proxyHost");
        return TextUtils.isEmpty(host) ? null : host;
    }
}
