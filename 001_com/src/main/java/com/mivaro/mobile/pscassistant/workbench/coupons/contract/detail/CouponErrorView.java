package com.mivaro.mobile.pscassistant.workbench.coupons.contract.detail;

/**
 * 发券页的两个查询：券模板详情（任务 5），小程序码（任务 7，type、scene、sceneType 见 WxaCodeRequest）
 */
public interface CouponErrorView {
    void queryCouponDetailById(String couponTemplateId);

    void reportError(int type, String scene, String sceneType);
}
