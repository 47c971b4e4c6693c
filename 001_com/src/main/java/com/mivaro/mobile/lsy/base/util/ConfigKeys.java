package com.mivaro.mobile.lsy.base.util;

import android.content.Context;

/**
 * 配置项的键名。
 */
public class ConfigKeys {
    /** 补丁对应的版本号在配置中的键。 */
    public static String getVersionKey(Context context) {
        return "patch_version_" + context.getPackageName();
    }
}
