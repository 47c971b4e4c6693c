package com.mivaro.mobile.paysdk.kernel.utils;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.paysdk.kernel.SessionManager;

/**
 * Resources of the pay kernel.
 */
public class PayResources {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getString(int resId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{resId}, null, changeQuickRedirect, true, 909236, new Class[]{Integer.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return SessionManager.getContext().getString(resId);
    }

    public static int getColor(int resId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{resId}, null, changeQuickRedirect, true, 909237, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        return SessionManager.getContext().getResources().getColor(resId);
    }

    public static int dip2px(Context context, float dp) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, dp}, null, changeQuickRedirect, true, 909238, new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
