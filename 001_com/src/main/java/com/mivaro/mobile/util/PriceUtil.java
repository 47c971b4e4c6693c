package com.mivaro.mobile.util;

/**
 * 价格格式化：保留两位小数（同 AmountFormatter）。
 */
public class PriceUtil {
    public static String formatPrice(String price) {
        return AmountFormatter.format(price);
    }
}
