package com.mivaro.mobile.paysdk.ui;

import com.mivaro.mobile.paysdk.core.net.NetDataListener;
import com.mivaro.mobile.paysdk.model.CashierBean;
import com.mivaro.mobile.paysdk.ui.net.prepare.NetRequestBase;

import java.util.Map;

/**
 * A first-cashier request to a given path under "sdk/" whose answer is read as a map.
 */
class SdkRequest extends NetRequestBase<CashierBean> {
    private final String path;

    SdkRequest(String path) {
        this.path = path;
    }

    @Override
    protected String path(int type) {
        return path;
    }

    void send(Map<String, Object> body, NetDataListener<CashierBean> listener) {
        post(path, body, listener, CashierBean.class);
    }
}
