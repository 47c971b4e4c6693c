package com.mivaro.mobile.lsy.base.util;

import android.content.Context;

import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;

/**
 * 读取下发并保存在本地的配置项；没有时为空串。
 */
public class ConfigReader {
    public static String getValue(Context context, String key) {
        return SuningSP.getInstance().getPreferencesVal(key, "");
    }
}
