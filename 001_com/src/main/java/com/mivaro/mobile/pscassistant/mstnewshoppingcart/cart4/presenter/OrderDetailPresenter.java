/*
 * Loads one order's details and hands the outcome to the order detail view. Construction builds an
 * OrderDetailRequest with this presenter as its dispatcher, and that request attaches the activity
 * to the presenter. loadOrderDetail then sends the task tagged 1002, and the network layer returns
 * it through onNetResult. There, a successful result with data is cast to NewOrderDetailBean and
 * shown, while any other result is logged to statistics and reported to the view as an empty load.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart4.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart4.request.OrderDetailRequest;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart4.view.OrderDetailView;
import com.mivaro.mobile.pscassistant.workbench.order.bean.NewOrderDetailBean;

/**
 * 订单详情页 Presenter
 *
 */
public class OrderDetailPresenter extends BasePresenter<OrderDetailView> {

    public static ChangeQuickRedirect changeQuickRedirect;
    private OrderDetailRequest orderDetailRequest;
    /**
     * Kept in this class's own field; onNetResult delivers nothing to the view while this is null.
     */
    private OrderDetailView view;

    public OrderDetailPresenter(SuningActivity activity, OrderDetailView view) {
        this.orderDetailRequest = new OrderDetailRequest(this, activity);
        this.view = view;
    }

    public void loadOrderDetail(String orderCode) {
        if (PatchProxy.proxy(new Object[]{orderCode}, this, changeQuickRedirect, false, 24859, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        orderDetailRequest.requestOrderDetail(orderCode);
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 24860, new Class[]{SuningJsonTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base handling runs before the null check, so it sees every result, including null
        // ones.
        super.onNetResult(task, result);
        if (result == null) {
            return;
        }
        if (view != null)
            switch (task.getId()) {
                // Matches the id that OrderDetailRequest sets on its task; results with any other
                // id are ignored.
                case 1002:
                    if (result != null && result.isSuccess() && result.getData() != null) {
                        // The cast assumes the data of a 1002 task is a NewOrderDetailBean; any
                        // other type throws ClassCastException.
                        NewOrderDetailBean orderDetailBean = (NewOrderDetailBean) result.getData();
                        view.showOrderDetail(orderDetailBean);
                    } else {
                        StatisticsToolsUtil.bizCustomData(task);
                        view.onLoadEmpty();
                    }
                    break;
            }
    }
}
