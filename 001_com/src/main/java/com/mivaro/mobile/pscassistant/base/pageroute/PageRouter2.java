package com.mivaro.mobile.pscassistant.base.pageroute;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.common.statistics.util.StatisticsUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 打开一个链接：带 snstoreTypeCode 的交给页面路由，其余在网页中打开
 */
public class PageRouter2 {
    private static final Pattern TYPE_CODE = Pattern.compile("snstoreTypeCode=(\\w+)");
    private static final PageRouter2 INSTANCE = new PageRouter2();

    public static PageRouter2 getInstance() {
        return INSTANCE;
    }

    public void route(Context context, String linkUrl) {
        if (TextUtils.isEmpty(linkUrl)) {
            return;
        }
        Matcher matcher = TYPE_CODE.matcher(linkUrl);
        if (matcher.find()) {
            new DefaultPageRouter(context).route(matcher.group(1), linkUrl);
        } else {
            openUrl(context, linkUrl);
        }
    }

    /**
     * 楼层等入口：先记下点击的名称再路由
     */
    public void route(Context context, String linkUrl, String elementName) {
        StatisticsUtil.onEvent(elementName);
        route(context, linkUrl);
    }

    /**
     * 在新任务中打开（从非页面的上下文）
     */
    public void routeWithFlag(Context context, String linkUrl) {
        route(new NewTaskContext(context), linkUrl);
    }

    public void openUrl(Context context, String url) {
        if (!TextUtils.isEmpty(url)) {
            new IntentNavigator(context).openWebView(url);
        }
    }

    private static class NewTaskContext extends android.content.ContextWrapper {
        NewTaskContext(Context base) {
            super(base);
        }

        @Override
        public void startActivity(Intent intent) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            super.startActivity(intent);
        }
    }
}
