package com.mivaro.mobile.rechargepaysdk.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.mivaro.mobile.epa.kits.AppContextHolder;
import com.mivaro.mobile.paysdk.kernel.utils.net.ResponseModels.NetResponse;
import com.mivaro.mobile.rechargepaysdk.pay.cashier.RechargeHomeActivity;
import com.mivaro.mobile.rechargepaysdk.pay.common.net.RechargeRequest;
import com.mivaro.mobile.rechargepaysdk.pay.common.net.model.CashierResponseInfoBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Entry of the recharge SDK: the host opens the recharge cashier for a recharge order and hears how
 * it ended.
 */
public class SNRechargePay {
    private static SNRechargePay instance;
    private RechargeListener listener;

    public enum SDKResult {
        SUCCESS, FAILURE, ABORT, ERROR, NEEDLOGON
    }

    /** Told once when the recharge screens close. */
    public interface RechargeListener {
        void onRechargeResult(SDKResult result);
    }

    public static synchronized SNRechargePay getInstance() {
        if (instance == null) {
            instance = new SNRechargePay();
        }
        return instance;
    }

    /**
     * Renders the cashier of the order ("payOrderId" in params) and opens it; a refused render ends
     * at once with the server's message.
     */
    public void pay(final Activity activity, final Bundle params, RechargeListener rechargeListener) {
        this.listener = rechargeListener;
        AppContextHolder.setContext(activity.getApplicationContext());
        Map<String, Object> body = new HashMap<>();
        for (String key : params.keySet()) {
            body.put(key, params.get(key));
        }
        RechargeRequest.post("showCashier.do", body, new RechargeRequest.Callback() {
            @Override
            public void onAnswer(NetResponse response) {
                if (response == null) {
                    notifyResult(SDKResult.ERROR);
                } else if ("0000".equals(response.getResponseCode())) {
                    CashierResponseInfoBean bean = JSON.parseObject(response.getResponseDataJson(), CashierResponseInfoBean.class);
                    Intent intent = new Intent(activity, RechargeHomeActivity.class);
                    intent.putExtras(params);
                    intent.putExtra("cashierBean", bean);
                    activity.startActivity(intent);
                } else if ("5015".equals(response.getResponseCode())) {
                    notifyResult(SDKResult.NEEDLOGON);
                } else {
                    Toast.makeText(activity, response.getResponseMsg(), Toast.LENGTH_SHORT).show();
                    notifyResult(SDKResult.FAILURE);
                }
            }
        });
    }

    /** Called once by ResultNotifier. */
    public void notifyResult(SDKResult result) {
        RechargeListener current = listener;
        listener = null;
        if (current != null) {
            current.onRechargeResult(result);
        }
    }
}
