package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart4.presenter;

import android.app.Activity;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.task.CartTask;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart4.view.MSTPaySuccessView;
import com.mivaro.mobile.pscassistant.workbench.order.bean.NewOrderDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付成功（旧购物车）：查询刚支付的订单（买家电话与打印用的明细）
 */
public class MSTPaySuccessPresenter extends BasePresenter<MSTPaySuccessView> {

    public MSTPaySuccessPresenter(Activity activity, MSTPaySuccessView view) {
        attachView(view);
    }

    public void queryOrderDetail(String orderCode) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("orderCode", orderCode));
        CartTask<OrderDetailResp> task = new CartTask<>("pos-order/order/queryOrderDetail.tk", params, OrderDetailResp.class);
        task.setId(1);
        if (view != null) {
            view.showLoading();
        }
        executeTask(task);
    }

    @Override
    public void onTaskResult(SuningJsonTask task, SuningNetResult result) {
        super.onTaskResult(task, result);
        if (view == null || result == null || task.getId() != 1) {
            return;
        }
        view.hideLoading();
        if (result.isSuccess() && ((OrderDetailResp) result.getData()).data != null) {
            view.showOrderDetail(((OrderDetailResp) result.getData()).data);
        }
    }

    /**
     * 订单详情的返回
     */
    static class OrderDetailResp {
        NewOrderDetailBean data;
    }
}
