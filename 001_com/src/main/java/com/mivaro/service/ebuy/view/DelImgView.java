package com.mivaro.service.ebuy.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * 输入框的清除按钮：绑定的输入框有内容且有焦点时显示，点击清空输入框。
 */
public class DelImgView extends ImageView {
    private EditText editText;

    public DelImgView(Context context) {
        this(context, null);
    }

    public DelImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editText != null) {
                    editText.setText("");
                }
            }
        });
    }

    public void setOperEditText(EditText editText) {
        this.editText = editText;
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateVisibility();
            }
        });
        final OnFocusChangeListener previous = editText.getOnFocusChangeListener();
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (previous != null) {
                    previous.onFocusChange(v, hasFocus);
                }
                updateVisibility();
            }
        });
        updateVisibility();
    }

    private void updateVisibility() {
        setVisibility(editText.hasFocus() && editText.length() > 0 ? VISIBLE : GONE);
    }
}
