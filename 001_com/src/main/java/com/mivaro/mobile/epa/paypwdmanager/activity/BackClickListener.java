package com.mivaro.mobile.epa.paypwdmanager.activity;

import android.view.View;

/**
 * The back icon leaves the screen the way the back key does.
 */
final class BackClickListener implements View.OnClickListener {
    private final PayPwdFPOpenActivity activity;

    BackClickListener(PayPwdFPOpenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
