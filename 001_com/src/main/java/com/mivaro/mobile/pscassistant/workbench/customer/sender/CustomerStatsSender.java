/*
 * Sends a customer info request built from caller-supplied name/value pairs through a request
 * dispatcher, with the callback registered at construction so it is there before any request goes
 * out.
 */
package com.mivaro.mobile.pscassistant.workbench.customer.sender;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.lsy.base.RequestCallback;
import com.mivaro.mobile.lsy.base.net.RequestDispatcher;
import com.mivaro.mobile.pscassistant.workbench.customer.request.CustomerInfoRequest;

import java.util.List;

public class CustomerStatsSender {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RequestDispatcher presenter;

    /**
     * A null dispatcher throws a NullPointerException here, before any send.
     */
    public CustomerStatsSender(RequestDispatcher presenter2, RequestCallback callback) {
        this.presenter = presenter2;
        this.presenter.setCallback(callback);
    }

    public void send(List<NameValuePair> params) {
        if (!PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 26751, new Class[]{List.class}, Void.TYPE).isSupported) {
            // The params go to the request unchanged, and id 1 is set on it before dispatch.
            CustomerInfoRequest request = new CustomerInfoRequest(params);
            request.setId(1);
            this.presenter.sendRequest(request);
        }
    }
}
