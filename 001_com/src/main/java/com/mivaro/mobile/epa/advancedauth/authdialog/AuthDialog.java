package com.mivaro.mobile.epa.advancedauth.authdialog;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;

import com.mivaro.mobile.epa.kits.view.CustomAlertDialog;

/**
 * The one dialog of the advanced authentication: a message, an optional title and up to two
 * buttons; a null listener only closes it.
 */
public class AuthDialog {
    private static DialogFragment current;

    public static void show(String message, String leftText, String rightText, View.OnClickListener leftListener,
                            View.OnClickListener rightListener, FragmentManager manager) {
        show(message, leftText, rightText, leftListener, rightListener, manager, true, null);
    }

    public static void show(String message, String leftText, String rightText, View.OnClickListener leftListener,
                            View.OnClickListener rightListener, FragmentManager manager, boolean cancelable) {
        show(message, leftText, rightText, leftListener, rightListener, manager, cancelable, null);
    }

    public static void show(String message, String leftText, String rightText, View.OnClickListener leftListener,
                            View.OnClickListener rightListener, FragmentManager manager, boolean cancelable, String title) {
        current = CustomAlertDialog.showAlert(manager, title, message, TextUtils.isEmpty(leftText) ? null : leftText, leftListener,
                TextUtils.isEmpty(rightText) ? null : rightText, rightListener, cancelable);
    }

    public static void dismiss() {
        if (current != null) {
            current.dismissAllowingStateLoss();
            current = null;
        }
    }
}
