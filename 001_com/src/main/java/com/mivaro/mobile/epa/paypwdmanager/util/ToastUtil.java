package com.mivaro.mobile.epa.paypwdmanager.util;

import com.mivaro.mobile.epa.kits.utils.ToastUtil2;

/**
 * Toasts of the pay password screens.
 */
public class ToastUtil {

    public static void show(String message) {
        ToastUtil2.show(message);
    }
}
