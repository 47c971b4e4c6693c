package com.mivaro.mobile.paysdk.pay.common.utils.safekeyboard;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.paysdk.kernel.view.safekeyboard.KeyboardPopup;

/**
 * Secure keyboard of the credit payment's password field; its delete key deletes a digit.
 */
public class NewPaySafeKeyboardPopWindow extends KeyboardPopup {
    public static ChangeQuickRedirect changeQuickRedirect;
    private PayNewSafeKeyboard.OnDeleteClickedListener deleteListener;

    public NewPaySafeKeyboardPopWindow(Activity activity) {
        super(activity);
    }

    public void setBindedEditText(EditText field) {
        if (PatchProxy.proxy(new Object[]{field}, this, changeQuickRedirect, false, 909447, new Class[]{EditText.class}, Void.TYPE).isSupported) {
            return;
        }
        bind(field);
        field.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN && deleteListener != null) {
                    deleteListener.OnDeleteClicked();
                    return true;
                }
                return false;
            }
        });
    }

    /** type 3: six digits. */
    public void initNewSafeKeyboardType(int type) {
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 909448, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (type == 3) {
            limit(6);
        }
    }

    public void setOnDeleteClickedListener(PayNewSafeKeyboard.OnDeleteClickedListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 909449, new Class[]{PayNewSafeKeyboard.OnDeleteClickedListener.class}, Void.TYPE).isSupported) {
            return;
        }
        deleteListener = listener;
    }

    public void setEnablePopShow(boolean value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 909450, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        enable(value);
    }

    public void showPop() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909451, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        open();
    }

    public void dismiss() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909452, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        close();
    }
}
