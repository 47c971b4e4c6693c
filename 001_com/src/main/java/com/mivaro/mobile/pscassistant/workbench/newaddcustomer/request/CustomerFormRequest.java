package com.mivaro.mobile.pscassistant.workbench.newaddcustomer.request;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.bean.CustConfigVO;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增顾客表单的配置（性别、年龄段、意向标签、意向品类），成功时数据为 CustConfigVO
 */
public class CustomerFormRequest extends CustomerJsonRequest {

    @Override
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        return UrlConfig.BASE_URL + "pos-cart/customer/getCustConfig.tk";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        return params;
    }

    @Override
    protected Object parseData(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        return data == null ? new CustConfigVO() : JsonParser.fromJson(data, CustConfigVO.class);
    }
}
