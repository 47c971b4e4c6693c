/*
 * Activity screen where the logged-in user changes their password. Three ClearEditText fields send
 * text-change and focus callbacks to updateSubmitState, which enables the submit button only when
 * every field holds at least six characters. On click, onClick checks for blanks and for a
 * matching confirmation, then hashes the old and new passwords with FunctionUtil.encodeByMD5 and
 * passes them, with the current user id, to PasswordPresenter. The presenter reports back through
 * the MyinfoPasswordView callbacks; on success a toast is shown and the screen closes. Focus gains
 * and the submit click are also logged through StatisticsToolsUtil.
 */
package com.mivaro.mobile.pscassistant.myinfo.homepage.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.mivaro.mobile.ebuy.snsdk.util.SuningToast;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.custom.view.ClearEditText;
import com.mivaro.mobile.pscassistant.common.utils.FunctionUtil;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.myinfo.homepage.presenter.PasswordPresenter;
import com.mivaro.mobile.pscassistant.myinfo.homepage.view.MyinfoPasswordView;

/**
 * 我的信息-修改密码页
 */
public class MSTMyinfoChangePassword extends SuningActivity
        implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener, MyinfoPasswordView {
    /**
     * Filled from LoginSession at each submit, not at creation, so the id sent is the one current
     * at click time.
     */
    private String userId;

    private Button submitButton;
    private ClearEditText oldPasswordEdit;
    private ClearEditText newPasswordEdit;
    private ClearEditText confirmPasswordEdit;

    /**
     * Returns the PasswordPresenter that onClick later casts the inherited presenter field to, so
     * the two types must stay in step.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mst_myinfo_change_password, true);
        setSatelliteMenuVisible(false);
        setHeaderTitle(R.string.myinfo_modify_password);
        // findViews must run before bindListeners, which dereferences submitButton; swapping them
        // would throw a NullPointerException.
        findViews();
        initData();
        bindListeners();
    }

    private void bindListeners() {
        submitButton.setOnClickListener(this);
    }

    private void initData() {

    }

    private void findViews() {
        oldPasswordEdit = findViewById(R.id.et_old_psd);
        newPasswordEdit = findViewById(R.id.et_new_psd);
        confirmPasswordEdit = findViewById(R.id.et_new_psd_confirm);
        submitButton = findViewById(R.id.btn_change_psd);
        // Starts disabled because all fields are empty at this point; only updateSubmitState turns
        // it on.
        submitButton.setEnabled(false);
        // The activity itself listens to all three fields, so an edit or focus change in any one
        // re-checks all of them.
        oldPasswordEdit.addTextChangedListener(this);
        oldPasswordEdit.setOnFocusChangeListener(this);
        newPasswordEdit.addTextChangedListener(this);
        newPasswordEdit.setOnFocusChangeListener(this);
        confirmPasswordEdit.addTextChangedListener(this);
        confirmPasswordEdit.setOnFocusChangeListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_change_psd:
                // The click is logged before validation, so the event is recorded even when the
                // input is then rejected.
                StatisticsToolsUtil.setClickEvent("点击确认修改", "1300401");
                // When any of the three fields is empty, a fill-all toast is shown and no request
                // is made.
                if (newPasswordEdit.getText().toString().equals("") || oldPasswordEdit.getText().toString().equals("") || confirmPasswordEdit.getText().toString().equals("")) {
                    SuningToast.showMessage(this, getResources().getString(R.string.myinfo_change_password_fillall));
                } else if (newPasswordEdit.getText().toString().equals(confirmPasswordEdit.getText().toString())) {
                    // New and confirm are compared as plain text first; only the old and new
                    // values are hashed and sent, and the confirmation never leaves the screen.
                    String newPass = FunctionUtil.encodeByMD5(newPasswordEdit.getText().toString());
                    String oldPass = FunctionUtil.encodeByMD5(oldPasswordEdit.getText().toString());
                    userId = LoginSession.getUserId();
                    ((PasswordPresenter) presenter).changePassword(userId, oldPass, newPass);
                } else {
                    // Reached when all fields are filled but new and confirm differ, e.g. "abc123"
                    // against "abc124"; nothing is sent.
                    SuningToast.showMessage(this, getResources().getString(R.string.myinfo_change_password_notmatch));
                }
                break;
            default:
                break;
        }
    }

    public PasswordPresenter newPresenter() {
        return new PasswordPresenter(this);
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onChangeSuccess() {
        SuningToast.showMessage(this, getResources().getString(R.string.myinfo_change_password_success));
        // The screen closes right after the success toast, returning the user to the previous
        // page.
        finish();
    }

    @Override
    public void onChangeFailed(int scene) {
        // Only scene 20 shows the failure toast; any other scene value is ignored without
        // feedback.
        switch (scene) {
            case 20:
                SuningToast.showMessage(this, getResources().getString(R.string.myinfo_change_password_failed));
                break;
            default:
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Statistics are logged only when a field gains focus, but the submit state is re-checked
        // on both gain and loss.
        if (hasFocus) {
            switch (v.getId()) {
                case R.id.et_old_psd:
                    StatisticsToolsUtil.setClickEvent("点击原密码输入框", "1300101");
                    break;
                case R.id.et_new_psd:
                    StatisticsToolsUtil.setClickEvent("点击新密码输入框", "1300201");
                    break;
                case R.id.et_new_psd_confirm:
                    StatisticsToolsUtil.setClickEvent("点击确认密码输入框", "1300301");
                    break;
            }
        }
        updateSubmitState();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // onTextChanged runs with the new text already in place, so the length check sees the
        // edited value; typing the sixth character of the last short field enables the button.
        updateSubmitState();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    private void updateSubmitState() {
        if (!isInputValid()) {
            submitButton.setEnabled(false);
        } else {
            submitButton.setEnabled(true);
        }
    }

    /**
     * Checks length only, not content or matching; "123456", "abcdef", "zzzzzz" passes here, and
     * the mismatch is caught later in onClick.
     */
    private boolean isInputValid() {
        if (oldPasswordEdit.getText().length() >= 6
                && newPasswordEdit.getText().length() >= 6
                && confirmPasswordEdit.getText().length() >= 6) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String getStatisticsTitle() {
        // Fixed page descriptor returned for statistics reporting.
        String ids = "pageid:lsypos00073_pgcate:10009_pgtitle:修改密码_lsyshopid_roleid";
        return ids;
    }

}
