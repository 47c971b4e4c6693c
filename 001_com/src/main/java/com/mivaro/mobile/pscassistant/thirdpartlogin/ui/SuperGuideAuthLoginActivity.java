/*
 * Shows a login confirmation screen for data handed over in the launching intent and runs the
 * login through LoginPresenter. onCreate builds the views before reading the intent, so the button
 * and the tip exist before any result arrives. A missing or empty payload closes the screen. The
 * button either submits the data with the session's store and user codes or, after a failure,
 * opens a scanner. Success shows a toast and finishes. Failure switches the screen to its rescan
 * state, and a new intent resets it.
 */
package com.mivaro.mobile.pscassistant.thirdpartlogin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.thirdpartlogin.contract.LoginContract;
import com.mivaro.mobile.pscassistant.thirdpartlogin.model.AuthLoginParams;
import com.mivaro.mobile.pscassistant.thirdpartlogin.presenter.LoginPresenter;

public class SuperGuideAuthLoginActivity extends SuningActivity implements LoginContract.LoginView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView timeOutTip;
    private Button confirmButton;
    private String superGuideData;
    /**
     * Decides what the button does: true submits the login, false opens the scanner. Only
     * updateLoginState changes it.
     */
    private boolean confirmEnabled = true;

    @Override
    public BasePresenter createPresenter() {
        // confirmLogin casts the inherited presenter to LoginPresenter, so this method must keep
        // returning one.
        return buildPresenter();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // In each method guarded by PatchProxy.proxy, an installed Robust patch that supports the
        // call replaces the whole body.
        if (!PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 25686, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(bundle);
            setContentView(R.layout.activity_super_guide_confirm_login, true);
            setSatelliteMenuVisible(false);
            setHeaderTitle("登录确认");
            setHeaderBackActionImageResource(R.drawable.super_guide_auth_login_back_icon);
            // initViews runs first because updateLoginState later relies on the button and tip
            // found there, and initData may call finish.
            initViews();
            initData();
        }
    }

    private void initData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25687, new Class[0], Void.TYPE).isSupported) {
            superGuideData = getIntent().getStringExtra("data_from_super_guide_app");
            // A null or empty payload finishes the activity, but onCreate still returns normally.
            if (TextUtils.isEmpty(superGuideData)) {
                Log.e(TAG, "initData: data from last page is null!");
                finish();
            }
        }
    }

    private void initViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25688, new Class[0], Void.TYPE).isSupported) {
            confirmButton = findViewById(R.id.btn_confirm_login);
            confirmButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 25697, new Class[]{View.class}, Void.TYPE).isSupported) {
                        StatisticsToolsUtil.setClickEvent(ClickEventIds.CONFIRM_LOGIN);
                        confirmLogin();
                    }
                }
            });

            timeOutTip = findViewById(R.id.tv_login_time_out_tip);

            TextView storeNameTv = findViewById(R.id.tv_store_name);
            // The store name is set only when the session has store info; otherwise the layout's
            // own text stays.
            if (null != LoginSession.getStoreInfo()) {
                storeNameTv.setText(LoginSession.getStoreInfo().getStoreName());
            }
        }
    }

    public LoginPresenter buildPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25689, new Class[0], LoginPresenter.class);
        return result.isSupported ? (LoginPresenter) result.result : new LoginPresenter(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (!PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 25690, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            super.onNewIntent(intent);
            // The failed state is cleared before the new payload is read, so the button submits
            // again. An empty payload here also finishes the screen.
            updateLoginState(false, "");
            initData();
        }
    }

    private void confirmLogin() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25691, new Class[0], Void.TYPE).isSupported) {
            // After a failure the button starts a scan with request code 111, the same code that
            // onActivityResult checks.
            if (!confirmEnabled) {
                // 登录失效后重新扫码
                new IntentNavigator(this).openCommonScanForResult(111);
            } else {
                // The store code and user code come from the current LoginSession, the login way
                // is fixed at "0", and the auth data is the payload read in initData.
                AuthLoginParams params = new AuthLoginParams()
                        .setStoreCode(LoginSession.getStoreCode())
                        .setLoginWay("0")
                        .setCreateUser(LoginSession.getUserCode())
                        .setAuthParams(superGuideData);

                ((LoginPresenter) presenter).login(params);
            }
        }
    }

    @Override
    public void onLoginSuccess() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25692, new Class[0], Void.TYPE).isSupported) {
            SuningLog.i(TAG, "onAuthLoginSuccess: ");
            ToastUtil.showMessage("登录成功");
            finish();
        }
    }

    @Override
    public void onLoginFailed(int errorCode, String errorMsg) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(errorCode), errorMsg}, this, changeQuickRedirect, false, 25693, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            SuningLog.i(TAG, "onAuthLoginFail: errorCode = " + errorCode + ", errorMsg = " + errorMsg);
            // The server message is passed on as is; updateLoginState falls back to its default
            // expiry text when GeneralUtils reports it null or zero length.
            updateLoginState(true, errorMsg);
        }
    }

    /**
     * Switches between two states. The failed state shows the tip with the message or a default
     * expiry text, relabels the button for rescanning and sets confirmEnabled false. The normal
     * state hides the tip, restores the confirm label and sets confirmEnabled true. For example,
     * onLoginFailed(5, "") shows the default text, and the next click opens the scanner.
     */
    private void updateLoginState(boolean loginFailed, String failedMsg) {
        if (!PatchProxy.proxy(new Object[]{new Byte(loginFailed ? (byte) 1 : 0), failedMsg}, this, changeQuickRedirect, false, 25694, new Class[]{Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
            if (loginFailed) {
                timeOutTip.setVisibility(View.VISIBLE);
                if (GeneralUtils.isNullOrZeroLenght(failedMsg)) {
                    timeOutTip.setText("登录失效，请重新扫码登录");
                } else {
                    timeOutTip.setText(failedMsg);
                }
                confirmButton.setText("重新扫码");
                confirmEnabled = false;
            } else {
                timeOutTip.setVisibility(View.GONE);
                confirmButton.setText("确认登录");
                confirmEnabled = true;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 25695, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            super.onActivityResult(requestCode, resultCode, data);
            // Only request 111 with result code 200 shows the cannot-recognise-code toast; every
            // other result is left to the base class.
            if (requestCode == 111 && resultCode == 200) {
                ToastUtil.showMessage("无法识别此二维码，请重新扫描");
            }
        }
    }

    /**
     * Both loading hooks are left empty, so the screen shows no progress indicator.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25696, new Class[0], Void.TYPE).isSupported) {
            // The page-exit event is recorded before the base onDestroy runs.
            StatisticsToolsUtil.setClickEvent(ClickEventIds.AUTH_LOGIN_PAGE_EXIT);
            super.onDestroy();
        }
    }

    @Override
    public String getStatisticsTitle() {
        return "pageid:lsypos00084_pgcate:10009_pgtitle:扫码确认登录_lsyshopid_roleid";
    }

    @Override
    public void hideLoading() {

    }
}
