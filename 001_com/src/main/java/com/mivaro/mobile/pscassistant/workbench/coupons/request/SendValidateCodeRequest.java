package com.mivaro.mobile.pscassistant.workbench.coupons.request;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 给顾客手机发领券验证码。服务端拒绝时结果码 24，带回服务端的提示。
 */
public class SendValidateCodeRequest extends BaseCouponRequest {
    private final String telephoneNum;

    public SendValidateCodeRequest(String telephoneNum) {
        this.telephoneNum = telephoneNum;
    }

    @Override
    public int getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return UrlConfig.POS_BASE_URL + "pos-cart/coupon/sendVerifyCode.tk";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> pairs = new ArrayList<>();
        pairs.add(new BasicNameValuePair("telephoneNum", telephoneNum));
        return pairs;
    }

    @Override
    public SuningNetResult resultFromCode(String code, String msg) {
        return new BasicNetResult(24, msg);
    }
}
