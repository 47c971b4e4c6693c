package com.mivaro.mobile.paysdk.kernel.view.safekeyboard;

import android.app.Activity;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Secure keyboard of the single-click pay password; its delete key clears the password.
 */
public class SafeKeyboardPopWindow2 extends KeyboardPopup {
    public static ChangeQuickRedirect changeQuickRedirect;
    private PayNewSafeKeyboard.OnDeleteClickListener deleteListener;

    public SafeKeyboardPopWindow2(Activity activity) {
        super(activity);
    }

    public void attach(EditText field) {
        if (PatchProxy.proxy(new Object[]{field}, this, changeQuickRedirect, false, 909314, new Class[]{EditText.class}, Void.TYPE).isSupported) {
            return;
        }
        bind(field);
        field.setOnKeyListener(new android.view.View.OnKeyListener() {
            @Override
            public boolean onKey(android.view.View v, int keyCode, android.view.KeyEvent event) {
                if (keyCode == android.view.KeyEvent.KEYCODE_DEL && event.getAction() == android.view.KeyEvent.ACTION_DOWN && deleteListener != null) {
                    deleteListener.OnDeleteClicked();
                    return true;
                }
                return false;
            }
        });
    }

    public void setMaxLength(int maxLength) {
        if (PatchProxy.proxy(new Object[]{maxLength}, this, changeQuickRedirect, false, 909315, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        limit(maxLength);
    }

    public void setOnDeleteClickListener(PayNewSafeKeyboard.OnDeleteClickListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 909316, new Class[]{PayNewSafeKeyboard.OnDeleteClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        deleteListener = listener;
    }

    public void setEnable(boolean value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 909317, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        enable(value);
    }

    public void show() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909318, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        open();
    }

    public void dismiss() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909319, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        close();
    }
}
