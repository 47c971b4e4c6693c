package com.mivaro.oneplayer.utils.device;

import android.content.Context;
import android.provider.Settings;

/**
 * 设备标识
 */
public class DeviceInfo {

    /**
     * 系统不再向应用提供IMEI，用ANDROID_ID标识设备
     */
    public static String getImei(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }
}
