package com.mivaro.mobile.lsy.base.util;

import com.mivaro.mobile.app.ApplicationHolder;
import com.mivaro.mobile.ebuy.snsdk.util.SuningToast;

/**
 * 用应用的 Context 显示短提示。
 */
public class ToastUtil {
    public static void showMessage(String message) {
        SuningToast.showMessage(ApplicationHolder.getApplication(), message);
    }

    public static void showMessage(int resId) {
        SuningToast.showMessage(ApplicationHolder.getApplication(), resId);
    }
}
