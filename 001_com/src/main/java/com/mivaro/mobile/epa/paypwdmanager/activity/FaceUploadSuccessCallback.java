package com.mivaro.mobile.epa.paypwdmanager.activity;

import com.mivaro.mobile.epa.network.RequestManager;
import java.util.Map;

/**
 * The face picture is up: the server compares it with the ID card.
 */
final class FaceUploadSuccessCallback implements RequestManager.ResponseListener {
    private final PayPwdFaceShootGuideActvity activity;
    private final String token;

    FaceUploadSuccessCallback(PayPwdFaceShootGuideActvity activity, String token) {
        this.activity = activity;
        this.token = token;
    }

    @Override
    public void onSuccess(Map<String, String> response) {
        String idCardValidateId = activity.extras == null ? null : activity.extras.getString("IdCardValidateId");
        activity.faceUploadHelper.verifyFace(token, idCardValidateId, activity.faceUploadListener);
    }
}
