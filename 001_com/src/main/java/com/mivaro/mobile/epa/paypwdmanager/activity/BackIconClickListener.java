package com.mivaro.mobile.epa.paypwdmanager.activity;

import android.view.View;

/**
 * The back icon leaves the screen the way the back key does.
 */
final class BackIconClickListener implements View.OnClickListener {
    private final PayPwdSetActivity activity;

    BackIconClickListener(PayPwdSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
