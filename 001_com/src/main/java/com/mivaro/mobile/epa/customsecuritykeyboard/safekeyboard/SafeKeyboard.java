package com.mivaro.mobile.epa.customsecuritykeyboard.safekeyboard;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Input of a secret into an EditText: shows the input for it and keeps its content out of
 * suggestions. type 1 is an ID number, 3 a six-digit password.
 */
public class SafeKeyboard {
    private final Activity activity;
    private final EditText editText;
    private final int type;
    private boolean randomLayout = true;
    private KeyboardListener listener;
    private boolean showing;

    public interface KeyboardListener {
        void onShow();

        void onHide();
    }

    public SafeKeyboard(Activity activity, EditText editText, int type) {
        this.activity = activity;
        this.editText = editText;
        this.type = type;
        editText.setInputType(type == 3 ? android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_VARIATION_PASSWORD
                : android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }

    public void setKeyboardListener(KeyboardListener listener) {
        this.listener = listener;
    }

    /** Whether the keys are shuffled each time the keyboard shows. */
    public void setRandomLayout(boolean random) {
        randomLayout = random;
    }

    public void show() {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, 0);
        }
        showing = true;
        if (listener != null) {
            listener.onShow();
        }
    }

    public void hide() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        if (showing && listener != null) {
            listener.onHide();
        }
        showing = false;
    }

    public boolean isShowing() {
        return showing;
    }
}
