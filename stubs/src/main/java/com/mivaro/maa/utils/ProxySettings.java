/*
 * Stand-in for the MAA network acceleration SDK: points a WebView's requests at the acceleration
 * proxy. No acceleration proxy runs in this build, so the WebView keeps loading directly.
 */
package com.mivaro.maa.utils;

import android.webkit.WebView;

public class ProxySettings {
    /** 当 MAA 已启动时把 WebView 的代理设为本机加速代理；返回是否设置了代理。 */
    public static boolean setProxy(WebView webView, String url) {
        return false;
    }
}
