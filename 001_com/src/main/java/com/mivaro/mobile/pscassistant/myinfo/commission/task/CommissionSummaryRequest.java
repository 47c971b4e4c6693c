package com.mivaro.mobile.pscassistant.myinfo.commission.task;

import com.mivaro.mobile.pscassistant.myinfo.commission.bean.MyCommisionResp;

/**
 * 我的提成（storeCode、queryYear、orderType）：当月与历史各月，结果为 MyCommisionResp
 */
public class CommissionSummaryRequest extends CommissionTask {
    public CommissionSummaryRequest() {
        super("commision/getMyCommision.tk", MyCommisionResp.class);
    }
}
