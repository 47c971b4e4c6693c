package com.mivaro.mobile.lsy.base.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;

import java.lang.reflect.Field;

/**
 * 页面的屏幕方向：Android 8.0 上透明页面不能固定方向，这里判断与取消固定。
 */
public class ActivityUtil {
    private static final String TAG = "ActivityUtil";

    public static boolean isOrientationFixed(Activity activity) {
        ActivityInfo info = activityInfo(activity);
        return info != null && info.screenOrientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    }

    public static void unfixOrientation(Activity activity) {
        ActivityInfo info = activityInfo(activity);
        if (info != null) {
            info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        }
    }

    private static ActivityInfo activityInfo(Activity activity) {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            return (ActivityInfo) field.get(activity);
        } catch (Exception e) {
            SuningLog.e(TAG, e);
            return null;
        }
    }
}
