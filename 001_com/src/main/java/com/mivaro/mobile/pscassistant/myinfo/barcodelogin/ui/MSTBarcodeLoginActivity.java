/*
 * Confirms a login made by scanning a code. It reads a token from the launching intent, asks the
 * presenter to check it, and redraws one status layout from the callbacks the presenter makes. The
 * confirm button's role depends on the status text: when it shows the success string, the token is
 * sent for confirmation; otherwise the button sends the user back to the scan page. The
 * loginResult flag is set only after a successful confirmation, and it decides whether the back
 * key goes to the main tab or to the scanner. Both error callbacks map string codes to messages,
 * and code "1" calls reLogin instead.
 */
package com.mivaro.mobile.pscassistant.myinfo.barcodelogin.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.myinfo.barcodelogin.contract.BarcodeLoginView;
import com.mivaro.mobile.pscassistant.myinfo.barcodelogin.presenter.BarcodeLoginPresenter;

/**
 * 功能：扫码确认登录
 */
public class MSTBarcodeLoginActivity extends SuningActivity implements View.OnClickListener, BarcodeLoginView {

    private ImageView stateIcon;
    private TextView stateText;
    private TextView successTips;
    private TextView cancelText;
    private Button confirmButton;
    private LinearLayout contentLayout;
    /**
     * Holds the qrToken extra or, when that is empty, the uuid extra. The same value is passed to
     * checkLogin and later to confirmLogin.
     */
    private String token;
    /**
     * True only when the token came from the uuid extra. It is passed along with the token to
     * checkLogin.
     */
    private boolean isUuidLogin;

    /**
     * Becomes "1" only in onLoginSuccess. onBackKeyPressed compares against it to choose where to
     * go.
     */
    private String loginResult = "0";


    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mstbarcode_login,true);
        setHeaderTitle(R.string.scan_login_mobile);
        setSatelliteMenuVisible(false);
        bindViews();
        // Views must be bound first, because the offline branch of initData writes to stateText.
        initData();

    }

    private void bindViews() {
        stateIcon = (ImageView) findViewById(R.id.mstbarcode_login_state_icon);
        stateText = (TextView) findViewById(R.id.mstbarcode_login_state_tx);
        successTips = (TextView) findViewById(R.id.scan_login_mobile_success_tips);
        cancelText = (TextView) findViewById(R.id.scan_login_mobile_cancel);
        confirmButton = (Button) findViewById(R.id.scan_login_mobile_confirm);
        contentLayout = (LinearLayout) findViewById(R.id.barcode_login);

        confirmButton.setOnClickListener(this);
        cancelText.setOnClickListener(this);

    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        token = bundle.getString("qrToken");
        // A missing or empty qrToken switches to the uuid flow. The flag is never reset, so it
        // stays false otherwise.
        if(TextUtils.isEmpty(token)){
            isUuidLogin = true;
            token = bundle.getString("uuid");
        }
        // Without a network no check is made. The error layout is shown, and the offline message
        // replaces the text that showErrorState set.
        if (isNetworkAvailable()) {

            ((BarcodeLoginPresenter) presenter).checkLogin(isUuidLogin,token);

        } else {
            showErrorState();
            stateText.setText(getString(R.string.act_barlogon_error_tip3));
        }
    }

    public BarcodeLoginPresenter buildPresenter() {
        return new BarcodeLoginPresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.scan_login_mobile_confirm:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.SCAN_LOGIN_CONFIRM);
                // Compares the visible status text with the success string. After showSuccessState
                // the button confirms the login; after any error text it acts as a rescan and
                // closes this screen.
                if (getString(R.string.scan_login_mobile_success).equals(stateText.getText().toString())) {
                    ((BarcodeLoginPresenter) presenter).confirmLogin(token);
                } else {
                    IntentNavigator navigator = new IntentNavigator(this);
                    navigator.openScanPage();
                    this.finish();
                }
                break;
            // Cancel always returns to the scanner and closes this screen.
            case R.id.scan_login_mobile_cancel:
                IntentNavigator navigator = new IntentNavigator(this);
                navigator.openScanPage();
                this.finish();
                break;
        }
    }

    @Override
    public void showErrorState() {
        // The error layout hides the tips and the cancel link and relabels the button as rescan.
        // Callers may then overwrite stateText with a more specific message.
        showLayout();
        successTips.setVisibility(View.GONE);
        cancelText.setVisibility(View.GONE);
        stateIcon.setBackgroundResource(R.mipmap.mstbarcode_login_fail);
        stateText.setText("服务器开小差，请您稍后再试");
        confirmButton.setText(getString(R.string.rescan_login_mobile));
    }


    @Override
    public void showSuccessState() {
        showLayout();
        successTips.setVisibility(View.VISIBLE);
        cancelText.setVisibility(View.VISIBLE);
        stateIcon.setBackgroundResource(R.mipmap.mstbarcode_login_sucess);
        // This must be exactly the string that onClick compares against to enable confirmation.
        stateText.setText(getString(R.string.scan_login_mobile_success));
        confirmButton.setText(getString(R.string.scan_login_mobile_confirm));
    }


    @Override
    public void showEmptyViewOnError() {

    }

    @Override
    public void onCheckLoginError(String errCode) {
        showErrorState();
        if ("1".equals(errCode)) {
            reLogin();
        } else if ("2".equals(errCode)) {
            stateText.setText(getString(R.string.act_barlogon_error_tip2));
        } else if ("3".equals(errCode)) {
            stateText.setText(getString(R.string.act_barlogon_error_tip2));
        } else {
            stateText.setText("服务器开小差，请您稍后再试");
        }
    }

    @Override
    public void onLoginSuccess() {
        // Set before the delay, so a back press during the wait also goes to the main tab.
        loginResult = "1";
        ToastUtil.showMessage(getString(R.string.barcode_login_success));
        // After 3000 ms on the current thread's looper, opens the main tab and finishes this
        // screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                IntentNavigator navigator = new IntentNavigator(MSTBarcodeLoginActivity.this);
                navigator.goToMainTab();
                MSTBarcodeLoginActivity.this.finish();
            }
        }, 3000);
    }

    @Override
    public void onLoginError(String errcode) {
        showErrorState();
        if ("1".equals(errcode)) {
            reLogin();
        } else if ("2".equals(errcode)) {
            stateText.setText(getString(R.string.act_barlogon_error_tip1));
        } else if ("3".equals(errcode)) {
            stateText.setText(getString(R.string.act_barlogon_error_tip2));
        } else {
            stateText.setText("服务器开小差，请您稍后再试");
        }
    }

    @Override
    public void onServerError() {
        showErrorState();
    }

    @Override
    public String getStatisticsTitle() {
        return "pageid:lsypos00084_pgcate:10009_pgtitle:扫码确认登录_lsyshopid_roleid";
    }

    private void showLayout(){
        contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onBackKeyPressed() {
        if(loginResult.equals("1")) {
            IntentNavigator navigator = new IntentNavigator(this);
            navigator.goToMainTab();
        }else{
            IntentNavigator navigator = new IntentNavigator(this);
            navigator.openScanPage();
        }
        this.finish();
        return true;
    }

    @Override
    public void onDestroy() {
        // Runs on every destroy, including the finish() calls made by the navigation paths above.
        StatisticsToolsUtil.setClickEvent(ClickEventIds.SCAN_LOGIN_EXIT);
        super.onDestroy();
    }

}
