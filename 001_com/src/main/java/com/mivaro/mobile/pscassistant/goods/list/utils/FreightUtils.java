package com.mivaro.mobile.pscassistant.goods.list.utils;

import android.text.TextUtils;

/**
 * 运费
 */
public class FreightUtils {

    private FreightUtils() {
    }

    /**
     * 运费是否是一个不小于 0 的金额
     */
    public static boolean isValidFreight(String freight) {
        if (TextUtils.isEmpty(freight)) {
            return false;
        }
        try {
            return Double.parseDouble(freight.trim()) >= 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
