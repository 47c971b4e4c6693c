/*
 * Checks running tasks against an activity. startAndExit resolves the intent to a component and
 * reports whether that component is the base activity of any of the ten most recent tasks.
 * isTopActivy compares the name of the top activity of the most recent task with a given string.
 */
package com.mivaro.mobile.study.common.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;

import java.util.List;

public class PackageInfoUtil {

    private static final String TAG = "PackageInfoUtil";

    /**
     * {功能详细描述} 判断intent对应的activity是否已是运行中任务的根activity
     * 
     * @param context
     * @param intent
     */
    public static boolean startAndExit(final Context context, Intent intent) {
        // Null when no activity handles the intent; the method then returns false without looking
        // at tasks.
        ComponentName cmpName = intent.resolveActivity(context.getPackageManager());
        boolean bIsExist = false;
        if (cmpName != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Only the ten most recent tasks are checked, and on newer Android versions the
            // platform limits this list to the caller's own tasks.
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10);
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                SuningLog.d(TAG, "---startAndExit---" + "taskInfo:" + taskInfo.baseActivity);
                if (taskInfo.baseActivity.equals(cmpName)) {
                    bIsExist = true;
                    break;
                }
            }
        }
        SuningLog.d(TAG, "---startAndExit---" + bIsExist);
        return bIsExist;
    }

    public boolean inStack() {
        return false;
    }

    public boolean isTopActivy(String cmpName, Context context) {

        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
        String cmpNameTemp = null;

        if (null != runningTaskInfos) {
            // ComponentName.toString gives the ComponentInfo{package/class} form, so cmpName must
            // use that same form to match.
            cmpNameTemp = (runningTaskInfos.get(0).topActivity).toString();
            SuningLog.d("cmpname", "cmpname:" + cmpName);
        }

        if (null == cmpNameTemp) {
            return false;
        }

        return cmpNameTemp.equals(cmpName);
    }

}
