package com.mivaro.mobile.yunxin.depend;

import android.text.TextUtils;

/**
 * 云信工具（com.mivaro.yunxin.main.config.YunXinUtils），加上推送地址的参数解析
 */
public class YunXinUtils extends com.mivaro.yunxin.main.config.YunXinUtils {

    /**
     * 推送地址中 snstoreTypeCode 的值，例如 "snstoreTypeCode=3300&addId=A1_B" 得 "3300"；没有时为 ""
     */
    public static String getSnstoreTypeCode(String action) {
        return getParam(action, "snstoreTypeCode");
    }

    /**
     * 推送地址中 addId 的值，例如 "snstoreTypeCode=3300&addId=A1_B" 得 "A1_B"；没有时为 ""
     */
    public static String getAddId(String action) {
        return getParam(action, "addId");
    }

    private static String getParam(String action, String name) {
        if (TextUtils.isEmpty(action)) {
            return "";
        }
        String key = name + "=";
        int start = action.indexOf(key);
        // 只认参数开头：位于开头，或紧跟在 ? & 之后
        while (start > 0 && action.charAt(start - 1) != '?' && action.charAt(start - 1) != '&') {
            start = action.indexOf(key, start + 1);
        }
        if (start < 0) {
            return "";
        }
        start += key.length();
        int end = action.indexOf('&', start);
        return (end < 0 ? action.substring(start) : action.substring(start, end)).trim();
    }
}
