/*
 * Wraps a WebView, inflated from layout_commodity_webview and stretched to fill this LinearLayout,
 * for showing a commodity detail page. The constructor builds the view, turns on wide-viewport
 * fit, zoom and JavaScript, and installs a client that cancels any load hitting an SSL error and
 * shows an error toast. Callers then pass URLs to loadUrl, or take the WebView from getWebView to
 * handle it themselves.
 */
package com.mivaro.mobile.pscassistant.ebuydetail.ui;

import android.content.Context;
import android.net.http.SslError;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.util.SuningToast;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.ebuydetail.listener.CommodityWebViewHost;

/**
 * 商品详情页的WebView
 *
 */
public class CommodityWebView extends LinearLayout implements CommodityWebViewHost {

    /**
     * Hot-patch hook consulted by PatchProxy; when it reports a call as supported, the patched
     * method returns early and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private final WebView webView;
    private final Context context;

    private boolean ready = true;

    public CommodityWebView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null root drops the layout's own root params, so the MATCH_PARENT
        // params given to addView decide the size.
        View view = inflater.inflate(R.layout.layout_commodity_webview, null);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        webView = (WebView) view.findViewById(R.id.webview);
        webView.setVisibility(View.VISIBLE);
        // 支持webview的参数配置
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true); // 可使用缩小屏的功能
        settings.setLoadWithOverviewMode(true); // 缩小内容以适应屏幕
        settings.setJavaScriptEnabled(true); // 支持JS交互
        settings.setSavePassword(false);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true); // 支持放大缩小
        settings.setDisplayZoomControls(false); // 不显示缩放按钮

        webView.setWebViewClient(new WebViewClient() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
                if (PatchProxy.proxy(new Object[]{webView, handler, error}, this, changeQuickRedirect, false, 21106, new Class[]{WebView.class, SslErrorHandler.class, SslError.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Cancelling rejects the certificate, so the page stops loading rather than
                // continuing over the failed connection; the user only sees the toast.
                handler.cancel();
                SuningToast.showMessage(CommodityWebView.this.context, CommodityWebView.this.context.getString(R.string.goods_info_webview_error));
            }
        });
    }

    /**
     * Returned as a plain View, so callers must cast it to reach WebView methods.
     */
    public View getWebView() {
        return webView;
    }

    @Override
    public void reset() {
        this.ready = true;
    }

    public void loadUrl(String url) {
        // If a patch handles the call, the URL is not loaded by this body.
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 21105, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        webView.loadUrl(url);
    }

}
