package com.mivaro.mobile.paysdk.kernel.utils;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.epa.fingerprintsdk.util.FpProxyUtils;

/**
 * The pay kernel's view of fingerprint pay: the device authenticator of the fingerprint SDK.
 * State 2: fingerprint pay can verify this device's token; 1 enrolled but no token; 0 none.
 */
public class FingerPrintUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isSupported(int authType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{authType}, null, changeQuickRedirect, true, 909212, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return FpProxyUtils.getInstance().isFingerprintAvailable();
    }

    public static String getIfaaDeviceId(int authType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{authType}, null, changeQuickRedirect, true, 909213, new Class[]{Integer.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return FpProxyUtils.getInstance().getAuthToken();
    }

    public static int getFingerprintState(int authType, String token) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{authType, token}, null, changeQuickRedirect, true, 909214, new Class[]{Integer.TYPE, String.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        if (!isSupported(authType) || !FpProxyUtils.getInstance().hasEnrolledFingerprints()) {
            return FpProxyUtils.STATUS_NONE;
        }
        return !TextUtils.isEmpty(token) && token.equals(getIfaaDeviceId(authType)) ? FpProxyUtils.STATUS_VERIFY : FpProxyUtils.STATUS_ENROLLED;
    }

    /** The server's token no longer matches: forget the device token so the next one is read anew. */
    public static void resetFingerprintToken(String token) {
        if (PatchProxy.proxy(new Object[]{token}, null, changeQuickRedirect, true, 909215, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        com.mivaro.mobile.epa.fingerprintsdk.util.FpSessionInfo.setClientInfo(null);
    }
}
