package com.mivaro.mobile.pscassistant.workbench.newaddcustomer.request;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.bean.SendCustCouponParams;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存顾客并向他发一张券：请求体为 SendCustCouponParams 的 JSON（content 参数），成功时数据为服务端的 msg
 */
public class SendCouponRequest extends CustomerJsonRequest {
    private final SendCustCouponParams params;

    public SendCouponRequest(SendCustCouponParams params) {
        this.params = params;
    }

    @Override
    public int getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return UrlConfig.BASE_URL + "pos-cart/customer/saveCustAndSendCoupon.tk";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> body = new ArrayList<>();
        body.add(new BasicNameValuePair("content", JsonParser.toJson(params)));
        return body;
    }

    @Override
    protected Object parseData(JSONObject response) {
        return response.optString("msg");
    }
}
