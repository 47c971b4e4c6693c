package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.view;

import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTValidFailInfo;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTCartTwoData;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTCartTwoInfoResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTNewCheckCouponsResult;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTNewCommitOrderData;
import com.mivaro.mobile.pscassistant.workbench.staffmanager.bean.PSCStaffBean;

import java.util.List;

/**
 * 确认订单页
 */
public interface CartConfirmView extends BaseView {
    void onStaffListFailed(BaseRespBean bean);

    void onStaffListLoaded(List<PSCStaffBean> staffs);

    void onCommitOrderSuccess(MSTNewCommitOrderData resultPojo);

    void onCommitOrderFailed(MSTValidFailInfo failInfo, BaseRespBean bean);

    void onRequestFailed(BaseRespBean bean);

    void onCartInfoFailed(MSTCartTwoInfoResp resp);

    void onCartInfoLoaded(MSTCartTwoData data);

    void onCheckCouponSuccess(MSTNewCheckCouponsResult result);

    void onCheckCouponFailed(BaseRespBean bean);

    void onUseCouponSuccess();

    void onUseCouponFailed(BaseRespBean bean);

    void onSellerChanged();

    void onSellerChangeFailed(BaseRespBean bean);

    void onImeiCheckFailed(BaseRespBean base);

    void onImeiChecked();

    void onImeiBindFailed(BaseRespBean base);

    void onImeiBound();

    void onCartRefreshFailed(BaseRespBean base);

    void onCartRefreshed();

    void showLoadError();

    void onPrepare();
}
