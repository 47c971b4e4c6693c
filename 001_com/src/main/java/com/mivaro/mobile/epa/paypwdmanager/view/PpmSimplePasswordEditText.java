/*
 * A six-slot password widget. A PpmSecurityEditText takes the input while six dot images show how
 * many characters pwdBuilder holds. onDigitAdded shows the dot for the newest character and, at
 * exactly six, passes the string to the OnPasswordListener. onDigitDeleted drops the last
 * character and hides its dot, and clear empties both. The text watcher and the delete listener
 * wired to the edit field are built with this widget.
 */
package com.mivaro.mobile.epa.paypwdmanager.view;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mivaro.mobile.epa.kits.utils.LogUtils;
import com.mivaro.mobile.epa.paypwdmanager.R;

/**
 * 六位密码输入框
 */
public class PpmSimplePasswordEditText extends LinearLayout {
    private LayoutInflater inflater;
    private PpmSecurityEditText pwdEdit;
    private ImageView dotOne, dotTwo, dotThree, dotFour, dotFive, dotSix;
    private ImageView[] dots;
    StringBuilder pwdBuilder;
    public OnPasswordListener listener;
    private View rootView;

    public PpmSimplePasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        pwdBuilder = new StringBuilder();
        initViews();
    }

    private void initViews() {
        // Inflated without a parent so that the layout params given to addView below take effect.
        rootView = inflater.inflate(R.layout.ppm_simple_pwd_widget, null);
        pwdEdit = (PpmSecurityEditText) rootView.findViewById(R.id.pwd_edit_simple);

        dotOne = (ImageView) rootView.findViewById(R.id.pwd_one_img);
        dotTwo = (ImageView) rootView.findViewById(R.id.pwd_two_img);
        dotFour = (ImageView) rootView.findViewById(R.id.pwd_four_img);
        dotFive = (ImageView) rootView.findViewById(R.id.pwd_five_img);
        dotSix = (ImageView) rootView.findViewById(R.id.pwd_six_img);
        dotThree = (ImageView) rootView.findViewById(R.id.pwd_three_img);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        pwdEdit.addTextChangedListener(textWatcher);
        pwdEdit.setDeleteListener(new DeleteListenerImpl(this));
        pwdEdit.setFocusable(true);
        pwdEdit.setFocusableInTouchMode(true);
        pwdEdit.requestFocus();

        // The array order ties each dot to a character position: dots[0] is the first character
        // and dots[5] the sixth, whatever order the lookups above ran in.
        dots = new ImageView[]{dotOne, dotTwo, dotThree, dotFour, dotFive, dotSix};

        addView(rootView, params);
    }


    TextWatcher textWatcher = new DigitTextWatcher(this);
    View.OnKeyListener keyListener = new KeyListenerImpl(this);

    /**
     * Expects the new character to be in pwdBuilder already, so length is at least 1. At length 3,
     * dots[2] becomes visible. At length 6, dots[5] shows and the listener receives the full
     * string. Longer content changes nothing.
     */
    public void onDigitAdded() {
        String pwd = pwdBuilder.toString();
        int length = pwd.length();
        if (length <= 6) {
            dots[length - 1].setVisibility(View.VISIBLE);
        }

        if (length == 6) {
            LogUtils.d("回调");
            LogUtils.d("支付密码");
            if (null != listener) {
                listener.onPasswordComplete(pwd);
            }
        }
    }

    /**
     * For lengths 1 to 6, removes the last character and hides the dot at that index: length 4
     * drops index 3 and hides dots[3]. An empty builder is left as it is.
     */
    public void onDigitDeleted() {
        int length = pwdBuilder.toString().length();
        if (length == 0) {
            return;
        }

        if ((length > 0) && (length <= 6)) {
            pwdBuilder.delete(length - 1, length);
        }
        dots[length - 1].setVisibility(INVISIBLE);
    }

    /**
     * 输入完成监听器
     */
    public interface OnPasswordListener {
        void onPasswordComplete(String pwd);
    }

    /**
     * 设置输入完成监听器
     */
    public void setOnPasswordListener(OnPasswordListener listener) {
        this.listener = listener;
    }

    /**
     * delete(0, 6) clamps to the builder's length, so content of up to six characters is removed
     * entirely; all dots are hidden.
     */
    public void clear() {
        if (pwdBuilder != null) {
            pwdBuilder.delete(0, 6);
        }
        for (ImageView dot : dots) {
            dot.setVisibility(INVISIBLE);
        }
    }

    /**
     * Returns the inner PpmSecurityEditText that receives the keystrokes.
     */
    public EditText getEditText() {
        return pwdEdit;
    }
}
