package com.mivaro.mobile.pscassistant.workbench.pay.presenter.impl;

import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.BaseFragment;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.workbench.order.bean.request.NewOrderListRequestBean;
import com.mivaro.mobile.pscassistant.workbench.order.presenter.OrderListPresenter;
import com.mivaro.mobile.pscassistant.workbench.order.view.OrderListView;
import com.mivaro.mobile.pscassistant.workbench.pay.PayUtils;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.server.PaymentValidateParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.server.PrePayValidateParams;
import com.mivaro.mobile.pscassistant.workbench.pay.contract.PayContract;
import com.mivaro.mobile.pscassistant.workbench.pay.contract.PayTypeContract;
import com.mivaro.mobile.pscassistant.workbench.pay.presenter.PayTypePresenter;
import com.mivaro.mobile.pscassistant.workbench.pay.presenter.PayValidatePresenter;

/**
 * 两个页面用它：追加付款（补录）查询收银机所在门店的支付方式，提交前校验，再提交支付信息（查询交给 PayTypePresenter，
 * 校验交给 PayValidatePresenter）；退货单列表查列表、查原单详情（去退款）与取消退货单（交给订单列表 presenter）。
 * 结果都回到页面。
 */
public class PayPresenter extends BasePresenter<BaseView> implements PayValidationCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    private PayTypePresenter payTypePresenter;
    private PayValidatePresenter validatePresenter;
    private OrderListPresenter orderListPresenter;

    public PayPresenter(SuningActivity activity, PayTypeContract.PayTypeView payTypeView, PayContract.PayContractView payView) {
        payTypePresenter = new PayTypePresenter(activity);
        payTypePresenter.attachView(payTypeView);
        validatePresenter = new PayValidatePresenter(activity);
        validatePresenter.attachView(payView);
    }

    /** 退货单列表 */
    public PayPresenter(BaseFragment fragment, OrderListView view) {
        orderListPresenter = new OrderListPresenter(fragment);
        orderListPresenter.attachView(view);
    }

    /** 退货单列表（结果由 onOrdersLoaded / onListEmpty 交回） */
    public void queryOrderList(NewOrderListRequestBean requestBean) {
        orderListPresenter.refreshOrders(requestBean);
    }

    public void refreshOrderList(NewOrderListRequestBean requestBean) {
        orderListPresenter.refreshOrders(requestBean);
    }

    /** 退货单的原单详情（退款用，由 onOrderDetailLoaded 交回） */
    public void queryOriginalOrderDetail(String orderCode) {
        orderListPresenter.rejectOrder(orderCode);
    }

    /** 取消退货单：操作人为 operatorId（结果由 onCancelSucceeded / onCancelFailed / onNetError 交回） */
    public void cancelOrder(String storeCode, String orderCode, String deviceInfo, String operatorId) {
        orderListPresenter.submitReturnAction(orderCode, "", operatorId, "");
    }

    /** 退款收银页不以结果返回，这里没有等待的页面结果 */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * 查询收银机所在门店可用的支付方式：按门店查询（与捷信页相同，PayUtils.getPayTypeQueryParam），
     * 页面传来的收银机编号不作查询参数
     */
    public void queryPayTypeList(String posCode) {
        payTypePresenter.loadPayTypes(PayUtils.getPayTypeQueryParam(payTypePresenter.getActivity()));
    }

    /**
     * 支付前校验
     */
    public void preValidate(PrePayValidateParams params) {
        validatePresenter.validateBeforePay(params);
    }

    /**
     * 提交支付信息
     */
    public void validatePayment(PaymentValidateParams params) {
        validatePresenter.validatePayment(params);
    }

    @Override
    public void onViewDestroyed() {
        if (payTypePresenter != null) {
            payTypePresenter.detachView();
            validatePresenter.detachView();
        }
        if (orderListPresenter != null) {
            orderListPresenter.detachView();
        }
    }
}
