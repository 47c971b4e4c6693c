package com.mivaro.mobile.paysdk.pay.wapview;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.paysdk.pay.R;
import com.mivaro.mobile.paysdk.pay.common.BaseActivity;

/**
 * Shows the page of the "url" extra in the pay frame. "protolTag" marks a protocol page (titled as
 * such); "title" gives another title.
 */
public class WapViewActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 909498, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getBoolean("protolTag", false)) {
            setHeadTitle(R.string.paysdk_qpay_protocol_title);
        } else if (extras != null && extras.containsKey("title")) {
            setHeadTitle(extras.getString("title"));
        }
        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setSavePassword(false);
        webView.setWebViewClient(new WebViewClient());
        FrameLayout container = (FrameLayout) findViewById(R.id.layout_frament);
        container.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        String url = extras == null ? null : extras.getString("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    public WebView getWebView() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909499, new Class[]{}, WebView.class);
        if (proxyResult.isSupported) {
            return (WebView) proxyResult.result;
        }
        return webView;
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909500, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
