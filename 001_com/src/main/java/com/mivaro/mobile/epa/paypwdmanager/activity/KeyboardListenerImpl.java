package com.mivaro.mobile.epa.paypwdmanager.activity;

import com.mivaro.mobile.epa.paypwdmanager.request.SetPayPwdRequest;

/**
 * A password that keeps the rules is taken; one that breaks them shows the rule's tip and starts over.
 */
final class KeyboardListenerImpl implements SetPayPwdRequest.PwdCheckListener {
    private final PayPwdSetActivity activity;

    KeyboardListenerImpl(PayPwdSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheck(String pwd, boolean passed, String tips) {
        if (passed) {
            activity.onPasswordEntered(pwd);
        } else {
            activity.showError(tips);
        }
    }
}
