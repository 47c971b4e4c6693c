package com.mivaro.service.ebuy.service.statistics;

import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.sastatistics.StatisticsProcessor;

import java.util.HashMap;
import java.util.Map;

/**
 * 业务统计的上报：点击、自定义事件与数据、注册，写入统计日志。
 */
public class StatisticsTools {
    private static final String TAG = "StatisticsTools";

    public static void setClickEvent(String clickCode) {
        SuningLog.i(TAG, "click: " + clickCode);
        customEvent("click", "clickno", clickCode);
    }

    public static void customEvent(String eventType, String key, String value) {
        SuningLog.i(TAG, "customEvent " + eventType + ": " + key + "=" + value);
        // 多个键、值以 "$@$" 连接，逐个对应，交给 SA 统计
        String[] keys = key == null ? new String[0] : key.split("\\$@\\$");
        String[] values = value == null ? new String[0] : value.split("\\$@\\$");
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < keys.length; i++) {
            params.put(keys[i], i < values.length ? values[i] : "");
        }
        StatisticsProcessor.setCustomEvent(eventType, params);
    }

    public static void customData(String type, String name, Map<String, String> data) {
        SuningLog.i(TAG, "customData " + type + " " + name + ": " + data);
    }

    public static void register(String custNum) {
        SuningLog.i(TAG, "register: " + custNum);
    }
}
