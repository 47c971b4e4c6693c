package com.mivaro.service.ebuy.service.system;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.service.ebuy.SNApplication;
import com.mivaro.service.ebuy.service.base.SuningService;

/**
 * 设备与应用信息：版本、设备号、屏幕尺寸、图片模式、是否首次进入。
 */
public class DeviceInfoService extends SuningService {
    private static final String TAG = "DeviceInfoService";
    private static final String KEY_IMAGE_MODE = "image_mode";
    private static final String KEY_LAST_VERSION = "last_version_code";

    public String versionName = "";
    public int versionCode;
    public String deviceId = "";

    private boolean firstEnterApp;

    @Override
    public void onApplicationCreate(SNApplication application) {
        Context context = application.getApplication();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName == null ? "" : info.versionName;
            versionCode = info.versionCode;
        } catch (Exception e) {
            SuningLog.e(TAG, e);
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        deviceId = androidId == null ? "" : androidId;
        // 本版本第一次启动：记下的版本号与当前不同。
        int lastVersion = SuningSP.getInstance().getPreferencesVal(KEY_LAST_VERSION, -1);
        firstEnterApp = lastVersion != versionCode;
        SuningSP.getInstance().putPreferencesVal(KEY_LAST_VERSION, versionCode);
    }

    /** 本版本第一次启动时，只在第一次询问时为 true（引导页只显示一次，登录后再启动闪屏不再显示）。 */
    public boolean isFirstEnterApp() {
        boolean first = firstEnterApp;
        firstEnterApp = false;
        return first;
    }

    /** 图片模式：1 智能、2 高质量、3 普通（省流量）。 */
    public int getImageMode() {
        return SuningSP.getInstance().getPreferencesVal(KEY_IMAGE_MODE, 1);
    }

    public void setImageMode(int mode) {
        SuningSP.getInstance().putPreferencesVal(KEY_IMAGE_MODE, mode);
    }

    public int getScreenWidth(Activity activity) {
        return metrics(activity).widthPixels;
    }

    public int getScreenHeight(Activity activity) {
        return metrics(activity).heightPixels;
    }

    private DisplayMetrics metrics(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        if (activity != null) {
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        }
        return dm;
    }
}
