package com.mivaro.mobile.ucwv.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.mivaro.mobile.R;

/**
 * 拨号确认：显示号码，确认后打开系统拨号界面（号码已填好）。
 */
public class DialNumberDialog {
    private final Context context;
    private final String number;

    public DialNumberDialog(Context context, String number) {
        this.context = context;
        this.number = number;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setMessage(number)
                .setNegativeButton(R.string.ucwv_dial_cancel, null)
                .setPositiveButton(R.string.ucwv_dial_call, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
                        if (!(context instanceof android.app.Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intent);
                    }
                })
                .show();
    }
}
