package com.mivaro.mobile.rechargepaysdk.pay.common.util;

import com.mivaro.mobile.rechargepaysdk.pay.CashierApplication;

/**
 * Texts of the recharge SDK's resources.
 */
public class ResUtil {

    public static String getString(int resId) {
        return CashierApplication.getInstance().getString(resId);
    }
}
