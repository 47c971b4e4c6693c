package com.mivaro.mobile.pscassistant.workbench.coupons.request;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.SendIssueCouponsParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 向顾客发放一张券（顾客手机号、验证码、姓名、性别、意向）。服务端拒绝时结果码 24，带回服务端的提示。
 */
public class CouponUseRequest extends BaseCouponRequest {
    private final SendIssueCouponsParams params;

    public CouponUseRequest(SendIssueCouponsParams params) {
        this.params = params;
    }

    @Override
    public int getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return UrlConfig.POS_BASE_URL + "pos-cart/coupon/distributeCoupon.tk";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> pairs = new ArrayList<>();
        pairs.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        if (params != null) {
            pairs.add(new BasicNameValuePair("couponTemplateId", params.getCouponTemplateId()));
            pairs.add(new BasicNameValuePair("telephoneNum", params.getTelephoneNum()));
            pairs.add(new BasicNameValuePair("verifyCode", params.getVerifyCode()));
            pairs.add(new BasicNameValuePair("surname", params.getSurname()));
            pairs.add(new BasicNameValuePair("sex", params.getSex()));
            pairs.add(new BasicNameValuePair("userIntent", params.getUserIntent()));
        }
        return pairs;
    }

    @Override
    public SuningNetResult resultFromCode(String code, String msg) {
        return new BasicNetResult(24, msg);
    }
}
