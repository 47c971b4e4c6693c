package com.mivaro.mobile.components.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 通用对话框：标题（可无）、内容与左右两个按钮（文字为空的按钮不显示）。点按钮先关闭对话框，再回调。
 */
public class CustomDialog extends SuningDialogFragment {
    private static final int NO_VALUE = -1;

    private CharSequence title;
    private CharSequence message;
    private int contentGravity = Gravity.CENTER;
    private CharSequence leftText;
    private CharSequence rightText;
    private View.OnClickListener leftListener;
    private View.OnClickListener rightListener;
    private int leftPadding = NO_VALUE;
    private int rightPadding = NO_VALUE;
    private int leftColor = NO_VALUE;
    private int rightColor = NO_VALUE;

    public static class Builder {
        private final CustomDialog dialog = new CustomDialog();
        private boolean cancelable = true;

        public Builder setTitle(CharSequence title) {
            dialog.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            dialog.message = message;
            return this;
        }

        public Builder setContentTextGravity(int gravity) {
            dialog.contentGravity = gravity;
            return this;
        }

        public Builder setLeftButton(CharSequence text, View.OnClickListener listener) {
            dialog.leftText = text;
            dialog.leftListener = listener;
            return this;
        }

        public Builder setLeftButton(CharSequence text, int padding, int textColor, View.OnClickListener listener) {
            dialog.leftPadding = padding;
            dialog.leftColor = textColor;
            return setLeftButton(text, listener);
        }

        public Builder setRightButton(CharSequence text, View.OnClickListener listener) {
            dialog.rightText = text;
            dialog.rightListener = listener;
            return this;
        }

        public Builder setRightButton(CharSequence text, int padding, int textColor, View.OnClickListener listener) {
            dialog.rightPadding = padding;
            dialog.rightColor = textColor;
            return setRightButton(text, listener);
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public CustomDialog create() {
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(getActivity());
            titleView.setText(title);
            titleView.setTextSize(17);
            titleView.setGravity(Gravity.CENTER);
            root.addView(titleView);
        }
        TextView messageView = new TextView(getActivity());
        messageView.setText(message);
        messageView.setGravity(contentGravity);
        messageView.setPadding(0, padding, 0, padding);
        root.addView(messageView);
        LinearLayout buttons = new LinearLayout(getActivity());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        addButton(buttons, leftText, leftPadding, leftColor, leftListener);
        addButton(buttons, rightText, rightPadding, rightColor, rightListener);
        root.addView(buttons);
        dialog.setContentView(root);
        return dialog;
    }

    private void addButton(LinearLayout parent, CharSequence text, int padding, int color, final View.OnClickListener listener) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Button button = new Button(getActivity());
        button.setText(text);
        if (padding != NO_VALUE) {
            button.setPadding(padding, button.getPaddingTop(), padding, button.getPaddingBottom());
        }
        if (color != NO_VALUE) {
            button.setTextColor(color);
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
        parent.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }
}
