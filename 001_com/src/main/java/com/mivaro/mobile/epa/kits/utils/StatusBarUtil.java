/*
 * Colors the Android status bar of an activity, or of a dialog fragment's dialog, on API 21 and
 * later, and lets content draw beneath it. The transparent variants pass color 0 to the matching
 * setStatusBarColor, and on older versions every method does nothing.
 */
package com.mivaro.mobile.epa.kits.utils;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StatusBarUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 设置5.0以上的沉浸式
     */
    public static void setStatusBarTransparent(Activity activity) {
        if (!PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 7619,
                new Class[]{Activity.class}, Void.TYPE).isSupported) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 0 as an ARGB int is fully transparent, so the status bar shows whatever the
                // layout draws under it.
                setStatusBarColor(activity, 0);
            }
        }
    }

    public static void setStatusBarTransparent(DialogFragment dialog) {
        if (!PatchProxy.proxy(new Object[]{dialog}, null, changeQuickRedirect, true, 7620,
                new Class[]{DialogFragment.class}, Void.TYPE).isSupported) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setStatusBarColor(dialog, 0);
            }
        }
    }

    /**
     * Requires a non-null activity that has a window, since the activity is used without a null
     * check.
     */
    public static void setStatusBarColor(Activity activity, int color) {
        if (!PatchProxy.proxy(new Object[]{activity, new Integer(color)}, null, changeQuickRedirect, true, 7621,
                new Class[]{Activity.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // 只有 5.0 以上才能设置这些
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //由window绘制系统栏背景
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //取消半透明状态栏
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                // setSystemUiVisibility replaces the whole flag set, so flags set earlier on the
                // decor view are cleared. LAYOUT_FULLSCREEN extends the layout under the status
                // bar, which is what makes a transparent or tinted bar show content behind it.
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                activity.getWindow().getDecorView().setSystemUiVisibility(option);

                //设置颜色
                activity.getWindow().setStatusBarColor(color);
            }
        }
    }

    public static void setStatusBarColor(DialogFragment dialog, int color) {
        if (!PatchProxy.proxy(new Object[]{dialog, new Integer(color)}, null, changeQuickRedirect, true, 7622,
                new Class[]{DialogFragment.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // 只有 5.0 以上才能设置这些
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // A null fragment is skipped silently. getDialog() must already return the dialog,
                // so call this only after the fragment has created it.
                if (dialog == null) {
                    return;
                }
                //由window绘制系统栏背景
                dialog.getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //取消半透明状态栏
                dialog.getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                // As in the activity variant, this replaces every earlier system UI flag on the
                // dialog's decor view and lets its content extend under the status bar.
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                dialog.getDialog().getWindow().getDecorView().setSystemUiVisibility(option);

                //设置颜色
                dialog.getDialog().getWindow().setStatusBarColor(color);
            }
        }
    }

}
