/*
 * Queries a customer's details with a GET and maps the reply into one of several outcomes. These
 * are a success holding the bean, or a failure made of a numeric code and a message, depending on
 * how far parsing got. The base class supplies the URL base and the request flow, and it calls
 * parseResponse or onNetErrorResponse. The base hook runs first in both cases.
 */
package com.mivaro.mobile.pscassistant.workbench.customer.request;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.workbench.customer.bean.CustomerInfoResp;

import java.util.List;

import org.json.JSONObject;

/**
 * Describe: 查询客户信息
 * <p>
 */

public class CustomerInfoRequest extends BaseNetRequest {
    private List<NameValuePair> requestParams;
    /**
     * The caller's list is stored as is and becomes the request parameters.
     */
    public CustomerInfoRequest(List<NameValuePair> requestParams) {
        this.requestParams = requestParams;
    }

    @Override
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        return new StringBuilder(UrlConfig.BASE_URL)
                .append("pos-cart/customer/queryCustomerInfo.tk")
                .toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        return requestParams;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject source) {
       super.parseResponse(source);
        SuningNetResult result;
        try {
            CustomerInfoResp mVipInfoResp = JsonParser.fromJson(source, CustomerInfoResp.class);
            // Unlike the plain non-null check used by some sibling requests, this also requires
            // the bean's own isSuccess flag.
            if (null != mVipInfoResp && mVipInfoResp.isSuccess()) {
                result = new BasicNetResult(true, mVipInfoResp);
            } else if (null != mVipInfoResp) {
                // For example, a reply that parses but has isSuccess false yields code 23 with the
                // server's getMsg text, which may itself be null.
                result = new BasicNetResult(23 , mVipInfoResp.getMsg());
            } else {
                // This branch is reached when the parser returns null without throwing. It uses
                // code 25 and a fixed message saying the parsed result was empty.
                result = new BasicNetResult(25, "服务器返回结果解析为空");
            }
        } catch (Exception e) {
            // A parser exception becomes code 26 with the exception's message; the stack trace is
            // not printed.
            result = new BasicNetResult(26, e.getMessage());
        }
        return result;
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        // Every transport error maps to the same code 22 and a fixed "server not responding"
        // message; the details in error are not passed on.
        return new BasicNetResult(22, "服务器未响应");
    }
}
