package com.mivaro.mobile.study.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;
import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 数量显示、图片地址与本地图片读取的工具方法。
 */
public final class FunctionUtil {

    private FunctionUtil() {
    }

    /**
     * 一万及以上的数量以 "万" 显示，保留一位小数：12345 得到 "1.2万"；不足一万或不是数字时原样返回。
     */
    public static String changeNumToWan(String num) {
        if (TextUtils.isEmpty(num)) {
            return "0";
        }
        try {
            BigDecimal value = new BigDecimal(num.trim());
            if (value.compareTo(BigDecimal.valueOf(10000)) < 0) {
                return num.trim();
            }
            return value.divide(BigDecimal.valueOf(10000), 1, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + "万";
        } catch (NumberFormatException e) {
            return num;
        }
    }

    public static String changeNumToWan(int num) {
        return changeNumToWan(String.valueOf(num));
    }

    /**
     * 图片地址补全协议头："//img.x/a.png" 得到 "https://img.x/a.png"。
     */
    public static URL buildURL(String imageUrl) throws MalformedURLException {
        String url = imageUrl == null ? "" : imageUrl.trim();
        if (url.startsWith("//")) {
            url = "https:" + url;
        }
        return new URL(url);
    }

    /**
     * 读取本地图片，文件不存在时返回 null。
     */
    public static Bitmap getBitmapFromSd(String filePath) {
        if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(filePath);
    }
}
