package com.mivaro.mobile.paysdk.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mivaro.mobile.paysdk.ui.CashierPrepareActivity;

/**
 * Entry of the first cashier: the host opens it for an order and hears how it ended.
 */
public class SNPay {
    private static SNPay instance;
    private SNPayListener listener;

    public enum SDKResult {
        SUCCESS, FAILURE, ABORT, ERROR, NEEDLOGON
    }

    /** Told once when the cashier closes. */
    public interface SNPayListener {
        void onPayResult(SDKResult result);
    }

    public static synchronized SNPay getInstance() {
        if (instance == null) {
            instance = new SNPay();
        }
        return instance;
    }

    /** params: "payOrderId", "orderType" of the order and what the prepare request carries. */
    public void pay(Activity activity, Bundle params, SNPayListener payListener) {
        this.listener = payListener;
        Intent intent = new Intent(activity, CashierPrepareActivity.class);
        if (params != null) {
            intent.putExtras(params);
        }
        activity.startActivity(intent);
    }

    /** Called once when the cashier closes. */
    public void notifyResult(SDKResult result) {
        SNPayListener current = listener;
        listener = null;
        if (current != null) {
            current.onPayResult(result);
        }
    }
}
