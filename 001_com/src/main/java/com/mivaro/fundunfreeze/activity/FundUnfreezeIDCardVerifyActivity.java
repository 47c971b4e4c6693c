/*
 * Identity check screen. It shows the user's masked name, takes an ID number through a secure
 * keyboard, and hands button and text events to listener objects built with this activity. The OK
 * button starts disabled, and system back goes through an exit confirmation. When a screen started
 * under 105 or 106 returns, this one closes with RESULT_OK. finish is overridden so the keyboard
 * is released on every exit path.
 */
package com.mivaro.fundunfreeze.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mivaro.fundunfreeze.R;
import com.mivaro.fundunfreeze.data.user.UserInfoHolder;
import com.mivaro.fundunfreeze.task.SmsCheckTask;
import com.mivaro.fundunfreeze.task.VerifyTask;
import com.mivaro.fundunfreeze.util.ResourceUtils;
import com.mivaro.fundunfreeze.util.ViewStateUtils;
import com.mivaro.mobile.epa.kits.view.CommEdit;
import com.mivaro.fundunfreeze.view.DialogUtils;
import com.mivaro.mobile.epa.customsecuritykeyboard.safekeyboard.SafeKeyboardHelper;
import com.mivaro.mobile.epa.kits.utils.KeyboardUtils;

public class FundUnfreezeIDCardVerifyActivity extends FundUnfreezeBaseActivity {

    /**
     * idNoInput is the field the secure keyboard is attached to, while idNoEdit is the edit text
     * inside the CommEdit; each gets its own text watcher.
     */
    EditText idNoInput;
    int attemptCount = 0;
    String userName;
    EditText idNoEdit;
    Button okButton;
    private TextView userNameText;
    private Button backButton;
    private SafeKeyboardHelper safeKeyboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fuf_activity_idcard_verify);
        initViews();
        bindTextWatcher();
    }

    private void setTitle(String title) {
        TextView titleView = ((TextView) findViewById(R.id.title));
        titleView.setText(title);
    }

    private void initBackButton() {
        backButton = (Button) findViewById(R.id.btn_back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(backClickListener);
    }

    private void initViews() {
        setTitle(getString(R.string.fuf_own_check));
        initBackButton();
        idNoInput = (EditText) findViewById(R.id.id_no_input_id);
        userNameText = (TextView) findViewById(R.id.user_name);
        userNameText.setText(maskName(UserInfoHolder.userName));
        // 添加扫描身份证事件监听
        findViewById(R.id.btnIDScan).setOnClickListener(backClickListener);

        idNoEdit = ((CommEdit) findViewById(R.id.find_IDCard_no)).getEditText();
        okButton = (Button) findViewById(R.id.ok);
        // The OK button starts disabled.
        ViewStateUtils.setButtonEnabled(this, okButton, false);
        okButton.setOnClickListener(backClickListener);
        idNoEdit.addTextChangedListener(idNoTextWatcher);

        // The helper is attached to idNoInput, and the system input method is hidden before show
        // so only the secure keyboard appears.
        safeKeyboard = new SafeKeyboardHelper(this, idNoInput, 1);
        KeyboardUtils.hideSoftInput(idNoInput); // 屏蔽输入法弹出框
        safeKeyboard.show();
    }

    private void bindTextWatcher() {
        idNoInput.addTextChangedListener(new IdNoTextWatcher(this));
    }

    /**
     * Built at construction, before onCreate, so initViews can hand this one instance to the back,
     * scan and OK buttons.
     */
    private View.OnClickListener backClickListener = new BackClickListener(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Either request code closes this screen with RESULT_OK, whatever result code came back.
        if (requestCode == 105) {
            setResult(RESULT_OK, new Intent());
            finish();
        } else if (requestCode == 106) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    public void finish() {
        // safeKeyboard is null if finish runs before initViews has created it.
        if (safeKeyboard != null) {
            safeKeyboard.release();
        }
        super.finish();
    }

    /**
     * Keeps the first character of 2–3 character names and the first two characters of longer
     * ones, masking the rest with "*": "AB" gives "A*", "ABC" gives "A**", "ABCDE" gives "AB***".
     * A one-character name is returned unchanged, and null or empty gives "".
     */
    private String maskName(String name) {
        String ret = "";
        if (!TextUtils.isEmpty(name)) {
            ret = name;
            int len = name.length();
            if (len < 4 && len > 1) {
                ret = name.substring(0, 1);
                for (int i = 0; i < len - 1; i++) {
                    ret += "*";
                }
            } else if (len > 3) {
                ret = name.substring(0, 2);
                for (int i = 0; i < len - 2; i++) {
                    ret += "*";
                }
            }
        }
        return ret;
    }

    private TextWatcher idNoTextWatcher = new IdCardTextWatcher(this);

    /**
     * Package-visible callbacks created at construction to receive VerifyTask and SmsCheckTask
     * results.
     */
    VerifyTask.VerifyCallback verifyCallback = new VerifyResultListener(this);
    VerifyTask verifyTask;
    /**
     * Has no null check, unlike finish, so it must only be called after initViews.
     */
    final void releaseKeyboard() {
        safeKeyboard.release();
    }

    @Override
    public void onBackPressed() {
        Bundle args = new Bundle();
        args.putString("content", ResourceUtils.getString(R.string.fuf_exit));
        args.putString("leftBtnTxt", ResourceUtils.getString(R.string.fuf_ok));
        args.putString("rightBtnTxt", ResourceUtils.getString(R.string.fuf_cancel));
        DialogUtils.setListener(new VerifyExitListener(this));
        DialogUtils.show(getFragmentManager(), args, false);
    }

    SmsCheckTask.SmsCheckCallback smsCallback = new SmsResultListener(this);

}
