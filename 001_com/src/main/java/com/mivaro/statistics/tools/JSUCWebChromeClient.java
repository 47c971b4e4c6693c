package com.mivaro.statistics.tools;

/**
 * UC 内核页面的 WebChromeClient（UC 内核的替身即系统 WebView）
 */
public class JSUCWebChromeClient extends JSWebChromeClient {

    public void setBridge(SNJavaScriptBridge bridge) {
        setJsBridge(bridge);
    }
}
