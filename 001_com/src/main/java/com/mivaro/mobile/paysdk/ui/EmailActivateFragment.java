package com.mivaro.mobile.paysdk.ui;

/**
 * Completing the pay account: 激活账户.
 */
public class EmailActivateFragment extends ActivateFragmentBase {

    @Override
    String way() {
        return "activate";
    }

    @Override
    String title() {
        return "激活账户";
    }
}
