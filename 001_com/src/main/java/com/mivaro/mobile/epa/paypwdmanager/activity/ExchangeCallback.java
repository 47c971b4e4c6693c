package com.mivaro.mobile.epa.paypwdmanager.activity;

import com.mivaro.mobile.epa.paypwdmanager.net.RmdHelper;
import com.mivaro.mobile.epa.paypwdmanager.util.ToastUtil;

/**
 * Random number result of the manager screen: a failure ends the flow.
 */
final class ExchangeCallback implements RmdHelper.RmdCallback {
    private final PayPwdManagerActivity activity;

    ExchangeCallback(PayPwdManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String message) {
        if (!success) {
            ToastUtil.show(message);
            activity.finish();
        }
    }
}
