package com.mivaro.mobile.epa.paypwdmanager.util;

import android.os.Build;

import com.mivaro.mobile.epa.NetworkKits.net.config.NetworkConfig;
import com.mivaro.mobile.epa.paypwdmanager.AppContext;

import org.apache.http.client.CookieStore;

/**
 * What the host handed in for the running pay password flow, and the device values the risk check
 * reports.
 */
public class PayPwdPrefs {
    private static String sourceUserId;
    private static CookieStore cookieStore;
    private static String encryptedPhoneNum;
    private static String accountNo;
    private static String accountName;
    private static String userName;
    private static String mobileNo;
    private static String email;
    private static String idNo;
    private static String sourceType;
    private static String sdkToken;
    private static String clientInfo;
    private static String cuid;

    public static void setSourceUserId(String value) {
        sourceUserId = value;
    }

    public static String getSourceUserId() {
        return sourceUserId;
    }

    public static void setCookieStore(CookieStore value) {
        cookieStore = value;
    }

    public static void setEncryptedPhoneNum(String value) {
        encryptedPhoneNum = value;
    }

    public static String getEncryptedPhoneNum() {
        return encryptedPhoneNum;
    }

    public static void setAccountNo(String value) {
        accountNo = value;
    }

    public static String getAccountNo() {
        return accountNo;
    }

    public static void setAccountInfo(String name, String user, String mobile, String mail, String id) {
        accountName = name;
        userName = user;
        mobileNo = mobile;
        email = mail;
        idNo = id;
    }

    public static String getAccountName() {
        return accountName;
    }

    public static void setSourceType(String value) {
        sourceType = value;
    }

    public static String getSourceType() {
        return sourceType;
    }

    public static void setSdkToken(String value) {
        sdkToken = value;
    }

    public static String getSdkToken() {
        return sdkToken;
    }

    public static void setClientInfo(String value) {
        clientInfo = value;
    }

    public static void setCuid(String value) {
        cuid = value;
    }

    public static String getCuid() {
        return cuid;
    }

    public static String getDeviceId() {
        return android.provider.Settings.Secure.getString(AppContext.getContext().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
    }

    /** No SIM reading in this app: "". */
    public static String getImsi() {
        return "";
    }

    /** Not readable on current Android versions: "". */
    public static String getMacAddress() {
        return "";
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getAppVersion() {
        try {
            return AppContext.getContext().getPackageManager().getPackageInfo(AppContext.getContext().getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** The app reads no location: "". */
    public static String getLongitude() {
        return "";
    }

    public static String getLatitude() {
        return "";
    }

    public static String getChannelId() {
        return NetworkConfig.getChannel();
    }
}
