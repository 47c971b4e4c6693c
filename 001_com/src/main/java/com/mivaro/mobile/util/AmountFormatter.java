package com.mivaro.mobile.util;

import java.math.BigDecimal;

/**
 * 金额格式化：保留两位小数（四舍五入）；空或不是数字时原样返回。
 */
public class AmountFormatter {
    public static String format(String amount) {
        if (amount == null || amount.trim().isEmpty()) {
            return amount;
        }
        try {
            return new BigDecimal(amount.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return amount;
        }
    }
}
