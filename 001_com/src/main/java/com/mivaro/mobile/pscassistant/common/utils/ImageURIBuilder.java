package com.mivaro.mobile.pscassistant.common.utils;

import android.text.TextUtils;

/**
 * 图片地址拼接：在原图地址后带上宽高规格
 */
public class ImageURIBuilder {

    /**
     * 取指定宽高规格的图片地址；宽或高为空时返回原图地址
     */
    public static String getImageUrl(String url, String width, String height) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(width) || TextUtils.isEmpty(height)) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "w=" + width + "&h=" + height;
    }

    /**
     * 拼图地址：同 getImageUrl，供商品图列表使用
     */
    public static String getSpellImageUrl(String url, String width, String height) {
        return getImageUrl(url, width, height);
    }
}
