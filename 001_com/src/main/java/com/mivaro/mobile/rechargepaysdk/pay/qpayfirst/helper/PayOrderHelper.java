package com.mivaro.mobile.rechargepaysdk.pay.qpayfirst.helper;

import com.mivaro.mobile.paysdk.kernel.utils.net.NetManager;
import com.mivaro.mobile.paysdk.kernel.utils.net.ResponseModels.NetResponse;
import com.mivaro.mobile.rechargepaysdk.pay.common.net.RechargeRequest;
import com.mivaro.mobile.rechargepaysdk.pay.common.util.log.SdkLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * Order actions of the recharge screens: giving up an order cancels it at the pay server.
 */
public class PayOrderHelper {

    public void cancelOrder(String payOrderId) {
        Map<String, Object> body = new HashMap<>();
        body.put("payOrderId", payOrderId);
        RechargeRequest.post("cancelOrder.do", body, new RechargeRequest.Callback() {
            @Override
            public void onAnswer(NetResponse response) {
                SdkLogger.log("cancel order " + (response == null ? "failed" : response.getResponseCode()));
            }
        }, "recharge-cancel");
    }

    /** Drops the answers still awaited. */
    public void release() {
        NetManager.getInstance().cancelPendingRequests(RechargeRequest.TAG);
    }
}
