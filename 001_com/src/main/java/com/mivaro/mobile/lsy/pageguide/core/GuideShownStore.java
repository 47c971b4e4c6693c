package com.mivaro.mobile.lsy.pageguide.core;

import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;

/**
 * 引导是否已看过：每个引导编号只展示一次，看过的记在 SuningSP 中。
 */
public class GuideShownStore {
    private static final String KEY_PREFIX = "page_guide_shown_";

    public static boolean isShown(int guideId) {
        return SuningSP.getInstance().getPreferencesVal(KEY_PREFIX + guideId, false);
    }

    public static void setShown(int guideId) {
        SuningSP.getInstance().putPreferencesVal(KEY_PREFIX + guideId, true);
    }
}
