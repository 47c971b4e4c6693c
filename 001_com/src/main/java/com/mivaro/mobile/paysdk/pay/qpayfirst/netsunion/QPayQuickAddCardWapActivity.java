package com.mivaro.mobile.paysdk.pay.qpayfirst.netsunion;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.paysdk.pay.R;
import com.mivaro.mobile.paysdk.pay.SNPay;
import com.mivaro.mobile.paysdk.pay.common.BaseActivity;
import com.mivaro.mobile.paysdk.pay.common.utils.SDKUtils;

/**
 * The bank's signing page for a first card: the page the pay server handed over ("htmlData",
 * shown with "url" as its base) is loaded; once the bank sends the browser to "backUrl" the card
 * is bound and the SDK ends with SUCCESS. Back gives up (ABORT).
 */
public class QPayQuickAddCardWapActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private WebView webView;
    private String backUrl;
    private boolean finished;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 909494, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setHeadTitle(R.string.paysdk_quickaddcard_signbank_title);
        Bundle extras = getIntent().getExtras();
        String url = extras == null ? null : extras.getString("url");
        String htmlData = extras == null ? null : extras.getString("htmlData");
        backUrl = extras == null ? null : extras.getString("backUrl");
        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSavePassword(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String target) {
                if (isBackUrl(target)) {
                    onSigned();
                    return true;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String target, Bitmap favicon) {
                if (isBackUrl(target)) {
                    view.stopLoading();
                    onSigned();
                    return;
                }
                super.onPageStarted(view, target, favicon);
            }
        });
        ((FrameLayout) findViewById(R.id.layout_frament)).addView(webView,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (!TextUtils.isEmpty(htmlData)) {
            webView.loadDataWithBaseURL(url, htmlData, "text/html", "utf-8", null);
        } else if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /** True for the return address of the bank page (query and fragment ignored). */
    public boolean isBackUrl(String target) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 909495, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (TextUtils.isEmpty(backUrl) || target == null) {
            return false;
        }
        String base = backUrl;
        int cut = base.indexOf('?');
        if (cut >= 0) {
            base = base.substring(0, cut);
        }
        return target.startsWith(base);
    }

    /** The bank returned to the pay server: the card is bound and the payment made. */
    public void onSigned() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909496, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (finished) {
            return;
        }
        finished = true;
        SDKUtils.exitSDK(SNPay.SDKResult.SUCCESS);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909497, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        SDKUtils.exitSDK(SNPay.SDKResult.ABORT);
    }
}
