/*
 * Sends the stock-out detail list request through a callback dispatcher. Results reach the
 * listener registered in the constructor, so the presenter must exist before requestStockList is
 * called.
 */
package com.mivaro.mobile.pscassistant.workbench.storagemanage.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.lsy.base.RequestResultListener;
import com.mivaro.mobile.lsy.base.dispatch.CallbackRequestDispatcher;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.request.OutStockListRequest;

import java.util.List;

/**
 * Describe :出库明细单
 */

public class StockListPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CallbackRequestDispatcher dataSource;

    /**
     * Registers the listener on the dispatcher at construction; the presenter keeps no reference
     * of its own to the listener.
     */
    public StockListPresenter(CallbackRequestDispatcher dataSource, RequestResultListener mRequstResultListener) {
        this.dataSource = dataSource;
        dataSource.setResultListener(mRequstResultListener);
    }


    public void requestStockList(List<NameValuePair> pairs) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{pairs}, this,
                changeQuickRedirect, false, 29896, new Class[]{List.class}, void.class);
        if (proxy.isSupported) return;
        // A fresh request is made for each call and carries the caller's pairs unchanged as its
        // body.
        OutStockListRequest request = new OutStockListRequest();
        request.setRequestBody(pairs);
        // Id 1 marks this list request, distinct from the 2 that OrderListPresenter uses.
        request.setId(1);
        dataSource.sendRequest(request);
    }
}
