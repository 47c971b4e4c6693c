package com.mivaro.mobile.epa.paypwdmanager.activity;

import android.view.View;

/**
 * Confirm opens fingerprint pay.
 */
final class ConfirmFpListener implements View.OnClickListener {
    private final PayPwdFPOpenActivity activity;

    ConfirmFpListener(PayPwdFPOpenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startFpPay();
    }
}
