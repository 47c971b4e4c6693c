/*
 * A static helper that closes the soft keyboard for an activity, using the window token of the
 * view that currently has focus.
 */
package com.mivaro.mobile.pscassistant.workbench.storagemanage.custom;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Describe : 关闭软键盘
 */

public class SoftInputUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * activity must be non-null; nothing is hidden when the window's softInputMode equals
     * SOFT_INPUT_STATE_HIDDEN or when no view has focus.
     */
    public static void hideKeyboard(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null,
                changeQuickRedirect, true, 29891, new Class[]{Activity.class}, void.class).isSupported) {
            return;
        }
        InputMethodManager inputManger = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //得到InputMethodManager的实例
        if (activity.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            // A focused view supplies the window token that hideSoftInputFromWindow needs, and
            // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
            if (activity.getCurrentFocus() != null)
                inputManger.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
