package com.mivaro.sastatistics.tools;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 统计的运行环境：客户端时间、设备信息与应用信息
 */
public final class Environment {
    private Context context;
    private AppInfo2 appInfo;

    void attach(Context context) {
        this.context = context;
        this.appInfo = new AppInfo2(context);
    }

    /** 客户端时间 yyyyMMddHHmmss */
    public String currentTime() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }

    public Map<String, String> getDeviceInfo() {
        Map<String, String> device = new HashMap<String, String>();
        device.put("model", AppInfo2.getModel());
        device.put("brand", Build.BRAND);
        device.put("os", "android");
        device.put("osVersion", AppInfo2.getOsVersion());
        if (context != null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            device.put("screen", dm.widthPixels + "*" + dm.heightPixels);
            device.put("deviceId", appInfo.getImei());
        }
        return device;
    }

    public AppInfo2 getAppInfo() {
        return appInfo;
    }
}
