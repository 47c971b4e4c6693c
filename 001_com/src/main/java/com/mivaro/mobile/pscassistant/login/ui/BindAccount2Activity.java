/*
 * Second binding step: the user types the verification code for the account from step one and
 * submits it, with that account, to the presenter. The account arrives in "mAccount" and is
 * formatted into the sent-notice text; the resend button runs a 60-second countdown from creation
 * and again after each confirmed resend. OK is enabled whenever the code field is non-empty, but
 * submitCode still rejects codes shorter than four characters. Success and failure both show a
 * dialog that can lead to MainActivity after marking the user logged in, posting a LoginEvent and,
 * when PayUtils is enabled, running a shift-settlement request. The InputValidator is released in
 * onDestroy.
 */
package com.mivaro.mobile.pscassistant.login.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.base.entrance.ui.MainActivity;
import com.mivaro.mobile.pscassistant.common.cache.LoginCache;
import com.mivaro.mobile.pscassistant.common.custom.view.validation.BindRegetCodeButton;
import com.mivaro.mobile.pscassistant.common.custom.view.validation.InputValidator;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.login.event.LoginEvent;
import com.mivaro.mobile.pscassistant.login.prefs.LoginPreferences;
import com.mivaro.mobile.pscassistant.login.presenter.BindAccount2Presenter;
import com.mivaro.mobile.pscassistant.login.view.BindAccount2View;
import com.mivaro.mobile.pscassistant.workbench.pay.PayUtils;
import com.mivaro.mobile.pscassistant.workbench.shiftsettlement.request.ConfirmSettleRequest;
import com.mivaro.mobile.yunxin.depend.impl.YunXinDepend;
import com.mivaro.service.ebuy.service.base.event.EventBusProvider;
import com.mivaro.service.ebuy.service.user.UserService;
import com.mivaro.service.ebuy.view.DelImgView;

/**
 * 绑定手机号2/2步
 *
 */
public class BindAccount2Activity extends SuningActivity implements
        View.OnClickListener, BindAccount2View {
    private Button okButton; // 完成按钮
    private BindRegetCodeButton regetCodeButton; // 再次获取验证码
    private EditText codeInput; // 验证码输入框
    private String account; // 账号名
    private String type; // 类型
    /**
     * Built on the code field with a Handler tied to the thread running onCreate; released in
     * onDestroy.
     */
    private InputValidator codeValidator;
    /**
     * True whenever the code field holds any text; updateOkButton mirrors it onto okButton.
     */
    private boolean codeFilled = false; // 是否填写验证码
    private int pendingCount = 0;
    private String uuid;
    private String code;
    private DelImgView deleteImage; // 删除按钮

    /**
     * Read from the "state" extra, -1 if missing; any non-zero value, including -1, is forwarded
     * to MainActivity as "login_gotomain".
     */
    private int state;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public BindAccount2Presenter newPresenter() {
        return new BindAccount2Presenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_account2, true);
        setSatelliteMenuVisible(false);
        setHeaderTitle(R.string.bind_account);
        // Must run before initViews, which formats account into the notice text.
        readIntentExtras();
        initViews();
        initListeners();
        initTimers();
    }

    private void initViews() {
        TextView noticeText = (TextView) findViewById(R.id.code_sent_notice_tv);
        noticeText.setText(getString(R.string.register_verify_code_sended_notice, account));
        codeInput = (EditText) findViewById(R.id.check_code_input);
        codeValidator = new InputValidator(new Handler(), this, codeInput);
        codeValidator.init();
        codeValidator.setEnabled(true);
        codeInput.addTextChangedListener(codeWatcher);

        deleteImage = (DelImgView) findViewById(R.id.img_delete);
        deleteImage.setOperEditText(codeInput);
        okButton = (Button) findViewById(R.id.btn_ok);
        // Stays disabled until codeWatcher sees text.
        okButton.setEnabled(false);
        regetCodeButton = (BindRegetCodeButton) findViewById(R.id.get_phone_check_code_again_register);
        regetCodeButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        // 60秒后可再次获取验证码
        regetCodeButton.setCountdown(60);
        // The countdown starts on entry; onCodeSent restarts it after each resend.
        regetCodeButton.startCountdown();
    }

    private void initListeners() {
    }

    private void initTimers() {
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        account = intent.getStringExtra("mAccount");
        type = intent.getStringExtra("code");
        uuid = intent.getStringExtra("uuid");
        state = intent.getIntExtra("state", -1);
    }

    TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            // A single character is enough here; length is checked only on submit.
            codeFilled = !TextUtils.isEmpty(text);
            updateOkButton();
        }
    };

    protected void updateOkButton() {
        if (codeFilled) {
            okButton.setEnabled(true);
        } else {
            okButton.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_phone_check_code_again_register:  // 再次获取校验码
                requestCode();
                break;
            case R.id.btn_ok:  // 完成请求
                submitCode();
                break;
            default:
                break;
        }
    }

    /**
     * 输入校验码确认
     */
    private void submitCode() {
        code = codeInput.getText().toString();
        // Example: "123" shows a toast and sends nothing, while "1234" or longer goes to
        // bindAccount with a fixed "1" and an empty last argument.
        if (code.length() < 4) {
            displayToast(R.string.pls_input_correct_code);
        } else {
            ((BindAccount2Presenter) presenter).bindAccount(account,"1",code, "");
        }
    }

    private void requestCode() {
        ((BindAccount2Presenter) presenter).sendCode(account);
    }

    @Override
    public void onCodeSent() {
        displayToast(R.string.alreadySendVerificationCode);
        regetCodeButton.startCountdown();
        // Focus returns to the code field so the new code can be typed straight away.
        if (!codeInput.hasFocus()) {
            codeInput.requestFocus();
        }
        codeValidator.setEnabled(true);
    }

    @Override
    public void onBindSuccess() {
        displayDialog(null, "您已成功绑定示例优选账号，下次登录即可用优选账号登录", null, null,
                getText(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Marks the session as logged in before leaving: login flag "0", account
                        // saved to LoginCache, login() on a shared singleton, and the user
                        // service's login state set when a service exists.
                        LoginPreferences.setLoginFlag("0");
                        LoginCache.saveAccount(account);
                        UserService userService = getUserService();
                        YunXinDepend.getInstance().login();
                        if (userService != null) {
                            userService.setLoginState(true);
                        }
                        // Posted before MainActivity starts; the failure path posts the same
                        // LoginEvent code 0.
                        EventBusProvider.postEvent(new LoginEvent(0));
                        Intent intent = new Intent(BindAccount2Activity.this, MainActivity.class);
                        // State 0 adds no extra; any other value, the -1 default included, is
                        // passed along.
                        if (state != 0) {
                            intent.putExtra("login_gotomain", state);
                        }
                        startActivity(intent);
                        // The shift settlement task runs only when PayUtils is enabled, after
                        // MainActivity has been started. This screen is not finished.
                        if (PayUtils.isEnabled()) {
                            ConfirmSettleRequest snetTask = new ConfirmSettleRequest
                                    (PayUtils.getDeviceId((Context) BindAccount2Activity.this), "1");
                            executeNetTask(snetTask);
                        }
                    }
                });
    }


    @Override
    public void onBindFailed() {
        // The first button enters the home screen while still marking the user logged in; the
        // second button has no click listener attached.
        displayDialog(null, "绑定失败，请重试", "进入首页", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same login steps as the success path, except the account is not saved to
                // LoginCache.
                LoginPreferences.setLoginFlag("0");
                UserService userService = getUserService();
                YunXinDepend.getInstance().login();
                if (userService != null) {
                    userService.setLoginState(true);
                }
                EventBusProvider.postEvent(new LoginEvent(0));
                Intent intent = new Intent(BindAccount2Activity.this, MainActivity.class);
                if (state != 0) {
                    intent.putExtra("login_gotomain", state);
                    // BIND_FLAG is only added together with login_gotomain, so state 0 sends
                    // neither extra.
                    intent.putExtra("BIND_FLAG", "1");  // 判断是否绑定成功
                }
                startActivity(intent);
                if (PayUtils.isEnabled()) {
                    ConfirmSettleRequest snetTask = new ConfirmSettleRequest
                            (PayUtils.getDeviceId((Context) BindAccount2Activity.this), "1");
                    executeNetTask(snetTask);
                }
            }
        }, "重新绑定", null);
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadEnd() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initViews created the validator.
        if (codeValidator != null) {
            codeValidator.release();
        }
    }

}
