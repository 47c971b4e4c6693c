package com.mivaro.mobile.epa.paypwdmanager.activity;

import android.content.Intent;
import android.view.View;

/**
 * Manual service: shows the state of the application for a manual review.
 */
final class ManualLayoutClickListener implements View.OnClickListener {
    private final PayPwdResetRiskHomeActivity activity;

    ManualLayoutClickListener(PayPwdResetRiskHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity, PayPwdManualReviewStatusActivity.class), activity.requestCode);
    }
}
