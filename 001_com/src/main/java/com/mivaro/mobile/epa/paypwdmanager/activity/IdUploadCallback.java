package com.mivaro.mobile.epa.paypwdmanager.activity;

import com.mivaro.mobile.epa.network.RequestManager;
import java.util.Map;

/**
 * The card pictures are up: the server checks them against the account's owner.
 */
final class IdUploadCallback implements RequestManager.ResponseListener {
    private final PayPwdIdVerifyGuideActivity activity;
    private final String token;

    IdUploadCallback(PayPwdIdVerifyGuideActivity activity, String token) {
        this.activity = activity;
        this.token = token;
    }

    @Override
    public void onSuccess(Map<String, String> response) {
        activity.cachedId = token;
        String smsValidateId = activity.extras == null ? null : activity.extras.getString("smsValidateId");
        activity.verifyHelper.verifyId(token, smsValidateId, activity.verifyListener);
    }
}
