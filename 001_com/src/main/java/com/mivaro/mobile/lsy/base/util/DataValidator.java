package com.mivaro.mobile.lsy.base.util;

import java.math.BigDecimal;
import java.util.Collection;

/**
 * 判空与价格格式化。
 */
public class DataValidator {
    public static boolean isNotNull(Object object) {
        return object != null;
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }

    public static boolean isNotEmpty(Object object) {
        return object != null;
    }

    /** 价格保留两位小数；不是数字时原样返回，空时返回 "0.00"。 */
    public static String formatPrice(String price) {
        if (StringUtil.isEmpty(price)) {
            return "0.00";
        }
        try {
            return new BigDecimal(price.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return price;
        }
    }
}
