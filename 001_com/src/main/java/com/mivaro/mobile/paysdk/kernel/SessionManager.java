package com.mivaro.mobile.paysdk.kernel;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.epa.kits.AppContextHolder;
import com.mivaro.mobile.paysdk.kernel.location.model.LocationInfo;

/**
 * The running pay session: the host's context, who is logged in and what the session learned.
 */
public class SessionManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static String sessionId;
    private static String merchantNo;
    private static boolean permissionHandled;
    private static String smSdkToken;
    private static LocationInfo locationInfo;
    private static String egoAppToken;

    public static Context getContext() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 909108, new Class[]{}, Context.class);
        if (proxyResult.isSupported) {
            return (Context) proxyResult.result;
        }
        return AppContextHolder.getContext();
    }

    /** Logged in: the host handed the SDK its login cookies. */
    public static boolean isLogin() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 909109, new Class[]{}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return !com.mivaro.mobile.epa.NetworkKits.net.cookie.CookieStoreHolder.getCookieStore().getCookies().isEmpty();
    }

    public static String getSessionId() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 909110, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return sessionId;
    }

    public static void setSessionId(String value) {
        if (PatchProxy.proxy(new Object[]{value}, null, changeQuickRedirect, true, 909111, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        sessionId = value;
    }

    /** What is known about the session, for error reports. */
    public static String getSessionInfo() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 909112, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return sessionId == null ? null : "sessionId=" + sessionId + ", merchantNo=" + merchantNo;
    }

    public static void setMerchantNo(String value) {
        if (PatchProxy.proxy(new Object[]{value}, null, changeQuickRedirect, true, 909113, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        merchantNo = value;
    }

    public static String getMerchantNo() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 909114, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return merchantNo;
    }

    /** Whether the phone-state permission was asked for (or refused) in this session. */
    public static boolean isPermissionHandled() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 909115, new Class[]{}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return permissionHandled;
    }

    public static void setPermissionHandled(boolean value) {
        if (PatchProxy.proxy(new Object[]{value}, null, changeQuickRedirect, true, 909116, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        permissionHandled = value;
    }

    public static void setSmSdkToken(String value) {
        if (PatchProxy.proxy(new Object[]{value}, null, changeQuickRedirect, true, 909117, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        smSdkToken = value;
    }

    public static String getShumeiId() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 909118, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return smSdkToken;
    }

    public static LocationInfo getLocationInfo() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 909119, new Class[]{}, LocationInfo.class);
        if (proxyResult.isSupported) {
            return (LocationInfo) proxyResult.result;
        }
        return locationInfo;
    }

    public static String getEgoAppToken() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 909120, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return egoAppToken;
    }

    /** The clock of the session is the device's: no NTP. */
    public static boolean isNtpTimeEnabled() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 909121, new Class[]{}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return false;
    }

    /** Motion and battery values are not read by this app: "". */
    public static String getGyrosX() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 909122, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return "";
    }

    public static String getGyrosY() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 909123, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return "";
    }

    public static String getGyrosZ() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 909124, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return "";
    }

    public static String getElectricity() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 909125, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return "";
    }
}
