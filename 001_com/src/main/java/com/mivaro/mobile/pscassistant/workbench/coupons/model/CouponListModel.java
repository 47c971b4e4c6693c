package com.mivaro.mobile.pscassistant.workbench.coupons.model;

import com.mivaro.mobile.lsy.base.net.RequestDispatcher;
import com.mivaro.mobile.pscassistant.workbench.coupons.contract.detail.CouponErrorView;
import com.mivaro.mobile.pscassistant.workbench.coupons.request.CouponDetailRequest;
import com.mivaro.mobile.pscassistant.workbench.coupons.request.WxaCodeRequest;

/**
 * 发券页：券模板详情（任务 5）与发放后的小程序码（任务 7）
 */
public class CouponListModel extends CouponModelSupport implements CouponErrorView {

    public CouponListModel(RequestDispatcher dispatcher, Object context) {
        super(dispatcher, context);
    }

    @Override
    public void queryCouponDetailById(String couponTemplateId) {
        send(new CouponDetailRequest(couponTemplateId), 5);
    }

    @Override
    public void reportError(int type, String scene, String sceneType) {
        send(new WxaCodeRequest(type, scene, sceneType), 7);
    }
}
