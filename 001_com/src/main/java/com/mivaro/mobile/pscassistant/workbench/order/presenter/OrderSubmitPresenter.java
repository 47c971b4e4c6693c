/*
 * Drives an order screen covering delay insurance, order commit, a Sunpackage list and a staff
 * picker. Four public methods forward their arguments unchanged to an OrderSubmitModel built with
 * this presenter. JSON-object results return through onNetResult, which switches on task id: 1 for
 * delay insurance, 2 for the commit, 4099 for the Sunpackage list and 5 for staff. Each branch
 * splits success into data shown or an empty case, and most failure paths report the task through
 * StatisticsToolsUtil around the view call. Results of array tasks only reach the base class.
 */
package com.mivaro.mobile.pscassistant.workbench.order.presenter;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonArrayTask;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTToCartTwoErrorData;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTNewCommitOrderData;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTNewCommitOrderResp;
import com.mivaro.mobile.pscassistant.workbench.order.bean.MSTDelayInsuranceData;
import com.mivaro.mobile.pscassistant.workbench.order.bean.MSTDelayInsuranceInfoResp;
import com.mivaro.mobile.pscassistant.workbench.order.bean.SunpackageListBean;
import com.mivaro.mobile.pscassistant.workbench.order.model.OrderSubmitModel;
import com.mivaro.mobile.pscassistant.workbench.order.view.DelayInsuranceView;
import com.mivaro.mobile.pscassistant.workbench.staffmanager.bean.PSCGetStaffListRetInfo;
import com.mivaro.mobile.pscassistant.workbench.staffmanager.bean.PSCStaffBean;

import java.util.ArrayList;
import java.util.List;

public class OrderSubmitPresenter extends BasePresenter<DelayInsuranceView> {
    // Hot-patch redirect used by Robust.
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = OrderSubmitPresenter.class.getSimpleName();
    private OrderSubmitModel model;

    public OrderSubmitPresenter(SuningActivity mContext) {
        model = new OrderSubmitModel(this, mContext);
    }

    public void queryOrderData(String orderId, String subOrderCode) {
        // With a loaded Robust patch for this method, isSupported is true and the model is not
        // called from here.
        if (PatchProxy.proxy(new Object[]{orderId, subOrderCode}, this, changeQuickRedirect, false, 28164, new Class[]{String.class, String.class},
                void.class).isSupported) {
            return;
        }
        model.queryOrderData(orderId, subOrderCode);
    }

    /**
     * All four values stay strings, unitPrice included; nothing is parsed or checked before the
     * model gets them.
     */
    public void submitOrder(String code, String orderCode, String channelCode, String unitPrice) {
        if (PatchProxy.proxy(new Object[]{code, orderCode, channelCode, unitPrice},
                this, changeQuickRedirect, false, 28165, new Class[]{String.class, String.class, String.class, String.class},
                void.class).isSupported) {
            return;
        }
        model.submitOrder(code, orderCode, channelCode, unitPrice);
    }


    /**
     * The caller builds every name/value pair; the presenter adds or checks none.
     */
    public void commitOrder(List<NameValuePair> pairs) {
        if (PatchProxy.proxy(new Object[]{pairs},
                this, changeQuickRedirect, false, 28166, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
        model.commitOrder(pairs);
    }


    /**
     * Uses the Context passed in, not the activity given to the constructor.
     */
    public void loadStaffList(Context context) {
        if (PatchProxy.proxy(new Object[]{context},
                this, changeQuickRedirect, false, 28167, new Class[]{Context.class},
                void.class).isSupported) {
            return;
        }
        model.loadStaffList(context);
    }


    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 28168,
                new Class[]{SuningJsonTask.class, SuningNetResult.class}, void.class).isSupported) {
            return;
        }
        // The base class handles the result before the null guard.
        super.onNetResult(task, result);
        if (result == null || view == null) {
            return;
        }
        switch (task.getId()) {
            // The payload is a MSTDelayInsuranceInfoResp wrapper, and the view is shown its inner
            // data. A wrapper whose inner data is null is treated as empty rather than failed.
            case 1:
                if (result.isSuccess()) {
                    MSTDelayInsuranceInfoResp resp = (MSTDelayInsuranceInfoResp) result.getData();
                    MSTDelayInsuranceData data = resp.getData();
                    if (data != null) {
                        view.showDelayInsuranceData(data);
                    } else {
                        StatisticsToolsUtil.bizCustomData(task);
                        view.onDelayInsuranceEmpty();
                    }
                } else {
                    // On failure the wrapper itself, null included, is handed to the view.
                    view.onQueryDelayInsuranceFail((MSTDelayInsuranceInfoResp) result.getData());
                    StatisticsToolsUtil.bizCustomData(task);
                }
                break;
            // Commit has two levels of success: first the network result, then the response's own
            // isSuccess flag together with non-null data. When the inner level fails, the data's
            // order-submit error list decides between onCommitOrderError and onCommitOrderFail.
            case 2:
                if (result.isSuccess()) {
                    MSTNewCommitOrderResp orderResp = (MSTNewCommitOrderResp) result.getData();
                    if (orderResp.isSuccess() && orderResp.getData() != null) {
                        view.onCommitOrderSuccess(orderResp.getData());
                    } else {
                        MSTNewCommitOrderData submitData = orderResp.getData();
                        if (submitData != null) {
                            List<MSTToCartTwoErrorData> errorList = submitData.getOrderSubmitResp();
                            // A non-empty error list goes to onCommitOrderError along with the
                            // response, and this is the one failure path here with no statistics
                            // report. An empty or null list falls to onCommitOrderFail.
                            if (GeneralUtils.isNotNullOrZeroSize(errorList)) {
                                ((DelayInsuranceView) this.view).onCommitOrderError(errorList, orderResp);
                            } else {
                                StatisticsToolsUtil.bizCustomData(task);
                                view.onCommitOrderFail(orderResp);
                            }
                        } else {
                            // No data at all is treated like an empty error list.
                            StatisticsToolsUtil.bizCustomData(task);
                            view.onCommitOrderFail(orderResp);
                        }
                    }
                } else {
                    StatisticsToolsUtil.bizCustomData(task);
                    // A failed request hands the raw payload, cast to BaseRespBean, to a callback
                    // separate from the in-response failures above.
                    view.onCommitOrderRequestFail((BaseRespBean) result.getData());
                }
                break;
            case 4099:
                // A successful but null list is reported for statistics and calls no view method.
                if (result.isSuccess()) {
                    SunpackageListBean bean = (SunpackageListBean) result.getData();
                    if (bean != null) {
                        view.showSunpackageList(bean);
                    } else {
                        StatisticsToolsUtil.bizCustomData(task);
                    }
                } else {
                    view.onQuerySunpackageFail((BaseRespBean) result.getData());
                    StatisticsToolsUtil.bizCustomData(task);
                }
                break;
            // For the staff list, a failed request, a null payload, or a null or empty staff list
            // each report the task and call onQueryStaffListFail with the payload cast to
            // BaseRespBean.
            case 5: {
                if (result.isSuccess()) {
                    PSCGetStaffListRetInfo getStaffListRetInfo = (PSCGetStaffListRetInfo) result.getData();
                    if (getStaffListRetInfo != null) {
                        List<PSCStaffBean> staffList = getStaffListRetInfo.getStaffList();
                        if (GeneralUtils.isNotNullOrZeroSize(staffList)) {
                            // Matching staff are copied into a new list, leaving the payload's
                            // list unchanged; this new list goes to showStaffList even if nothing
                            // matched.
                            List<PSCStaffBean> staffListNew = new ArrayList<>();
                            for (PSCStaffBean staffBean : staffList) {
                                // Null entries and staff without a role are dropped before the
                                // role is read, so contains below never runs on null.
                                if (staffBean != null && GeneralUtils.isNotNullOrZeroLenght(staffBean.getRole())) {
                                    String title = staffBean.getRole();
                                    if (GeneralUtils.isNotNullOrZeroLenght(staffBean.getRole())) {
                                        if (title.contains("") || title.contains("")) {
                                            staffListNew.add(staffBean);
                                        }
                                    }
                                }
                            }
                            ((DelayInsuranceView) view).showStaffList(staffListNew);
                        } else {
                            StatisticsToolsUtil.bizCustomData(task);
                            view.onQueryStaffListFail((BaseRespBean) result.getData());
                        }
                    } else {
                        StatisticsToolsUtil.bizCustomData(task);
                        view.onQueryStaffListFail((BaseRespBean) result.getData());
                    }
                } else {
                    StatisticsToolsUtil.bizCustomData(task);
                    view.onQueryStaffListFail((BaseRespBean) result.getData());
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Array-task results get only the base class handling; no view method is called for them.
     */
    @Override
    public void onNetResult(SuningJsonArrayTask task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result},
                this, changeQuickRedirect, false, 28169, new Class[]{SuningJsonArrayTask.class, SuningNetResult.class},
                void.class).isSupported) {
            return;
        }
        super.onNetResult(task, result);
    }
}
