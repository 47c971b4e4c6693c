package com.mivaro.mobile.study.common.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.Collection;

import org.json.JSONObject;

/**
 * 判空、格式化等通用方法。
 */
public final class GeneralUtils {

    private GeneralUtils() {
    }

    public static boolean isNull(Object object) {
        return object == null;
    }

    public static boolean isNotNull(Object object) {
        return object != null;
    }

    public static boolean isNotNullOrZeroLenght(String text) {
        return !TextUtils.isEmpty(text);
    }

    public static boolean isNotNullOrZeroSize(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    public static boolean isNullOrZeroSize(Collection<?> collection) {
        return !isNotNullOrZeroSize(collection);
    }

    /**
     * 保留两位小数，如 "12.5" 得到 "12.50"；不是数字时原样返回。
     */
    public static String formatDoubleReservedTwo(String number) {
        if (TextUtils.isEmpty(number)) {
            return "0.00";
        }
        try {
            return new BigDecimal(number.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return number;
        }
    }

    /**
     * 请求参数拼成 "a=1&b=2" 的形式，用于统计上报。
     */
    public static String collectonToString(Collection<?> params) {
        if (params == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Object param : params) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(param);
        }
        return sb.toString();
    }

    public static String responseToString(JSONObject response) {
        return response == null ? "" : response.toString();
    }
}
