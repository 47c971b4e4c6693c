package com.mivaro.mobile.pscassistant.base.home.util;

import android.app.Activity;

import com.mivaro.mobile.pscassistant.ActivityLifecycleTracker;
import com.mivaro.mobile.pscassistant.base.entrance.ui.MainActivity;

import java.util.List;

/**
 * 首页是否在最上层（网页已关闭，回到了首页）
 */
public class HomeStateHelper {

    public static boolean isHomeReady() {
        List<Activity> activities = ActivityLifecycleTracker.getInstance().getActivities();
        return !activities.isEmpty() && activities.get(activities.size() - 1) instanceof MainActivity;
    }
}
