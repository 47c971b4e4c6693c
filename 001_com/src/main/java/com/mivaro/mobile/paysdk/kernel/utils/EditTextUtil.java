package com.mivaro.mobile.paysdk.kernel.utils;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Input fields of the pay screens: a clear button shown while there is text, a length limit.
 */
public class EditTextUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void bindClearButton(final EditText editText, final View clearButton) {
        if (PatchProxy.proxy(new Object[]{editText, clearButton}, null, changeQuickRedirect, true, 909181, new Class[]{EditText.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        clearButton.setVisibility(editText.length() > 0 ? View.VISIBLE : View.GONE);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    public static void setupClearButton(EditText editText, View clearButton, int maxLength) {
        if (PatchProxy.proxy(new Object[]{editText, clearButton, maxLength}, null, changeQuickRedirect, true, 909182, new Class[]{EditText.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        setMaxLength(editText, maxLength);
        bindClearButton(editText, clearButton);
    }

    public static void setMaxLength(EditText editText, int maxLength) {
        if (PatchProxy.proxy(new Object[]{editText, maxLength}, null, changeQuickRedirect, true, 909183, new Class[]{EditText.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }
}
