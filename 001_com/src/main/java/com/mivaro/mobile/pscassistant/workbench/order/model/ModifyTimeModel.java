package com.mivaro.mobile.pscassistant.workbench.order.model;

import com.mivaro.mobile.ebuy.snsdk.net.task.SuningNetTask;
import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.lsy.base.net.RequestDispatcher;
import com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail.OrderItemBean;
import com.mivaro.mobile.pscassistant.workbench.order.request.OrderItemInfoRequest;
import com.mivaro.mobile.pscassistant.workbench.order.request.SubmitOrderChangeRequest;
import com.mivaro.mobile.pscassistant.workbench.order.request.UpdateHopeArriveTimeRequest;

/**
 * 修改送货时间的请求，结果按 id 回到 ModifyTimePresenter：1012 可选的送货、安装、自提时间，
 * 1013 提交改约，1014 改顾客期望到货时间。
 */
public class ModifyTimeModel {
    private static final String TAG = "ModifyTimeModel";
    private final RequestDispatcher dispatcher;

    public ModifyTimeModel(RequestDispatcher dispatcher, SuningLsyBaseActivity activity) {
        this.dispatcher = dispatcher;
        dispatcher.attachActivity(activity);
    }

    public void queryModifyTime(String omsOrderItemNo) {
        OrderItemInfoRequest request = new OrderItemInfoRequest();
        request.setOmsOrderItemNo(omsOrderItemNo);
        execute(request, 1012);
    }

    public void submitModifyTime(String omsOrderItemNo, String deliveryTime, String installTime, String pickDate) {
        SubmitOrderChangeRequest request = new SubmitOrderChangeRequest();
        request.setDeliveryInfo(omsOrderItemNo, deliveryTime, installTime, pickDate);
        execute(request, 1013);
    }

    public void modifyOrderItem(OrderItemBean orderItem, String hopeArriveTime) {
        UpdateHopeArriveTimeRequest request = new UpdateHopeArriveTimeRequest();
        request.setOrderItem(orderItem, hopeArriveTime);
        execute(request, 1014);
    }

    private void execute(SuningNetTask<?> task, int id) {
        task.setId(id);
        dispatcher.executeTask(task);
    }
}
