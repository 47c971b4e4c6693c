package com.mivaro.mobile.epa.advancedauth.auth;

import com.mivaro.mobile.epa.kits.utils.ToastUtil2;

/**
 * Toasts of the advanced authentication.
 */
public class AuthToast {

    public static void show(String message) {
        ToastUtil2.show(message);
    }
}
