package com.mivaro.mobile.rechargepaysdk.pay.activation;

/**
 * Completing the pay account: 绑定手机号.
 */
public class BindPhoneFragment extends ActivationFragment {

    @Override
    protected String way() {
        return "bindPhone";
    }

    @Override
    protected String title() {
        return "绑定手机号";
    }
}
