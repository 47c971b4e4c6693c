package com.mivaro.mobile.paysdk.utils;

import com.mivaro.mobile.paysdk.util.ResUtil;

/**
 * Texts and colors of the first cashier's resources (the bank list and security settings' name
 * for ResUtil).
 */
public class ResourceUtil {

    public static String getString(int resId) {
        return ResUtil.getString(resId);
    }

    public static int getColor(int resId) {
        return ResUtil.getColor(resId);
    }
}
