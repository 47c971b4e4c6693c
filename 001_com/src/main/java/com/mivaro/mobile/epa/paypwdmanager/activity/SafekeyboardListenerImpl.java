package com.mivaro.mobile.epa.paypwdmanager.activity;

import com.mivaro.mobile.epa.customsecuritykeyboard.safekeyboard.SafeKeyboard;

/**
 * Keeps the password field in view while the secure keyboard shows.
 */
final class SafekeyboardListenerImpl implements SafeKeyboard.KeyboardListener {
    private final PayPwdSetActivity activity;

    SafekeyboardListenerImpl(PayPwdSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow() {
        activity.passwordInput.getEditText().requestFocus();
    }

    @Override
    public void onHide() {
    }
}
