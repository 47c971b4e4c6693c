package com.mivaro.mobile.pscassistant.common.custom.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 清除按钮由页面控制的输入框：获得焦点时通知 FocusClearListener，由页面只让当前输入框显示清除图标
 */
public class ClearWithFocusEditText extends ClearEditText {

    /**
     * 输入框获得焦点。各页面以自己的名字接收（onEditTextFocusChanged、onClearFocusChanged），
     * 两个都会被通知，页面没有覆盖的那个什么也不做。
     */
    public interface FocusClearListener {
        default void onEditTextFocusChanged(EditText editText) {
        }

        default void onClearFocusChanged(EditText editText) {
        }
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
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused && focusClearListener != null) {
            focusClearListener.onEditTextFocusChanged(this);
            focusClearListener.onClearFocusChanged(this);
        }
    }
}
