package com.mivaro.mobile.pscassistant.goods.router;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.pscassistant.IntentNavigator;

/**
 * 分类页 banner 与三级分类的跳转：网页地址打开网页，其余作为该分类的商品列表配置值打开商品列表
 */
public class PageRouter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final PageRouter INSTANCE = new PageRouter();

    private PageRouter() {
    }

    public static PageRouter getInstance() {
        return INSTANCE;
    }

    public void route(Context context, String linkUrl, String categoryCode, String categoryName) {
        if (PatchProxy.proxy(new Object[]{context, linkUrl, categoryCode, categoryName}, this, changeQuickRedirect, false, 55171,
                new Class[]{Context.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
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
