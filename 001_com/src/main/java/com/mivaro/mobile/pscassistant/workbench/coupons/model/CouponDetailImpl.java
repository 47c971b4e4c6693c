package com.mivaro.mobile.pscassistant.workbench.coupons.model;

import com.mivaro.mobile.lsy.base.net.RequestDispatcher;
import com.mivaro.mobile.pscassistant.workbench.coupons.contract.detail.DetailBusiness;
import com.mivaro.mobile.pscassistant.workbench.coupons.request.CheckCouponGetConditionRequest;

/**
 * 发券页：这个手机号能否领这张券（任务 4；已领过时服务端返回 data 不为 "false"）
 */
public class CouponDetailImpl extends CouponModelSupport implements DetailBusiness {

    public CouponDetailImpl(RequestDispatcher dispatcher, Object context) {
        super(dispatcher, context);
    }

    @Override
    public void queryCoupons(String telephoneNum, String couponTemplateId) {
        CheckCouponGetConditionRequest request = new CheckCouponGetConditionRequest(telephoneNum, couponTemplateId);
        request.setLoadingType(0);
        send(request, 4);
    }
}
