package com.mivaro.mobile.epa.kits.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Toasts of the fund unfreeze, advanced authentication and pay password screens.
 */
public class ToastUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void show(String message) {
        if (PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 909055, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ToastUtil2.show(message);
    }

    public static void showMessage(String message) {
        if (PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 909056, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ToastUtil2.show(message);
    }

    public static void showMessageById(int resId) {
        if (PatchProxy.proxy(new Object[]{resId}, null, changeQuickRedirect, true, 909057, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ToastUtil2.showToast(resId);
    }
}
