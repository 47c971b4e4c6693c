package com.mivaro.mobile.epa.paypwdmanager.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Moves each digit typed into the hidden field into the password and shows a dot for it.
 */
class DigitTextWatcher implements TextWatcher {
    private final PpmSimplePasswordEditText view;

    DigitTextWatcher(PpmSimplePasswordEditText view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 0) {
            return;
        }
        String typed = s.toString();
        s.clear();
        for (int i = 0; i < typed.length(); i++) {
            char c = typed.charAt(i);
            if (Character.isDigit(c) && view.pwdBuilder.length() < 6) {
                view.pwdBuilder.append(c);
                view.onDigitAdded();
            }
        }
    }
}
