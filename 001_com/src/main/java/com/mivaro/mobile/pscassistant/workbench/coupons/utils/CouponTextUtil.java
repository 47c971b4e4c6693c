package com.mivaro.mobile.pscassistant.workbench.coupons.utils;

/**
 * 券页面上的文字格式
 */
public final class CouponTextUtil {

    private CouponTextUtil() {
    }

    /**
     * 两个字的标签中间补一个全角空格，使其与四个字的标签等宽（"券号" → "券　号"，"券名称" 不变）；空时返回 ""
     */
    public static String formatLabel(String label) {
        if (label == null) {
            return "";
        }
        String text = label.trim();
        if (text.length() == 2) {
            return text.charAt(0) + "\u3000\u3000" + text.charAt(1);
        }
        return text;
    }
}
