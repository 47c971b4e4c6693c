package com.mivaro.mobile.ucwv.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.mivaro.mobile.R;
import com.mivaro.mobile.SuningBaseActivity;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.ucwv.plugin.Plugin;
import com.mivaro.mobile.ucwv.plugin.PluginInterface;
import com.mivaro.mobile.ucwv.plugin.WebviewInterface;
import com.mivaro.mobile.ucwv.view.SNWebView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 网页容器页面：打开 Intent 中 "background" 给出的地址；"isShowTitle"（布尔值或 "yes"）为假时不显示标题栏，
 * 否则标题取自网页。网页经插件调用本页的能力（关闭、标题、菜单等），插件启动的页面结果交回插件；
 * 返回键先在网页内后退。
 */
public class WebViewActivity extends SuningBaseActivity implements WebviewInterface, PluginInterface {
    /** 网页里的门店路由是否由插件拦截 */
    public static boolean interceptStoreRoute = false;

    protected SNWebView webView;
    private String saTitle;
    private JSONArray menuButtons;
    private boolean pullRefreshEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new SNWebView(this);
        webView.getPluginManager().init(this, this);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                setHeaderTitle(title);
            }
        });
        setContentView(R.layout.activity_ucwv_webview, showTitle(getIntent()));
        ((ViewGroup) findViewById(R.id.fl_ucwv_webview_container)).addView(webView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        String url = getIntent().getStringExtra("background");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    private static boolean showTitle(Intent intent) {
        Object value = intent.getExtras() == null ? null : intent.getExtras().get("isShowTitle");
        return value == null || Boolean.TRUE.equals(value) || "yes".equals(value) || "true".equals(value);
    }

    public SNWebView getWebView() {
        return webView;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void startActivityForResult(Plugin plugin, Intent intent, int requestCode) {
        webView.getPluginManager().setActivityResultPlugin(plugin);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        webView.getPluginManager().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.getPluginManager().onDestroy();
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public String getStatisticsTitle() {
        return saTitle;
    }

    @Override
    public void finishSelf() {
        finish();
    }

    @Override
    public void setSATitle(String title) {
        saTitle = title;
    }

    @Override
    public void callCustomBlock(String block) {
        SuningLog.d(TAG, "custom block " + block);
    }

    @Override
    public void setMenuButtonList(JSONArray buttons) {
        menuButtons = buttons;
        setHeaderMenuVisible(buttons != null && buttons.length() > 0);
    }

    @Override
    public void showTitleFromJsonStr(JSONObject title) {
        if (title != null) {
            setHeaderTitle(title.optString("title"));
        }
    }

    @Override
    public void enableTitleShow(boolean visible) {
        setHeaderTitleVisible(visible);
    }

    @Override
    public void enablePullRefresh(boolean enabled) {
        pullRefreshEnabled = enabled;
    }
}
