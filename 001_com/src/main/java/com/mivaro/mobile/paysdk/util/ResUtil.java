package com.mivaro.mobile.paysdk.util;

import com.mivaro.mobile.paysdk.CashierApplication;

/**
 * Texts and colors of the first cashier's resources.
 */
public class ResUtil {

    public static String getString(int resId) {
        return CashierApplication.getInstance().getString(resId);
    }

    public static int getColor(int resId) {
        return CashierApplication.getInstance().getResources().getColor(resId);
    }
}
