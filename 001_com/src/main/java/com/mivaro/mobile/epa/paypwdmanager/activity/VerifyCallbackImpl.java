package com.mivaro.mobile.epa.paypwdmanager.activity;

import com.mivaro.mobile.epa.kits.utils.ToastUtils;
import com.mivaro.mobile.epa.kits.view.LoadingHelper;
import com.mivaro.mobile.epa.paypwdmanager.model.PayPwdVerifier;

/**
 * The code was right: keeps its check id and asks what comes next.
 */
final class VerifyCallbackImpl implements PayPwdVerifier.VerifyCallback {
    private final PayPwdSmsVerifyActivity activity;

    VerifyCallbackImpl(PayPwdSmsVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String smsValidateId) {
        activity.params.putString("smsValidateId", smsValidateId);
        activity.params.putString("contactPhone", activity.phoneNumber);
        activity.checkPayPwdStatus();
    }

    @Override
    public void onFail(String code, String message) {
        LoadingHelper.getInstance().dismiss();
        ToastUtils.show(message);
    }
}
