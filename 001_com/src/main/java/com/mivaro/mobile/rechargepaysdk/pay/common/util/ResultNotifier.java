package com.mivaro.mobile.rechargepaysdk.pay.common.util;

import com.mivaro.mobile.rechargepaysdk.pay.SNRechargePay;
import com.mivaro.mobile.rechargepaysdk.pay.base.BaseActivity;

/**
 * Ends the recharge SDK: closes its screens and tells the host the result.
 */
public class ResultNotifier {

    public static void notifyResult(SNRechargePay.SDKResult result) {
        BaseActivity.finishAll();
        SNRechargePay.getInstance().notifyResult(result);
    }
}
