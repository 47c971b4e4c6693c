package com.mivaro.mobile.pscassistant.workbench.coupons.request;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.ValidateCouponsParams;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.ValidateCouponsResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 按券码（原码或二维码内容）查券并校验能否用于这一单：请求体为 ValidateCouponsParams 的 JSON（content 参数），
 * 结果为 ValidateCouponsResult。服务端拒绝时结果码 23，带回服务端的提示。
 */
public class CouponSearchRequest extends CouponBaseRequest<ValidateCouponsResult> {
    private final ValidateCouponsParams params;

    public CouponSearchRequest(ValidateCouponsParams params) {
        this.params = params;
    }

    @Override
    public int getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return UrlConfig.POS_BASE_URL + "pos-cart/coupon/validateCoupon.tk";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> pairs = new ArrayList<>();
        pairs.add(new BasicNameValuePair("content", JsonParser.toJson(params)));
        return pairs;
    }

    @Override
    public BasicNetResult toNetResult(ValidateCouponsResult result) {
        return new BasicNetResult(23, result.getMsg());
    }

    @Override
    public Class<ValidateCouponsResult> resultClass() {
        return ValidateCouponsResult.class;
    }
}
