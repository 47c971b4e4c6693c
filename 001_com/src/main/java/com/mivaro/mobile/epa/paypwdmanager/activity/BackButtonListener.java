package com.mivaro.mobile.epa.paypwdmanager.activity;

import android.view.View;

/**
 * The back icon leaves the screen the way the back key does.
 */
final class BackButtonListener implements View.OnClickListener {
    private final PayPwdManagerActivity activity;

    BackButtonListener(PayPwdManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
