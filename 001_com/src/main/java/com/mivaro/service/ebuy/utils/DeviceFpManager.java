package com.mivaro.service.ebuy.utils;

import android.app.Application;
import android.provider.Settings;

import com.mivaro.mobile.app.ApplicationHolder;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * 设备指纹：由设备号与应用包名算出的摘要，同一设备上的同一应用总是相同。
 */
public class DeviceFpManager {
    private static String token;

    public static synchronized String getToken() {
        if (token == null) {
            Application app = ApplicationHolder.getApplication();
            String seed = "";
            if (app != null) {
                String androidId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
                seed = app.getPackageName() + ":" + (androidId == null ? "" : androidId);
            }
            try {
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8));
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) {
                    sb.append(String.format("%02x", b));
                }
                token = sb.toString();
            } catch (Exception e) {
                return "";
            }
        }
        return token;
    }
}
