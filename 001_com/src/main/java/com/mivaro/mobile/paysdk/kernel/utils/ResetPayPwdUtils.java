package com.mivaro.mobile.paysdk.kernel.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Whether the cashier offers resetting the pay password, as the render answered.
 */
public class ResetPayPwdUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static boolean showResetPayPwd;

    public static void setShowResetPayPwd(boolean show) {
        if (PatchProxy.proxy(new Object[]{show}, null, changeQuickRedirect, true, 909241, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        showResetPayPwd = show;
    }

    public static boolean isShowResetPayPwd() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 909242, new Class[]{}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return showResetPayPwd;
    }
}
