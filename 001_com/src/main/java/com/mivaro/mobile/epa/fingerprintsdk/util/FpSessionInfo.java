/*
 * Holds process-wide session values in static fields. FpProxyUtils writes the token, source type,
 * business code and client info. HeaderRequest reads the source type, business code and package
 * name for each request. Setters store values exactly as given. The getters for source type,
 * package name and client info substitute defaults when the stored value is empty.
 */
package com.mivaro.mobile.epa.fingerprintsdk.util;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.epa.fingerprintsdk.AppHolder;

public class FpSessionInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static String sourceType;
    private static String appPackageName;
    private static String token;
    private static String clientInfo;
    private static String bizCode;

    public static void setToken(String value) {
        token = value;
    }

    public static String getToken() {
        return token;
    }

    public static String getSourceType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object)null, changeQuickRedirect, true, 6992, new Class[0], String.class);
        String value;
        if (result.isSupported) {
            value = (String)result.result;
        } else if (TextUtils.isEmpty(sourceType)) {
            value = FpProxyUtils.SourceType.EPP_ANDROID.getResult();
        } else {
            value = sourceType;
        }

        return value;
    }

    public static void setSourceType(String value) {
        sourceType = value;
    }

    public static String getBizCode() {
        return bizCode;
    }

    public static void setBizCode(String value) {
        bizCode = value;
    }

    public static String getAppPackageName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object)null, changeQuickRedirect, true, 6993, new Class[0], String.class);
        String value;
        if (result.isSupported) {
            value = (String)result.result;
        } else {
            // The first call caches the app's package name, or the fixed fallback when AppHolder
            // has no app. The cached value is then non-empty, so later calls keep it even once an
            // app appears.
            if (TextUtils.isEmpty(appPackageName)) {
                if (AppHolder.getApp() != null) {
                    appPackageName = AppHolder.getApp().getPackageName();
                } else {
                    appPackageName = "com.example.payapp";
                }
            }

            value = appPackageName;
        }

        return value;
    }

    public static void setClientInfo(String value) {
        clientInfo = value;
    }

    public static String getClientInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object)null, changeQuickRedirect, true, 6994, new Class[0], String.class);
        String value;
        if (result.isSupported) {
            value = (String)result.result;
        } else if (TextUtils.isEmpty(clientInfo)) {
            value = "";
        } else {
            value = clientInfo;
        }

        return value;
    }
}
