package com.mivaro.fundunfreeze.activity;

import android.view.View;

/**
 * The back icon asks before leaving, as the back key does.
 */
final class SmsBackClickListener implements View.OnClickListener {
    private final FundUnfreezeSMSCheckActivity activity;

    SmsBackClickListener(FundUnfreezeSMSCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
