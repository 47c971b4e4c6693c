package com.mivaro.mobile.epa.paypwdmanager.util;

import com.mivaro.mobile.epa.paypwdmanager.AppContext;

/**
 * Resource texts of the pay password module.
 */
public class ResUtil {

    public static String getString(int resId) {
        return AppContext.getContext().getString(resId);
    }
}
