package com.mivaro.mobile.epa.riskinfomodule;

import android.provider.Settings;
import android.util.Base64;

import com.mivaro.mobile.epa.kits.AppContextHolder;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * The device fingerprint the risk control reports: a digest of the device's Android id and the
 * app, so it stays the same for this app on this device.
 */
public class RiskInfoProxy {

    public static String getSmSdkToken() {
        try {
            String id = Settings.Secure.getString(AppContextHolder.getContext().getContentResolver(), Settings.Secure.ANDROID_ID)
                    + "/" + AppContextHolder.getContext().getPackageName();
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(id.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest, Base64.NO_WRAP | Base64.URL_SAFE);
        } catch (Exception e) {
            return "";
        }
    }
}
