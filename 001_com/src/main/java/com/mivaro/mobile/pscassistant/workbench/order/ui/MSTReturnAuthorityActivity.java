/*
 * Runs an authorization screen where a second user enters an account and password to approve an
 * action. The commit button becomes usable only while both fields hold text. A click sends
 * LoginTask2 with both values and the device id through executeNetTask, and the reply comes back
 * in onNetResult. The screen closes with result code 8 only when the returned role code passes the
 * check; every other outcome shows a toast and keeps the screen open. The back icon closes the
 * screen without setting a result.
 */
package com.mivaro.mobile.pscassistant.workbench.order.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.ebuy.snsdk.util.SuningToast;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.SuningApplication;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.login.bean.MSTLoginRespBean;
import com.mivaro.mobile.pscassistant.login.task.LoginTask2;

public class MSTReturnAuthorityActivity extends SuningActivity implements View.OnClickListener {

    private EditText accountInput;
    private EditText passwordInput;
    private TextView commitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mst_authorize_layout);
        initViews();
        initData();
    }

    private void initViews() {
        accountInput = (EditText) findViewById(R.id.edit_account);
        passwordInput = (EditText) findViewById(R.id.edit_password);
        bindTextWatchers();
        commitButton = (TextView) findViewById(R.id.tv_commit_authorize);
        commitButton.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    private void bindTextWatchers() {
        accountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                updateCommitButton();
            }
        });
        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                updateCommitButton();
            }
        });
    }

    /**
     * Enabled only when both fields have at least one character. For example, account "a" and
     * password "" gives disabled. Spaces count as content because nothing is trimmed. This runs
     * only on text changes, so the button's starting state comes from the layout.
     */
    private void updateCommitButton() {
        if (!TextUtils.isEmpty(accountInput.getText().toString()) && !TextUtils.isEmpty(passwordInput.getText().toString())) {
            commitButton.setEnabled(true);
        } else {
            commitButton.setEnabled(false);
        }
    }

    private void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Sends the untrimmed field values with the device id. The reply arrives
            // asynchronously in onNetResult, not here.
            case R.id.tv_commit_authorize:
                LoginTask2
                        mstLogin = new LoginTask2(accountInput.getText().toString(), passwordInput.getText().toString(), SuningApplication.getInstance().getDeviceInfoService().deviceId);
                executeNetTask(mstLogin);
                break;
            // Finishing without setResult leaves the caller with the default canceled result, so
            // it is not treated as authorized.
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Four outcomes are possible: a null result gives the network-error toast; an unsuccessful
     * result gives the request-error toast; success with a null bean or a failing role code gives
     * the forbidden toast; only a passing role code closes the screen.
     */
    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        super.onNetResult(task, result);
        if (result == null) {
            SuningToast.showMessage(this, R.string.capture_net_error_tip);
            return;
        }
        if (result.isSuccess()) {
            MSTLoginRespBean mstLoginRespBean = (MSTLoginRespBean) result.getData();
            if (GeneralUtils.isNotNull(mstLoginRespBean)) {
                String roleCode = mstLoginRespBean.getRoleCode();
                // Only accounts whose role code contains "1" may authorize
                if (GeneralUtils.isNotNullOrZeroLenght(roleCode) && roleCode.contains("1")) {
                    // Result code 8 with an empty Intent tells the caller that authorization
                    // passed. The check is a substring test, so role code "01" and role code "10"
                    // both pass, while "02" is forbidden.
                    setResult(8, new Intent());
                    finish();
                } else {
                    SuningToast.showMessage(this, R.string.authorize_forbidden);
                }
            } else {
                SuningToast.showMessage(this, R.string.authorize_forbidden);
            }
        } else {
            SuningToast.showMessage(this, R.string.request_accredit_error);
        }
    }
}
