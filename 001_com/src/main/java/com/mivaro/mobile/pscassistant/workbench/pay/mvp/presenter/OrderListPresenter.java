package com.mivaro.mobile.pscassistant.workbench.pay.mvp.presenter;

import android.app.Activity;

import com.mivaro.mobile.lsy.base.BaseFragment;
import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.workbench.order.bean.NewOrderDetailBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.OrderItemCheckBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.request.NewOrderListRequestBean;
import com.mivaro.mobile.pscassistant.workbench.order.presenter.OrderDetailPresenter;
import com.mivaro.mobile.pscassistant.workbench.order.view.OrderDetailView;
import com.mivaro.mobile.pscassistant.workbench.order.view.OrderListView;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.MSTCombinationPayBean;
import com.mivaro.mobile.pscassistant.workbench.repair.bean.CheckListBean;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.bean.CancelOrderResp;

import java.util.List;

/**
 * 工作台订单列表：列表查询交给订单列表 presenter，订单详情与取消交给订单详情 presenter（两者的结果回到同一页面），
 * 收款方式与收款见 BasePayPresenter。
 */
public class OrderListPresenter extends PayTypeCallback {

    private final BaseFragment fragment;
    private final BaseView view;
    private com.mivaro.mobile.pscassistant.workbench.order.presenter.OrderListPresenter listPresenter;
    private OrderDetailPresenter detailPresenter;

    public OrderListPresenter(BaseFragment fragment, BaseView view) {
        super(fragment, view);
        this.fragment = fragment;
        this.view = view;
    }

    @SuppressWarnings("unchecked")
    private com.mivaro.mobile.pscassistant.workbench.order.presenter.OrderListPresenter list() {
        if (listPresenter == null) {
            listPresenter = new com.mivaro.mobile.pscassistant.workbench.order.presenter.OrderListPresenter(fragment);
            ((com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter) listPresenter).attachView(view);
        }
        return listPresenter;
    }

    private OrderDetailPresenter detail() {
        if (detailPresenter == null) {
            Activity host = fragment.getActivity();
            if (!(host instanceof SuningActivity)) {
                return null;
            }
            detailPresenter = new OrderDetailPresenter((SuningActivity) host);
            // 详情（去支付）与取消的结果交给列表页自己的回调
            final OrderListView list = (OrderListView) view;
            detailPresenter.attachView(new OrderDetailView() {
                @Override
                public void showRefreshView() {
                }

                @Override
                public void onLoadError() {
                    list.onOrderDetailFail();
                }

                @Override
                public void onOrderDetailLoaded(NewOrderDetailBean detail) {
                    list.onOrderDetailSuccess(detail);
                }

                @Override
                public void onCancelOrderSuccess() {
                    list.onCancelOrderSuccess();
                }

                @Override
                public void onCancelOrderFailed(CancelOrderResp resp) {
                    list.onCancelOrderFail(resp);
                }

                @Override
                public void onNetworkFailed() {
                    list.onCancelOrderNetError();
                }

                @Override
                public void onOrderItemChecked(OrderItemCheckBean check) {
                }

                @Override
                public void onOrderItemCheckFailed() {
                }

                @Override
                public void showToast(String msg) {
                }

                @Override
                public void onCheckListFailed() {
                }

                @Override
                public void onCheckListResult(CheckListBean checkList) {
                }
            });
        }
        return detailPresenter;
    }

    public void queryOrderList(NewOrderListRequestBean requestBean) {
        list().queryOrders(requestBean);
    }

    /** 下拉刷新：重新查第一页 */
    public void queryOrderListNew(NewOrderListRequestBean requestBean) {
        list().refreshOrders(requestBean);
    }

    public void queryOrderDetail(String orderCode) {
        OrderDetailPresenter presenter = detail();
        if (presenter != null) {
            presenter.loadOrderDetail(orderCode, null);
        }
    }

    /** 取消订单：操作人为当前登录的店员 */
    public void cancelOrder(String storeCode, String orderCode, String posStoreCode, String operatorId) {
        OrderDetailPresenter presenter = detail();
        if (presenter != null) {
            presenter.cancelOrder(orderCode, operatorId, "", "");
        }
    }

    public void submitCombinationPay(List<MSTCombinationPayBean> payBeans, String orderCode, int requestCode) {
        submitPay(payBeans, orderCode, requestCode);
    }

    @Override
    public void onDestroy() {
        if (listPresenter != null) {
            listPresenter.detachView();
        }
        if (detailPresenter != null) {
            detailPresenter.detachView();
        }
        super.onDestroy();
    }
}
