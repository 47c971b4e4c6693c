package com.mivaro.mobile.paysdk.ui.net;

import com.mivaro.mobile.paysdk.core.net.NetDataListener;
import com.mivaro.mobile.paysdk.model.CashierBean;
import com.mivaro.mobile.paysdk.ui.net.prepare.NetRequestBase;

import java.util.HashMap;
import java.util.Map;

/**
 * The banks whose cards the order may be paid with: debit and credit names with their icons.
 */
public class BankListRequest extends NetRequestBase<CashierBean> {
    private NetDataListener listener;

    @Override
    protected String path(int type) {
        return "bankList.do";
    }

    public void setListener(NetDataListener value) {
        listener = value;
    }

    public void requestBankList(String payOrderId, String orderType) {
        Map<String, Object> body = new HashMap<>();
        body.put("payOrderId", payOrderId);
        body.put("orderType", orderType);
        post(path(0), body, listener, CashierBean.class);
    }
}
