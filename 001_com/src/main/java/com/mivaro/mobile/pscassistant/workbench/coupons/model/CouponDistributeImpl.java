package com.mivaro.mobile.pscassistant.workbench.coupons.model;

import com.mivaro.mobile.lsy.base.net.RequestDispatcher;
import com.mivaro.mobile.pscassistant.workbench.coupons.contract.detail.DistributeBusiness;
import com.mivaro.mobile.pscassistant.workbench.coupons.request.SendValidateCodeRequest;

/**
 * 发券页：给顾客手机发领券验证码（任务 3）
 */
public class CouponDistributeImpl extends CouponModelSupport implements DistributeBusiness {

    public CouponDistributeImpl(RequestDispatcher dispatcher, Object context) {
        super(dispatcher, context);
    }

    @Override
    public void queryCouponRecords(String telephoneNum) {
        send(new SendValidateCodeRequest(telephoneNum), 3);
    }
}
