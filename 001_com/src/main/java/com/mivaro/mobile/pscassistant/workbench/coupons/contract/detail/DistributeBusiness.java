package com.mivaro.mobile.pscassistant.workbench.coupons.contract.detail;

/**
 * 发券页：给手机号发短信验证码（任务 3）
 */
public interface DistributeBusiness {
    void queryCouponRecords(String telephoneNum);
}
