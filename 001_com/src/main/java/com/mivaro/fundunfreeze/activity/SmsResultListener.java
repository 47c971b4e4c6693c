package com.mivaro.fundunfreeze.activity;

import com.mivaro.fundunfreeze.R;
import com.mivaro.fundunfreeze.task.SmsCheckTask;
import com.mivaro.mobile.epa.kits.utils.ToastUtils;
import com.mivaro.mobile.epa.kits.view.LoadingHelper;

/**
 * Result of a card submission from this screen: a refusal shows its message.
 */
final class SmsResultListener implements SmsCheckTask.SmsCheckCallback {
    private final FundUnfreezeIDCardVerifyActivity activity;

    SmsResultListener(FundUnfreezeIDCardVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIdCardResult(String result) {
        LoadingHelper.getInstance().dismiss();
        if (!"0000".equals(result)) {
            ToastUtils.show(activity.getString(R.string.fuf_idcard_info_fail));
        }
    }

    @Override
    public void onFailureMessage(String message) {
        LoadingHelper.getInstance().dismiss();
        ToastUtils.show(message);
    }
}
