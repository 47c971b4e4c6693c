package com.mivaro.mobile.pscassistant.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.mivaro.mobile.pscassistant.SuningApplication;

/**
 * 短时提示，空文本不提示
 */
public class ToastUtil {

    public static void showMessage(String message) {
        showMessage(SuningApplication.getInstance(), message);
    }

    public static void showMessage(int resId) {
        Context context = SuningApplication.getInstance();
        showMessage(context, context.getString(resId));
    }

    public static void showMessage(Context context, int resId) {
        if (context != null) {
            showMessage(context, context.getString(resId));
        }
    }

    public static void showMessage(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
