package com.mivaro.fundunfreeze.view;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.mivaro.mobile.epa.kits.view.CustomAlertDialog;

/**
 * Dialogs of the fund unfreeze screens. show() takes the texts in a Bundle ("content",
 * "leftBtnTxt", "rightBtnTxt") and tells the listener set before which button was pressed.
 */
public class DialogUtils {
    private static DialogListener listener;

    public interface DialogListener {
        void onLeftClick();

        void onRightClick();
    }

    public static void setListener(DialogListener value) {
        listener = value;
    }

    public static void setClickListener(DialogListener value) {
        listener = value;
    }

    public static DialogFragment show(FragmentManager manager, Bundle args, boolean cancelable) {
        final DialogListener current = listener;
        return CustomAlertDialog.showAlert(manager, null, args.getString("content"),
                args.getString("leftBtnTxt"), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (current != null) {
                            current.onLeftClick();
                        }
                    }
                }, args.getString("rightBtnTxt"), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (current != null) {
                            current.onRightClick();
                        }
                    }
                }, cancelable);
    }

    public static DialogFragment showMessage(String message, String leftText, String rightText, View.OnClickListener leftListener,
                                             View.OnClickListener rightListener, FragmentManager manager, boolean cancelable) {
        return CustomAlertDialog.showAlert(manager, null, message, TextUtils.isEmpty(leftText) ? null : leftText, leftListener,
                TextUtils.isEmpty(rightText) ? null : rightText, rightListener, cancelable);
    }
}
