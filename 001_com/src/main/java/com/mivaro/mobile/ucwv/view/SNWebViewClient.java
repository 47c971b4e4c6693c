package com.mivaro.mobile.ucwv.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页容器的 WebViewClient：要打开的地址先交给插件；记下第一次加载是否完成。
 */
public class SNWebViewClient extends WebViewClient {
    private final SNWebView webView;
    private boolean loadedOneFinish;

    public SNWebViewClient(SNWebView webView) {
        this.webView = webView;
    }

    public boolean isLoadedOneFinish() {
        return loadedOneFinish;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return webView.getPluginManager().onOverrideUrlLoading(url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        loadedOneFinish = true;
    }
}
