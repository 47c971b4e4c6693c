package com.mivaro.mobile.study.common.utils;

import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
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
        // thread until the toast leaves the window, which quits its looper.
        if (Looper.myLooper() == null) {
            Looper.prepare();
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(act, null, len);
            toast.setText(msg);
            toast.getView().addOnAttachStateChangeListener(new QuitLooperOnDetach());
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
            toast.getView().addOnAttachStateChangeListener(new QuitLooperOnDetach());
            toast.show();
            Looper.loop();
        }else{
            toast = Toast.makeText(act, msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

        }
    }

    /**
     * Quits the looper of the thread that made the toast once the toast's view leaves the window,
     * so Looper.loop() returns on a thread that had no looper of its own.
     */
    private static class QuitLooperOnDetach implements View.OnAttachStateChangeListener {
        @Override
        public void onViewAttachedToWindow(View v) {
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            Looper.myLooper().quit();
        }
    }
}
