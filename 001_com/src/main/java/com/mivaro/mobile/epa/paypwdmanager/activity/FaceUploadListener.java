package com.mivaro.mobile.epa.paypwdmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import com.mivaro.mobile.epa.paypwdmanager.net.FaceUploadHelper;
import com.mivaro.mobile.epa.paypwdmanager.util.ToastUtil;
import com.mivaro.mobile.epa.paypwdmanager.view.LoadingHelper;

/**
 * The face matched: the user types the new password, which comes back for setting.
 */
final class FaceUploadListener implements FaceUploadHelper.UploadCallback {
    private final PayPwdFaceShootGuideActvity activity;

    FaceUploadListener(PayPwdFaceShootGuideActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String faceValidateId) {
        LoadingHelper.getInstance().dismiss();
        if (activity.extras == null) {
            activity.extras = new Bundle();
        }
        activity.extras.putString("faceValidateId", faceValidateId);
        Intent intent = new Intent(activity, PayPwdSetActivity.class);
        intent.putExtra("isManual", true);
        activity.startActivityForResult(intent, activity.requestCodePayPwd);
    }

    @Override
    public void onFail(String code, String message) {
        LoadingHelper.getInstance().dismiss();
        ToastUtil.show(message);
    }
}
