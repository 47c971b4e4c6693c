package com.mivaro.mobile.app;

import android.app.Application;

import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;

/**
 * 进程中的 Application：先用 setApplication 记下的，没有时取当前进程的 Application。
 */
public class ApplicationHolder {
    private static Application application;

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        if (application == null) {
            try {
                Class<?> activityThread = Class.forName("android.app.ActivityThread");
                application = (Application) activityThread.getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                SuningLog.e("ApplicationHolder", e);
            }
        }
        return application;
    }
}
