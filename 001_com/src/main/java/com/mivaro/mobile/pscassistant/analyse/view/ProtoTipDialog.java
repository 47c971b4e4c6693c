package com.mivaro.mobile.pscassistant.analyse.view;

import android.app.AlertDialog;
import android.content.Context;

import com.mivaro.mobile.pscassistant.R;

/**
 * 出样说明
 */
public class ProtoTipDialog {
    private final AlertDialog dialog;

    public ProtoTipDialog(Context context, String tip) {
        dialog = new AlertDialog.Builder(context)
                .setMessage(tip)
                .setPositiveButton(R.string.known, null)
                .create();
    }

    public void show() {
        dialog.show();
    }
}
