package com.mivaro.mobile.epa.paypwdmanager.activity;

import com.mivaro.mobile.epa.paypwdmanager.util.ToastUtil;
import com.mivaro.mobile.epa.paypwdmanager.verify.VerifyHelper;

/**
 * Shows why a verification failed.
 */
final class SetResultListenerImpl implements VerifyHelper.ResultListener {
    private final PayPwdSetRiskHomeActivity activity;

    SetResultListenerImpl(PayPwdSetRiskHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String message) {
        if (!success) {
            ToastUtil.show(message);
        }
    }
}
