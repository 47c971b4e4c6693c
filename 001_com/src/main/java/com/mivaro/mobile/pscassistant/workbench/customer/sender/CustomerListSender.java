/*
 * Sends a follow record request built from caller-supplied name/value pairs through a request
 * dispatcher, whose callback is set once in the constructor so it is in place before any send.
 */
package com.mivaro.mobile.pscassistant.workbench.customer.sender;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.lsy.base.RequestCallback;
import com.mivaro.mobile.lsy.base.net.RequestDispatcher;
import com.mivaro.mobile.pscassistant.workbench.customer.request.FollowRecordRequest;

import java.util.List;

public class CustomerListSender {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RequestDispatcher presenter;

    /**
     * A null dispatcher fails here with a NullPointerException rather than at the first send.
     */
    public CustomerListSender(RequestDispatcher presenter2, RequestCallback callback) {
        this.presenter = presenter2;
        this.presenter.setCallback(callback);
    }

    public void send(List<NameValuePair> params) {
        if (!PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 26759, new Class[]{List.class}, Void.TYPE).isSupported) {
            // The params list is handed to the request as given, and the request is tagged with id
            // 5 before dispatch.
            FollowRecordRequest request = new FollowRecordRequest(params);
            request.setId(5);
            this.presenter.sendRequest(request);
        }
    }
}
