package com.mivaro.mobile.epa.paypwdmanager.activity;

import android.text.Editable;
import android.text.TextWatcher;
import com.mivaro.mobile.epa.paypwdmanager.R;

/**
 * The next button works once a code is typed.
 */
final class PayPwdEditText2TextWatcher implements TextWatcher {
    private final PayPwdSmsVerifyActivity activity;

    PayPwdEditText2TextWatcher(PayPwdSmsVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.findViewById(R.id.next_btn).setEnabled(s.toString().trim().length() > 0);
    }
}
