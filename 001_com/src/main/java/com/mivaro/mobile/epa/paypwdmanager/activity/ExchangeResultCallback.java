package com.mivaro.mobile.epa.paypwdmanager.activity;

import com.mivaro.mobile.epa.exchangerandomnum.ExchangeRmdNumUtil;
import com.mivaro.mobile.epa.exchangerandomnum.model.ExchangeRmdNumInfo;
import com.mivaro.mobile.epa.paypwdmanager.PayPwdManager;
import com.mivaro.mobile.epa.paypwdmanager.util.ToastUtil;

/**
 * Once the pay session is open, asks for the account's pay password state; otherwise ends the flow with NEED_LOGON or FAIL.
 */
final class ExchangeResultCallback implements ExchangeRmdNumUtil.ResultListener {
    private final PayPwdManagerActivity activity;

    ExchangeResultCallback(PayPwdManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ExchangeRmdNumUtil.ExchangeRmdNumResult result, ExchangeRmdNumInfo info, String responseMessage) {
        if (result == ExchangeRmdNumUtil.ExchangeRmdNumResult.SUCCESS) {
            activity.exchangeNum = info.getRmdNum();
            activity.checkHelper.queryPwdStatus(activity.checkListener);
            return;
        }
        PayPwdManager.SetPayPwdCallback callback = PayPwdManager.getInstance().getSetPwdCallback();
        if (result == ExchangeRmdNumUtil.ExchangeRmdNumResult.NEED_LOGON) {
            if (callback != null) {
                callback.onResult(PayPwdManager.SetPayPwdResult.NEED_LOGON, responseMessage);
            }
        } else {
            ToastUtil.show(responseMessage);
            if (callback != null) {
                callback.onResult(PayPwdManager.SetPayPwdResult.FAIL, responseMessage);
            }
        }
        activity.finish();
    }
}
