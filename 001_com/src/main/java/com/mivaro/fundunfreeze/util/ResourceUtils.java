package com.mivaro.fundunfreeze.util;

import com.mivaro.fundunfreeze.FundUnfreezeEntry;

/**
 * Resource texts of the fund unfreeze screens.
 */
public class ResourceUtils {

    public static String getString(int resId) {
        return FundUnfreezeEntry.application.getString(resId);
    }
}
