/*
 * Shows the help center in a WebView with JavaScript on, zoom and password saving off, and
 * file-URL access restricted. It loads the production or non-production help page depending on
 * Environment_Config. System back walks the web history before closing, and onDestroy tears the
 * WebView down.
 */
package com.mivaro.fundunfreeze.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.mivaro.fundunfreeze.R;
import com.mivaro.mobile.epa.kits.common.Environment_Config;

/**
 * @discription 帮助中心
 */
public class FundUnfreezeHelpCenterActivity extends FundUnfreezeBaseActivity {
    private WebView webView;
    private WebSettings webSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fuf_activity_help_center);
        bindViews();
        initWebView();
    }

    private void bindViews() {
        webView = (WebView) findViewById(R.id.fuf_help_wv_id);
        ImageView backIcon = (ImageView) findViewById(R.id.back_icon);
        backIcon.setOnClickListener(new HelpCenterBackListener(this));
    }

    private void initWebView() {
        webSettings = webView.getSettings();
        // Settings are applied only when getSettings returns non-null; the client and URL below
        // are set either way.
        if (webSettings != null) {
            webSettings.setSupportZoom(false);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setDisplayZoomControls(false);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setSavePassword(false);
            disableFileAccess(webSettings);
        }
        webView.setWebViewClient(new HelpCenterWebClient(this));
        if (Environment_Config.getInstance().isProduction) {
            webView.loadUrl("https://help.example/fipces/help/route.htm?chnCd=all&sndCatCd=yzm_qbwt");
        } else {
            webView.loadUrl("https://help-pre.example/fipces/help/route.htm?chnCd=all&sndCatCd=yzm_qbwt");
        }
    }

    /**
     * TargetApi marks these two setters as needing API 16 (Jelly Bean) for lint.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void disableFileAccess(WebSettings webSettings) {
        // 限制访问file域，限制加载file域cookies
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The page is blanked and its history cleared, then the view is detached from its
            // parent before destroy is called; the field is nulled afterward.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // While the WebView has history, back stays inside it; only from the first page does back
        // reach the activity.
        if (webView.canGoBack()) {
            webView.goBack();// 返回前一个页面
        } else {
            super.onBackPressed();
        }
    }
}
