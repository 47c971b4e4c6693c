package com.mivaro.mobile.epa.paypwdmanager.activity;

import android.view.View;
import com.mivaro.mobile.epa.kits.utils.ToastUtils;
import com.mivaro.mobile.epa.kits.view.LoadingHelper;
import com.mivaro.mobile.epa.paypwdmanager.model.SmsSender;

/**
 * The code was sent: the send button waits out the countdown.
 */
final class SendSmsCallbackImpl implements SmsSender.SendSmsCallback {
    private final PayPwdSmsVerifyActivity activity;

    SendSmsCallbackImpl(PayPwdSmsVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        LoadingHelper.getInstance().dismiss();
        ToastUtils.show("验证码已发送");
        activity.getSmsButton.setEnabled(false);
        activity.getSmsButton.setVisibility(View.GONE);
        activity.countDownFrame.setVisibility(View.VISIBLE);
        activity.handler.post(activity.countDownRunnable);
    }

    @Override
    public void onFail(String code, String message) {
        LoadingHelper.getInstance().dismiss();
        ToastUtils.show(message);
    }
}
