package com.mivaro.mobile.pscassistant.workbench.coupons.model;

import com.mivaro.mobile.lsy.base.net.RequestDispatcher;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponValuesBean;
import com.mivaro.mobile.pscassistant.workbench.coupons.request.DistributeCouponRecordListRequest;
import com.mivaro.mobile.pscassistant.workbench.coupons.request.TodayIncomeRequest;

/**
 * 券记录的“发券记录”页：按条件分页取发券记录（任务 1001），门店今日预收（任务 1003）
 */
public class DistributeRecordModel extends CouponModelSupport {

    public DistributeRecordModel(RequestDispatcher dispatcher, Object context) {
        super(dispatcher, context);
    }

    public void queryDistributeRecords(CouponValuesBean values) {
        send(new DistributeCouponRecordListRequest(values), 1001);
    }

    public void queryCouponBatch(String storeCode) {
        TodayIncomeRequest request = new TodayIncomeRequest(storeCode);
        request.setLoadingType(0);
        send(request, 1003);
    }
}
