package com.mivaro.mobile.paysdk.pay.common.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.paysdk.pay.PayActivityManager;
import com.mivaro.mobile.paysdk.pay.SNPay;
import com.mivaro.mobile.paysdk.pay.SNPayAssist;
import com.mivaro.mobile.paysdk.pay.common.view.ProgressView;

/**
 * Ends the pay SDK: closes its screens and tells the host the result.
 */
public class SDKUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /** The user name of the last SDK login. */
    public static String loginAccount;

    public static void exitSDK(SNPay.SDKResult result) {
        if (PatchProxy.proxy(new Object[]{result}, null, changeQuickRedirect, true, 909435, new Class[]{SNPay.SDKResult.class}, Void.TYPE).isSupported) {
            return;
        }
        ProgressView.getInstance().dismissProgress();
        PayActivityManager.getInstance().finishAll();
        SNPay.getInstance().notifyResult(result);
    }

    public static void exitAssistSDK(SNPayAssist.SDKResult result) {
        if (PatchProxy.proxy(new Object[]{result}, null, changeQuickRedirect, true, 909436, new Class[]{SNPayAssist.SDKResult.class}, Void.TYPE).isSupported) {
            return;
        }
        PayActivityManager.getInstance().finishAll();
        SNPayAssist.getInstance().notifyResult(result);
    }
}
