package com.mivaro.mobile.paysdk;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

/**
 * The security settings' confirmation dialog: the same two-button dialog as ConfirmDialog.
 */
public class DialogUtil {

    public static void setLeftButtonText(Bundle bundle, String text) {
        ConfirmDialog.setLeftText(bundle, text);
    }

    public static void setRightButtonText(Bundle bundle, String text) {
        ConfirmDialog.setRightText(bundle, text);
    }

    public static void setLeftButtonListener(View.OnClickListener listener) {
        ConfirmDialog.setLeftListener(listener);
    }

    public static void setRightButtonListener(View.OnClickListener listener) {
        ConfirmDialog.setRightListener(listener);
    }

    public static void showDialog(FragmentManager manager, Bundle bundle) {
        ConfirmDialog.show(manager, bundle);
    }

    public static void dismissDialog() {
        ConfirmDialog.dismiss();
    }
}
