/*
 * Builds a view that inflates a layout holding a WebView and sets it up to show HTML fragments
 * scaled to the screen width, with pinch zoom and no cache. On request, it loads the spec-params
 * HTML of a GoodsDetailBean into that WebView. The WebViewClient keeps link loads inside this
 * WebView. In the production environment it cancels pages with SSL errors and shows a toast; in
 * other environments it hands them to the base client. getWebView exposes the inner WebView so a
 * parent can pass it to a scroll container.
 */
package com.mivaro.mobile.pscassistant.detail.ui;

import android.app.Activity;
import android.content.Context;
import android.net.http.SslError;
import android.text.TextUtils;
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
import com.mivaro.mobile.pscassistant.detail.bean.GoodsDetailBean;
import com.mivaro.mobile.pscassistant.detail.event.ClickListener;
import com.mivaro.service.ebuy.config.SuningUrl;

public class CommodityWebView extends LinearLayout implements ClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Activity activity;
    private LayoutInflater inflater;
    private WebView webView;

    // 暂时无实际效果
    private boolean initialized = true;

    public CommodityWebView(Context context) {
        super(context);
        // The context is cast to Activity, so it must be one or a ClassCastException is thrown;
        // the activity is also used for the toast and string lookup when an SSL error arrives.
        activity = (Activity) context;
        inflater = LayoutInflater.from(activity);
        View v = inflater.inflate(R.layout.layout_commodity_webview, null);
        addView(v, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        webView = (WebView) v.findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        // Wide viewport plus overview mode lay the page out to fit the view width; zoom is enabled
        // below, but the on-screen zoom buttons are hidden, leaving pinch zoom only.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setSavePassword(false);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // Every load ignores cached copies, so the HTML string loaded later is rendered fresh each
        // time.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load the URL itself instead of handing it to
                // another app.
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // When a Robust patch claims this method, the patch's handling stands and the body
                // below is skipped; the same guard opens the other patchable methods in these
                // files.
                if (PatchProxy.proxy(new Object[]{view, handler, error}, this, changeQuickRedirect, false, 20795, new Class[]{WebView.class, SslErrorHandler.class, SslError.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only when the configured environment equals "prd" is the load cancelled and the
                // user told by a toast; any other value falls through to the base WebViewClient
                // handling.
                if ("prd".equals(SuningUrl.ENVIRONMENT)) {
                    handler.cancel(); // Android默认的处理方式
                    SuningToast.showMessage(activity, activity.getString(R.string.goods_info_webview_error));
                } else {
                    super.onReceivedSslError(view, handler, error);
                }
            }

        });
    }

    public View getWebView() {
        return this.webView;
    }

    @Override
    public void onClick2() {
        initialized = true;
    }

    public void loadSpecParams(GoodsDetailBean detailBean) {
        // Loads only when the bean and its spec HTML are present and non-empty; otherwise the
        // WebView keeps whatever it showed before. A null base URL and history URL load the string
        // as a standalone page decoded as UTF-8.
        if (PatchProxy.proxy(new Object[]{detailBean}, this, changeQuickRedirect, false, 20794, new Class[]{GoodsDetailBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (detailBean != null && detailBean.getSpecParamsHtml() != null && !TextUtils.isEmpty(detailBean.getSpecParamsHtml())) {
            webView.loadDataWithBaseURL(null, detailBean.getSpecParamsHtml(), "text/html", "utf-8", null);
        }
    }

}
