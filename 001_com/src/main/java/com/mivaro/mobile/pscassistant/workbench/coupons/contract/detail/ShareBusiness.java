package com.mivaro.mobile.pscassistant.workbench.coupons.contract.detail;

import com.mivaro.mobile.pscassistant.workbench.coupons.bean.SendIssueCouponsParams;

/**
 * 发券页：向顾客发放这张券（任务 2）
 */
public interface ShareBusiness {
    void distributeCoupon(SendIssueCouponsParams params);
}
