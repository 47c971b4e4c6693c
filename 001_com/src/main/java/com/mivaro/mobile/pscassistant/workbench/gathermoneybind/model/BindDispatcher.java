/*
 * Turns bind actions into network requests and hands them to a TaskDispatcher that is bound to the
 * activity at construction. Each send method builds one request, gives it a fixed id and
 * dispatches it. Id 1 marks a POS bind and id 2 marks the query for whether the store has a bound
 * POS, and BindPresenter.onTaskResult switches on these same ids to route the replies.
 */
package com.mivaro.mobile.pscassistant.workbench.gathermoneybind.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.lsy.base.task.TaskDispatcher;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.workbench.gathermoneybind.request.BindPosRequest;
import com.mivaro.mobile.pscassistant.workbench.gathermoneybind.request.BindRequest;

/**
 * 绑定请求
 */
public class BindDispatcher {

    public static  ChangeQuickRedirect changeQuickRedirect;

    private TaskDispatcher dispatcher;

    /**
     * The dispatcher is bound to the activity as soon as this object is created, so requests can
     * be sent right after construction.
     */
    public BindDispatcher(SuningActivity context, TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        dispatcher.bindActivity(context);
    }

    /**
     * 发送绑定pos请求
     */
    public void sendBindRequest(String posCode, String creatUser, String organization, String mrchNo) {
        if (PatchProxy.proxy(new Object[]{posCode, creatUser, organization, mrchNo},
                this, changeQuickRedirect, false, 26861, new Class[]{String.class, String.class,
                        String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        BindRequest request = new BindRequest(posCode, creatUser, organization, mrchNo);
        // Id 1 has to match case 1 in BindPresenter.onTaskResult, which handles the bind reply.
        request.setId(1);
        dispatcher.dispatch(request);
    }

    /**
     * 发送查询是否绑定pos请求
     */
    public void sendBindPosRequest(String storeCode) {
        if (PatchProxy.proxy(new Object[]{storeCode}, this, changeQuickRedirect,
                false, 26862, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        BindPosRequest request = new BindPosRequest(storeCode);
        // Id 2 has to match case 2 in BindPresenter.onTaskResult, which handles the bind-query
        // reply.
        request.setId(2);
        dispatcher.dispatch(request);
    }
}
