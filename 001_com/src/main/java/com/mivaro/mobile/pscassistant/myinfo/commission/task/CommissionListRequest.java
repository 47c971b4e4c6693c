package com.mivaro.mobile.pscassistant.myinfo.commission.task;

import com.mivaro.mobile.pscassistant.myinfo.commission.bean.CommisionDetailResp;

/**
 * 提成订单明细（storeCode、queryDate、orderFrom、orderType、orderCode、pageNum、pageSize），结果为 CommisionDetailResp
 */
public class CommissionListRequest extends CommissionTask {
    public CommissionListRequest() {
        super("commision/getCommisionDetail.tk", CommisionDetailResp.class);
    }
}
