package com.mivaro.mobile.epa.paypwdmanager.activity;

import com.mivaro.mobile.epa.riskcheckmanager.RiskCheckManager;

/**
 * A passed risk check goes on to setting the password, with the session the check answered.
 */
final class SetRiskCheckCallbackImpl implements RiskCheckManager.RiskCheckCallback {
    private final PayPwdSetRiskHomeActivity activity;

    SetRiskCheckCallbackImpl(PayPwdSetRiskHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(String applicationName, String bizToken) {
        activity.startPayPwdSet(bizToken);
    }
}
