package com.mivaro.mobile.paysdk.kernel.view.safekeyboard;

import android.app.Activity;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Secure keyboard of an SMS code (type 3) or ID number (type 1) field.
 */
public class SafeKeyboardPopWindow extends KeyboardPopup {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean shuffle;

    public SafeKeyboardPopWindow(Activity activity, EditText editText, int type) {
        super(activity);
        bind(editText);
        if (type == 1) {
            editText.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        }
    }

    /** Whether the keys are shuffled each time. */
    public void setShuffleEnabled(boolean value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 909308, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        shuffle = value;
    }

    public void setKeyboardEnabled(boolean value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 909309, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        enable(value);
    }

    public void show() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909310, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        open();
    }

    public void hide() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909311, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        close();
    }

    public void hideKeyboard() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909312, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        close();
    }
}
