package com.mivaro.mobile.epa.riskcheckmanager.processor;

import android.app.Activity;
import android.content.Intent;

import com.mivaro.mobile.epa.NetworkKits.net.core.RequestManager;
import com.mivaro.mobile.epa.kits.common.Environment_Config;
import com.mivaro.mobile.epa.paypwdmanager.activity.PayPwdIdVerifyGuideActivity;
import com.mivaro.mobile.epa.paypwdmanager.activity.PayPwdManualReviewStatusActivity;
import com.mivaro.mobile.epa.paypwdmanager.activity.PayPwdSmsVerifyActivity;
import com.mivaro.mobile.epa.riskcheckmanager.RiskCheckManager;
import com.mivaro.mobile.epa.riskcheckmanager.utils.RiskDeviceInfo;
import com.mivaro.mobile.epa.riskcheckmanager.utils.RiskEnvironment;

import org.json.JSONObject;

import java.util.Map;

/**
 * Runs the risk check of a risk code with the risk server. The server either passes the user at
 * once (checkType "PASS", with the session the next step needs) or names the check the user must
 * go through: the SMS code ("SMS"), the ID card and face ("ID") or a pending manual review
 * ("MANUAL"); that screen is started for request code 123.
 */
public class RiskCheckProcessor {
    public static final int REQUEST_CODE = 123;

    public void startCheck(final Activity activity, final String bizToken, String extra) {
        Map<String, String> params = RiskDeviceInfo.toParams();
        params.put("riskCode", bizToken);
        String url = Environment_Config.getInstance().getServerUrl(true, Environment_Config.FTIS2ServerName.risk) + "check";
        RequestManager.post(url, params, new RequestManager.Callback() {
            @Override
            public void onResponse(JSONObject json) {
                if (RiskEnvironment.isBlocked(activity)) {
                    return;
                }
                RiskCheckManager manager = RiskCheckManager.getInstance();
                String code = json.optString("responseCode");
                String message = json.optString("responseMsg");
                JSONObject data = json.optJSONObject("responseData");
                if (!"0000".equals(code) || data == null) {
                    report("5015".equals(code) ? RiskCheckManager.RiskCheckResult.NEED_LOGON : RiskCheckManager.RiskCheckResult.FAIL, message);
                    return;
                }
                String checkType = data.optString("checkType");
                Class<?> screen = null;
                if ("SMS".equals(checkType)) {
                    screen = PayPwdSmsVerifyActivity.class;
                } else if ("ID".equals(checkType)) {
                    screen = PayPwdIdVerifyGuideActivity.class;
                } else if ("MANUAL".equals(checkType)) {
                    screen = PayPwdManualReviewStatusActivity.class;
                }
                if (screen != null) {
                    activity.startActivityForResult(new Intent(activity, screen), REQUEST_CODE);
                } else if ("PASS".equals(checkType)) {
                    report(RiskCheckManager.RiskCheckResult.SUCCESS, message);
                    if (manager.getCallback() != null) {
                        manager.getCallback().onFinish(RiskDeviceInfo.getApplicationName(), data.optString("sessionCode"));
                    }
                } else {
                    report(RiskCheckManager.RiskCheckResult.CHANGE, message);
                }
            }

            @Override
            public void onError(String message) {
                report(RiskCheckManager.RiskCheckResult.FAIL, message);
            }
        });
    }

    private static void report(RiskCheckManager.RiskCheckResult result, String message) {
        RiskCheckManager.RiskResultCallback callback = RiskCheckManager.getInstance().getResultCallback();
        if (callback != null) {
            callback.onResult(result, message);
        }
    }

}
