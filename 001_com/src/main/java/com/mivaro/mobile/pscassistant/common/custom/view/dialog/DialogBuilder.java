package com.mivaro.mobile.pscassistant.common.custom.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.common.custom.view.NamedDialogFragment;

/**
 * 提示框：标题、内容与最多两个按钮，按钮点击后关闭
 */
public class DialogBuilder {
    private CharSequence title;
    private CharSequence message;
    private CharSequence positiveText;
    private CharSequence negativeText;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;
    private boolean cancelable = true;
    private int titleSize;
    private int messageSize;
    private int buttonSize;

    public DialogBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public DialogBuilder setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public DialogBuilder setPositiveButton(CharSequence text, View.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public DialogBuilder setNegativeButton(CharSequence text, View.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public DialogBuilder setTitleSize(int size) {
        titleSize = size;
        return this;
    }

    public DialogBuilder setMessageSize(int size) {
        messageSize = size;
        return this;
    }

    public DialogBuilder setButtonSize(int size) {
        buttonSize = size;
        return this;
    }

    public NamedDialogFragment build() {
        MessageDialog dialog = new MessageDialog();
        dialog.builder = this;
        dialog.setCancelable(cancelable);
        return dialog;
    }

    public static class MessageDialog extends NamedDialogFragment {
        DialogBuilder builder;

        @Override
        public String getName() {
            return "message_dialog";
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            if (builder == null) {
                dismissAllowingStateLoss();
                return super.onCreateDialog(savedInstanceState);
            }
            AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
            if (builder.title != null) {
                alert.setTitle(builder.title);
            }
            alert.setMessage(builder.message);
            if (builder.positiveText != null) {
                alert.setPositiveButton(builder.positiveText, null);
            }
            if (builder.negativeText != null) {
                alert.setNegativeButton(builder.negativeText, null);
            }
            final AlertDialog dialog = alert.create();
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface d) {
                    bind(dialog.getButton(DialogInterface.BUTTON_POSITIVE), builder.positiveListener);
                    bind(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), builder.negativeListener);
                    TextView messageView = (TextView) dialog.findViewById(android.R.id.message);
                    if (messageView != null && builder.messageSize > 0) {
                        messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, builder.messageSize);
                    }
                }
            });
            return dialog;
        }

        private void bind(Button button, final View.OnClickListener listener) {
            if (button == null) {
                return;
            }
            if (builder.buttonSize > 0) {
                button.setTextSize(TypedValue.COMPLEX_UNIT_PX, builder.buttonSize);
            }
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissAllowingStateLoss();
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
        }
    }
}
