package com.mivaro.mobile.paysdk.ui.net;

import com.mivaro.mobile.paysdk.model.CashierBean;
import com.mivaro.mobile.paysdk.ui.net.prepare.NetRequestBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Tells the pay server the cashier of an order closed, so the order's state is settled.
 */
public class PayOrderRequest extends NetRequestBase<CashierBean> {

    @Override
    protected String path(int type) {
        return "payOrder.do";
    }

    public void requestPayOrder(String payOrderId) {
        Map<String, Object> body = new HashMap<>();
        body.put("payOrderId", payOrderId);
        post(path(0), body, null, CashierBean.class);
    }
}
