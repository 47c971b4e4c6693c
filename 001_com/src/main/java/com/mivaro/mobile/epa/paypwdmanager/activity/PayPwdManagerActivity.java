/*
 * First screen of the flow, launched by PayPwdManager.setPayPwd. It shows animated waiting dots
 * while exchanging a random number for the identity and channel stored in PayPwdPrefs, and the
 * outcome goes to ExchangeResultCallback. The helpers and listeners in its package-visible fields
 * are built in onCreate before the exchange starts. The dots run on DotsHandler with message 1000,
 * onDestroy drops pending messages, and back reports CANCEL without setting a result.
 */
package com.mivaro.mobile.epa.paypwdmanager.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.mivaro.mobile.epa.exchangerandomnum.ExchangeRmdNumUtil;
import com.mivaro.mobile.epa.kits.utils.LogUtils;
import com.mivaro.mobile.epa.paypwdmanager.PayPwdManager;
import com.mivaro.mobile.epa.paypwdmanager.PayPwdManager.SetPayPwdCallback;
import com.mivaro.mobile.epa.paypwdmanager.PayPwdManager.SetPayPwdResult;
import com.mivaro.mobile.epa.paypwdmanager.R;
import com.mivaro.mobile.epa.paypwdmanager.net.PayHelper;
import com.mivaro.mobile.epa.paypwdmanager.net.RmdHelper;
import com.mivaro.mobile.epa.paypwdmanager.util.PayPwdPrefs;

public class PayPwdManagerActivity extends Activity {

    /**
     * Overwritten from the isReset extra; stays true when the extra is absent.
     */
    boolean isReset = true;
    static String TAG = "PayPwdManagerActivity";
    String flagOff = "0";
    String flagOn = "1";
    String exchangeNum;
    RmdHelper rmdHelper;
    private TextView dotsText;
    private Handler dotsHandler = new DotsHandler(this);
    PayHelper checkHelper;
    PayHelper.PayCallback checkListener = new PayCheckCallback(this);
    RmdHelper.RmdCallback rmdListener = new ExchangeCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_pwd_manager);
        if (getIntent() != null) {
            isReset = getIntent().getBooleanExtra("isReset", true);
        }
        LogUtils.debug(TAG, "mIsReset: " + isReset);
        rmdHelper = new RmdHelper();
        dotsText = (TextView) findViewById(R.id.dots);
        findViewById(R.id.ppm_sdk_back_icon).setOnClickListener(
                new BackButtonListener(this));
        dotsHandler.sendEmptyMessage(1000);
        checkHelper = new PayHelper();
        exchangeRmdNum();
    }

    /**
     * 动态随机数设置接口
     */
    private void exchangeRmdNum() {
        // The stored source-type string is mapped to the util's own SourceType, and every argument
        // comes from values that setPayPwd stored.
        LogUtils.debug(TAG, "doExchangeRmdNum");
        /**
         * 获取随机数
         */
        ExchangeRmdNumUtil.exchangeRmdNum(PayPwdPrefs.getSourceUserId(), ExchangeRmdNumUtil.SourceType
                        .fromString(PayPwdPrefs.getSourceType()), PayPwdPrefs.getCuid(),
                PayPwdPrefs.getSdkToken(), this, PayPwdPrefs.getEncryptedPhoneNum(),
                        new ExchangeResultCallback(this));

    }

    /**
     * 启动动态点播放
     */
    final void animateDots() {
        StringBuilder builder = new StringBuilder();
        // Adds one dot per tick until there are three, then restarts: "" gives ".", ".." gives
        // "...", and "..." gives ".".
        if (dotsText.getText().length() < 3) {
            for (int i = 0; i < dotsText.getText().length() + 1; i++) {
                builder.append(".");
            }
            dotsText.setText(builder.toString());
        } else {
            dotsText.setText(".");
        }
        // Removing any pending message first keeps a single tick queued, one second apart.
        if (dotsHandler.hasMessages(1000)) {
            dotsHandler.removeMessages(1000);
        }
        dotsHandler.sendEmptyMessageDelayed(1000, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the tick chain, so no message touches the text view after the activity is
        // destroyed.
        dotsHandler.removeMessages(1000);
    }

    @Override
    public void onBackPressed() {
        SetPayPwdCallback callback = PayPwdManager.getInstance()
                .getSetPwdCallback();
        if (callback != null) {
            callback.onResult(SetPayPwdResult.CANCEL, "");
        }
        finish();
    }

}
