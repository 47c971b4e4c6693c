package com.mivaro.mobile.ucwv.plugin;

import android.content.Intent;

import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.ucwv.view.SNWebView;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 一个网页的插件：按服务名登记；网页的调用交给对应插件，找不到插件或动作时回错误。
 * 要打开的地址依次问各插件；为插件启动的页面结果交回发起的插件。
 */
public class PluginManager {
    private static final String TAG = "PluginManager";

    private final SNWebView webView;
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private WebviewInterface webviewInterface;
    private PluginInterface pluginInterface;
    private Plugin resultPlugin;

    public PluginManager(SNWebView webView) {
        this.webView = webView;
    }

    public void init(WebviewInterface webviewInterface, PluginInterface pluginInterface) {
        this.webviewInterface = webviewInterface;
        this.pluginInterface = pluginInterface;
    }

    public void addPlugin(String service, Plugin plugin) {
        plugins.put(service, plugin);
        plugin.initialize(webviewInterface, pluginInterface, webView);
    }

    public Plugin getPlugin(String service) {
        return plugins.get(service);
    }

    /** 网页调用 service 的 action，参数为 JSON 数组文本。 */
    public void exec(String service, String action, String callbackId, String argsJson) {
        CallbackContext callbackContext = new CallbackContext(callbackId, webView);
        Plugin plugin = plugins.get(service);
        if (plugin == null) {
            callbackContext.error("no plugin " + service);
            return;
        }
        try {
            if (!plugin.execute(action, new Args(argsJson == null ? new JSONArray() : new JSONArray(argsJson)), callbackContext)) {
                callbackContext.error("no action " + action);
            }
        } catch (JSONException e) {
            SuningLog.e(TAG, "bad json " + action, e);
            callbackContext.error("bad json");
        }
    }

    public boolean onOverrideUrlLoading(String url) {
        for (Plugin plugin : plugins.values()) {
            if (plugin.onOverrideUrlLoading(url)) {
                return true;
            }
        }
        return false;
    }

    /** 记下为哪个插件启动了页面。 */
    public void setActivityResultPlugin(Plugin plugin) {
        this.resultPlugin = plugin;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Plugin plugin = resultPlugin;
        resultPlugin = null;
        if (plugin != null) {
            plugin.onActivityResult(requestCode, resultCode, intent);
        }
    }

    public void onDestroy() {
        for (Plugin plugin : plugins.values()) {
            plugin.onDestroy();
        }
    }
}
