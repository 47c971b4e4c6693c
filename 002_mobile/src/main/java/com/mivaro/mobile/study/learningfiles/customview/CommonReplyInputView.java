/*
 * A reply box with two parts: a facade text view that opens the input when tapped, and a real
 * input row holding an edit field and a send button. The host must call onResume with its activity
 * and later call onPause. onResume registers a decor-view layout listener that detects the soft
 * keyboard from the visible window frame, scrolls the window so the row stays visible, resizes
 * this view and notifies an EventListener. Send is enabled only while the field holds text.
 */
package com.mivaro.mobile.study.learningfiles.customview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.learningfiles.view.TextEditTextView;

public class CommonReplyInputView extends RelativeLayout {

    private static final Object TAG = CommonReplyInputView.class.getSimpleName();
    /**
     * The input row's natural height, measured once in the constructor; this view takes this
     * height when the keyboard first appears.
     */
    private int realInputViewHeight;
    private boolean shownFacadeInputView;
    private boolean mHideInputView;
    /**
     * The facade's measured height plus its top and bottom margins; this view collapses to it when
     * the keyboard hides, if the facade is shown.
     */
    private int facadeViewHeight;
    private TextView mFacadeView;
    private View mRealInputView;
    private TextView mSendView;
    private TextEditTextView mRealInputEditText;
    private EventListener mEventListener;
    private Activity mActivity;

    public CommonReplyInputView(Context context) {
        this(context, null);
    }

    public CommonReplyInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonReplyInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.CommonReplyInputView);
        // Styleable index 0 controls whether the facade is shown and index 1 controls whether the
        // row collapses on keyboard hide; both default to false.
        shownFacadeInputView = typedArray.getBoolean(0, false);
        mHideInputView = typedArray.getBoolean(1, false);
        typedArray.recycle();

        LayoutInflater.from(context).inflate(R.layout.layout_common_reply_input, this, true);
        mFacadeView = (TextView) findViewById(R.id.tv_send_comment);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mFacadeView.getLayoutParams();
        // Measuring with spec 0, which is MeasureSpec.UNSPECIFIED, gives the view's natural size
        // before any layout pass, so the heights can be stored now.
        mFacadeView.measure(0, 0);
        facadeViewHeight = mFacadeView.getMeasuredHeight() + layoutParams.bottomMargin + layoutParams.topMargin;
        mFacadeView.setVisibility(shownFacadeInputView ? View.VISIBLE : View.GONE);
        mFacadeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEventListener != null) {
                    mEventListener.onFacadeInputClicked();
                }
                // The listener is notified before the input opens, so it can set a hint or text
                // first.
                showInputDialog();
            }
        });

        mRealInputView = findViewById(R.id.ll_input_reply);
        mRealInputView.measure(0, 0);
        realInputViewHeight = mRealInputView.getMeasuredHeight();
        mRealInputEditText = (TextEditTextView) findViewById(R.id.et_input_reply);
        // When TextEditTextView reports through its listener that the keyboard was dismissed with
        // a key, only the row is hidden here, with no resizing.
        mRealInputEditText.setOnKeyBoardHideListener(new TextEditTextView.OnKeyBoardHideListener() {
            @Override
            public void onKeyHide(int key, KeyEvent event) {
                mRealInputView.setVisibility(GONE);
            }
        });

        mRealInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text enables send, including spaces only.
                if (TextUtils.isEmpty(editable.toString())) {
                    disableSendView();
                } else {
                    if (editable.toString().length() > 0) {
                        enableSendView();
                    }
                }
            }
        });

        mSendView = (TextView) findViewById(R.id.tv_send);
        // Sets the send button from whatever text the field already holds, since the watcher only
        // reacts to later changes.
        if (TextUtils.isEmpty(mRealInputEditText.getText().toString())) {
            disableSendView();
        } else {
            enableSendView();
        }
        mSendView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEventListener != null) {
                    // The listener receives the trimmed text, so text of only spaces arrives as an
                    // empty string; the field is not cleared here, and clearText does that.
                    mEventListener.onSend(mRealInputEditText.getText().toString().trim());
                }
                // Hides the row and the keyboard right after sending, whether or not a listener is
                // set.
                mRealInputView.setVisibility(GONE);
                hideKeyboard(mRealInputView);
            }
        });
    }

    private void enableSendView() {
        mSendView.setEnabled(true);
        mSendView.setClickable(true);
    }

    private void disableSendView() {
        mSendView.setEnabled(false);
        mSendView.setClickable(false);
    }

    /**
     * Does nothing unless both row and field exist; focus is requested before the keyboard is
     * toggled so that input goes to the field.
     */
    public void showInputDialog() {
        if (mRealInputView != null && mRealInputEditText != null) {
            mRealInputView.setVisibility(View.VISIBLE);
            mRealInputEditText.requestFocus();
            toggleKeyboard();
        }
    }

    /**
     * The keyboard state from the last layout pass, so the shown and hidden callbacks fire only on
     * a change, not on every layout.
     */
    private boolean mKeyBoardShown;

    @SuppressLint("ClickableViewAccessibility")
    public void setTouchCloseKeyBoard(View view) {
        if (view != null) {
            view.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Reacts only to ACTION_DOWN, so one gesture hides the input once.
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        hideInputDialog();
                    }
                    // Returning false leaves the touch unconsumed, so the touched view still
                    // handles it as usual.
                    return false;
                }
            });
        }
    }

    public void hideInputDialog() {
        // Does nothing while the row is already hidden.
        if (mRealInputView != null && mRealInputView.getVisibility() == View.VISIBLE) {
            hideKeyboard(mRealInputView);
            mRealInputView.setVisibility(View.GONE);
        }
    }

    public void setRealInputText(String text) {
        if (mRealInputEditText != null) {
            mRealInputEditText.setText(text);
        }
    }

    public void setRealInputHint(String hint) {
        if (mRealInputEditText != null) {
            mRealInputEditText.setHint(hint);
        }
    }

    public void setFacadeInputHint(String hint) {
        if (mFacadeView != null) {
            mFacadeView.setHint(hint);
        }
    }

    /**
     * Only sets the flag, with no way to clear it; from then on every keyboard hide collapses the
     * row.
     */
    public void setmHideInputView() {
        this.mHideInputView = true;
    }

    public void clearText() {
        if (mRealInputEditText != null) {
            mRealInputEditText.setText("");
        }
    }

    /**
     * This is a toggle, so it shows the keyboard only if it is hidden; it does nothing before
     * onResume or after onPause, while mActivity is null.
     */
    protected void toggleKeyboard() {
        if (mActivity != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Uses the application window token of the given view, and skips the call when the input
     * method manager reports it is not active.
     */
    protected void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Must come before any keyboard toggle or layout callback, since both use mActivity.
     */
    public void onResume(Activity activity) {
        mActivity = activity;
        mActivity.getWindow().getDecorView().addOnLayoutChangeListener(onLayoutChangeListener);
    }

    public void onPause() {
        // The listener is removed before mActivity is cleared, because the listener reads
        // mActivity on each layout.
        mActivity.getWindow().getDecorView().removeOnLayoutChangeListener(onLayoutChangeListener);
        mActivity = null;
    }

    /**
     * Runs on every layout change of the decor view. The keyboard state is inferred from the gap
     * between the root height and the visible frame bottom.
     */
    private OnLayoutChangeListener onLayoutChangeListener = new OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                                   int oldTop, int oldRight, int oldBottom) {
            Rect rect = new Rect();
            View decorView = mActivity.getWindow().getDecorView();
            decorView.getWindowVisibleDisplayFrame(rect);
            // the soft keyboard is treated as shown when it covers more than 100px of the window
            if (decorView.getRootView().getHeight() - rect.bottom > 100) {
                int[] location = new int[2];
                mRealInputView.getLocationInWindow(location);
                // This is how far the bottom of the input row, without the current scroll, sits
                // below the visible frame. For
                // example, 1800 + 120 - 1200 = 720 px. It is negative when the row is already
                // above the keyboard.
                int scorllHeight = location[1] + decorView.getScrollY() + mRealInputView.getHeight() - rect.bottom;
                SuningLog.e(TAG, "onLayoutChange: scrollHeight = " + scorllHeight);
                SuningLog.e(TAG, "onLayoutChange: location[1] = " + location[1]);
                SuningLog.e(TAG, "onLayoutChange: rect.bottom = " + rect.bottom);
                SuningLog.e(TAG, "onLayoutChange: mReplyDialog.getHeight() = " + mRealInputView.getHeight());
                // Scrolling the whole decor view by this amount lines the row's bottom up with the
                // keyboard top; a negative value scrolls content down.
                decorView.scrollTo(0, scorllHeight);
                // The resize and the shown callback happen only on the first detection, and only
                // if a listener is set; the flag is set in either case.
                if (!mKeyBoardShown && mEventListener != null) {
                    ViewGroup.LayoutParams layoutParams = CommonReplyInputView.this.getLayoutParams();
                    // Shrinks this view to the row's height, so the facade area no longer adds
                    // space while typing.
                    layoutParams.height = realInputViewHeight;
                    setLayoutParams(layoutParams);
                    mEventListener.onSoftKeyBoardShown();
                }
                mKeyBoardShown = true;
            } else {
                SuningLog.e(TAG, "onLayoutChange: rect.bottom = " + rect.bottom);
                // Runs only on the change from shown to hidden, and restores the scroll applied
                // while the keyboard was up.
                if (mKeyBoardShown) {
                    decorView.scrollTo(0, 0);
                    if (mHideInputView && mRealInputView != null) {
                        SuningLog.e(TAG, "onLayoutChange: mRealInputView.getHeight() = " + mRealInputView.getHeight());
                        mRealInputView.setVisibility(GONE);
                        ViewGroup.LayoutParams layoutParams = CommonReplyInputView.this.getLayoutParams();
                        // Collapses to the facade's height when the facade is shown, otherwise to
                        // 0, which hides this view.
                        layoutParams.height = shownFacadeInputView ? facadeViewHeight : 0;
                        setLayoutParams(layoutParams);
                    }
                    if (mEventListener != null) {
                        mEventListener.onSoftKeyBoardHide();
                    }
                }
                mKeyBoardShown = false;
            }
        }
    };

    public void setEventListener(EventListener eventListener) {
        mEventListener = eventListener;
    }

    /**
     * The host's callbacks. Keyboard callbacks come from the layout listener, facade clicks from
     * the facade, and onSend from the send button.
     */
    public interface EventListener {
        void onSoftKeyBoardShown();

        void onSoftKeyBoardHide();

        void onFacadeInputClicked();

        void onSend(String content);
    }
}
