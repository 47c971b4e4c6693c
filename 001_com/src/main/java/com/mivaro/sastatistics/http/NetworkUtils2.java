package com.mivaro.sastatistics.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.URLDecoder;

/**
 * 网络状态与参数解码
 */
public final class NetworkUtils2 {
    /** 无网络 */
    public static final int STATE_NONE = 0;

    private NetworkUtils2() {
    }

    /** 网络状态：无网络为 0，否则为连接类型 + 1 */
    public static int getNetworkState(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected() ? info.getType() + 1 : STATE_NONE;
        } catch (Exception e) {
            return STATE_NONE;
        }
    }

    public static boolean isAvailable(int networkState) {
        return networkState != STATE_NONE;
    }

    public static boolean isNetworkAvailable(Context context) {
        return context != null && isAvailable(getNetworkState(context));
    }

    /** URL 参数解码，null 或解不开时原样返回 */
    public static String decode(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }
}
