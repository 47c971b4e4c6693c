/*
 * Lets the user choose a password for the rebind flow and registers the account with it, using the
 * account and token passed in by RebindFillNewInfoActivity. The password watcher and the protocol
 * checkbox each update a flag, and the submit button is enabled only while both hold.
 * submitRegister checks the password locally and sends a RegisterTask marked as a rebind.
 * onNetResult then opens the login page with the new credentials and the values returned by the
 * server, or shows the error and keeps any refreshed token for the next try.
 */
package com.mivaro.mobile.login.rebind.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivaro.mobile.SuningBaseActivity;
import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.ebuy.snsdk.statistics.BPSTools;
import com.mivaro.mobile.login.LoginEnvironment;
import com.mivaro.mobile.login.R;
import com.mivaro.mobile.login.util.LoginCheckUtil;
import com.mivaro.mobile.login.util.LoginResourceUtil;
import com.mivaro.mobile.login.util.PasswordErrorChecker;
import com.mivaro.mobile.login.common.ui.LoginActivity;
import com.mivaro.mobile.login.custom.SwitchButtonView;
import com.mivaro.mobile.login.register.task.RegisterTask;
import com.mivaro.mobile.login.register.ui.ProtocolLinkSpanner;
import com.mivaro.service.ebuy.config.SuningUrl;
import com.mivaro.service.ebuy.service.statistics.StatisticsTools;
import com.mivaro.service.ebuy.service.statistics.custom.CustomLogManager;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 换?注册流程 设置密码页
 *
 */
public class RebindSetPasswordActivity extends SuningBaseActivity {
    private EditText passwordInput;// 密码
    private ImageView clearButton;
    private Button submitButton;
    private SwitchButtonView showPasswordSwitch;// 是否可见
    /**
     * Final compile-time constant that both tags the RegisterTask and serves as the case label in
     * onNetResult.
     */
    private final int requestId = 102;
    private String password;
    /**
     * Stays 0 until a request is sent; onNetResult reports a duration only when it is non-zero.
     */
    private long registerStartTime;
    private TextView protocolLink;
    private CheckBox protocolCheckBox;
    private String mAccount;
    private boolean passwordFilled = false;
    /**
     * Starts true, so the button depends only on the password until the box is unchecked.
     */
    private boolean protocolChecked = true;
    /**
     * Filled from the intent and replaced again by each failed response's token, so a retry sends
     * the newest one.
     */
    private String token = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rebind_set_password, true);
        setMenuVisible(false);
        setHeaderTitle(R.string.login_register_set_password);
        readIntentExtras();
        initViews();

        getPageStatisticsData().setPageName(getPageName());
        getPageStatisticsData().setLayer1("10009");
        getPageStatisticsData().setLayer3("null" + "/" + "null");
        getPageStatisticsData().setLayer4(getString(R.string.layer4_rebind_set_password));
    }

    @Override
    public String getPageName() {
        return getString(R.string.page_rebind_statistic_step5);
    }

    private void readIntentExtras() {
        mAccount = getIntent().getStringExtra("mAccount");
        // These extras are the ones RebindFillNewInfoActivity sets for its "2" route, the token
        // being the one its successful response returned.
        token = getIntent().getStringExtra("token");
    }


    private void initViews() {
        passwordInput = (EditText) findViewById(R.id.password);
        passwordInput.addTextChangedListener(passwordWatcher);
        clearButton = (ImageView) findViewById(R.id.img_delete);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing through setText fires the watcher, which hides this button and disables
                // submit.
                passwordInput.setText("");
                StatisticsTools.setClickEvent("899005005");
            }
        });
        protocolCheckBox = (CheckBox) findViewById(R.id.rule_checkbox);
        protocolLink = (TextView) findViewById(R.id.linksuning);
        protocolCheckBox.setOnCheckedChangeListener(protocolListener);
        new ProtocolLinkSpanner(RebindSetPasswordActivity.this, protocolLink);
        submitButton = (Button) findViewById(R.id.btn_ok);
        submitButton.setEnabled(false);
        showPasswordSwitch = (SwitchButtonView) findViewById(R.id.ll_login_password_show);
        showPasswordSwitch.setOnSwitchListener(new SwitchButtonView.OnSwitchListener() {
            @Override
            public void onSwitch(boolean isSwitch) {
                if (isSwitch) {
                    StatisticsTools.setClickEvent("899005002");
                    // Showing uses HideReturnsTransformationMethod so the text appears plain;
                    // turning it off brings back the password dots.
                    passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    StatisticsTools.setClickEvent("899005003");
                    passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the text after the transformation is swapped.
                passwordInput.setSelection(passwordInput.getText().length());
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsTools.setClickEvent("899005004");
                submitRegister();
            }
        });
        passwordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && !LoginCheckUtil.isFastClick()) {
                    StatisticsTools.setClickEvent("899005001");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String passwordText = s.toString();
            passwordFilled = !TextUtils.isEmpty(passwordText);
            // The clear button is visible only while the field holds text.
            if (passwordFilled) {
                clearButton.setVisibility(View.VISIBLE);
            } else {
                clearButton.setVisibility(View.GONE);
            }
            updateSubmitButton();
        }
    };
    CompoundButton.OnCheckedChangeListener protocolListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean b) {
            // Checking logs the click; unchecking shows a reminder every time and disables submit
            // through updateSubmitButton.
            if (b) {
                protocolChecked = true;
                StatisticsTools.setClickEvent("896005002");
            } else {
                displayToast(R.string.register_please_read_protocol);
                protocolChecked = false;
            }
            updateSubmitButton();
        }
    };

    /***
     * 更新按钮是否可用
     */
    protected void updateSubmitButton() {
        if (protocolChecked & passwordFilled) {
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
        }
    }

    /**
     * 注册
     */
    private void submitRegister() {
        password = passwordInput.getText().toString();
        // Matches angle brackets, ASCII and full-width semicolons, curly single quotes and spaces
        // anywhere in the password.
        Pattern pattern = Pattern.compile("[<>\uff1b;\u2018\u2019\\ ]");
        Matcher matcher = pattern.matcher(password);
        if (TextUtils.isEmpty(password)) {
            displayToast(R.string.sorry_password_cant_null);
        } else if (!TextUtils.isEmpty(PasswordErrorChecker.getErrorMessage(password))) {
            // The checker is called twice with the same input; a non-empty message both selects
            // this branch and is what the toast shows.
            displayToast(PasswordErrorChecker.getErrorMessage(password));
        } else if (password.length() < 6
                || password.length() > 20
                || matcher.find() || !LoginResourceUtil.isValidPassword(password)) {
            // Length must be 6 to 20, with none of the pattern's characters and passing
            // isValidPassword: "abc12" fails on length, and "abc 123" fails because of the space.
            displayToast(R.string.show_failer_pwd);
        } else {
            // 开始注册
            BPSTools.start(this, getResources().getString(R.string.statistic_bp_sms_register));
            // 开始注册时间
            registerStartTime = System.currentTimeMillis();
            // As on the fill-info page, an empty account means nothing is sent and no message
            // appears.
            if (!TextUtils.isEmpty(mAccount)) {
                RegisterTask task = new RegisterTask(mAccount, password, "",
                        "REG_NORMAL_EPP", "1");
                // The task is marked as a rebind and given the current token before it is
                // executed.
                task.setRebind(true);
                task.setToken(token);
                task.setId(requestId);
                executeNetTask(task);
            }
        }
    }

    @Override
    public void onNetResult(SuningJsonTask task,
                            SuningNetResult result) {
        if (!isFinishing()) {
            switch (task.getId()) {
                // Every result for this request is logged through CustomLogManager before any
                // branch is taken.
                case requestId:
                    // 注册结束
                    CustomLogManager.get(this).collect(task, LoginResourceUtil.getString(R.string.module_name_member),
                            LoginResourceUtil.getString(R.string.interface_desc_register));

                    if (result.isSuccess()) {
                        StatisticsTools.register(mAccount);
                        // The duration is reported under the generic register label, measured from
                        // registerStartTime.
                        if (registerStartTime != 0) {
                            long time = System.currentTimeMillis()
                                    - registerStartTime;
                            BPSTools.success(this,
                                    getString(R.string.statistic_bp_register),
                                    time);
                        }
                        // On success the data is read as a String map; the four values may be null
                        // and are forwarded unchanged.
                        HashMap<String,String> item = (HashMap<String,String>)result.getData();
                        String couponTicket = item.get("couponTicket");
                        String eppUrl = item.get("eppUrl");
                        String eppNewUrl = item.get("eppNewUrl");
                        String eppToken = item.get("eppToken");
                        Intent intent = new Intent(this, LoginActivity.class);
                        // The login page receives the plain account and password along with the
                        // server values, under sourceFlag "1002".
                        intent.putExtra("account", mAccount);
                        intent.putExtra("password", password);
                        intent.putExtra("couponTicket", couponTicket);
                        intent.putExtra("eppUrl", eppUrl);
                        intent.putExtra("eppNewUrl", eppNewUrl);
                        intent.putExtra("eppToken", eppToken);
                        // Records the registered account and sets is_Register_Login before leaving
                        // this page.
                        getUserService().saveRegisterAccount(mAccount);
                        SuningSP.getInstance().putPreferencesVal(
                                "is_Register_Login", true);
                        intent.putExtra("sourceFlag", "1002");
                        startActivity(intent);
                        finish();
                    } else if (result.getErrorCode() == 2) {
                        // Error code 2 is treated as a network failure and reported to BPSTools
                        // with code "2" and the register endpoint.
                        displayToast(R.string.login_network_error);
                        BPSTools.fail(LoginEnvironment.getInstance().getContext(),
                                LoginResourceUtil.getString(R.string.statistic_bp_register),
                                SuningUrl.REG_SUNING_COM + "app/registernew.do", "2",
                                LoginResourceUtil.getString(R.string.login_network_error));
                    } else {
                        // For other failures a Bundle supplies a fresh token, null if missing, and
                        // its message; otherwise the result's own error message is used, and an
                        // empty message shows nothing.
                        if (result.getData() instanceof Bundle) {
                            Bundle bundle = (Bundle) result.getData();
                            token = bundle.getString("token");
                            String errMsg = bundle.getString("errMsg");
                            if(!TextUtils.isEmpty(errMsg)){
                                displayToast(errMsg);
                            }
                        } else {
                            if(!TextUtils.isEmpty(result.getErrorMessage())){
                                displayToast(result.getErrorMessage());
                            }
                        }
                    }
                    break;
            }
        }
    }
    /**
     * Returning true consumes the back key, so the page closes only through the exit dialog's
     * confirm button.
     */
    @Override
    protected boolean onBackKey() {
        StatisticsTools.setClickEvent("899005006");
        showExitDialog();
        return true;
    }
    private void showExitDialog() {
        View.OnClickListener leftListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsTools.setClickEvent("899005007");
                finish();
            }
        };
        // The continue button only logs the click and leaves the page open.
        View.OnClickListener rightListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsTools.setClickEvent("899005008");
            }
        };

        displayDialog(null,
                getText(R.string.rebind_email_bind_cancel),
                false,
                getText(R.string.rebind_email_confirm_cancel),
                R.color.black,
                R.color.white,
                leftListener,
                getText(R.string.rebind_email_continue),
                R.color.white,
                R.color.login_tab_select_line,
                rightListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
