package com.mivaro.mobile.pscassistant.workbench.shiftsettlement.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.workbench.shiftsettlement.bean.MSTShiftSettlementResp;

public interface ShiftSettlementView extends BaseView {
    void showSettlement(MSTShiftSettlementResp result);

    /**
     * Outcome of confirming the settlement; the activity logs out only when true.
     */
    void logoutAndSettle(boolean success);
}
