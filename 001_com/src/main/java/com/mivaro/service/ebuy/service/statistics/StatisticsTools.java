package com.mivaro.service.ebuy.service.statistics;

import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;

import java.util.Map;

/**
 * 业务统计的上报：点击、自定义事件与数据、注册，写入统计日志。
 */
public class StatisticsTools {
    private static final String TAG = "StatisticsTools";

    public static void setClickEvent(String clickCode) {
        SuningLog.i(TAG, "click: " + clickCode);
    }

    public static void customEvent(String eventType, String key, String value) {
        SuningLog.i(TAG, "customEvent " + eventType + ": " + key + "=" + value);
    }

    public static void customData(String type, String name, Map<String, String> data) {
        SuningLog.i(TAG, "customData " + type + " " + name + ": " + data);
    }

    public static void register(String custNum) {
        SuningLog.i(TAG, "register: " + custNum);
    }
}
