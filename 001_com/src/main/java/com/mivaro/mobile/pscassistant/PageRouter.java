package com.mivaro.mobile.pscassistant;

import android.content.Context;

/**
 * 页面路由，另可打开网页（是否显示标题栏）
 */
public class PageRouter extends com.mivaro.mobile.pscassistant.base.pageroute.PageRouter {
    private final Context context;

    public PageRouter(Context context) {
        super(context);
        this.context = context;
    }

    public void openWebView(String url, boolean showTitle) {
        new IntentNavigator(context).openWebViewTitleFlag(url, showTitle);
    }
}
