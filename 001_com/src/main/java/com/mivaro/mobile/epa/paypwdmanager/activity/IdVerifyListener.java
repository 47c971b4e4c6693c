package com.mivaro.mobile.epa.paypwdmanager.activity;

import android.os.Bundle;
import com.mivaro.mobile.epa.paypwdmanager.net.IdVerifyHelper;
import com.mivaro.mobile.epa.paypwdmanager.util.ToastUtil;
import com.mivaro.mobile.epa.paypwdmanager.view.LoadingHelper;

/**
 * The ID card matched: its check id goes on to the upload result screen.
 */
final class IdVerifyListener implements IdVerifyHelper.IdVerifyCallback {
    private final PayPwdIdVerifyGuideActivity activity;

    IdVerifyListener(PayPwdIdVerifyGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String idCardValidateId) {
        LoadingHelper.getInstance().dismiss();
        if (activity.extras == null) {
            activity.extras = new Bundle();
        }
        activity.extras.putString("IdCardValidateId", idCardValidateId);
        activity.goUploadSuccess();
    }

    @Override
    public void onFail(String code, String message) {
        LoadingHelper.getInstance().dismiss();
        ToastUtil.show(message);
    }
}
