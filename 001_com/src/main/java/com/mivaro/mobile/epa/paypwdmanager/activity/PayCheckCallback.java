package com.mivaro.mobile.epa.paypwdmanager.activity;

import android.content.Intent;
import com.mivaro.mobile.epa.paypwdmanager.PayPwdManager;
import com.mivaro.mobile.epa.paypwdmanager.net.PayHelper;
import com.mivaro.mobile.epa.paypwdmanager.util.ToastUtil;

/**
 * Routes by the pay password state: a reset, or a setting over an existing password, goes to the list of checks; a first setting goes to its risk check.
 */
final class PayCheckCallback implements PayHelper.PayCallback {
    private final PayPwdManagerActivity activity;

    PayCheckCallback(PayPwdManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String pwdFlag, String riskCode) {
        Intent intent;
        if (activity.isReset || activity.flagOn.equals(pwdFlag)) {
            intent = new Intent(activity, PayPwdResetRiskHomeActivity.class);
            intent.putExtra("isReset", activity.isReset);
        } else {
            intent = new Intent(activity, PayPwdSetRiskHomeActivity.class);
            intent.putExtra("risk_code", riskCode);
        }
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onFail(String code, String message) {
        PayPwdManager.SetPayPwdCallback callback = PayPwdManager.getInstance().getSetPwdCallback();
        if (callback != null) {
            callback.onResult("5015".equals(code) ? PayPwdManager.SetPayPwdResult.NEED_LOGON : PayPwdManager.SetPayPwdResult.FAIL, message);
        }
        ToastUtil.show(message);
        activity.finish();
    }
}
