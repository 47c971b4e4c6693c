package com.mivaro.mobile.epa.paypwdmanager.activity;

import android.view.View;

/**
 * Counts the 60 seconds before another code may be sent, once a second.
 */
final class CountDownRunnable implements Runnable {
    private final PayPwdSmsVerifyActivity activity;

    CountDownRunnable(PayPwdSmsVerifyActivity activity) {
        this.activity = activity;
    }

    private int seconds = 60;

    @Override
    public void run() {
        if (seconds <= 0) {
            seconds = 60;
            activity.sendState = "1";
            activity.countDownFrame.setVisibility(View.GONE);
            activity.getSmsButton.setVisibility(View.VISIBLE);
            activity.getSmsButton.setEnabled(true);
            return;
        }
        activity.sendState = "0";
        activity.countDownText.setText(seconds + "s");
        seconds--;
        activity.handler.postDelayed(this, 1000);
    }
}
