package com.mivaro.mobile.pscassistant.workbench.pay.contract;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server.MobilePayType;

import java.util.List;

/**
 * 查询支付方式
 */
public interface PayTypeContract {

    /**
     * 支付方式的结果。presenter 以 onPayTypesLoaded / onPayTypesFail 回调；追加付款页以
     * onPayTypeListLoaded / onPayTypeListError、捷信付款页以 getPayListSuccess / getPayListError
     * 接收，默认实现转给它们。
     */
    interface PayTypeView extends BaseView {
        default void onPayTypesLoaded(List<MobilePayType.PayType> payTypes) {
            onPayTypeListLoaded(payTypes);
            getPayListSuccess(payTypes);
        }

        default void onPayTypeListLoaded(List<MobilePayType.PayType> payTypes) {
        }

        default void getPayListSuccess(List<MobilePayType.PayType> payTypes) {
        }

        default void onPayTypesFail(int errorCode, String errorMsg) {
            onPayTypeListError(errorCode, errorMsg);
            getPayListError(errorCode, errorMsg);
        }

        default void onPayTypeListError(int errorCode, String errorMsg) {
        }

        default void getPayListError(int errorCode, String errorMsg) {
        }

        default void onPaySuccess() {
        }

        default void onPayFail() {
        }
    }

    /**
     * 页面调用的查询
     */
    interface PayTypeViewContract {
        void loadPayTypes(String storeCode);
    }

    /**
     * 发出查询的 Model
     */
    interface PayTypeModel {
        void loadPayTypes(String storeCode);
    }
}
