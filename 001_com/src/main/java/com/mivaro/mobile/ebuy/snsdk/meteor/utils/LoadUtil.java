package com.mivaro.mobile.ebuy.snsdk.meteor.utils;

import android.text.TextUtils;

/**
 * 图片地址的整理。
 */
public class LoadUtil {

    /** 补全协议：以 "//" 开头的地址补 "http:"，空地址返回 ""。 */
    public static String httpFilter(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String trimmed = url.trim();
        if (trimmed.startsWith("//")) {
            return "http:" + trimmed;
        }
        return trimmed;
    }
}
