package com.mivaro.mobile.epa.paypwdmanager.activity;

import com.mivaro.mobile.epa.paypwdmanager.PayPwdManager;
import com.mivaro.mobile.epa.paypwdmanager.R;
import com.mivaro.mobile.epa.paypwdmanager.util.ResUtil;
import com.mivaro.mobile.epa.paypwdmanager.util.ToastUtil;
import com.mivaro.mobile.epa.riskcheckmanager.RiskCheckManager;

/**
 * A refused risk check: the login has expired (NEED_LOGON, the flow ends), or the check failed or must change (its message is shown). A passed check goes on through the RiskCheckCallback.
 */
final class SetRiskResultCallbackImpl implements RiskCheckManager.RiskResultCallback {
    private final PayPwdSetRiskHomeActivity activity;

    SetRiskResultCallbackImpl(PayPwdSetRiskHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RiskCheckManager.RiskCheckResult result, String msg) {
        if (result == RiskCheckManager.RiskCheckResult.SUCCESS) {
            return;
        }
        if (result == RiskCheckManager.RiskCheckResult.NEED_LOGON) {
            PayPwdManager.SetPayPwdCallback callback = PayPwdManager.getInstance().getSetPwdCallback();
            if (callback != null) {
                callback.onResult(PayPwdManager.SetPayPwdResult.NEED_LOGON, msg);
            }
            ToastUtil.show(ResUtil.getString(R.string.ppm_sdk_needlogon));
            activity.finish();
            return;
        }
        ToastUtil.show(msg);
    }
}
