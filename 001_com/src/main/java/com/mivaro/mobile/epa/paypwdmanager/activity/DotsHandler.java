package com.mivaro.mobile.epa.paypwdmanager.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Message 1000 moves the waiting dots on.
 */
final class DotsHandler extends Handler {
    private final PayPwdManagerActivity activity;

    DotsHandler(PayPwdManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1000) {
            activity.animateDots();
        }
    }
}
