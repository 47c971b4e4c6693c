package com.mivaro.mobile.epa.kits.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.epa.kits.AppContextHolder;

/**
 * Short toasts for the pay screens; an empty message shows nothing.
 */
public class ToastUtil2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void show(Context context, String message) {
        if (PatchProxy.proxy(new Object[]{context, message}, null, changeQuickRedirect, true, 909049, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int resId) {
        if (PatchProxy.proxy(new Object[]{context, resId}, null, changeQuickRedirect, true, 909050, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (context != null) {
            show(context, context.getString(resId));
        }
    }

    public static void show(String message) {
        if (PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 909051, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        show(AppContextHolder.getContext(), message);
    }

    public static void showToast(String message) {
        if (PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 909052, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        show(message);
    }

    public static void showToast(int resId) {
        if (PatchProxy.proxy(new Object[]{resId}, null, changeQuickRedirect, true, 909053, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        show(AppContextHolder.getContext(), resId);
    }

    public static void showMessage(String message) {
        if (PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 909054, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        show(message);
    }
}
