package com.mivaro.mobile.epa.kits.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Toast of the SDK login screens.
 */
public class ToastUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void show(String message) {
        if (PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 909058, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ToastUtil2.show(message);
    }
}
