package com.mivaro.mobile.paysdk.pay.common.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Six-digit pay password input of the credit payment: when six digits are in, the listener gets
 * them.
 */
public class SecurityPasswordEditText extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final EditText editText;
    private SecurityEditCompleListener listener;

    public interface SecurityEditCompleListener {
        void onNumCompleted(String psw);
    }

    public SecurityPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 6 && listener != null) {
                    listener.onNumCompleted(s.toString());
                }
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getSecurityEdit() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909464, new Class[]{}, EditText.class);
        if (proxyResult.isSupported) {
            return (EditText) proxyResult.result;
        }
        return editText;
    }

    public void setSecurityEditCompleListener(SecurityEditCompleListener value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 909465, new Class[]{SecurityEditCompleListener.class}, Void.TYPE).isSupported) {
            return;
        }
        listener = value;
    }

    /** Deletes the last digit. */
    public void delTextValue() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909466, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        Editable text = editText.getText();
        if (text.length() > 0) {
            text.delete(text.length() - 1, text.length());
        }
    }

    public void clearSecurityEdit() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909467, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        editText.setText("");
    }
}
