package com.mivaro.mobile.epa.paypwdmanager.activity;

import android.view.View;

/**
 * "Later" closes the offer without opening fingerprint pay.
 */
final class LaterClickListener implements View.OnClickListener {
    private final PayPwdFPOpenActivity activity;

    LaterClickListener(PayPwdFPOpenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
