package com.mivaro.mobile.epa.paypwdmanager.activity;

import com.mivaro.mobile.epa.paypwdmanager.util.ToastUtil;
import com.mivaro.mobile.faceid.face.FaceIdSdk;

/**
 * A captured face goes up under its capture token.
 */
final class FaceAuthCallback implements FaceIdSdk.FaceCallback {
    private final PayPwdFaceShootGuideActvity activity;

    FaceAuthCallback(PayPwdFaceShootGuideActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String token) {
        activity.uploadFaceImage(token);
    }

    @Override
    public void onFail(String message) {
        ToastUtil.show(message);
    }
}
