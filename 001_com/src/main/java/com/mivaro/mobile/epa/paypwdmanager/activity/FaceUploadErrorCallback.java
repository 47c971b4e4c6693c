package com.mivaro.mobile.epa.paypwdmanager.activity;

import com.mivaro.mobile.epa.network.RequestManager;
import com.mivaro.mobile.epa.paypwdmanager.util.ToastUtil;
import com.mivaro.mobile.epa.paypwdmanager.view.LoadingHelper;

/**
 * The face picture did not go up: its message is shown.
 */
final class FaceUploadErrorCallback implements RequestManager.ErrorListener {
    private final PayPwdFaceShootGuideActvity activity;

    FaceUploadErrorCallback(PayPwdFaceShootGuideActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        LoadingHelper.getInstance().dismiss();
        ToastUtil.show(message);
    }
}
