package com.mivaro.mobile.epa.paypwdmanager.view;

import android.view.KeyEvent;
import android.view.View;

/**
 * A hardware delete key removes the last digit.
 */
class KeyListenerImpl implements View.OnKeyListener {
    private final PpmSimplePasswordEditText view;

    KeyListenerImpl(PpmSimplePasswordEditText view) {
        this.view = view;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            view.onDigitDeleted();
            return true;
        }
        return false;
    }
}
