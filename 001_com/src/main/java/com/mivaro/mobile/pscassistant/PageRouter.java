package com.mivaro.mobile.pscassistant;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * 页面路由，另可打开网页（是否显示标题栏）、按页面编码打开页面（AppNavigator），
 * 以及分类页 banner 与三级分类的跳转
 */
public class PageRouter extends com.mivaro.mobile.pscassistant.base.pageroute.PageRouter {
    private final Context context;

    public PageRouter(Context context) {
        super(context);
        this.context = context;
    }

    public static PageRouter getInstance() {
        return new PageRouter(SuningApplication.getInstance());
    }

    /**
     * 按页面编码打开页面：编码与 bundle 交给 routeWithBundle，不带地址；调用方的第二个参数只传 0
     */
    public static void pageRouter(Context context, int from, String pageCode, Bundle bundle) {
        new PageRouter(context).routeWithBundle(pageCode, "", bundle);
    }

    public static void pageRouter(Context context, int from, int pageCode, Bundle bundle) {
        pageRouter(context, from, String.valueOf(pageCode), bundle);
    }

    public void openWebView(String url, boolean showTitle) {
        new IntentNavigator(context).openWebViewTitleFlag(url, showTitle);
    }

    /**
     * 网页地址打开网页，其余作为该分类的商品列表配置值打开商品列表
     */
    public void route(Context context, String linkUrl, String categoryCode, String categoryName) {
        if (context == null || TextUtils.isEmpty(linkUrl)) {
            return;
        }
        if (linkUrl.startsWith("http://") || linkUrl.startsWith("https://")) {
            new IntentNavigator(context).openWebView(linkUrl);
        } else {
            new IntentNavigator(context).openGoodsListWithSort("1", "1", "2", linkUrl, categoryName, categoryCode);
        }
    }
}
