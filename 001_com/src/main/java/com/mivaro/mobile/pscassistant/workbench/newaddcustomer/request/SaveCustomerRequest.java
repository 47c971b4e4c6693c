package com.mivaro.mobile.pscassistant.workbench.newaddcustomer.request;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.bean.SaveCustomerInfoParams;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存（新增或更新）顾客：请求体为 SaveCustomerInfoParams 的 JSON（content 参数），成功时数据为服务端的 msg
 */
public class SaveCustomerRequest extends CustomerJsonRequest {
    private final SaveCustomerInfoParams params;

    public SaveCustomerRequest(SaveCustomerInfoParams params) {
        this.params = params;
    }

    @Override
    public int getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return UrlConfig.BASE_URL + "pos-cart/customer/saveCustomerInfo.tk";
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
