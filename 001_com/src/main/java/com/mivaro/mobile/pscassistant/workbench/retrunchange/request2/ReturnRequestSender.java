/*
 * Builds and dispatches the after-sales requests. Each public method creates one request object,
 * fills it, gives it a fixed id and passes it to the dispatcher that the constructor bound to the
 * activity. The ids are 1 for the detail query, 3 for the record query and 4 for cancelling.
 * ReturnDetailPresenter and ReturnRecorderPresenter choose their onJsonResult branch by these same
 * values, so changing an id here means changing the matching case there.
 */
package com.mivaro.mobile.pscassistant.workbench.retrunchange.request2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.lsy.base.net.RequestDispatcher;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.request.CancelReturnOrderRequest;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.request.ReturnOrderDetailRequest;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.request.ReturnRecordDetailRequest;

import java.util.List;

/**
 * 售后相关请求发送器
 */
public class ReturnRequestSender {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RequestDispatcher executor;

    public ReturnRequestSender(RequestDispatcher executor, SuningActivity suningActivity) {
        this.executor = executor;
        // The activity is attached once, before any of the three requests can be executed.
        this.executor.attachActivity(suningActivity);
    }


    /**
     * 查询退换货详情
     */
    public void queryReturnDetail(List<NameValuePair> body) {
        if(PatchProxy.proxy(new Object[]{body}, this, changeQuickRedirect, false, 29512, new Class[]{List.class}, Void.TYPE).isSupported){
            return;
        }
        ReturnOrderDetailRequest task = new ReturnOrderDetailRequest();
        task.setRequestBody(body);
        // Id 1 routes the reply to the detail branch of ReturnDetailPresenter.
        task.setId(1);
        executor.executeTask(task);
    }

    /**
     * 查询退换货记录
     */
    public void queryRecorder(String storeCode, String orderCode) {
        if(PatchProxy.proxy(new Object[]{storeCode, orderCode}, this, changeQuickRedirect, false, 29513, new Class[]{String.class, String.class}, Void.TYPE).isSupported){
            return;
        }

        ReturnRecordDetailRequest request = new ReturnRecordDetailRequest();
        // Both codes go to the request through setOrderInfo, not as a name-value body as the other
        // two requests do.
        request.setOrderInfo(storeCode, orderCode);
        // Id 3 routes the reply to the record branch of ReturnRecorderPresenter.
        request.setId(3);
        executor.executeTask(request);
    }

    /**
     * 取消换货
     */
    public void cancelReturn(List<NameValuePair> body) {
        if(PatchProxy.proxy(new Object[]{body}, this, changeQuickRedirect, false, 29514, new Class[]{List.class}, Void.TYPE).isSupported){
            return;
        }

        CancelReturnOrderRequest request = new CancelReturnOrderRequest();
        request.setRequestBody(body);
        // Id 4 is handled by the cancel branch in both ReturnDetailPresenter and
        // ReturnRecorderPresenter.
        request.setId(4);
        executor.executeTask(request);
    }

}
