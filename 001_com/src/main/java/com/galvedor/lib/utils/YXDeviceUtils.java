package com.galvedor.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.galvedor.lib.constants.YxConstants.FileConstants;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * 设备信息与本地保存的推送 Token
 */
public class YXDeviceUtils {

    private static final String TAG = "YXDeviceUtils";

    private static SharedPreferences getPushPref(Context context) {
        return context.getSharedPreferences(FileConstants.YUNXIN_PUSH_INFO, Context.MODE_PRIVATE);
    }

    /**
     * 保存华为 Token
     */
    public static void saveHuaWeiTokenToPref(Context context, String token) {
        if (context == null) {
            YXLogUtils.w(TAG, "[saveHuaWeiTokenToPref] 传入 context 为空");
            return;
        }
        getPushPref(context).edit().putString(FileConstants.DEFAULT_HUAWEI_TOKEN, token).apply();
    }

    /**
     * 读取本地保存的华为 Token
     */
    public static String getHuaWeiTokenFromPref(Context context) {
        if (context == null) {
            return "";
        }
        return getPushPref(context).getString(FileConstants.DEFAULT_HUAWEI_TOKEN, "");
    }

    /**
     * 设备标识（Android ID）
     */
    public static String getDeviceId(Context context) {
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * 设备 IMEI，无权限时为空
     */
    public static String getDeviceIMEI(Context context) {
        if (context == null) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            YXLogUtils.w(TAG, "[getDeviceIMEI] 获取 IMEI 失败：" + e);
            return "";
        }
    }

    /**
     * wlan0 的 MAC 地址
     */
    public static String getMacAddr() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                if (mac == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    sb.append(String.format("%02X:", b));
                }
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                return sb.toString();
            }
        } catch (Exception e) {
            YXLogUtils.w(TAG, "[getMacAddr] 获取 MAC 失败：" + e);
        }
        return "";
    }

    public static String getLongitude(Context context) {
        Location location = getLastLocation(context);
        return location == null ? "" : String.valueOf(location.getLongitude());
    }

    public static String getLatitude(Context context) {
        Location location = getLastLocation(context);
        return location == null ? "" : String.valueOf(location.getLatitude());
    }

    private static Location getLastLocation(Context context) {
        if (context == null) {
            return null;
        }
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (lm == null) {
                return null;
            }
            for (String provider : lm.getProviders(true)) {
                Location location = lm.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            }
        } catch (Exception e) {
            YXLogUtils.w(TAG, "[getLastLocation] 获取位置失败：" + e);
        }
        return null;
    }
}
