package com.mivaro.mobile.paysdk.util;

import com.mivaro.mobile.paysdk.BaseActivity;
import com.mivaro.mobile.paysdk.core.SNPay;

/**
 * Ends the first cashier: closes its screens and tells the host the result.
 */
public class PayResultUtil {

    public static void report(SNPay.SDKResult result) {
        BaseActivity.finishAll();
        SNPay.getInstance().notifyResult(result);
    }
}
