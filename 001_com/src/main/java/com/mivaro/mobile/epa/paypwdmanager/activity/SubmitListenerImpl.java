package com.mivaro.mobile.epa.paypwdmanager.activity;

import android.app.Activity;
import com.mivaro.mobile.epa.paypwdmanager.request.SetPayPwdRequest;
import com.mivaro.mobile.epa.paypwdmanager.view.LoadingHelper;

/**
 * The new password was set: the screen closes with RESULT_OK; an expired login closes it with 1024, any other refusal shows its message.
 */
final class SubmitListenerImpl implements SetPayPwdRequest.SubmitListener {
    private final PayPwdSetActivity activity;

    SubmitListenerImpl(PayPwdSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        LoadingHelper.getInstance().dismiss();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onFail(String code, String message) {
        LoadingHelper.getInstance().dismiss();
        if ("5015".equals(code)) {
            activity.setResult(1024);
            activity.finish();
        } else {
            activity.showError(message);
        }
    }
}
