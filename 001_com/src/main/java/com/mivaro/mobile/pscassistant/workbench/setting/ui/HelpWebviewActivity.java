/*
 * Shows a single help page in a WebView, loading the address the caller put in the intent extra
 * help_html_url. onCreate sets the layout and header, then initViews finds the WebView and
 * loadHelpUrl configures it and loads the page. Page statistics are switched off for this screen.
 */
package com.mivaro.mobile.pscassistant.workbench.setting.ui;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;

public class HelpWebviewActivity extends SuningActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * web视图
     */
    private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 29705, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_webview, true);
        setHeaderBackVisible(true);
        setHeaderTitle(R.string.check_solution);
        setSatelliteMenuVisible(false);
        // Must come before loadHelpUrl, which uses the webView field that this call assigns.
        initViews();
        loadHelpUrl();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29706, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        webView = (WebView) findViewById(R.id.webView);
    }

    /**
     * 加载帮助web
     */
    private void loadHelpUrl() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29707, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reads the same key that HelpCenterActivity writes. An intent without that extra yields
        // null here.
        String helpHtmlUrl = getIntent().getStringExtra("help_html_url");
        WebSettings webSettings = this.webView.getSettings();
        this.webView.canGoForward();
        // JavaScript is enabled before loadUrl so the page's scripts run on the first load.
        // Scripts are also allowed to open windows on their own.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.loadUrl(helpHtmlUrl);
    }

    @Override
    public String getStatisticsTitle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29708, new Class[0], String.class);
        return result.isSupported ? (String) result.result : getResources().getString(R.string.page_setting_help_webview_statistic, "122");
    }

    @Override
    public boolean isPagerStatisticsEnable() {
        // Skips the patch proxy and always returns false, which turns off page statistics for this
        // activity.
        return false;
    }
}
