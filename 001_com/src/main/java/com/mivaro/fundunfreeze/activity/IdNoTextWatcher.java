package com.mivaro.fundunfreeze.activity;

import android.text.Editable;
import android.text.TextWatcher;
import com.mivaro.fundunfreeze.util.ViewStateUtils;

/**
 * OK works once a whole ID number (18 characters) is typed.
 */
final class IdNoTextWatcher implements TextWatcher {
    private final FundUnfreezeIDCardVerifyActivity activity;

    IdNoTextWatcher(FundUnfreezeIDCardVerifyActivity activity) {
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
        ViewStateUtils.setButtonEnabled(activity, activity.okButton, s.toString().trim().length() == 18);
    }
}
