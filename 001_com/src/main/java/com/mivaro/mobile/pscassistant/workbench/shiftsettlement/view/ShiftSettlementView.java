/*
 * Declares the callbacks a settlement presenter uses to drive the screen. The two default methods
 * route other callback names to showServerError and showNoSettlementInfo, so implementers write
 * only four methods.
 */
package com.mivaro.mobile.pscassistant.workbench.shiftsettlement.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.workbench.shiftsettlement.bean.MSTShiftSettlementResp;

public interface ShiftSettlementView extends BaseView {
    void showSettlement(MSTShiftSettlementResp result);

    void logoutAndSettle(boolean success);

    /** 日结信息查询失败 */
    void showServerError();

    /** 没有日结信息 */
    void showNoSettlementInfo();

    /** presenter 以这个名字通知查询失败 */
    default void showLoadFailed() {
        showServerError();
    }

    /** presenter 以这个名字通知没有日结信息 */
    default void showNoData() {
        showNoSettlementInfo();
    }
}
