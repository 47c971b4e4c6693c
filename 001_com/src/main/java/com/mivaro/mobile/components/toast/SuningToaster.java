package com.mivaro.mobile.components.toast;

import android.content.Context;

import com.mivaro.mobile.ebuy.snsdk.util.SuningToast;

/**
 * 短提示（同一时间只显示一个）。
 */
public class SuningToaster {
    public static void showMessage(Context context, String message) {
        SuningToast.showMessage(context, message);
    }

    public static void showMessage(Context context, int resId) {
        SuningToast.showMessage(context, resId);
    }
}
