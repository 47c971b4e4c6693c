package com.mivaro.mobile.pscassistant.workbench.coupons.request;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.QueryAvailableCouponsResult;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.QueryCouponsParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单时查这一单可用的券：请求体为 QueryCouponsParams 的 JSON（content 参数），结果为 QueryAvailableCouponsResult。
 * 服务端拒绝时结果码 23，带回服务端的提示。
 */
public class CouponListRequest extends CouponBaseRequest<QueryAvailableCouponsResult> {
    private final QueryCouponsParams params;

    public CouponListRequest(QueryCouponsParams params) {
        this.params = params;
    }

    @Override
    public int getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return UrlConfig.POS_BASE_URL + "pos-cart/coupon/queryAvailableCoupons.tk";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> pairs = new ArrayList<>();
        pairs.add(new BasicNameValuePair("content", JsonParser.toJson(params)));
        return pairs;
    }

    @Override
    public BasicNetResult toNetResult(QueryAvailableCouponsResult result) {
        return new BasicNetResult(23, result.getMsg());
    }

    @Override
    public Class<QueryAvailableCouponsResult> resultClass() {
        return QueryAvailableCouponsResult.class;
    }
}
