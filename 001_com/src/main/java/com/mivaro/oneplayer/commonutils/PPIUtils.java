package com.mivaro.oneplayer.commonutils;

import android.content.Context;

import com.mivaro.oneplayer.utils.PreferencesUtils;

/**
 * 播放鉴权令牌(ppi)的本地存取
 */
public class PPIUtils {
    private static final String FILE = "one_player_ppi";
    private static final String KEY = "ppi";

    /**
     * @return 保存的ppi，没有时为空串
     */
    public static String getPpi(Context context) {
        if (context == null) {
            return "";
        }
        return (String) PreferencesUtils.getPreference(context, FILE, KEY, "");
    }
}
