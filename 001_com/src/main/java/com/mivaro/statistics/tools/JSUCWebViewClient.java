package com.mivaro.statistics.tools;

import android.webkit.WebView;

/**
 * UC 内核页面的 WebViewClient（UC 内核的替身即系统 WebView）
 */
public class JSUCWebViewClient extends JSWebViewClient {

    public void init(WebView view, String pageKey) {
        initWebView(view, pageKey);
    }

    public SNJavaScriptBridge getBridge() {
        return getJsBridge();
    }

    /** 页面加载完成并已注入采集脚本 */
    public boolean isPageLoadFinished() {
        return getScriptInjected();
    }
}
