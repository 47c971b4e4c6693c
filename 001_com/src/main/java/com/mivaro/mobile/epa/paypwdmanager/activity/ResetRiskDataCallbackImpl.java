package com.mivaro.mobile.epa.paypwdmanager.activity;

import com.mivaro.mobile.epa.riskcheckmanager.data.RiskDataHelper;

/**
 * Keeps the device data the risk check collected.
 */
final class ResetRiskDataCallbackImpl implements RiskDataHelper.RiskDataCallback {
    private final PayPwdResetRiskHomeActivity activity;

    ResetRiskDataCallbackImpl(PayPwdResetRiskHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRiskData(RiskDataHelper.RiskData data) {
        activity.riskCheckResult = data;
    }
}
