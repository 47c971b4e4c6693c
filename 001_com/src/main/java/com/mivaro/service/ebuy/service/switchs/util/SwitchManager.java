package com.mivaro.service.ebuy.service.switchs.util;

import android.content.Context;

import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;

/**
 * 下发的功能开关：开关值保存在 SuningSP 中，以开关名为键；没有下发时取默认值。
 */
public class SwitchManager {
    private static final SwitchManager INSTANCE = new SwitchManager();

    public static SwitchManager getInstance(Context context) {
        return INSTANCE;
    }

    public String getSwitchValue(String key, String defaultValue) {
        return SuningSP.getInstance().getPreferencesVal(key, defaultValue);
    }
}
