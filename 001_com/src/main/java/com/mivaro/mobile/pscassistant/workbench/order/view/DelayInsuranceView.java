package com.mivaro.mobile.pscassistant.workbench.order.view;

import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTToCartTwoErrorData;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTNewCommitOrderData;
import com.mivaro.mobile.pscassistant.workbench.order.bean.MSTDelayInsuranceData;
import com.mivaro.mobile.pscassistant.workbench.order.bean.MSTDelayInsuranceInfoResp;
import com.mivaro.mobile.pscassistant.workbench.order.bean.SunpackageListBean;
import com.mivaro.mobile.pscassistant.workbench.staffmanager.bean.PSCStaffBean;

import java.util.List;

/**
 * 延保购买。OrderSubmitPresenter 的回调（查询延保页、提交延保订单、查询可售延保、查询店员）交给页面的对应方法。
 */
public interface DelayInsuranceView extends BaseView {

    void showNetworkError();

    void showEmptyState();

    void showFailure(BaseRespBean errorBean);

    void showStaffList(List<PSCStaffBean> staffList);

    void onOrderCommitted(MSTNewCommitOrderData orderData);

    void showCommitErrors(List<MSTToCartTwoErrorData> errors, BaseRespBean backBean);

    void showRequestFailure(BaseRespBean backBean);

    void showInfoError(MSTDelayInsuranceInfoResp resp);

    void showInsuranceData(MSTDelayInsuranceData data);

    void showPackageList(SunpackageListBean sunInsuranceInfo);

    void showQueryFailure(BaseRespBean backBean);

    default void showDelayInsuranceData(MSTDelayInsuranceData data) {
        showInsuranceData(data);
    }

    default void onDelayInsuranceEmpty() {
        showEmptyState();
    }

    default void onQueryDelayInsuranceFail(MSTDelayInsuranceInfoResp resp) {
        showInfoError(resp);
    }

    default void onCommitOrderSuccess(MSTNewCommitOrderData data) {
        onOrderCommitted(data);
    }

    default void onCommitOrderError(List<MSTToCartTwoErrorData> errors, BaseRespBean resp) {
        showCommitErrors(errors, resp);
    }

    default void onCommitOrderFail(BaseRespBean resp) {
        showFailure(resp);
    }

    default void onCommitOrderRequestFail(BaseRespBean resp) {
        showRequestFailure(resp);
    }

    default void showSunpackageList(SunpackageListBean bean) {
        showPackageList(bean);
    }

    default void onQuerySunpackageFail(BaseRespBean bean) {
        showQueryFailure(bean);
    }

    default void onQueryStaffListFail(BaseRespBean bean) {
        showQueryFailure(bean);
    }
}
