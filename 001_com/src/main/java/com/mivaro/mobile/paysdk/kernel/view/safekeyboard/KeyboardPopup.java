package com.mivaro.mobile.paysdk.kernel.view.safekeyboard;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * The pay screens' secure number keyboard bound to one field: shows and hides the input for it,
 * can be switched off while a payment runs, and limits the length typed.
 */
public class KeyboardPopup {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected final Activity activity;
    protected EditText editText;
    private boolean enabled = true;
    private boolean showing;

    public KeyboardPopup(Activity activity) {
        this.activity = activity;
    }

    public void bind(EditText field) {
        if (PatchProxy.proxy(new Object[]{field}, this, changeQuickRedirect, false, 909301, new Class[]{EditText.class}, Void.TYPE).isSupported) {
            return;
        }
        editText = field;
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    public void limit(int maxLength) {
        if (PatchProxy.proxy(new Object[]{maxLength}, this, changeQuickRedirect, false, 909302, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (editText != null) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
    }

    public void enable(boolean value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 909303, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        enabled = value;
    }

    public void open() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909304, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (!enabled || editText == null || activity == null) {
            return;
        }
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, 0);
        }
        showing = true;
    }

    public void close() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909305, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (editText != null && activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
        showing = false;
    }

    public boolean isShowing() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909306, new Class[]{}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return showing;
    }
}
