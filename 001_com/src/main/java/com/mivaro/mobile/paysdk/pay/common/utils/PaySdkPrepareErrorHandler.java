package com.mivaro.mobile.paysdk.pay.common.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.epa.kits.utils.ToastUtil2;
import com.mivaro.mobile.paysdk.kernel.utils.net.ResponseModels.NetResponse;
import com.mivaro.mobile.paysdk.pay.SNPay;

/**
 * A refused cashier render: an expired login ends the SDK with NEEDLOGON; any other refusal shows
 * the server's message and ends it with FAILURE.
 */
public class PaySdkPrepareErrorHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Activity activity;

    public PaySdkPrepareErrorHandler(Activity activity) {
        this.activity = activity;
    }

    public void handlePrepareError(NetResponse response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 909431, new Class[]{NetResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        if ("5015".equals(response.getResponseCode())) {
            SDKUtils.exitSDK(SNPay.SDKResult.NEEDLOGON);
            return;
        }
        String message = TextUtils.isEmpty(response.getResponseMsg()) ? "系统繁忙，请稍后再试" : response.getResponseMsg();
        ToastUtil2.show(activity, message);
        SNPay.getInstance().setPayErrorMsg(message);
        SDKUtils.exitSDK(SNPay.SDKResult.FAILURE);
    }
}
