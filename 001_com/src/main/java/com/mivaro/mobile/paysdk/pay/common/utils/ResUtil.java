package com.mivaro.mobile.paysdk.pay.common.utils;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.paysdk.pay.CashierApplication;

/**
 * Resources of the pay screens.
 */
public class ResUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getString(int resId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{resId}, null, changeQuickRedirect, true, 909432, new Class[]{Integer.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return CashierApplication.getInstance().getString(resId);
    }

    public static int getColor(int resId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{resId}, null, changeQuickRedirect, true, 909433, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        return CashierApplication.getInstance().getResources().getColor(resId);
    }

    public static int dip2px(Context context, float dp) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, dp}, null, changeQuickRedirect, true, 909434, new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
