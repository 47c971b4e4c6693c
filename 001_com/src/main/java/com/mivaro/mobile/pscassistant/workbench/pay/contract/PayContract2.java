package com.mivaro.mobile.pscassistant.workbench.pay.contract;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.server.ScanPayLoopParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.server.ScanPayParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server.ScanPayLoopResult;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server.ScanPayResult;

/**
 * 扫顾客付款码收款
 */
public interface PayContract2 {

    interface ScanPayView extends BaseView {
        void onPayStart();

        void onPayPending();

        /**
         * 收款已受理，开始查询结果
         */
        void onScanPayResult(ScanPayResult result);

        /**
         * 收款失败
         */
        void onPayFailed();

        /**
         * 查询到已付款
         */
        void onScanPayLoopResult(ScanPayLoopResult result);

        /**
         * 查询时尚未付款
         */
        void onPayTimeout();
    }

    interface ScanPayModelContract {
        void scanPay(ScanPayParams params);

        void scanPayLoop(ScanPayLoopParams params);
    }
}
