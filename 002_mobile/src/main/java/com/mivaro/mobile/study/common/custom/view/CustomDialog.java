/*
 * Shows a centered dialog with an optional title, an optional message and up to two buttons. The
 * Builder writes texts, sizes and the cancelable flag into an arguments Bundle and keeps listeners
 * in its own fields; create() hands both to a new instance. onCreateView reads the Bundle to fill
 * or hide views and wires the button clicks. onStart then sizes the window and shows the button
 * divider only when both buttons are visible. Listeners are held only in instance fields, not in
 * the arguments.
 */
package com.mivaro.mobile.study.common.custom.view;

import android.app.FragmentManager;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.study.R;

/**
 * 自定义dialog
 */
public class CustomDialog extends SuningDialogFragment {

    /**
     * Also returned by getName, which Builder.show uses as the fragment tag.
     */
    private static final String NAME = "CustomDialog";

    /**
     * The Builder writes these argument keys and onCreateView reads them.
     */
    protected static final String KEY_TITLE = "c_title";
    protected static final String KEY_MESSAGE = "c_message";
    protected static final String KEY_LEFT_BTN_TEXT = "c_left_btn_text";
    protected static final String KEY_RIGHT_BTN_TEXT = "c_right_btn_text";
    protected static final String KEY_TITLE_BOTTOM_MARGIN = "title_bottom_margin";
    protected static final String KEY_TITLE_FONT_SIZE = "title_font_size";
    protected static final String KEY_CONTENT_FONT_SIZE = "content_font_size";
    protected static final String KEY_CANCELABLE = "cancelable";

    private Button mLeftButton;
    private Button mRightButton;
    private View.OnClickListener mLeftBtnClickListener;
    private View.OnClickListener mRightBtnClickListener;
    private DialogInterface.OnCancelListener mOnCancelListener;
    private DialogInterface.OnDismissListener mOnDismissListener;
    private DialogInterface.OnShowListener mOnShowListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_custom, container, false);
        Bundle arguments = getArguments();
        // Without arguments, the layout is returned as inflated, with no texts, sizes or click
        // handling applied.
        if (null == arguments) {
            return v;
        }
        CharSequence title = arguments.getCharSequence(KEY_TITLE);
        TextView textView = (TextView) v.findViewById(R.id.tv_cdialog_title);
        // A missing key reads as 0, so 0 or a negative value keeps the layout's own margin or
        // size.
        int bottomMargin = arguments.getInt(KEY_TITLE_BOTTOM_MARGIN);
        if (bottomMargin > 0) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
            params.bottomMargin = bottomMargin;
            textView.setLayoutParams(params);
        }
        int titleSize = arguments.getInt(KEY_TITLE_FONT_SIZE);
        if (titleSize > 0) {
            // TextView.setTextSize(float) treats the value as scaled pixels.
            textView.setTextSize(titleSize);
        }
        // An empty or missing title is set to GONE so it takes no space.
        if (TextUtils.isEmpty(title)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(title);
        }

        CharSequence message = arguments.getCharSequence(KEY_MESSAGE);
        // The same local is reused for the message view.
        textView = (TextView) v.findViewById(R.id.tv_cdialog_content);
        int contentSize = arguments.getInt(KEY_CONTENT_FONT_SIZE);
        if (contentSize > 0) {
            textView.setTextSize(contentSize);
        }
        if (TextUtils.isEmpty(message)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(message);
        }

        CharSequence leftBtnText = arguments.getCharSequence(KEY_LEFT_BTN_TEXT);
        mLeftButton = (Button) v.findViewById(R.id.btn_cdialog_left);
        // There are three cases. Text given: the button is visible with that label. No text and no
        // listener: the button is hidden. No text but a listener: the button is visible with the
        // label from the layout. In both visible cases a click runs the listener, if any, and then
        // dismisses.
        if (!TextUtils.isEmpty(leftBtnText)) {
            mLeftButton.setVisibility(View.VISIBLE);
            mLeftButton.setText(leftBtnText);
            mLeftButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (null != mLeftBtnClickListener) {
                        mLeftBtnClickListener.onClick(v);
                    }
                    // dismissAllowingStateLoss does not throw when the host state is already
                    // saved, so a late click still closes the dialog.
                    dismissAllowingStateLoss();
                }
            });
        } else if (null == mLeftBtnClickListener) {
            mLeftButton.setVisibility(View.GONE);
        } else {
            mLeftButton.setVisibility(View.VISIBLE);
            mLeftButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (null != mLeftBtnClickListener) {
                        mLeftBtnClickListener.onClick(v);
                    }
                    dismissAllowingStateLoss();
                }
            });
        }

        CharSequence rightBtnText = arguments.getCharSequence(KEY_RIGHT_BTN_TEXT);
        mRightButton = (Button) v.findViewById(R.id.btn_cdialog_right);
        // The right button follows the same three cases as the left one.
        if (!TextUtils.isEmpty(rightBtnText)) {
            mRightButton.setVisibility(View.VISIBLE);
            mRightButton.setText(rightBtnText);
            mRightButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (null != mRightBtnClickListener) {
                        mRightBtnClickListener.onClick(v);
                    }
                    dismissAllowingStateLoss();
                }
            });
        } else if (null == mRightBtnClickListener) {
            mRightButton.setVisibility(View.GONE);
        } else {
            mRightButton.setVisibility(View.VISIBLE);
            mRightButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (null != mRightBtnClickListener) {
                        mRightBtnClickListener.onClick(v);
                    }
                    dismissAllowingStateLoss();
                }
            });
        }

        // When the key is absent, the dialog defaults to cancelable.
        setCancelable(arguments.getBoolean(KEY_CANCELABLE, true));

        return v;
    }

    public void setLeftBtnClickListener(View.OnClickListener listener) {
        mLeftBtnClickListener = listener;
    }

    public void setRightBtnClickListener(View.OnClickListener listener) {
        mRightBtnClickListener = listener;
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        mOnCancelListener = listener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        mOnShowListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is called in onCreate because the style must be set before the dialog is built.
        setStyle(STYLE_NO_FRAME, R.style.customdialog);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The callback is forwarded only after the base class has handled the cancel.
        super.onCancel(dialog);
        if (null != mOnCancelListener) {
            mOnCancelListener.onCancel(dialog);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (null != mOnDismissListener) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        // The window attributes are changed before super.onStart(), which shows the dialog, so it
        // first appears at its final size. For example, a 1080 px wide display gives 1080 * 0.88 =
        // 950.4, stored as 950.
        Window window = getDialog().getWindow();
        WindowManager wm = window.getWindowManager();
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);
        window.getAttributes().width = (int) (size.x * 0.88f);
        window.getAttributes().height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        // The show listener is attached before super.onStart() shows the dialog, so it receives
        // that show event.
        getDialog().setOnShowListener(mOnShowListener);
        super.onStart();
        // This runs after onCreateView has set the button visibilities, so it reads their final
        // states; the divider appears only between two visible buttons.
        if (null != getView()) {
            View dividerView = getView().findViewById(R.id.view_cdialog_btn_divider);
            if ((null != mLeftButton) && (null != mRightButton) && (null != dividerView)) {
                if ((View.VISIBLE == mLeftButton.getVisibility())
                        && (View.VISIBLE == mRightButton.getVisibility())) {
                    dividerView.setVisibility(View.VISIBLE);
                } else {
                    dividerView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public String getName() {
        return NAME;
    }

    /**
     * Collects settings before any dialog exists; each setter returns this for chaining.
     */
    public static class Builder {

        private DialogInterface.OnCancelListener mmOnCancelListener;
        private DialogInterface.OnDismissListener mmOnDismissListener;
        private View.OnClickListener mmLeftBtnClickListener;
        private View.OnClickListener mmRightBtnClickListener;
        private DialogInterface.OnShowListener mmOnShowListener;
        /**
         * Only texts, sizes and flags go in this Bundle; listeners stay in the fields above.
         */
        private Bundle mmBundle = new Bundle();

        public Builder setTitle(CharSequence title) {
            mmBundle.putCharSequence(KEY_TITLE, title);
            return this;
        }

        /**
         * Set the bottom margin, in pixels, of this dialog's title.
         *
         * @param value
         * @return
         */
        public Builder setTitleBottomMargin(int value) {
            // Only values above 0 are applied by onCreateView.
            mmBundle.putInt(KEY_TITLE_BOTTOM_MARGIN, value);
            return this;
        }

        /**
         * Set the font size of this dialog's title.
         *
         * @param value
         * @return
         */
        public Builder setTitleSize(int value) {
            mmBundle.putInt(KEY_TITLE_FONT_SIZE, value);
            return this;
        }

        /**
         * Set the font size of this dialog's content.
         *
         * @param value
         * @return
         */
        public Builder setContentSize(int value) {
            mmBundle.putInt(KEY_CONTENT_FONT_SIZE, value);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            mmBundle.putCharSequence(KEY_MESSAGE, message);
            return this;
        }

        /**
         * A null or empty text with a listener still shows the button with its layout label. Text
         * with a null listener gives a button that only dismisses.
         */
        public Builder setLeftButton(CharSequence text, View.OnClickListener listener) {
            mmBundle.putCharSequence(KEY_LEFT_BTN_TEXT, text);
            mmLeftBtnClickListener = listener;
            return this;
        }

        public Builder setRightButton(CharSequence text, View.OnClickListener listener) {
            mmBundle.putCharSequence(KEY_RIGHT_BTN_TEXT, text);
            mmRightBtnClickListener = listener;
            return this;
        }

        /**
         * Sets whether this dialog is cancelable.
         */
        public Builder setCancelable(boolean cancelable) {
            mmBundle.putBoolean(KEY_CANCELABLE, cancelable);
            return this;
        }

        /**
         * Sets the callback that will be called if the dialog is canceled.
         * @see #setCancelable(boolean)
         * @see #setOnDismissListener(DialogInterface.OnDismissListener)
         */
        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            mmOnCancelListener = listener;
            return this;
        }

        /**
         * Sets the callback that will be called when the dialog is dismissed and
         * not just when it is Cancelled.
         * @see #setCancelable(boolean)
         * @see #setOnCancelListener(DialogInterface.OnCancelListener)
         */
        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            mmOnDismissListener = listener;
            return this;
        }

        /**
         * Sets the callback that will be called when the dialog showed.
         * @param listener
         * @return
         */
        public Builder setOnShowListener(DialogInterface.OnShowListener listener) {
            mmOnShowListener = listener;
            return this;
        }

        /**
         * Each call builds a new dialog from the current Bundle and listener fields.
         */
        public CustomDialog create() {
            CustomDialog dialog = new CustomDialog();
            dialog.setArguments(mmBundle);
            dialog.setLeftBtnClickListener(mmLeftBtnClickListener);
            dialog.setRightBtnClickListener(mmRightBtnClickListener);
            dialog.setOnCancelListener(mmOnCancelListener);
            dialog.setOnDismissListener(mmOnDismissListener);
            dialog.setOnShowListener(mmOnShowListener);
            return dialog;
        }

        public void show(FragmentManager fm) {
            // With no fragment manager, it logs an error and returns without creating a dialog.
            if (null == fm) {
                SuningLog.e(NAME, "show error : fragment manager is null.");
                return;
            }
            CustomDialog dialog = create();
            SuningLog.d(NAME, "show custom dialog.");
            dialog.show(fm, dialog.getName());
        }
    }
}
