package com.mivaro.mobile.pscassistant.common.statistics.util;

import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;

/**
 * 页面路由的事件统计：记下事件名
 */
public class StatisticsUtil {
    private static final String TAG = "StatisticsUtil";

    public static void onEvent(String eventName) {
        SuningLog.i(TAG, "event: " + eventName);
    }
}
