package com.mivaro.mobile.pscassistant.workbench.newaddcustomer.request;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.customer.bean.CustomerInfoResp;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 按手机号查本店的顾客（与顾客详情同一接口），成功时数据为 CustomerInfoResp（data 为空表示没有这个顾客）
 */
public class CustomerDetailRequest extends CustomerJsonRequest {
    private final String mobile;

    public CustomerDetailRequest(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        return UrlConfig.BASE_URL + "pos-cart/customer/queryCustomerInfo.tk";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        params.add(new BasicNameValuePair("mobile", mobile));
        return params;
    }

    @Override
    protected Object parseData(JSONObject response) {
        return JsonParser.fromJson(response, CustomerInfoResp.class);
    }
}
