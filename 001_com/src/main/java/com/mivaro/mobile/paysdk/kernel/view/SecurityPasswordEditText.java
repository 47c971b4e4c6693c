package com.mivaro.mobile.paysdk.kernel.view;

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
 * Six-digit pay password input: the digits are typed into one hidden-text field; when six are in,
 * the listener gets them.
 */
public class SecurityPasswordEditText extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final EditText editText;
    private OnNumCompletedListener listener;

    public interface OnNumCompletedListener {
        void onNumCompleted(String password);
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

    public EditText getEditText() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909291, new Class[]{}, EditText.class);
        if (proxyResult.isSupported) {
            return (EditText) proxyResult.result;
        }
        return editText;
    }

    public void setOnNumCompletedListener(OnNumCompletedListener value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 909292, new Class[]{OnNumCompletedListener.class}, Void.TYPE).isSupported) {
            return;
        }
        listener = value;
    }

    public void clear() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909293, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        editText.setText("");
    }

    public void reset() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909294, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        clear();
    }
}
