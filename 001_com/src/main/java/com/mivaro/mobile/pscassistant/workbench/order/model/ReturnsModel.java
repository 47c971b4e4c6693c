package com.mivaro.mobile.pscassistant.workbench.order.model;

import com.mivaro.mobile.ebuy.snsdk.net.task.SuningNetTask;
import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.lsy.base.net.RequestDispatcher;
import com.mivaro.mobile.pscassistant.workbench.order.bean.ReturnsBean;
import com.mivaro.mobile.pscassistant.workbench.order.request.B2bUnpaidReturnRequest;
import com.mivaro.mobile.pscassistant.workbench.order.request.PlatformReturnRecordRequest;
import com.mivaro.mobile.pscassistant.workbench.order.request.ReplaceProductsRequest;
import com.mivaro.mobile.pscassistant.workbench.order.request.ReturnB2bUnpaidOrderTask;
import com.mivaro.mobile.pscassistant.workbench.order.request.ReturnOrderRequest;
import com.mivaro.mobile.pscassistant.workbench.order.request.ReturnRecordRequest;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.request.ReturnRecordDetailRequest;

/**
 * 退换货页的请求，结果按 id 回到 ReturnsPresenter：
 * 1006 门店订单行的退货页，1008 平台（套餐、延保）订单行的退货页，1018 未付款 B2B 单的整单退货页，
 * 1004 提交退货，1019 提交未付款 B2B 单退货，1005 提交换货，3 该订单行的退换货记录。
 */
public class ReturnsModel {
    private static final String TAG = "ReturnsModel";
    private final RequestDispatcher dispatcher;

    public ReturnsModel(RequestDispatcher dispatcher, SuningLsyBaseActivity activity) {
        this.dispatcher = dispatcher;
        dispatcher.attachActivity(activity);
    }

    /** 换货 */
    public void queryReturns(ReturnsBean returnsBean) {
        execute(new ReplaceProductsRequest(returnsBean), 1005);
    }

    /** 退货 */
    public void submitReturns(ReturnsBean returnsBean) {
        execute(new ReturnOrderRequest(returnsBean), 1004);
    }

    /** 未付款 B2B 单退货 */
    public void refreshReturns(ReturnsBean returnsBean) {
        execute(new ReturnB2bUnpaidOrderTask(returnsBean), 1019);
    }

    /** 门店订单行的退货页 */
    public void queryReturnRecord(String orderCode, String orderItemCode) {
        execute(new ReturnRecordRequest(orderCode, orderItemCode), 1006);
    }

    /** 平台订单行的退货页 */
    public void queryReturnMeal(String orderCode, String orderItemCode) {
        execute(new PlatformReturnRecordRequest(orderCode, orderItemCode), 1008);
    }

    /** 未付款 B2B 单的整单退货页 */
    public void submitReturnRecord(String orderCode, String storeCode, String orderItemCode) {
        execute(new B2bUnpaidReturnRequest(orderCode, storeCode, orderItemCode), 1018);
    }

    /** 该订单行的退换货记录 */
    public void cancelReturn(String orderItemCode, String orderCode) {
        ReturnRecordDetailRequest request = new ReturnRecordDetailRequest();
        request.setOrderInfo(orderItemCode, orderCode);
        execute(request, 3);
    }

    private void execute(SuningNetTask<?> task, int id) {
        task.setId(id);
        dispatcher.executeTask(task);
    }
}
