/*
 * Wraps a WebView, inflated from layout_commodity_webview, in a LinearLayout and sets it up to fit
 * pages to the view's width, with JavaScript, pinch zoom and no cache. Callers push URLs through
 * loadPage and fetch the inner WebView with getWebView, so a scroll container can track it. The
 * reset hook from CommodityWebViewHost lets the graphic detail tabs reset this page along with the
 * others.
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
import com.mivaro.service.ebuy.config.SuningUrl;

public class DetailWebView extends LinearLayout implements CommodityWebViewHost {
    /**
     * Patch redirect hook read by PatchProxy. When a patch supports a method, that method returns
     * before running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private LayoutInflater inflater;
    private boolean loaded = true;
    private WebView webView;

    public DetailWebView(final Context context) {
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);

        // The layout is inflated with no parent, so its root layout params are dropped and
        // replaced by the match-parent params passed to addView.
        View view = inflater.inflate(R.layout.layout_commodity_webview, null);
        addView(view,new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // The cast expects the layout's webview id to be a WebView. If the id is missing, the
        // settings calls below throw.
        webView = (WebView) view.findViewById(R.id.webview);

        WebSettings settings = webView.getSettings();
        // Wide viewport together with overview mode scales a page to the view's width when it
        // first loads.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setSavePassword(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        settings.setDisplayZoomControls(false);

        webView.setWebViewClient(new WebViewClient() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Returning false makes the WebView load each navigated link itself instead of passing
            // it to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onReceivedSslError(WebView arg0, SslErrorHandler arg1, SslError arg2) {
                if (PatchProxy.proxy(new Object[]{arg0, arg1, arg2},
                        this, changeQuickRedirect, false, 21104, new Class[]{WebView.class, SslErrorHandler.class, SslError.class}, Void.TYPE).isSupported) {
                    return;
                }
                if ("prd".equals(SuningUrl.ENVIRONMENT)) {
                    arg1.cancel();
                    SuningToast.showMessage(context,
                            context.getString(R.string.goods_info_webview_error));
                } else {
                    arg1.proceed();
                }
            }
        });
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    public void reset() {
        // GraphicDetailView calls this through the host interface on each bind, update and reset.
        // Here it only sets the loaded flag back to true.
        loaded = true;
    }

    public void loadPage(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this,
                changeQuickRedirect, false, 21103, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // No URL is remembered, so each call issues a new load, even for the same URL.
        webView.loadUrl(url);
    }
}
