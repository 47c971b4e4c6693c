/*
 * Drives the cart's order-confirmation page. Each public method passes its arguments to one
 * CartRequest, and onTaskResult turns the replies into CartConfirmView callbacks chosen by task
 * id. The requests cover loading and refreshing the cart, staff lookup and selection, coupon
 * checks, validity checks and order submission. Each method first lets PatchProxy take the call
 * and returns early if it does. Replies go to the base class before any view work, and some
 * failure branches record the task with StatisticsToolsUtil, before or after the view call, while
 * others never do.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.presenter;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonArrayTask;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTValidFailInfo;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.model.CartRequest;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTCartTwoData;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTCartTwoInfoResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTNewCheckCouponsResult;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTNewCommitOrderData;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTNewCommitOrderResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.view.CartConfirmView;
import com.mivaro.mobile.pscassistant.workbench.staffmanager.bean.PSCGetStaffListRetInfo;
import com.mivaro.mobile.pscassistant.workbench.staffmanager.bean.PSCStaffBean;

import java.util.List;

/**
 * 购物车下单确认页面
 */

public class CartOrderPresenter extends BasePresenter<CartConfirmView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Simple class name, used as the log tag when reading a coupon reply throws.
     */
    private static final String TAG = CartOrderPresenter.class.getSimpleName();
    /**
     * Built with this presenter and the activity in the constructor, and used by every request
     * method below.
     */
    private CartRequest cartRequest;

    public CartOrderPresenter(SuningActivity activity) {
        cartRequest = new CartRequest(this, activity);
    }

    /**
     * The three strings reach requestSubmitOrder unchanged and in the same order. This method does
     * no checks of its own.
     */
    public void submitOrder(String cartGuid, String userId, String ynMaster) {
        if (PatchProxy.proxy(new Object[]{cartGuid, userId, ynMaster}, this, changeQuickRedirect, false, 24527, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        cartRequest.requestSubmitOrder(cartGuid, userId, ynMaster);
    }

    public void queryCart(List<NameValuePair> pairs) {
        if (PatchProxy.proxy(new Object[]{pairs}, this, changeQuickRedirect, false, 24528, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        cartRequest.requestCart(pairs);
    }

    /**
     * Unlike the other entry points, this one takes a Context instead of request pairs or strings,
     * and hands it to CartRequest.loadCart.
     */
    public void loadCart(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 24529, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        cartRequest.loadCart(context);
    }

    public void queryCoupons(List<NameValuePair> pairs) {
        if (PatchProxy.proxy(new Object[]{pairs}, this, changeQuickRedirect, false, 24530, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        cartRequest.requestCoupons(pairs);
    }

    public void queryStaff(String staffName, String storeCode) {
        if (PatchProxy.proxy(new Object[]{staffName, storeCode}, this, changeQuickRedirect, false, 24531, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        cartRequest.requestStaff(staffName, storeCode);
    }

    public void selectStaff(String salerName, String userId) {
        if (PatchProxy.proxy(new Object[]{salerName, userId}, this, changeQuickRedirect, false, 24532, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        cartRequest.requestSelectStaff(salerName, userId);
    }

    public void refreshCart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24533, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        cartRequest.requestRefreshCart();
    }

    /**
     * This is separate from submitOrder: it sends a pair list through requestCommitOrder rather
     * than three fixed strings.
     */
    public void submitCartOrder(List<NameValuePair> pairs) {
        if (PatchProxy.proxy(new Object[]{pairs}, this, changeQuickRedirect, false, 24534, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        cartRequest.requestCommitOrder(pairs);
    }

    public void checkCartValid(List<NameValuePair> pairs) {
        if (PatchProxy.proxy(new Object[]{pairs}, this, changeQuickRedirect, false, 24535, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        cartRequest.requestCheckCartValid(pairs);
    }

    /**
     * Every response for this page arrives here and is routed by task id. The base class sees it
     * first, and a null result or a missing view ends handling after super.
     */
    @Override
    public void onTaskResult(SuningJsonTask suningJsonTask, SuningNetResult suningNetResult) {
        if (PatchProxy.proxy(new Object[]{suningJsonTask, suningNetResult}, this, changeQuickRedirect, false, 24536, new Class[]{SuningJsonTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onTaskResult(suningJsonTask, suningNetResult);
        // Every case below calls methods on view, so this one check covers them all. The task id
        // is read only when both a reply and a view are present.
        if (suningNetResult != null && view != null) {
            switch (suningJsonTask.getId()) {
                case 5://员工列表
                    // The staff list counts as loaded only with a successful result, a non-null
                    // body and a non-empty list. An empty list goes to onStaffListFailed just like a
                    // failure.
                    if (suningNetResult.isSuccess()) {
                        PSCGetStaffListRetInfo staffListRetInfo = (PSCGetStaffListRetInfo) suningNetResult.getData();
                        if (staffListRetInfo != null) {
                            List<PSCStaffBean> staffBeanList = staffListRetInfo.getStaffList();
                            if (GeneralUtils.isNotNullOrZeroSize(staffBeanList)) {
                                view.onStaffListLoaded(staffBeanList);
                            } else {
                                StatisticsToolsUtil.bizCustomData(suningJsonTask);
                                // On these error paths the result data is cast to BaseRespBean
                                // before being handed to onStaffListFailed.
                                view.onStaffListFailed((BaseRespBean) suningNetResult.getData());
                            }
                        } else {
                            StatisticsToolsUtil.bizCustomData(suningJsonTask);
                            view.onStaffListFailed((BaseRespBean) suningNetResult.getData());
                        }
                    } else {
                        StatisticsToolsUtil.bizCustomData(suningJsonTask);
                        view.onStaffListFailed((BaseRespBean) suningNetResult.getData());
                    }
                    break;
                // On success, the inner data decides the outcome: when it is non-null the cart is
                // loaded, and when it is null the whole response goes to onCartInfoFailed. A
                // failed reply is cast to MSTCartTwoInfoResp rather than BaseRespBean, and here
                // the view is told before the task is logged.
                case 9://查找购物车
                    if (suningNetResult.isSuccess()) {
                        MSTCartTwoInfoResp resp = (MSTCartTwoInfoResp) suningNetResult.getData();
                        MSTCartTwoData data = resp.getData();
                        if (data != null) {
                            view.onCartInfoLoaded(data);
                        } else {
                            StatisticsToolsUtil.bizCustomData(suningJsonTask);
                            view.onCartInfoFailed(resp);
                        }
                    } else {
                        view.onCartInfoFailed((MSTCartTwoInfoResp) suningNetResult.getData());
                        StatisticsToolsUtil.bizCustomData(suningJsonTask);
                    }
                    break;
                // Only the success flag matters. The body is read only on failure, where it goes
                // to onImeiCheckFailed before the task is logged.
                case 10://判断价格有效性
                    if (suningNetResult.isSuccess()) {
                        view.onImeiChecked();
                    } else {
                        view.onImeiCheckFailed((BaseRespBean) suningNetResult.getData());
                        StatisticsToolsUtil.bizCustomData(suningJsonTask);
                    }
                    break;
                // Two success flags apply here: the network result's flag and the response's own
                // isSuccess. For example, if the network succeeds but the response says false and
                // its data holds a MSTValidFailInfo, onCommitOrderFailed gets both the fail info
                // and the response. If the data or its fail info is missing, onRequestFailed gets
                // the response instead.
                case 1://提交订单
                    if (suningNetResult.isSuccess()) {
                        MSTNewCommitOrderResp commitOrderResp = (MSTNewCommitOrderResp) suningNetResult.getData();
                        if (commitOrderResp.isSuccess() && commitOrderResp.getData() != null) {
                            view.onCommitOrderSuccess(commitOrderResp.getData());
                        } else {
                            MSTNewCommitOrderData data = commitOrderResp.getData();
                            if (data != null) {
                                // Of all the failure paths in this case, only the one with
                                // validation-failure info skips the statistics call.
                                MSTValidFailInfo failInfo = data.getValidFailInfo();
                                if (failInfo != null) {
                                    view.onCommitOrderFailed(failInfo, commitOrderResp);
                                } else {
                                    StatisticsToolsUtil.bizCustomData(suningJsonTask);
                                    view.onRequestFailed(commitOrderResp);
                                }
                            } else {
                                StatisticsToolsUtil.bizCustomData(suningJsonTask);
                                view.onRequestFailed(commitOrderResp);
                            }
                        }
                    } else {
                        StatisticsToolsUtil.bizCustomData(suningJsonTask);
                        view.onRequestFailed((BaseRespBean) suningNetResult.getData());
                    }
                    break;
                // isShowError starts true and is cleared only after onCheckCouponSuccess has run.
                // A failed reply, a null body, null inner data, or an exception while casting or
                // reading therefore all reach onCheckCouponFailed. Exceptions are logged under TAG
                // and not rethrown, and no path in this case calls StatisticsToolsUtil.
                case 1000://校验优惠券
                    boolean isShowError = true;
                    if (suningNetResult.isSuccess()) {
                        try {
                            MSTNewCheckCouponsResult couponsResult = (MSTNewCheckCouponsResult) suningNetResult.getData();
                            if (couponsResult != null && couponsResult.getData() != null) {
                                view.onCheckCouponSuccess(couponsResult);
                                isShowError = false;
                            }
                        } catch (Exception e) {
                            SuningLog.e(TAG, "onNetResult: " + e);
                        }
                    }

                    if (isShowError) {
                        view.onCheckCouponFailed((BaseRespBean) suningNetResult.getData());
                    }
                    break;
                // Refresh result: success only notifies the view, while failure passes the body as
                // BaseRespBean and then logs the task.
                case 13:
                    if (suningNetResult.isSuccess()) {
                        view.onCartRefreshed();
                    } else {
                        view.onCartRefreshFailed((BaseRespBean) suningNetResult.getData());
                        StatisticsToolsUtil.bizCustomData(suningJsonTask);
                    }
                    break;
                // Coupon use follows the same success and failure pattern as the refresh case
                // above, with the log call after the view call.
                case 14:
                    if (suningNetResult.isSuccess()) {
                        view.onUseCouponSuccess();
                    } else {
                        view.onUseCouponFailed((BaseRespBean) suningNetResult.getData());
                        StatisticsToolsUtil.bizCustomData(suningJsonTask);
                    }
                    break;
                // Neither this case nor 1002 logs failures to statistics. The body goes straight
                // to the view's failure callback as BaseRespBean, and success reads no body.
                case 1001://下单确认页提交订单
                    if (suningNetResult.isSuccess()) {
                        view.onSellerChanged();
                    } else {
                        view.onSellerChangeFailed((BaseRespBean) suningNetResult.getData());
                    }
                    break;
                case 1002://下单确认页提交保存信息
                    if (suningNetResult.isSuccess()) {
                        view.onImeiBound();
                    } else {
                        view.onImeiBindFailed((BaseRespBean) suningNetResult.getData());
                    }
                    break;
            }
        }
    }

    /**
     * Array replies get only the patch check and the base-class handling, with no view callback
     * here.
     */
    @Override
    public void onJsonArrayTaskResult(SuningJsonArrayTask suningJsonArrayTask, SuningNetResult suningNetResult) {
        if (PatchProxy.proxy(new Object[]{suningJsonArrayTask, suningNetResult}, this, changeQuickRedirect, false, 24537, new Class[]{SuningJsonArrayTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onJsonArrayTaskResult(suningJsonArrayTask, suningNetResult);
    }
}
