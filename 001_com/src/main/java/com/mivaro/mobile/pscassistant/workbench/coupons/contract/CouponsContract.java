package com.mivaro.mobile.pscassistant.workbench.coupons.contract;

import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponsDetailResult;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.QueryAvailableCouponsResult;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.ValidateCouponsResult;

/**
 * 确认订单时用券的回调：查可用券（QueryCouponsView），扫码或输入券码校验（CouponsView），
 * 以及提交、账号出错时的通知（CouponsCallback）。
 */
public interface CouponsContract {

    /** 请求层面的通知：提交出错、账号出错、一次请求结束 */
    interface CouponsCallback {
        default void onSubmitError() {
        }

        default void onAccountError() {
        }

        default void onRequestComplete() {
        }
    }

    /** 券码校验的结果，以及按券模板查的券详情 */
    interface CouponsView {
        void onValidateError(int errorCode, String resultDesc);

        void onValidateResult(ValidateCouponsResult result);

        default void onDetailSuccess(CouponsDetailResult result) {
        }

        default void onDetailFail(int errorCode, String resultDesc) {
        }
    }

    /** 订单可用券的查询结果 */
    interface QueryCouponsView extends CouponsCallback {
        void onQueryCouponsFailed(int failCount, String failMsg);

        void onQueryCouponsSuccess(QueryAvailableCouponsResult result);
    }
}
