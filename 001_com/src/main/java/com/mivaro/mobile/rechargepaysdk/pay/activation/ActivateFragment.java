package com.mivaro.mobile.rechargepaysdk.pay.activation;

/**
 * Completing the pay account: 激活账户.
 */
public class ActivateFragment extends ActivationFragment {
    public static final String tag = "ActivateFragment";
    @Override
    protected String way() {
        return "activate";
    }

    @Override
    protected String title() {
        return "激活账户";
    }
}
