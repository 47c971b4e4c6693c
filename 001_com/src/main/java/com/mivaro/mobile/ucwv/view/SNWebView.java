package com.mivaro.mobile.ucwv.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.mivaro.mobile.ucwv.plugin.PluginManager;
import com.mivaro.mobile.ucwv.plugin.PluginResult;

import org.json.JSONObject;

/**
 * 带插件的网页：网页经 window.SNNativeBridge.exec(服务, 动作, callbackId, 参数 JSON) 调用插件，
 * 结果经 window.SNNativeBridge.onResult(callbackId, 状态, 内容) 回到网页。
 */
public class SNWebView extends WebView {
    public static final String BRIDGE_NAME = "SNNativeBridge";

    private final PluginManager pluginManager = new PluginManager(this);
    private final SNWebViewClient webViewClient = new SNWebViewClient(this);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String curLoadUrl;

    public SNWebView(Context context) {
        this(context, null);
    }

    public SNWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(webViewClient);
        addJavascriptInterface(new Bridge(), BRIDGE_NAME);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public SNWebViewClient getSNWebViewClient() {
        return webViewClient;
    }

    /** 最近一次要加载的地址。 */
    public String getCurLoadUrl() {
        return curLoadUrl;
    }

    @Override
    public void loadUrl(String url) {
        curLoadUrl = url;
        super.loadUrl(url);
    }

    /** 立即加载 url（不经插件拦截）。 */
    public void loadUrlIns(String url) {
        loadUrl(url);
    }

    /** 把插件结果交回网页。 */
    public void sendPluginResult(final String callbackId, PluginResult result) {
        final String script = "window." + BRIDGE_NAME + " && window." + BRIDGE_NAME + ".onResult("
                + JSONObject.quote(callbackId) + "," + JSONObject.quote(result.getStatus().name()) + ","
                + JSONObject.quote(result.getMessage() == null ? "" : result.getMessage()) + ")";
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                evaluateJavascript(script, null);
            }
        });
    }

    /** 网页调用的入口，转到主线程交给插件。 */
    class Bridge {
        @JavascriptInterface
        public void exec(final String service, final String action, final String callbackId, final String argsJson) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    pluginManager.exec(service, action, callbackId, argsJson);
                }
            });
        }
    }
}
