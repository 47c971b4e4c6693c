package com.mivaro.mobile.pscassistant.base.splash.helper;

import com.mivaro.mobile.ebuy.snsdk.database.SuningDBHelper;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;

/**
 * 闪屏时在后台线程预先打开数据库，首次启动时在这里建表
 */
public class SplashHelper {
    private static final String TAG = "SplashHelper";

    public static void preload() {
        try {
            SuningDBHelper.getInstance().getWritableDatabase();
        } catch (RuntimeException e) {
            SuningLog.e(TAG, e);
        }
    }
}
