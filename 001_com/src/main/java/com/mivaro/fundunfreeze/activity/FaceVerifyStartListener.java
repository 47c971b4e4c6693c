package com.mivaro.fundunfreeze.activity;

import com.mivaro.mobile.epa.kits.utils.ToastUtils;
import com.mivaro.mobile.epa.kits.view.LoadingHelper;
import com.mivaro.mobile.faceid.sdk.FaceIdSdk;

/**
 * The face was captured: its frames go up for the unfreeze.
 */
final class FaceVerifyStartListener implements FaceIdSdk.FaceVerifyListener {
    private final FundUnfreezeFaceVerifyActivity activity;

    FaceVerifyStartListener(FundUnfreezeFaceVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        LoadingHelper.getInstance().show(activity);
        activity.requestUnfreeze(FaceIdSdk.getToken());
    }

    @Override
    public void onFail(String message) {
        ToastUtils.show(message);
    }
}
