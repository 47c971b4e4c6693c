package com.mivaro.mobile.epa.paypwdmanager.activity;

import android.app.Activity;
import com.mivaro.mobile.epa.paypwdmanager.util.FingerprintPayHelper;

/**
 * Fingerprint pay already open: nothing to offer, the screen closes.
 */
final class FpOpenListener implements FingerprintPayHelper.FpCallback {
    private final PayPwdFPOpenActivity activity;

    FpOpenListener(PayPwdFPOpenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStatus(boolean opened) {
        if (opened) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    @Override
    public void onError(String message) {
        activity.finish();
    }
}
