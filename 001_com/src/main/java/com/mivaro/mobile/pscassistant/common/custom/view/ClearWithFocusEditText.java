package com.mivaro.mobile.pscassistant.common.custom.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 清除按钮由页面控制的输入框：清空时通知 FocusClearListener
 */
public class ClearWithFocusEditText extends ClearEditText {

    /** 输入框内容被清除按钮清空 */
    public interface FocusClearListener {
        void onFocusClear(ClearWithFocusEditText editText);
    }

    private FocusClearListener focusClearListener;

    public ClearWithFocusEditText(Context context) {
        super(context);
    }

    public ClearWithFocusEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFocusClearListener(FocusClearListener listener) {
        this.focusClearListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (text.length() == 0 && lengthBefore > 0 && focusClearListener != null) {
            focusClearListener.onFocusClear(this);
        }
    }
}
