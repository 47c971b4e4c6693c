package com.mivaro.mobile.paysdk.utils;

import com.mivaro.mobile.paysdk.core.SNPay;
import com.mivaro.mobile.paysdk.util.PayResultUtil;

/**
 * Ends the first cashier with a result (the prepare and security screens' name for PayResultUtil).
 */
public class PayResultReporter {

    public static void exitWithResult(SNPay.SDKResult result) {
        PayResultUtil.report(result);
    }
}
