package com.mivaro.mobile.lsy.base.util;

import android.content.Context;

import com.mivaro.mobile.app.ApplicationHolder;
import com.mivaro.mobile.ebuy.snsdk.util.SuningToast;

/**
 * 短提示：不给 Context 时用应用的 Context。
 */
public class SuningToast2 {
    public static void show(Context context, String message) {
        SuningToast.showMessage(context, message);
    }

    public static void show(String message) {
        SuningToast.showMessage(ApplicationHolder.getApplication(), message);
    }
}
