package com.mivaro.mobile.ucwv.plugin;

import android.content.Intent;

import org.json.JSONException;

import com.mivaro.mobile.ucwv.view.SNWebView;

/**
 * 网页可调用的插件：网页按服务名与动作调用 execute；可拦截网页要打开的地址，接收为它启动的页面的结果。
 */
public abstract class Plugin {
    protected WebviewInterface mWebviewInterface;
    protected PluginInterface mPluginInterface;
    protected SNWebView webView;

    /** 由 PluginManager 调用：交给插件容器与网页，再 pluginInitialize。 */
    public void initialize(WebviewInterface webviewInterface, PluginInterface pluginInterface, SNWebView webView) {
        this.mWebviewInterface = webviewInterface;
        this.mPluginInterface = pluginInterface;
        this.webView = webView;
        pluginInitialize();
    }

    public void pluginInitialize() {
    }

    /** 处理网页的调用；不认识的动作返回 false。 */
    public abstract boolean execute(String action, Args args, CallbackContext callbackContext) throws JSONException;

    /** 网页要打开 url；返回 true 表示插件已处理，网页不再打开。 */
    public boolean onOverrideUrlLoading(String url) {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    public void onDestroy() {
    }
}
