package com.mivaro.mobile.paysdk.pay.common.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.epa.kits.utils.ToastUtil2;

/**
 * Toasts of the pay screens.
 */
public class ToastUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void showMessage(String message) {
        if (PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 909445, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ToastUtil2.show(message);
    }
}
