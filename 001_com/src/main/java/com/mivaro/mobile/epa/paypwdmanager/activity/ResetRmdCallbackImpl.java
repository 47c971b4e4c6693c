package com.mivaro.mobile.epa.paypwdmanager.activity;

import android.content.Intent;
import com.mivaro.mobile.epa.paypwdmanager.PayPwdManager;
import com.mivaro.mobile.epa.paypwdmanager.model.ResetPwdData;
import com.mivaro.mobile.epa.paypwdmanager.request.RmdHelper;
import com.mivaro.mobile.epa.paypwdmanager.util.ToastUtil;
import com.mivaro.mobile.epa.paypwdmanager.view.LoadingHelper;

/**
 * Shows the checks the server offers; one check starts at once, none leads to the no-method screen.
 */
final class ResetRmdCallbackImpl implements RmdHelper.RmdCallback {
    private final PayPwdResetRiskHomeActivity activity;

    ResetRmdCallbackImpl(PayPwdResetRiskHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResetPwdData data) {
        LoadingHelper.getInstance().dismiss();
        if (data.riskList.isEmpty()) {
            activity.startActivity(new Intent(activity, PayPwdNoMethodActivity.class));
            activity.finish();
        } else if (data.riskList.size() == 1) {
            activity.autoSelected = true;
            activity.riskCheck(data.riskList.get(0).getRiskCode());
        } else {
            activity.riskAdapter.setData(data.riskList);
            activity.riskAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFail(String code, String message) {
        LoadingHelper.getInstance().dismiss();
        if ("5015".equals(code)) {
            PayPwdManager.SetPayPwdCallback callback = PayPwdManager.getInstance().getSetPwdCallback();
            if (callback != null) {
                callback.onResult(PayPwdManager.SetPayPwdResult.NEED_LOGON, message);
            }
            activity.finish();
        } else {
            ToastUtil.show(message);
        }
    }
}
