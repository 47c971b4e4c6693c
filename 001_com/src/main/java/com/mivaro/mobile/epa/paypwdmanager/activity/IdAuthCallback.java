package com.mivaro.mobile.epa.paypwdmanager.activity;

import com.mivaro.mobile.epa.paypwdmanager.util.ToastUtil;
import com.mivaro.mobile.faceid.idcard.IdCardSdk;

/**
 * A scanned ID card goes up under its scan token.
 */
final class IdAuthCallback implements IdCardSdk.IdCardCallback {
    private final PayPwdIdVerifyGuideActivity activity;

    IdAuthCallback(PayPwdIdVerifyGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String token) {
        activity.uploadIdImages(token);
    }

    @Override
    public void onFail(String message) {
        ToastUtil.show(message);
    }
}
