/*
 * Small display helpers: lenient integer parsing, zero-padded fixed-width numbers with an upper
 * cap, and masking a string down to its first and last characters.
 */
package com.mivaro.mobile.study.common.utils;

import java.text.DecimalFormat;

/**
 * 描述：内容、显示相关的 工具类
 */
public class StringUtils {

    /**
     * Returns 0 for null, empty or non-numeric input, so a failure cannot be told apart from a
     * real zero.
     */
    public static int parseIntByString(String string) {
        try {
            return Integer.parseInt(string);
        } catch (NumberFormatException e) {
            return 0;
        }
    }


    /**
     * 四位序号
     */
    public static String formatToString(int pos) {
        // Example: 7 gives "0007", 123 gives "0123", and 9999 or more gives "9999".
        try {
            if (pos >= 9999) {
                return String.valueOf("9999");
            }
            DecimalFormat df = new DecimalFormat("0000");
            return df.format(pos);
        } catch (NumberFormatException e) {
            return String.valueOf("0000");
        }
    }

    public static String formatToString1(int pos) {
        try {
            // Three-digit variant: 7 gives "007", and 999 or more gives "999".
            if (pos >= 999) {
                return String.valueOf("999");
            }
            DecimalFormat df = new DecimalFormat("000");
            return df.format(pos);
        } catch (NumberFormatException e) {
            return String.valueOf("000");
        }
    }

    /**
     * 获得隐藏信息（保留首尾字符，中间替换为***）
     */
    public static String hindMiddle(String importInfo) {
        // Already masked input is returned unchanged. Example: "13912345678" gives "1***8", and a
        // single "a" gives "a***a".
        if (importInfo.contains("***"))
            return importInfo;
        if (importInfo.length() < 1)
            return "";
        StringBuffer stringBuffer = new StringBuffer("");
        stringBuffer.append(importInfo.charAt(0)).append("***")
                .append(importInfo.charAt(importInfo.length() - 1));
        return stringBuffer.toString();
    }


}
