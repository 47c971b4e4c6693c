/*
 * Sends the stock-in detail list request through a callback dispatcher. Results reach the listener
 * registered in the constructor, so the presenter must be built before requestOrderList is called.
 */
package com.mivaro.mobile.pscassistant.workbench.storagemanage.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.lsy.base.RequestResultListener;
import com.mivaro.mobile.lsy.base.dispatch.CallbackRequestDispatcher;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.request.InStockListRequest;

import java.util.List;

/**
 * Describe :入库明细单
 */

public class OrderListPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CallbackRequestDispatcher dataSource;

    /**
     * Registers the listener on the dispatcher at construction; the presenter keeps no reference
     * of its own to the listener.
     */
    public OrderListPresenter(CallbackRequestDispatcher dataSource, RequestResultListener mRequstResultListener) {
        this.dataSource = dataSource;
        dataSource.setResultListener(mRequstResultListener);
    }

    public void requestOrderList(List<NameValuePair> pairs) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{pairs}, this,
                changeQuickRedirect, false, 29895, new Class[]{List.class}, void.class);
        if (proxy.isSupported) return;
        // A new request object is built for each call, with the caller's pairs as its body.
        InStockListRequest request = new InStockListRequest();
        request.setRequestBody(pairs);
        // Id 2 tags this request, and StockListPresenter uses 1 for its list request, so the two
        // request kinds carry distinct ids.
        request.setId(2);
        dataSource.sendRequest(request);
    }
}
