package com.mivaro.mobile.paysdk.utils;

import android.content.Context;
import android.widget.Toast;

import com.mivaro.mobile.paysdk.CashierApplication;

/**
 * Short messages of the first cashier.
 */
public class MessageUtil {

    public static void showToast(Context context, String message) {
        if (context != null && message != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showMessage(String message) {
        showToast(CashierApplication.getInstance(), message);
    }
}
