package com.mivaro.mobile.pscassistant.workbench.pay.mvp.presenter;

import android.content.Intent;

import com.mivaro.mobile.ebuy.snsdk.net.task.SuningNetTask;
import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.workbench.order.presenter.OrderDetailPresenter;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.MSTCombinationPayBean;

import java.util.List;

/**
 * 订单详情页：详情、取消与商品行核对交给订单详情 presenter（结果回到同一页面），收款方式与收款见 BasePayPresenter。
 */
public class OrderPayPresenter extends PayTypeCallback {

    private final OrderDetailPresenter detailPresenter;
    private String orderCode;

    @SuppressWarnings("unchecked")
    public OrderPayPresenter(SuningActivity activity, BaseView view) {
        super(activity, view);
        detailPresenter = new OrderDetailPresenter(activity);
        ((com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter) detailPresenter).attachView(view);
    }

    public void queryOrderDetail(String orderCode, SuningNetTask.LifecycleCallbacks callbacks) {
        this.orderCode = orderCode;
        detailPresenter.loadOrderDetail(orderCode, callbacks);
    }

    /** 取消订单：操作人为当前登录的店员 */
    public void cancelOrder(String storeCode, String orderCode, String posStoreCode, String operatorId) {
        detailPresenter.cancelOrder(orderCode, operatorId, "", "");
    }

    /** 商品行的操作：按行号核对这一单的商品行 */
    public void requestItemAction(String action, String orderItem) {
        detailPresenter.checkOrderItem(orderCode, orderItem);
    }

    public void combinationPay(List<MSTCombinationPayBean> payBeans, String orderCode, int requestCode) {
        submitPay(payBeans, orderCode, requestCode);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        detailPresenter.detachView();
        super.onDestroy();
    }
}
