package com.mivaro.mobile.rechargepaysdk.pay.activation;

/**
 * Completing the pay account: 验证银行预留手机号.
 */
public class BankPhoneFragment extends ActivationFragment {

    @Override
    protected String way() {
        return "bankPhone";
    }

    @Override
    protected String title() {
        return "验证银行预留手机号";
    }
}
