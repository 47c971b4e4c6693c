package com.mivaro.sastatistics;

import android.content.Context;
import android.text.TextUtils;

import com.mivaro.sastatistics.tools.StatisticsService;

import java.util.Map;

/**
 * SA 统计入口：页面进入与离开、自定义事件（点击 comclick、曝光 exposure ...）、搜索。
 * 数据由 StatisticsService 缓存并按服务端配置的周期上报。
 */
public final class StatisticsProcessor {
    private static final StatisticsService service = new StatisticsService();

    private StatisticsProcessor() {
    }

    /**
     * 启动统计服务（应用启动时调用一次）
     */
    public static void init(Context context, String appKey) {
        service.start(context, appKey);
    }

    /** 进入页面 */
    public static void onResume(Context context, String pageName) {
        if (!TextUtils.isEmpty(pageName)) {
            service.pageIn(pageName);
        }
    }

    /** 离开页面 */
    public static void onPause(Context context, String pageUrl, String refPage, String pageName, String ext) {
        if (!TextUtils.isEmpty(pageName)) {
            service.pageOut(pageName);
        }
    }

    public static void setCustomEvent(String eventType, Map<String, String> params) {
        service.customEvent(eventType, params);
    }

    public static void setSearch(String searchWord, String searchResultNum, String searchType, String zsSearchType,
                                 String zsKeyWord, String tgKeyWord, String tgSearchType, String abTest, Map extMap) {
        service.search(searchWord, searchResultNum, searchType, zsSearchType, zsKeyWord, tgKeyWord, tgSearchType,
                abTest, extMap);
    }
}
