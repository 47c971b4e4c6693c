/*
 * Static helpers that instrument UC WebViews. The loadUrl wrappers apply the MAA proxy before
 * loading once statistics are initialized. setWebViewListener installs a JSUCWebViewClient and a
 * JSUCWebChromeClient that share one bridge and, when initialized, records the view-to-client
 * pair. quitWebView uses that record to ask a finished page to run its quitWebView function, then
 * drops the entry.
 */
package com.mivaro.statistics.tools;

import android.text.TextUtils;

import com.mivaro.maa.MAAGlobal;
import com.mivaro.maa.utils.ProxyUcSettings;
import com.mivaro.statistics.StatisticsCore;
import com.uc.webview.export.WebView;

import java.util.Map;
import java.util.WeakHashMap;

public class SNUcInstrument {
    /**
     * Weak keys let collected WebViews fall out; entries exist only for views set up after
     * initialization.
     */
    public static WeakHashMap<WebView, JSUCWebViewClient> mWebViewClientList = new WeakHashMap<>();

    public static void loadUrl(WebView webView, String url) {
        if (!StatisticsCore.getInstance().isInitialized()) {
            webView.loadUrl(url);
        } else {
            applyProxy(webView, url);
            webView.loadUrl(url);
        }
    }

    public static void loadUrl(WebView webView, String url, Map<String, String> headers) {
        if (!StatisticsCore.getInstance().isInitialized()) {
            webView.loadUrl(url, headers);
        } else {
            applyProxy(webView, url);
            webView.loadUrl(url, headers);
        }
    }

    private static void applyProxy(WebView webView, String url) {
        // The proxy is applied only when both MAAGlobal flags are true.
        if (MAAGlobal.isWebViewFaster && MAAGlobal.isMAA_START_PROXY) {
            ProxyUcSettings.setProxy(webView, url);
        }
    }

    /**
     * 设置监听
     *
     * @param view               WebView
     * @param pageKey            页面标志
     * @param jsucWebViewClient  客户端
     * @param jsucWebChromeClient 可为空
     * @return webView
     */
    public static WebView setWebViewListener(final WebView view, String pageKey, JSUCWebViewClient jsucWebViewClient,
                                             JSUCWebChromeClient jsucWebChromeClient) {

        if (view != null) {
            if (TextUtils.isEmpty(pageKey)) {
                // A key is derived from the view when none is given.
                pageKey = Codec.getPageKey(view);
            }

            if (jsucWebViewClient == null) {
                jsucWebViewClient = new JSUCWebViewClient();
            }
            if (jsucWebChromeClient == null) {
                jsucWebChromeClient = new JSUCWebChromeClient();
            }

            // The client is initialized before being installed, and the chrome client gets the
            // same bridge object so both report into one place.
            jsucWebViewClient.init(view, pageKey);
            view.setWebViewClient(jsucWebViewClient);
            view.setWebChromeClient(jsucWebChromeClient);
            jsucWebChromeClient.setBridge(jsucWebViewClient.getBridge());

            // When not initialized, the clients are still installed but the view is not tracked,
            // so quitWebView later finds nothing.
            boolean isCustom = !StatisticsCore.getInstance().isInitialized();

            if (!isCustom) {
                synchronized (mWebViewClientList) {
                    mWebViewClientList.put(view, jsucWebViewClient);
                }
            }
        }

        return view;
    }

    /**
     * webView 退出时调用
     *
     * @param view WebView
     */
    public static void quitWebView(final WebView view) {

        boolean isCustom = !StatisticsCore.getInstance().isInitialized();

        if (!isCustom) {
            JSUCWebViewClient jsucWebViewClient = mWebViewClientList.get(view);
            if (jsucWebViewClient != null) {
                // The typeof check makes pages without a quitWebView function ignore the call.
                if (Codec.shouldNotifyQuit() && jsucWebViewClient.isPageLoadFinished()) {
                    view.loadUrl("javascript:if(typeof quitWebView==\"function\")quitWebView()");
                }

                // The entry is removed whether or not the page was notified.
                synchronized (mWebViewClientList) {
                    mWebViewClientList.remove(view);
                }
            }
        }
    }

}
