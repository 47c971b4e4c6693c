package com.mivaro.mobile.study.common.utils;

/**
 * 字符串转换。
 */
public final class StringUtil {

    private StringUtil() {
    }

    /**
     * 转为整数，空串或不是整数时得到 0。
     */
    public static int parseIntByString(String text) {
        if (text == null) {
            return 0;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
