package com.mivaro.mobile.pscassistant.workbench.pay;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;

/**
 * 收银机上的收单应用配置：应用包名和项目标识，取自清单的 meta-data "PAY_APP_PACKAGE" 和
 * "PAY_PROJECT_TAG"。装有该收单应用的设备即为收银机。
 */
public class PayAppConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "PayAppConfig";
    private static PayAppConfig instance;

    private final Context context;
    private final String packageName;
    private final String projectTag;

    private PayAppConfig(Context context) {
        this.context = context.getApplicationContext();
        String pkg = null;
        String tag = null;
        try {
            ApplicationInfo info = this.context.getPackageManager()
                    .getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                pkg = metaData.getString("PAY_APP_PACKAGE");
                tag = metaData.getString("PAY_PROJECT_TAG");
            }
        } catch (PackageManager.NameNotFoundException e) {
            SuningLog.e(TAG, "PayAppConfig: " + e);
        }
        packageName = pkg == null ? "" : pkg;
        projectTag = tag == null ? "" : tag;
    }

    public static synchronized PayAppConfig getInstance(Context context) {
        if (instance == null) {
            instance = new PayAppConfig(context);
        }
        return instance;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getProjectTag() {
        return projectTag;
    }

    /**
     * 本机是否装有收单应用
     */
    public boolean isPayAppInstalled() {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
