package com.mivaro.mobile.login.register.ui;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Asks whether the code may be read out in a phone call instead of an SMS; confirming tells the
 * listener.
 */
public class VoiceCodeDialog {
    private final AlertDialog dialog;
    private VoiceCodeDialogListener listener;

    public interface VoiceCodeDialogListener {
        void onConfirm();
    }

    public VoiceCodeDialog(Context context) {
        dialog = new AlertDialog.Builder(context)
                .setMessage("验证码将以电话语音形式通知您，请注意接听")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> {
                    if (listener != null) {
                        listener.onConfirm();
                    }
                })
                .create();
    }

    public void setVoiceCodeDialogListener(VoiceCodeDialogListener value) {
        listener = value;
    }

    public void show() {
        dialog.show();
    }
}
