/*
 * Starts setting a pay password for the risk_code extra. Code "10" goes straight to
 * PayPwdSetActivity; any other code runs a risk check through RiskCheckManager with this screen's
 * callbacks. startPayPwdSet opens the password screen with the session JSON, tagged with riskCode.
 * onActivityResult maps the child's result code to a SetPayPwdCallback outcome and always
 * finishes.
 */
package com.mivaro.mobile.epa.paypwdmanager.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.mivaro.mobile.epa.paypwdmanager.PayPwdManager;
import com.mivaro.mobile.epa.paypwdmanager.R;
import com.mivaro.mobile.epa.paypwdmanager.util.PayPwdPrefs;
import com.mivaro.mobile.epa.paypwdmanager.util.ResUtil;
import com.mivaro.mobile.epa.paypwdmanager.util.ToastUtil;
import com.mivaro.mobile.epa.paypwdmanager.verify.VerifyHelper;
import com.mivaro.mobile.epa.riskcheckmanager.RiskCheckManager;
import com.mivaro.mobile.epa.riskcheckmanager.data.RiskDataHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Set pay password home page
 */
public class PayPwdSetRiskHomeActivity extends Activity {
    private static String TAG = "PayPwdSetRiskHomeActivity";

    RiskDataHelper.RiskData riskCheckResult;

    /**
     * Read once from the intent, then copied under "code" into every session JSON sent to
     * PayPwdSetActivity.
     */
    private String riskCode;

    /**
     * The callback objects take this activity; they are built at construction, before onCreate may
     * start the risk check.
     */
    private RiskCheckManager.RiskCheckCallback riskCheckCallback = new SetRiskCheckCallbackImpl(this);

    private RiskCheckManager.RiskResultCallback riskCheckListener = new SetRiskResultCallbackImpl(this);

    private RiskDataHelper.RiskDataCallback deviceValueListener = new SetRiskDataCallbackImpl(this);

    VerifyHelper.ResultListener resultListener = new SetResultListenerImpl(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            // The extra may be absent, leaving riskCode null, which then goes to riskCheck.
            riskCode = getIntent().getStringExtra("risk_code");
        }

        // 风控码为 10 时直接进入设置密码界面
        if ("10".equals(riskCode)) {
            // A fresh JSON object that holds only the code, because no risk check has produced
            // session data.
            try {
                JSONObject jObject = new JSONObject();
                jObject.put("code", riskCode);
                Intent intent = new Intent(this, PayPwdSetActivity.class);
                intent.putExtra("sessionJson", jObject.toString());
                startActivityForResult(intent, 1000);
            } catch (JSONException e) {
                ToastUtil.show("验证返回数据非法");
                finishWithFail();
            }
        } else {
            riskCheck(riskCode);
        }
    }

    private void riskCheck(String riskCode) {
        RiskCheckManager riskCheckManager = RiskCheckManager.getInstance();
        boolean isScanDevice = PayPwdManager.getInstance().getDeviceScanner() != null;
        // Device values are set before riskCheck, in the same order the reset screen uses.
        riskCheckManager.setDeviceValues(
            PayPwdPrefs.getDeviceId(),
            PayPwdPrefs.getImsi(),
            PayPwdPrefs.getMacAddress(),
            PayPwdPrefs.getDeviceModel(),
            PayPwdPrefs.getOsVersion(),
            PayPwdPrefs.getAppVersion(),
            PayPwdPrefs.getLongitude(),
            PayPwdPrefs.getLatitude());

        // The device-value callback is passed only when a device scanner is configured.
        riskCheckManager.riskCheck(
            PayPwdPrefs.getSourceType(),
            PayPwdPrefs.getChannelId(),
            this,
            riskCheckListener,
            riskCheckCallback,
            isScanDevice ? deviceValueListener : null,
            riskCode,
            false);
    }


    @Override
    public void onBackPressed() {
        PayPwdManager.SetPayPwdCallback setPayPwdCallback = PayPwdManager.getInstance().getSetPwdCallback();
        if (setPayPwdCallback != null) {
            setPayPwdCallback.onResult(PayPwdManager.SetPayPwdResult.CANCEL, "");
        }
        finish();
    }

    /**
     * Reports FAIL to the registered callback, if any, and then closes the screen.
     */
    private void finishWithFail() {
        PayPwdManager.SetPayPwdCallback setPayPwdCallback = PayPwdManager.getInstance().getSetPwdCallback();
        if (setPayPwdCallback != null) {
            setPayPwdCallback.onResult(PayPwdManager.SetPayPwdResult.FAIL, "");
        }
        finish();
    }

    /**
     * 启动输入密码界面
     *
     * @param sessionCode
     */
    final void startPayPwdSet(String sessionCode) {
        // Builds the session JSON the same way the reset screen does. Here, though, unparseable
        // session text reports FAIL and closes the screen instead of staying open.
        try {
            JSONObject jsonObject;
            if (TextUtils.isEmpty(sessionCode)) {
                jsonObject = new JSONObject();
            } else {
                jsonObject = new JSONObject(sessionCode);
            }

            if (!TextUtils.isEmpty(riskCode)) {
                jsonObject.put("code", riskCode);
            }
            Intent intent = new Intent(PayPwdSetRiskHomeActivity.this, PayPwdSetActivity.class);
            intent.putExtra("sessionJson", jsonObject.toString());
            startActivityForResult(intent, 1000);
        } catch (JSONException e) {
            ToastUtil.show("验证返回数据非法");
            finishWithFail();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked, so any child result ends this screen. RESULT_OK maps to
        // SUCCESS, 1024 to NEED_LOGON, 1025 to CANCEL and anything else to FAIL.
        if (resultCode == Activity.RESULT_OK) {
            PayPwdManager.SetPayPwdCallback setPayPwdCallback = PayPwdManager.getInstance().getSetPwdCallback();
            if (setPayPwdCallback != null) {
                setPayPwdCallback.onResult(PayPwdManager.SetPayPwdResult.SUCCESS, "");
            }
        } else if (resultCode == 1024) {
            PayPwdManager.SetPayPwdCallback setPayPwdCallback = PayPwdManager.getInstance().getSetPwdCallback();
            if (setPayPwdCallback != null) {
                setPayPwdCallback.onResult(PayPwdManager.SetPayPwdResult.NEED_LOGON, "");
                // Only the SDK_ANDROID source gets the extra toast; unlike the reset screen, this
                // branch does not return, so it reaches the finish below.
                if (PayPwdManager.SourceType.SDK_ANDROID.getResult().equals(PayPwdPrefs.getSourceType())) {
                    ToastUtil.show(ResUtil.getString(R.string.ppm_sdk_needlogon));
                }
            }
        } else if (resultCode == 1025) {
            // 取消回调
            PayPwdManager.SetPayPwdCallback setPayPwdCallback = PayPwdManager.getInstance().getSetPwdCallback();
            if (setPayPwdCallback != null) {
                setPayPwdCallback.onResult(PayPwdManager.SetPayPwdResult.CANCEL, "");
            }
        } else {
            PayPwdManager.SetPayPwdCallback setPayPwdCallback = PayPwdManager.getInstance().getSetPwdCallback();
            if (setPayPwdCallback != null) {
                setPayPwdCallback.onResult(PayPwdManager.SetPayPwdResult.FAIL, "");
            }
        }
        finish();
    }

}
