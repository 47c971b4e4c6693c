/*
 * Declares the order-level payment entry points: paying a new order (online or offline), paying a
 * return order, and paying a shift settlement. It also declares handlers that take the activity
 * result for new and return orders, keyed by the same requestCode used to start them.
 */
package com.mivaro.mobile.pscassistant.workbench.pay;

import android.app.Activity;
import android.content.Intent;

import com.mivaro.mobile.pscassistant.workbench.order.bean.NewOrderDetailBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.ReturnOrderDetailBean;
import com.mivaro.mobile.pscassistant.workbench.shiftsettlement.bean.MSTShiftSettlementResp;

/**
 * Describe: 支付操作
 */

public interface OrderPayHandler {
    /***
     * 支付新单
     */
    void payNewOrder(Activity activity, NewOrderDetailBean orderDetailBean, String type, String printTypeName, int requestCode);

    /**
     * Offline counterpart of payNewOrder, taking the same arguments.
     */
    void payNewOrderOffline(Activity activity, NewOrderDetailBean orderDetailBean, String type, String printTypeName, int requestCode);

    /**
     * 支付退货单
     */
    void payReturnOrder(Activity activity, ReturnOrderDetailBean orderDetailBean, String type, String printTypeName, int requestCode);

    /**
     * 处理支付后的结果
     */
    void handleNewOrderResult(Activity activity, NewOrderDetailBean orderDetailBean, int requestCode, int resultCode, Intent data);

    /**
     * 处理支付后的结果
     */
    void handleReturnOrderResult(Activity activity, ReturnOrderDetailBean orderDetailBean, int requestCode, int resultCode, Intent data);

    /**
     * 支付 交接班页面
     */
    void payShiftSettlement(Activity activity, MSTShiftSettlementResp.ResultDataBean shiftSettlement, String printTime);
}
