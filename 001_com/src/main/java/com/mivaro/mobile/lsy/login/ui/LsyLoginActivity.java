package com.mivaro.mobile.lsy.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.lsy.base.util.ErrorHandler;
import com.mivaro.mobile.lsy.login.bean.LoginResponseBean;
import com.mivaro.mobile.lsy.login.manager.LoginManager;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.protocol.prefs.ProtocolPrefKeys;
import com.mivaro.service.ebuy.service.base.event.EventBusProvider;
import com.mivaro.service.ebuy.service.base.event.UserEvent;
import com.mivaro.service.ebuy.service.user.UserService;
import com.mivaro.service.ebuy.service.user.task.LoginTask;

import java.util.UUID;

/**
 * 员工登录页：输入账号（"loginId" 或上次登录的账号预填）与密码，同意协议后登录；账号登录成功后
 * 经 LoginManager 取员工账号。成功时：本页是任务的起点（启动页已关闭）则重新从启动页进入首页，
 * 否则关闭本页，等待登录的页面经 UserEvent 得知结果。返回键取消登录（发出 TYPE_LOGIN_CANCEL）。
 */
public class LsyLoginActivity extends SuningLsyBaseActivity implements View.OnClickListener {
    private static final String TAG = "LsyLoginActivity";
    private static final String KEY_LAST_ACCOUNT = "yglogonAccount";

    private EditText accountView;
    private EditText passwordView;
    private CheckBox protocolView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lsy_login);
        accountView = (EditText) findViewById(R.id.et_lsy_login_account);
        passwordView = (EditText) findViewById(R.id.et_lsy_login_password);
        protocolView = (CheckBox) findViewById(R.id.cb_lsy_login_protocol);
        findViewById(R.id.btn_lsy_login).setOnClickListener(this);
        String loginId = getIntent().getStringExtra("loginId");
        accountView.setText(TextUtils.isEmpty(loginId)
                ? SuningSP.getInstance().getPreferencesVal(KEY_LAST_ACCOUNT, "") : loginId);
        protocolView.setChecked(SuningSP.getInstance().getPreferencesVal(ProtocolPrefKeys.getAgreedKey(), false));
    }

    @Override
    public void onClick(View v) {
        final String account = accountView.getText().toString().trim();
        String password = passwordView.getText().toString();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            displayToast(R.string.lsy_login_input_empty);
            return;
        }
        if (!protocolView.isChecked()) {
            displayToast(R.string.lsy_login_protocol_unchecked);
            return;
        }
        UserService userService = getUserService();
        if (userService == null) {
            userService = new UserService();
        }
        showLoadingView();
        userService.login(new LoginTask(account, password, "", "", UUID.randomUUID().toString()),
                new UserService.LoginCallback() {
                    @Override
                    public void onLoginResult(boolean isSuccess, Bundle bundle) {
                        if (isFinishing()) {
                            return;
                        }
                        if (!isSuccess) {
                            hideLoadingView();
                            String message = bundle == null ? null : bundle.getString("errorMessage");
                            displayToast(TextUtils.isEmpty(message) ? getString(R.string.lsy_login_failed) : message);
                            return;
                        }
                        SuningSP.getInstance().putPreferencesVal(KEY_LAST_ACCOUNT, account);
                        SuningSP.getInstance().putPreferencesVal(ProtocolPrefKeys.getAgreedKey(), true);
                        employeeLogin();
                    }
                });
    }

    private void employeeLogin() {
        LoginManager.getInstance().login(this, new LoginManager.LoginResultListener() {
            @Override
            public void onLoginSuccess(LoginResponseBean loginResponseBean) {
                hideLoadingView();
                if (isTaskRoot()) {
                    Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                    if (intent != null) {
                        startActivity(intent);
                    }
                }
                finish();
            }

            @Override
            public void onLoginCancel() {
                hideLoadingView();
                displayToast(R.string.lsy_login_need_info);
            }

            @Override
            public void onLoginFailed(Bundle bundle) {
                hideLoadingView();
                ErrorHandler.handleError(bundle.getString("error_code"), bundle.getString("error_msg"));
            }
        });
    }

    @Override
    public void onBackPressed() {
        EventBusProvider.postEvent(new UserEvent(UserEvent.TYPE_LOGIN_CANCEL));
        super.onBackPressed();
    }
}
