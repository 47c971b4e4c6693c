package com.mivaro.mobile.paysdk;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

/**
 * The first cashier's two-button dialog: "content" and the button texts come in the Bundle, the
 * buttons' actions are set before it is shown. One is shown at a time.
 */
public class ConfirmDialog {
    private static final String LEFT = "leftTxt";
    private static final String RIGHT = "rightTxt";
    private static Shown current;
    private static View.OnClickListener leftListener;
    private static View.OnClickListener rightListener;

    public static void setLeftText(Bundle bundle, String text) {
        bundle.putString(LEFT, text);
    }

    public static void setRightText(Bundle bundle, String text) {
        bundle.putString(RIGHT, text);
    }

    public static void setLeftListener(View.OnClickListener listener) {
        leftListener = listener;
    }

    public static void setRightListener(View.OnClickListener listener) {
        rightListener = listener;
    }

    public static DialogFragment show(FragmentManager manager, Bundle bundle) {
        dismiss();
        current = new Shown();
        current.setArguments(bundle);
        current.show(manager, "ConfirmDialog");
        return current;
    }

    public static void dismiss() {
        if (current != null) {
            current.dismissAllowingStateLoss();
            current = null;
        }
    }

    /** The dialog on screen. */
    public static class Shown extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            current = this;
            Bundle args = getArguments();
            final View.OnClickListener left = leftListener;
            final View.OnClickListener right = rightListener;
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setMessage(args.getString("content"));
            if (args.getString(LEFT) != null) {
                builder.setNegativeButton(args.getString(LEFT), (dialog, which) -> {
                    if (left != null) {
                        left.onClick(null);
                    }
                });
            }
            if (args.getString(RIGHT) != null) {
                builder.setPositiveButton(args.getString(RIGHT), (dialog, which) -> {
                    if (right != null) {
                        right.onClick(null);
                    }
                });
            }
            setCancelable(false);
            return builder.create();
        }
    }
}
