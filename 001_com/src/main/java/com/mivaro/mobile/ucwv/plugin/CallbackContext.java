package com.mivaro.mobile.ucwv.plugin;

import com.mivaro.mobile.ucwv.view.SNWebView;

/**
 * 一次网页调用的回调：结果按 callbackId 交回网页。
 */
public class CallbackContext {
    private final String callbackId;
    private final SNWebView webView;

    public CallbackContext(String callbackId, SNWebView webView) {
        this.callbackId = callbackId;
        this.webView = webView;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public void success(String message) {
        sendPluginResult(new PluginResult(PluginResult.Status.OK, message));
    }

    public void error(String message) {
        sendPluginResult(new PluginResult(PluginResult.Status.ERROR, message));
    }

    public void sendPluginResult(PluginResult result) {
        webView.sendPluginResult(callbackId, result);
    }
}
