package com.mivaro.mobile.lsy.base.tracking;

import android.text.TextUtils;

import com.mivaro.service.ebuy.service.statistics.StatisticsTools;

/**
 * 埋点：ids 为埋点编号及其参数（如 {"eleid:xxx", "lsyshopid", "roleid"}），以 "_" 连成一个点击编号上报。
 */
public class Tracker {
    public static void trackClick(String[] ids) {
        if (ids != null) {
            StatisticsTools.setClickEvent(TextUtils.join("_", ids));
        }
    }

    /** eventType 如 "exposure"（曝光）。 */
    public static void trackEvent(String[] ids, String eventType) {
        if (ids != null) {
            StatisticsTools.customEvent(eventType, "ids", TextUtils.join("_", ids));
        }
    }
}
