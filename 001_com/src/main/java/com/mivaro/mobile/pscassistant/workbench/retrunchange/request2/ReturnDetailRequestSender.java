/*
 * Sends the detail query. The constructor binds the given dispatcher to the activity, and
 * queryReturnDetail wraps the body in a ReturnOrderDetailRequest tagged id 1 and hands it to that
 * dispatcher. ReturnOrderDetailPresenter's onJsonResult only acts on id 1, so the id here must
 * match that case.
 */
package com.mivaro.mobile.pscassistant.workbench.retrunchange.request2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.lsy.base.net.RequestDispatcher;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.request.ReturnOrderDetailRequest;

import java.util.List;

/**
 * 退换货详情请求发送器
 */
public class ReturnDetailRequestSender{
    public static ChangeQuickRedirect changeQuickRedirect;
    private RequestDispatcher executor;

    public ReturnDetailRequestSender(RequestDispatcher executor, SuningActivity suningActivity) {
        this.executor = executor;
        // attachActivity runs once here, before any task is executed on the dispatcher.
        this.executor.attachActivity(suningActivity);
    }


    /**
     * 查询退换货详情
     */
    public void queryReturnDetail(List<NameValuePair> body) {
        if(PatchProxy.proxy(new Object[]{body}, this, changeQuickRedirect, false, 29516, new Class[]{List.class}, Void.TYPE).isSupported){
            return;
        }
        ReturnOrderDetailRequest task=new ReturnOrderDetailRequest();
        task.setRequestBody(body);
        // Id 1 is the value the presenter's switch matches to recognise this reply.
        task.setId(1);
        executor.executeTask(task);
    }


}
