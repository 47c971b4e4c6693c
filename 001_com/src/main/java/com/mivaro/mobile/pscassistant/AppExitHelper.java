package com.mivaro.mobile.pscassistant;

import android.app.Activity;
import android.content.Intent;

/**
 * 退出应用：回到桌面后结束进程
 */
public class AppExitHelper {
    private final Activity activity;

    public AppExitHelper(Activity activity) {
        this.activity = activity;
    }

    public void exit() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        activity.startActivity(intent);
        SuningApplication.getInstance().exit();
    }
}
