package com.mivaro.mobile.pscassistant.workbench.order.model;

import android.content.Context;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningNetTask;
import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.lsy.base.net.RequestDispatcher;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.task.CartTask;
import com.mivaro.mobile.pscassistant.workbench.order.request.CreateSunpackageOrderTask;
import com.mivaro.mobile.pscassistant.workbench.order.request.PurchasePageRequest;
import com.mivaro.mobile.pscassistant.workbench.order.request.SunpackageListRequest;
import com.mivaro.mobile.pscassistant.workbench.staffmanager.bean.PSCGetStaffListRetInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 买延保的请求，结果按 id 回到 OrderSubmitPresenter：1 订单行的延保购买页，4099 该地区可买的延保，
 * 2 下延保单，5 门店店员。
 */
public class OrderSubmitModel {
    private static final String TAG = "OrderSubmitModel";
    private final RequestDispatcher dispatcher;

    public OrderSubmitModel(RequestDispatcher dispatcher, SuningLsyBaseActivity activity) {
        this.dispatcher = dispatcher;
        dispatcher.attachActivity(activity);
    }

    public void queryOrderData(String orderCode, String orderItemCode) {
        execute(new PurchasePageRequest(orderCode, orderItemCode), 1);
    }

    public void submitOrder(String orderCode, String orderItemCode, String cityCode, String districtCode) {
        execute(new SunpackageListRequest(orderCode, orderItemCode, cityCode, districtCode), 4099);
    }

    public void commitOrder(List<NameValuePair> pairs) {
        CreateSunpackageOrderTask task = new CreateSunpackageOrderTask();
        task.setRequestParams(pairs);
        execute(task, 2);
    }

    public void loadStaffList(Context context) {
        List<NameValuePair> pairs = new ArrayList<>();
        pairs.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        execute(new CartTask<>("pos-cart/staff/queryStaffList.tk", pairs, PSCGetStaffListRetInfo.class), 5);
    }

    private void execute(SuningNetTask<?> task, int id) {
        task.setId(id);
        dispatcher.executeTask(task);
    }
}
