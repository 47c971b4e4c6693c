package com.mivaro.mobile.study.common.utils;

import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toast 工具类
 */
public class ToastUtil {

    private static Object synObj = new Object();
    /**
     * The last toast shown by showMessage. It is cancelled before the next one, so a new message
     * replaces the old one instead of queueing behind it.
     */
    private volatile static Toast toast = null;

    public static void showMessage(Context act, String msg) {
        showMessage(act, msg, Toast.LENGTH_SHORT);
    }

    public static void showMessage(Context act, String msg, int len) {
        // A Toast cannot be created on a thread without a Looper. Looper.loop() then blocks this
        // thread until its looper quits.
        if (Looper.myLooper() == null) {
            Looper.prepare();
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(act, null, len);
            toast.setText(msg);
            show();
            Looper.loop();
        }else{
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(act, null, len);
            toast.setText(msg);
            show();
        }
    }

    private static void show() {
        synchronized (synObj) {
            toast.show();
        }
    }

    /**
     * 居中Toast
     */
    public static void showCenterMsg(Context act, String msg) {
        // This toast is held locally, so showMessage never cancels it and it queues with the
        // others.
        Toast toast;
        if (Looper.myLooper() == null) {
            Looper.prepare();
            toast = Toast.makeText(act, msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            Looper.loop();
        }else{
            toast = Toast.makeText(act, msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

        }
    }


}
