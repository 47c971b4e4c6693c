/*
 * An EditText whose input connection sends delete presses to an optional OnDeleteListener instead
 * of the default handling. When a listener is set, key-down events for the delete key are
 * consumed. A single-character backward deleteSurroundingText from a soft keyboard is turned into
 * a delete key down/up pair, so it takes the same path. Without a listener, all events behave as
 * in a plain EditText.
 */
package com.mivaro.mobile.epa.paypwdmanager.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

/**
 * 安全键盘输入框
 */
public class PpmSecurityEditText extends EditText {

    private OnDeleteListener deleteListener;

    public PpmSecurityEditText(Context context) {
        super(context);
    }

    public PpmSecurityEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PpmSecurityEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Wrapping here covers every input connection a keyboard opens for this field.
        return new DelKeyConnection(super.onCreateInputConnection(outAttrs), true);
    }

    private class DelKeyConnection extends InputConnectionWrapper{

        public DelKeyConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        /**
         * 删除键按下时交给删除监听器处理
         */
        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // Only the key-down goes to the listener and is reported as handled; the matching
            // key-up still goes to the wrapped connection.
            if (event.getAction() == KeyEvent.ACTION_DOWN &&
                    event.getKeyCode() == KeyEvent.KEYCODE_DEL) {

                if (deleteListener != null){
                    deleteListener.onDelete();
                    return true;
                }
            }
            return super.sendKeyEvent(event);
        }

        /**
         * 删除光标前一个字符时转为发送删除键事件
         */
        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // Keyboards that delete by text range rather than key events reach the listener this
            // way; wider deletions pass through unchanged. Because of the &&, the key-up is sent
            // only when the key-down returned true.
            if (beforeLength == 1 && afterLength == 0) {
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                        KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP,
                        KeyEvent.KEYCODE_DEL));
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }

    public void setDeleteListener(OnDeleteListener deleteListener){
        this.deleteListener = deleteListener;
    }

    public interface OnDeleteListener{
        void onDelete();
    }

}
