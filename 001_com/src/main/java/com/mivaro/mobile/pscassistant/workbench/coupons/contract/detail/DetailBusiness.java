package com.mivaro.mobile.pscassistant.workbench.coupons.contract.detail;

/**
 * 发券页：查这个手机号能否领这张券（任务 4）
 */
public interface DetailBusiness {
    void queryCoupons(String telephoneNum, String couponTemplateId);
}
