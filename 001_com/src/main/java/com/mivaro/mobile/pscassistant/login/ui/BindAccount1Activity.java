/*
 * Collects a phone number as the first of two binding steps and, once the number is valid, hands
 * it to the presenter for an account check before moving on. The field may arrive prefilled from
 * the "account" extra, and a text watcher enables the OK button only while the field holds a valid
 * number. OK checks connectivity and then calls checkAccount; the onAccountChecked callback opens
 * BindAccount2Activity with the number and the "type", "state" and "is_from_login_flag" extras.
 * onBindResult either offers registration, shows a confirm-only message, or passes the result to
 * the shared failure display.
 */
package com.mivaro.mobile.pscassistant.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.common.bean.NetResult2;
import com.mivaro.mobile.pscassistant.common.utils.MSTNetBackUtils;
import com.mivaro.mobile.pscassistant.login.presenter.BindAccount1Presenter;
import com.mivaro.mobile.pscassistant.login.view.BindAccountView;
import com.mivaro.service.ebuy.view.DelImgView;

import java.util.regex.Pattern;

/**
 * 绑定手机号1/2步
 *
 */
public class BindAccount1Activity extends SuningActivity implements
        View.OnClickListener, BindAccountView {
    private Button okButton;
    private EditText phoneInput; // 手机号输入框
    private DelImgView deleteImage; // 删除按钮
    /**
     * Set only by phoneWatcher; updateOkButton copies it onto okButton's enabled state.
     */
    private boolean phoneValid = false; // 手机号是否有效
    private TextView registerText; // 注册按钮
    /**
     * Read from the "state" extra, -1 when absent, and forwarded unchanged to registration and to
     * step two.
     */
    private int loginState;
    private LinearLayout bindHintLayout;


    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Returns the concrete BindAccount1Presenter type; requestBind and requestPhoneCheck cast the
     * base presenter field back to it.
     */
    public BindAccount1Presenter newPresenter() {
        return new BindAccount1Presenter(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_acount1, true);
        setSatelliteMenuVisible(false);
        setHeaderTitle(R.string.bind_account);
        initViews();
        // Must follow initViews, because setText on the phone field fires phoneWatcher, which
        // needs okButton assigned; a valid prefilled number therefore enables OK at once.
        initData();
    }

    private void initViews() {
        phoneInput = (EditText) findViewById(R.id.phone);
        deleteImage = (DelImgView) findViewById(R.id.img_delete);
        okButton = (Button) findViewById(R.id.btn_ok);

        deleteImage.setOperEditText(phoneInput);
        phoneInput.addTextChangedListener(phoneWatcher);

        registerText = (TextView) findViewById(R.id.tv_go_register);
        okButton.setOnClickListener(this);
        // Starts disabled; only the watcher turns it on.
        okButton.setEnabled(false);
        registerText.setOnClickListener(this);

        bindHintLayout = (LinearLayout) findViewById(R.id.ll_bind_hint);
        bindHintLayout.setOnClickListener(this);
    }

    private void initData() {
        loginState = this.getIntent().getIntExtra("state", -1);

        String account = this.getIntent().getStringExtra("account");
        // A missing extra leaves the field empty and OK disabled.
        phoneInput.setText(account);

    }


    protected void updateOkButton() {
        if (phoneValid) {
            okButton.setEnabled(true);
        } else {
            okButton.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:  // 下一步请求
                checkNetworkAndBind();
                break;
            case R.id.ll_bind_hint:  // 弹出绑定提示
                displayDialog(null, getString(R.string.bind_hint_4), getString(R.string.cancel),
                        null, getString(R.string.bind_hint_5), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Unlike the register link, this path does not finish the current
                                // screen, so back returns here.
                                Intent intent = new Intent();
                                intent.setClass(BindAccount1Activity.this, Register1Activity.class);
                                intent.putExtra("state",loginState);
                                startActivity(intent);
                            }
                        });
                break;
            case R.id.tv_go_register:  // 注册
                Intent intent = new Intent(BindAccount1Activity.this, Register1Activity.class);
                intent.putExtra("state", loginState);
                startActivity(intent);
                // Finishing here means back from registration does not come back to the bind step.
                finish();
                break;
            default:
                break;
        }
    }


    TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            // Accepts exactly eleven digits starting with 1: 12345678901 passes, while 1234567890
            // (ten digits) and 22345678901 (leading 2) fail.
            Pattern pattern = Pattern.compile("^1\\d{10}$");
            boolean textValid = !TextUtils.isEmpty(text) && pattern.matcher(text).matches();
            phoneValid = textValid;
            updateOkButton();
        }
    };

    /**
     * 检测网络连接
     */
    private void checkNetworkAndBind() {
        // With no network only a toast is shown and no request is sent.
        if (!isNetworkAvailable()) {
            showNetworkErrorToast();
            return;
        }
        requestBind();
    }

    /**
     * go to BindAccount2Activity
     */
    private void goToBindAccount2() {
        displayToast(R.string.alreadySendVerificationCode);
        Intent intent = new Intent(BindAccount1Activity.this, BindAccount2Activity.class);
        // Step two reads this key as the account it shows in its notice and uses for resending and
        // binding codes.
        intent.putExtra("mAccount", phoneInput.getText().toString());
        if (getIntent() != null) {
            intent.putExtra("type", getIntent().getStringExtra("type"));
            intent.putExtra("state", loginState);
            intent.putExtra("is_from_login_flag", getIntent().getStringExtra("is_from_login_flag"));
        }
        startActivity(intent);
    }


    private void requestBind() {
        ((BindAccount1Presenter) presenter).checkAccount(phoneInput.getText().toString());
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadEnd() {

    }

    @Override
    public void onAccountChecked() {
        // Step two opens without finishing this screen, so back returns to number entry.
        goToBindAccount2();
    }

    @Override
    public void onAccountError() {
    }

    @Override
    public void onBindResult(NetResult2 result) {
        String resultCode = result.getCode();
        // Code DAS_ACCOUNT_0001 shows the same registration offer as the hint layout,
        // DAS_ACCOUNT_0002 a confirm-only message, and any other code goes to MSTNetBackUtils.
        if ("DAS_ACCOUNT_0001".equals(resultCode)) {
            displayDialog(null, getString(R.string.bind_hint_4), getString(R.string.cancel),
                    null, getString(R.string.bind_hint_5), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setClass(BindAccount1Activity.this, Register1Activity.class);
                            intent.putExtra("state", loginState);
                            startActivity(intent);
                        }
                    });
        } else if ("DAS_ACCOUNT_0002".equals(resultCode)) {
            displayDialog(null, getString(R.string.bind_hint_6), null,
                    null, getString(R.string.confirm), null);
        } else {
            MSTNetBackUtils.showFailedMessage(result);
        }
    }

    @Override
    public void onPhoneCheck() {
        // Sends the current field text, not a stored copy, to checkPhone.
        requestPhoneCheck();
    }

    private void requestPhoneCheck() {
        ((BindAccount1Presenter) presenter).checkPhone(phoneInput.getText().toString());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
