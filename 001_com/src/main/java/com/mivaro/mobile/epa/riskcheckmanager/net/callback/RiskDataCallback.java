package com.mivaro.mobile.epa.riskcheckmanager.net.callback;

import com.mivaro.mobile.epa.riskcheckmanager.data.RiskDataHelper;

/**
 * Receives the device data a risk check collected.
 */
public interface RiskDataCallback {
    void onRiskData(RiskDataHelper.RiskData data);
}
