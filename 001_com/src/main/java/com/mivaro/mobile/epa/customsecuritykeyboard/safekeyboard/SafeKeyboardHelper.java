package com.mivaro.mobile.epa.customsecuritykeyboard.safekeyboard;

import android.app.Activity;
import android.widget.EditText;

/**
 * A secure keyboard bound to one field for the life of a screen.
 */
public class SafeKeyboardHelper {
    private SafeKeyboard keyboard;

    public SafeKeyboardHelper(Activity activity, EditText editText, int type) {
        keyboard = new SafeKeyboard(activity, editText, type);
    }

    public void show() {
        if (keyboard != null) {
            keyboard.show();
        }
    }

    public void release() {
        if (keyboard != null) {
            keyboard.hide();
            keyboard = null;
        }
    }
}
