/*
 * Screen offering to open fingerprint pay. It finishes at once unless fingerprint hardware is
 * available and fingerprints are enrolled; otherwise it asks FingerprintPayHelper for the
 * fingerprint status, reporting to FpOpenListener. The back, confirm and later buttons each get a
 * listener class that holds this activity, and startFpPay opens fingerprint pay with the cuid and
 * account number from PayPwdPrefs.
 */
package com.mivaro.mobile.epa.paypwdmanager.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.mivaro.mobile.epa.fingerprintsdk.util.FpProxyUtils;
import com.mivaro.mobile.epa.paypwdmanager.R;
import com.mivaro.mobile.epa.paypwdmanager.util.FingerprintPayHelper;
import com.mivaro.mobile.epa.paypwdmanager.util.PayPwdPrefs;
import com.mivaro.mobile.epa.paypwdmanager.view.LoadingHelper;

/***
 * 提示开启指纹支付Activity
 *
 */
public class PayPwdFPOpenActivity extends Activity {
    private View confirmButton;
    private View laterButton;
    FingerprintPayHelper.FpCallback fpListener = new FpOpenListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_pwd_fp_open);
        initViews();
        LoadingHelper.getInstance().showLoading(this);
        LoadingHelper.getInstance().dismissLoading();

        // Both checks must pass; a device without enrolled fingerprints gets no prompt, and the
        // screen closes silently.
        if (FpProxyUtils.getInstance().isFingerprintAvailable() && FpProxyUtils.getInstance().hasEnrolledFingerprints()) {
            FingerprintPayHelper.getInstance().checkFpStatus(fpListener);
        } else {
            finish();
        }
    }

    /***
     * 初始化视图及部分interaction
     */
    private void initViews() {
        findViewById(R.id.ppm_img_back).setOnClickListener(new BackClickListener(this));
        confirmButton = findViewById(R.id.confirm_btn);
        laterButton = findViewById(R.id.later);
        confirmButton.setOnClickListener(new ConfirmFpListener(this));
        laterButton.setOnClickListener(new LaterClickListener(this));
    }


    final void startFpPay() {
        // The source is fixed to SDK_ANDROID whatever channel PayPwdPrefs holds; FpPayCallback
        // receives the outcome.
        FpProxyUtils.getInstance().openFingerprintPay(FpProxyUtils.SourceType.SDK_ANDROID, PayPwdPrefs.getCuid(), this, null, PayPwdPrefs.getAccountNo(), new FpPayCallback(this));
    }
}
