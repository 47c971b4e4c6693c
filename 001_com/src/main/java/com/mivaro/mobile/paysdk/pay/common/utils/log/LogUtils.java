package com.mivaro.mobile.paysdk.pay.common.utils.log;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Log helper of the pay screens' input utilities.
 */
public class LogUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void d(String message) {
        if (PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 909446, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.d("PaySdk", String.valueOf(message));
    }
}
