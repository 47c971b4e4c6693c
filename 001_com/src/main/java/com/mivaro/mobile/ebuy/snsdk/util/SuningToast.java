package com.mivaro.mobile.ebuy.snsdk.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 短提示：同一时间只显示一个 Toast，新的消息替换旧的。
 */
public class SuningToast {
    private static Toast toast;

    public static void showMessage(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showMessage(Context context, int resId) {
        if (context == null) {
            return;
        }
        showMessage(context, context.getString(resId));
    }
}
