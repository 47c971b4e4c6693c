package com.mivaro.mobile.epa.paypwdmanager.activity;

import android.content.Intent;
import com.mivaro.mobile.epa.paypwdmanager.net.FaceVerifyHelper;
import com.mivaro.mobile.epa.paypwdmanager.util.ToastUtil;
import com.mivaro.mobile.epa.paypwdmanager.view.LoadingHelper;

/**
 * The password was set after the face check: the success screen follows.
 */
final class FaceVerifyListener implements FaceVerifyHelper.VerifyCallback {
    private final PayPwdFaceShootGuideActvity activity;

    FaceVerifyListener(PayPwdFaceShootGuideActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        LoadingHelper.getInstance().dismiss();
        activity.startActivityForResult(new Intent(activity, PayPwdSubmitSuccessActivity.class), activity.requestCodeFace);
    }

    @Override
    public void onFail(String code, String message) {
        LoadingHelper.getInstance().dismiss();
        ToastUtil.show(message);
    }
}
