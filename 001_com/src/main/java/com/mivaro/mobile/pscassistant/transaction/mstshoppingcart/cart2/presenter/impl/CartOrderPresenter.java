package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.presenter.impl;

import android.content.Context;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.pscassistant.common.store.StoreHelper;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.task.CartTask;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.bean.MSTCommitOrderData;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.bean.MSTCommitOrderResp;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.bean.MSTDeliveryTimeResp;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.presenter.CartPresenter;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.view.OrderConfirmListener;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.QueryAvailableCouponsResult;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.QueryCouponsParams;
import com.mivaro.mobile.pscassistant.workbench.coupons.contract.CouponsContract;
import com.mivaro.mobile.pscassistant.workbench.coupons.request.CouponListRequest;
import com.mivaro.mobile.pscassistant.workbench.staffmanager.bean.PSCGetStaffListRetInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认开单（旧购物车）：查送货安装时间、开单、查导购员、查这一单可用的优惠券。
 * 开单的失败答复（如库存不足）带回各商品的结果，交给页面处理。
 */
public class CartOrderPresenter extends CartPresenter {
    private static final int DELIVERY_TIME = 1;
    private static final int SUBMIT = 2;
    private static final int SELLERS = 3;
    private static final int COUPONS = 4;
    private final OrderConfirmListener listener;
    private final CouponsContract.QueryCouponsView couponsView;

    public CartOrderPresenter(SuningLsyBaseActivity activity, OrderConfirmListener listener,
                              CouponsContract.QueryCouponsView couponsView) {
        super(activity);
        this.listener = listener;
        this.couponsView = couponsView;
    }

    public void queryDeliveryTime(List<NameValuePair> params) {
        execute(new CartTask<>("pos-cart/cart/queryDeliveryTime.tk", params, MSTDeliveryTimeResp.class), DELIVERY_TIME);
    }

    public void submitOrder(List<NameValuePair> params) {
        CartTask<MSTCommitOrderResp> task = new CartTask<>("pos-cart/cart/submitOrder.tk", params, MSTCommitOrderResp.class);
        task.setAnyReplySuccess(true);
        execute(task, SUBMIT);
    }

    /**
     * 门店的员工（导购员）列表
     */
    public void querySellers(Context context) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("storeCode", StoreHelper.getStoreCode()));
        execute(new CartTask<>("pos-cart/staff/queryStaffList.tk", params, PSCGetStaffListRetInfo.class), SELLERS);
    }

    public void queryCoupons(QueryCouponsParams params) {
        execute(new CouponListRequest(params), COUPONS);
    }

    private void execute(SuningJsonTask task, int id) {
        task.setId(id);
        executeTask(task);
    }

    @Override
    public void onTaskResult(SuningJsonTask task, SuningNetResult result) {
        super.onTaskResult(task, result);
        if (result == null) {
            return;
        }
        switch (task.getId()) {
            case DELIVERY_TIME:
                if (result.isSuccess()) {
                    listener.onQueryDeliveryTimeSuccess(((MSTDeliveryTimeResp) result.getData()).getData());
                } else {
                    listener.onQueryDeliveryTimeFailed();
                }
                break;
            case SUBMIT:
                listener.onRequestComplete();
                MSTCommitOrderResp resp = (MSTCommitOrderResp) result.getData();
                if (!result.isSuccess() || resp == null) {
                    listener.onSubmitError();
                    return;
                }
                MSTCommitOrderData data = resp.getData();
                if (resp.isSuccess() && data != null && GeneralUtils.isNotNullOrZeroLenght(data.getOrderCode())) {
                    listener.onSubmitSuccess(data.getOrderCode());
                } else if (data != null && GeneralUtils.isNotNullOrZeroSize(data.getOrderSubmitResp())) {
                    listener.onSubmitRejected(data.getOrderSubmitResp(), resp.getMsg());
                } else {
                    listener.onRequestFailed(resp.getMsg());
                }
                break;
            case SELLERS:
                PSCGetStaffListRetInfo staff = (PSCGetStaffListRetInfo) result.getData();
                if (result.isSuccess() && staff != null && GeneralUtils.isNotNullOrZeroSize(staff.getStaffList())) {
                    listener.onQuerySellersSuccess(staff.getStaffList());
                } else {
                    listener.onQuerySellerFailed();
                }
                break;
            case COUPONS:
                if (result.isSuccess()) {
                    couponsView.onQueryCouponsSuccess((QueryAvailableCouponsResult) result.getData());
                } else {
                    couponsView.onQueryCouponsFailed(result.getErrorCode(), result.getErrorMessage());
                }
                break;
            default:
                break;
        }
    }
}
