package com.mivaro.mobile.epa.paypwdmanager.activity;

import com.mivaro.mobile.epa.paypwdmanager.request.SetPayPwdRequest;
import com.mivaro.mobile.epa.paypwdmanager.view.LoadingHelper;
import java.util.List;

/**
 * Keeps the password rules for checking the first input; without them only the device check runs.
 */
final class SetPwdListenerImpl implements SetPayPwdRequest.PwdRuleListener {
    private final PayPwdSetActivity activity;

    SetPwdListenerImpl(PayPwdSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRules(List<String[]> rules) {
        LoadingHelper.getInstance().dismiss();
        PasswordInputListenerImpl.rules = rules;
    }

    @Override
    public void onFail(String code, String message) {
        LoadingHelper.getInstance().dismiss();
        PasswordInputListenerImpl.rules = null;
        if ("5015".equals(code)) {
            activity.setResult(1024);
            activity.finish();
        }
    }
}
