package com.mivaro.mobile.epa.paypwdmanager.activity;

import com.mivaro.mobile.epa.paypwdmanager.view.PpmSimplePasswordEditText;
import java.util.List;

/**
 * Six digits typed: the first input is checked against the rules and the device facts, the second confirms it.
 */
final class PasswordInputListenerImpl implements PpmSimplePasswordEditText.OnPasswordListener {
    private final PayPwdSetActivity activity;

    PasswordInputListenerImpl(PayPwdSetActivity activity) {
        this.activity = activity;
    }

    static List<String[]> rules;

    @Override
    public void onPasswordComplete(String pwd) {
        if (activity.inputCount > 0) {
            activity.onPasswordEntered(pwd);
            return;
        }
        if (rules != null) {
            for (String[] rule : rules) {
                if (PayPwdSetActivity.matchPattern(rule[0], pwd)) {
                    activity.keyboardListener.onCheck(pwd, false, rule[1]);
                    return;
                }
            }
        }
        if (PayPwdSetActivity.containsDeviceInfo1(pwd) || PayPwdSetActivity.containsDeviceInfo2(pwd)) {
            activity.keyboardListener.onCheck(pwd, false, "支付密码不能与设备信息相同");
            return;
        }
        activity.keyboardListener.onCheck(pwd, true, null);
    }
}
