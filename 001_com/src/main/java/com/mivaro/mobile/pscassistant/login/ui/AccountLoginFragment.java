package com.mivaro.mobile.pscassistant.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.mivaro.mobile.lsy.login.bean.LoginResponseBean;
import com.mivaro.mobile.lsy.login.manager.LoginManager;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningApplication;
import com.mivaro.mobile.pscassistant.common.cache.LoginCache;
import com.mivaro.service.ebuy.service.user.UserService;
import com.mivaro.service.ebuy.service.user.task.LoginTask;

import java.util.UUID;

/**
 * 账号密码登录：账号登录后取员工账号与账号信息，再进首页（从广告来的带上广告详情）
 */
public class AccountLoginFragment extends Fragment {
    private EditText accountInput;
    private EditText passwordInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_account_login, container, false);
        accountInput = (EditText) root.findViewById(R.id.et_account);
        passwordInput = (EditText) root.findViewById(R.id.et_password);
        root.findViewById(R.id.bt_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        return root;
    }

    /**
     * 登录页再次打开：带了账号时填入
     */
    public void handleNewIntent(Intent intent) {
        String account = intent.getStringExtra("loginId");
        if (accountInput != null && !TextUtils.isEmpty(account)) {
            accountInput.setText(account);
            passwordInput.setText("");
        }
    }

    private void login() {
        final String account = accountInput.getText().toString().trim();
        String password = passwordInput.getText().toString();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            Toast.makeText(getActivity(), R.string.sorry_password_cant_null, Toast.LENGTH_SHORT).show();
            return;
        }
        UserService userService = SuningApplication.getInstance().getUserService();
        userService.login(new LoginTask(account, password, "", "", UUID.randomUUID().toString()), new UserService.LoginCallback() {
            @Override
            public void onLoginResult(boolean isSuccess, Bundle bundle) {
                if (getActivity() == null) {
                    return;
                }
                if (!isSuccess) {
                    String message = bundle == null ? null : bundle.getString("errorMessage");
                    Toast.makeText(getActivity(), TextUtils.isEmpty(message) ? getString(R.string.show_failer_pwd) : message,
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                LoginCache.saveAccount(account);
                LoginManager.getInstance().login(getActivity(), new LoginManager.LoginResultListener() {
                    @Override
                    public void onLoginSuccess(LoginResponseBean loginResponseBean) {
                        if (getActivity() == null) {
                            return;
                        }
                        new IntentNavigator(getActivity()).openMainAfterAccountCheck(getArguments());
                    }

                    @Override
                    public void onLoginCancel() {
                        if (getActivity() == null) {
                            return;
                        }
                        new IntentNavigator(getActivity()).openAddMyInfo();
                    }

                    @Override
                    public void onLoginFailed(Bundle bundle) {
                        if (getActivity() == null) {
                            return;
                        }
                        Toast.makeText(getActivity(), bundle.getString("error_msg"), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
