package com.mivaro.statistics.tools;

import android.webkit.WebChromeClient;

/**
 * 监控页面的 WebChromeClient：持有页面的 JS 桥（SNJavaScriptBridge）
 */
public class JSWebChromeClient extends WebChromeClient {
    private SNJavaScriptBridge jsBridge;

    public void setJsBridge(SNJavaScriptBridge jsBridge) {
        this.jsBridge = jsBridge;
    }
}
