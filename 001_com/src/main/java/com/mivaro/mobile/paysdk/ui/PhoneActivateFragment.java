package com.mivaro.mobile.paysdk.ui;

/**
 * Completing the pay account: 绑定手机号.
 */
public class PhoneActivateFragment extends ActivateFragmentBase {

    @Override
    String way() {
        return "bindPhone";
    }

    @Override
    String title() {
        return "绑定手机号";
    }
}
