/*
 * Runs the second registration step: it shows the account passed in by the previous screen,
 * collects a password and a verification code, and submits them through the RegisterPresenter2
 * built in createPresenter. The presenter reports back through the RegisterView2 callbacks, which
 * show toasts, restart the resend countdown or finish the registration. After a successful
 * registration, the is_from_login_flag extra picks the next step: logging in with the new
 * credentials, whose reply lands in onLoginResult, or binding an account, whose reply opens one of
 * two dialogs. Every path that succeeds ends by starting another activity.
 */
package com.mivaro.mobile.pscassistant.login.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivaro.mobile.ebuy.snsdk.net.SuningCaller;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.base.entrance.ui.MainActivity;
import com.mivaro.mobile.pscassistant.common.cache.LoginCache;
import com.mivaro.mobile.pscassistant.common.custom.view.validation.InputValidator;
import com.mivaro.mobile.pscassistant.common.custom.view.validation.RegetCodeButton;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.common.utils.MSTCommonUtil;
import com.mivaro.mobile.pscassistant.common.utils.StringUtil;
import com.mivaro.mobile.pscassistant.login.event.LoginEvent;
import com.mivaro.mobile.pscassistant.login.prefs.LoginPreferences;
import com.mivaro.mobile.pscassistant.login.presenter.RegisterPresenter2;
import com.mivaro.mobile.pscassistant.login.custom.NoUnderlineSpan;
import com.mivaro.mobile.pscassistant.login.custom.SwitchButtonView;
import com.mivaro.mobile.pscassistant.login.view.RegisterView2;
import com.mivaro.mobile.pscassistant.workbench.pay.PayUtils;
import com.mivaro.mobile.pscassistant.workbench.shiftsettlement.request.ConfirmSettleRequest;
import com.mivaro.mobile.util.Jni;
import com.mivaro.mobile.yunxin.depend.impl.YunXinDepend;
import com.mivaro.service.ebuy.config.SuningUrl;
import com.mivaro.service.ebuy.service.base.event.EventBusProvider;
import com.mivaro.service.ebuy.service.statistics.StatisticsTools;
import com.mivaro.service.ebuy.service.user.UserService;
import com.mivaro.service.ebuy.service.user.task.LoginTask;
import com.mivaro.service.ebuy.utils.SNEncryptionUtil;
import com.mivaro.service.ebuy.view.DelImgView;

import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves as the presenter's view and as the login callback, so each network reply arrives in one
 * of the overridden methods below.
 */
public class Register2Activity extends SuningActivity implements OnClickListener, RegisterView2, UserService.LoginCallback {
    private EditText passwordInput;
    private EditText checkCodeInput;
    private Button submitButton;
    private RegetCodeButton resendCodeButton;
    private DelImgView passwordClearView;
    private DelImgView codeClearView;
    private SwitchButtonView passwordToggle;
    private TextView contactServiceView;
    private ImageView passwordIcon;
    private ImageView verifyCodeIcon;
    /**
     * Read from the "mAccount" extra before the views are built, because the notice text and every
     * presenter call use it.
     */
    private String account;
    private String accountType;
    /**
     * Set only in submitRegister from the input field; afterwards it is reused for the
     * post-registration login and handed to the next screen.
     */
    private String password;
    private String checkCode;
    /**
     * Starts as the "uuid" intent extra, but onRegisterSuccess overwrites it with a random UUID
     * before logging in, so any later presenter call sends the new value.
     */
    private String uuid;
    private String sessionCode;
    private InputValidator codeValidator;
    /**
     * These two flags mirror whether each input is non-empty; updateSubmitButton reads both.
     */
    private boolean passwordFilled = false;
    private boolean codeFilled = false;
    private int stateFlag = 0;
    /**
     * Filled in initContactText rather than readIntentExtras; only the exact value "0" selects the
     * login path in onRegisterSuccess.
     */
    private String loginFlag;

    @Override
    public BasePresenter createPresenter() {
        // The base class keeps this instance in presenter, which the casts to RegisterPresenter2
        // further down depend on.
        return newPresenter();
    }

    @Override
    public void onLoginResult(boolean isSuccess, Bundle bundle) {
        if (isSuccess) {
            // Saves the account, the password and the custno cookie from the login session, then
            // passes them on to the profile screen.
            LoginCache.saveAccount(account);
            LoginCache.savePassword(password);
            LoginCache.saveCustNo(SuningCaller.getInstance().getCookieValue("custno"));
            Intent intent = new Intent(this, MSTAddMyInfoActivity.class);
            intent.putExtra("snCustNo", LoginCache.getCustNo());
            intent.putExtra("mobile", account);
            intent.putExtra("password", password);
            startActivity(intent);
        } else {
            // On a failed login, opens the login screen with the phone number filled in so the
            // user can sign in by hand.
            Intent intent = new Intent(this, MSTNewLoginActivity.class);
            intent.putExtra("registerPhoneNumber", account);
            startActivity(intent);
        }
    }

    /**
     * 联系客服
     */
    private void showCallDialog() {
        OnClickListener rightClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + getString(R.string.tel_number));
                intent.setData(data);
                startActivity(intent);
            }
        };
        // The cancel button gets no listener, and the call button opens the dialer.
        displayDialog(null, getString(R.string.tel_number), getString(R.string.cancel), null, getString(R.string.register_call), rightClick);
    }

    public RegisterPresenter2 newPresenter() {
        return new RegisterPresenter2(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register2, true);
        setSatelliteMenuVisible(false);
        setHeaderTitle(R.string.register_check_phone);

        // Order matters: initViews needs account for the notice text, and initContactText needs
        // contactServiceView, which initViews assigns.
        readIntentExtras();
        initViews();
        initContactText();
        bindListeners();
    }

    private void initViews() {
        verifyCodeIcon = (ImageView) findViewById(R.id.iv_verify_code);
        passwordIcon = (ImageView) findViewById(R.id.iv_pwd);
        TextView displayAccountText = (TextView) findViewById(R.id.code_sent_notice_tv);
        displayAccountText.setText(getString(R.string.register_verify_code_sended_notice, account));

        checkCodeInput = (EditText) findViewById(R.id.check_code_input);
        // The validator is registered and activated here, and onDestroy unregisters it. It is
        // switched off after a wrong-code reply and back on when a new code is sent.
        codeValidator = new InputValidator(new Handler(), this, checkCodeInput);
        codeValidator.register();
        codeValidator.setActive(true);

        codeClearView = (DelImgView) findViewById(R.id.img_delete2);
        codeClearView.setOperEditText(checkCodeInput);
        checkCodeInput.addTextChangedListener(codeWatcher);

        passwordInput = (EditText) findViewById(R.id.password);
        passwordInput.addTextChangedListener(passwordWatcher);
        passwordClearView = (DelImgView) findViewById(R.id.img_delete);
        passwordClearView.setOperEditText(passwordInput);
        submitButton = (Button) findViewById(R.id.btn_ok);
        // Stays disabled until both text watchers report a non-empty field.
        submitButton.setEnabled(false);
        passwordToggle = (SwitchButtonView) findViewById(R.id.ll_login_password_show);
        resendCodeButton = (RegetCodeButton) findViewById(R.id.get_phone_check_code_again_register);
        contactServiceView = (TextView) findViewById(R.id.tv_contact_service);
        resendCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // The 60-second countdown starts as soon as the screen opens; onVerifyCodeSent restarts it
        // after each resend.
        resendCodeButton.setCountdown(60);
        resendCodeButton.startCountdown();

    }

    //联系客服
    private void initContactText() {
        loginFlag = getIntent().getStringExtra("is_from_login_flag");
        String strContactService = getResources().getString(R.string.contact_customer_service);
        SpannableStringBuilder style = new SpannableStringBuilder(strContactService);
        // Characters 7 through 10 (four characters) get the colour and the click span. The string
        // resource must be at least 11 characters long, or setSpan throws.
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pub_color_333333)), 7, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new PhoneClickableSpan(), 7, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        contactServiceView.setMovementMethod(LinkMovementMethod.getInstance());
        contactServiceView.setText(style);
        contactServiceView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes long presses, so no further long-click handling runs on
                // the contact text.
                return true;
            }
        });
        applyLinkStyle();
    }

    private void applyLinkStyle() {
        //设置联系客服颜色
        NoUnderlineSpan noUnderlineSpan = new NoUnderlineSpan(getResources().getColor(R.color.pub_color_333333));
        // The no-underline span is added only when the displayed text is Spannable; otherwise the
        // text keeps its default link style.
        if (contactServiceView.getText() instanceof Spannable) {
            Spannable spant = (Spannable) contactServiceView.getText();
            spant.setSpan(noUnderlineSpan, 7, 11, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }


    private void bindListeners() {
        passwordInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    passwordIcon.setImageResource(R.mipmap.ico_password_enable);
                } else {
                    passwordIcon.setImageResource(R.mipmap.ico_password);
                }
            }
        });
        //验证码 变色
        checkCodeInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    verifyCodeIcon.setImageResource(R.mipmap.ico_verifycode_enable);
                } else {
                    verifyCodeIcon.setImageResource(R.mipmap.ico_verifycode);
                }
            }
        });
        passwordToggle.setOnSwitchChangeListener(new SwitchButtonView.OnSwitchChangeListener() {

            @Override
            public void onSwitchChanged(boolean isOn) {
                if (isOn) {
                    passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance()); //显示
                } else {
                    passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Changing the transformation method moves the cursor, so it is placed back at the
                // end of the text.
                passwordInput.setSelection(passwordInput.getText().length());
                StatisticsTools.setClickEvent("1150302");
            }
        });
    }

    private void readIntentExtras() {
        account = getIntent().getStringExtra("mAccount");
        accountType = getIntent().getStringExtra("type");
        sessionCode = getIntent().getStringExtra("code");
        uuid = getIntent().getStringExtra("uuid");

    }

    protected void updateSubmitButton() {
        // Both fields must be non-empty. Clearing either one disables the button again.
        if (codeFilled && passwordFilled) {
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the resend button and the submit button are registered with this listener; other
        // ids fall through.
        switch (v.getId()) {
            case R.id.get_phone_check_code_again_register:
                requestVerifyCode();
                break;
            case R.id.btn_ok:
                submitRegister();
                break;

        }

    }

    /**
     * As a field initializer, it exists before onCreate runs, so initViews can attach it.
     */
    TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String code = s.toString();
            // Runs on every edit, so the button state tracks the field as the user types or clears
            // it.
            codeFilled = !TextUtils.isEmpty(code);
            updateSubmitButton();
        }
    };

    TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String password = s.toString();
            passwordFilled = !TextUtils.isEmpty(password);
            updateSubmitButton();
        }
    };

    private void submitRegister() {
        password = passwordInput.getText().toString();
        checkCode = checkCodeInput.getText().toString();
        // The class matches <, >, the full-width and ASCII semicolons, the two curly single
        // quotes, and a space (the escaped backslash makes the regex escape the space).
        Pattern p = Pattern.compile("[<>；;‘’\\ ]");
        Matcher m = p.matcher(password);
        // An empty password gets its own message before the length and character rules are
        // checked.
        if (TextUtils.isEmpty(password)) {
            displayToast(R.string.sorry_password_cant_null);
            return;
        }
        // The length must be 6 to 20 inclusive. For example, "abc 1234" is rejected by the regex
        // because of its space, and "abc12" is rejected for having only 5 characters.
        if (password.length() < 6 || password.length() > 20 || m.find() || !StringUtil.isPwdMatchRule(password)) {
            displayToast(R.string.show_failer_pwd);
            return;
        }
        // Only the length is checked here. "123" is rejected, while "1234" or anything longer goes
        // on to the presenter.
        if (checkCode.length() < 4) {
            displayToast(R.string.pls_input_correct_code);
            return;
        }
        ((RegisterPresenter2) presenter).register(account, password, checkCode, "REG_NORMAL_EPP", sessionCode, uuid);
    }

    private void requestVerifyCode() {
        ((RegisterPresenter2) presenter).sendVerifyCode(account, "REG_NORMAL_EPP", true, sessionCode, uuid);
    }

    @Override
    public void onPageLeave() {
    }

    @Override
    public void onPageReset() {
    }

    @Override
    public void onVerifyCodeSent() {
        // After a resend, it restarts the countdown, moves focus to the code field if it lacks it,
        // and turns the validator back on.
        displayToast(R.string.alreadySendVerificationCode);
        resendCodeButton.startCountdown();
        if (!checkCodeInput.hasFocus()) {
            checkCodeInput.requestFocus();
        }
        codeValidator.setActive(true);
    }

    @Override
    public void onVerifyCodeResult(SuningNetResult result) {
        // Each listed code shows one fixed message. Any other code produces no feedback.
        switch (result.getErrorCode()) {
            case 800://验证码错误
                onCodeErrorResult(result);
                return;
            case 796:
                displayToast(R.string.get_voice_verify_code_success);
                return;
            case 797:
                displayToast(R.string.get_voice_verify_code_failed);
                return;
            case 798:
                displayToast(R.string.get_voice_verify_code_time_used_up);
                return;
            case 799:
                displayToast(R.string.get_voice_verify_code_not_in_right_time);
                return;
            case 2:
                displayToast(R.string.act_cart1_network_error);
                return;
        }
    }

    /**
     * 验证码错误
     */
    private void onCodeErrorResult(SuningNetResult result) {
        String errorMsg = result.getErrorMessage();
        // A blank server message shows no toast, but the validator is still switched off.
        if (!TextUtils.isEmpty(errorMsg)) {
            displayToast(errorMsg);
        }
        codeValidator.setActive(false);
    }

    @Override
    public void onRegisterSuccess() {
        displayToast(getString(R.string.mst_register_success));
        // A null or missing flag takes the else branch and binds instead of logging in.
        if("0".equals(loginFlag)){
        try {
            Jni jni = new Jni();
            // The RSA public key depends on the build environment: the production key when
            // ENVIRONMENT equals "prd" ignoring case, and the test key otherwise.
            String publicKey = "prd".equalsIgnoreCase(SuningUrl.ENVIRONMENT) ? jni.getLPEKey() : jni.getTestLPEKey();
            String spd = SNEncryptionUtil.encryptRSA(password, publicKey);
            // A new random UUID replaces the one received from the intent and is sent with the
            // login task.
            uuid = UUID.randomUUID().toString();
            LoginTask task = new LoginTask(account, "", password, spd, "", uuid, "1.0");
            task.setLoginChannel("208000202048");
            task.setLoginTheme("sdip");
            // Passing this as the callback routes the result to onLoginResult.
            getUserService().login(task, this);
        } catch (Exception e) {
            // Any exception while building or sending the login is only logged, so the screen
            // stays put with no further message.
            SuningLog.e(this, e);
        }
        }else {
            // Cookies are cleared before the bind request. The SRCTOKEN cookie is added after the
            // request is issued.
            SuningCaller.getInstance().removeAllCookies();
            ((RegisterPresenter2) presenter).bindAccount("","2","",LoginCache.getCustNo());
            MSTCommonUtil.addPublicCookie("SRCTOKEN", LoginPreferences.getSrcToken());
        }
    }

    @Override
    public void onRegisterFailed(SuningNetResult result) {
        // Error code 2 shows the network-error string. Otherwise the result's data is shown as the
        // message, and nothing is shown when it is empty.
        if (result.getErrorCode() == 2) {
            displayToast(R.string.act_cart1_network_error);
        } else {
            String errMsg = (String) result.getData();
            if (!TextUtils.isEmpty(errMsg)) {
                displayToast(errMsg);
            }
        }
    }

    @Override
    public void showBindSuccessDialog() {
        // Only the confirm button is shown, and it runs the whole post-bind flow: saving the login
        // mode and account, logging in the messaging service, setting the login state, posting a
        // LoginEvent and opening MainActivity.
        displayDialog(null, "您已成功绑定苏宁易购账号，下次登录即可用易购账号登录", null, null, getText(R.string.confirm), new OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginPreferences.saveLoginMode("0");
                LoginCache.saveAccount(account);//将登录手机号存储为常用手机号
                UserService mUserService = getUserService();
                YunXinDepend.getInstance().login();
                // getUserService may return null, so the login state is set only when a service
                // exists.
                if (mUserService != null) {
                    mUserService.setLoginState(true);
                }
                EventBusProvider.postEvent(new LoginEvent(0));
                Intent mainPage = new Intent(Register2Activity.this, MainActivity.class);
                // The "state" extra is forwarded as login_gotomain only when it is non-zero. A
                // missing extra reads as 0 and forwards nothing.
                int userState = getIntent().getIntExtra("state", 0);
                if (userState != 0) {
                    mainPage.putExtra("login_gotomain", userState);
                }
                startActivity(mainPage);
                // The shift-settlement request is sent only when PayUtils reports payments
                // enabled, using this device's terminal number.
                if (PayUtils.isEnabled()) {
                    ConfirmSettleRequest shiftSettlementNetTask = new ConfirmSettleRequest(PayUtils.getTerminalNo((Context) Register2Activity.this), "1");
                    executeNetTask(shiftSettlementNetTask);
                }
            }
        });
    }

    @Override
    public void showBindFailDialog() {
        // The first button runs the same flow as the success dialog. The second button has no
        // listener.
        displayDialog(null, "绑定失败，请重试", "进入首页", new OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginPreferences.saveLoginMode("0");
                UserService mUserService = getUserService();
                YunXinDepend.getInstance().login();
                if (mUserService != null) {
                    mUserService.setLoginState(true);
                }
                EventBusProvider.postEvent(new LoginEvent(0));
                Intent mainPage = new Intent(Register2Activity.this, MainActivity.class);
                int userState = getIntent().getIntExtra("state", 0);
                if (userState != 0) {
                    mainPage.putExtra("login_gotomain", userState);
                    // Unlike the success path, BIND_FLAG "1" is added, but only inside the
                    // non-zero state branch.
                    mainPage.putExtra("BIND_FLAG", "1");
                }
                startActivity(mainPage);
                if (PayUtils.isEnabled()) {
                    ConfirmSettleRequest shiftSettlementNetTask = new ConfirmSettleRequest(PayUtils.getTerminalNo((Context) Register2Activity.this), "1");
                    executeNetTask(shiftSettlementNetTask);
                }
            }
        }, "重新绑定", null);
    }

    /**
     * Attached to the four-character range set in initContactText; tapping it opens the call
     * dialog.
     */
    private class PhoneClickableSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            showCallDialog();
        }
    }

    @Override
    protected boolean onBackKeyPressed() {
        StatisticsTools.setClickEvent("1030301");
        showExitDialog();
        // Returning true consumes the back key, so leaving the screen goes through the
        // confirmation dialog.
        return true;
    }

    private void showExitDialog() {
        // Only the listener paired with the exit text finishes the activity. The listener paired
        // with the continue text does nothing, so the dialog just closes.
        OnClickListener clickDlgRightBtn = new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };

        OnClickListener clickDlgLeftBtn = new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        };
        displayDialog(null, getText(R.string.register_exit_alert_content), getText(R.string.app_menu_exit), clickDlgRightBtn, getText(R.string.register_continue), clickDlgLeftBtn);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before initViews created the validator.
        if (codeValidator != null) {
            codeValidator.unregister();
        }
    }
}
