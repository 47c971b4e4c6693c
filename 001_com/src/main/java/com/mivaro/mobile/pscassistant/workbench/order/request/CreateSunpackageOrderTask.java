/*
 * Creates a service-package order by POSTing a caller-built list of name/value pairs to the
 * createSunpackageOrder route under UrlConfig.BASE_URL. The pairs must be supplied through
 * setRequestParams before the request is sent, since getRequestBody returns the field unchanged.
 * The response is mapped into MSTNewCommitOrderResp with JsonParser, and a non-null object means
 * success. Parse exceptions and transport errors both produce a bare failure result with no
 * message.
 */
package com.mivaro.mobile.pscassistant.workbench.order.request;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTNewCommitOrderResp;

import java.util.List;

import org.json.JSONObject;

/**
 * 创建服务包订单
 */

public class CreateSunpackageOrderTask extends BaseNetRequest {

    private List<NameValuePair> requestParams;

    @Override
    public SuningNetResult onNetResponse(Object response) {
        return  this.parseResponse((JSONObject)response);
    }

    @Override
    public int getMethod() {
        return Method.POST;
    }

    /**
     * Must be called before the request body is read, or getRequestBody returns null. The list is
     * stored as given, so later changes by the caller show up in the body.
     */
    public void setRequestParams(List<NameValuePair> requestParams) {
        this.requestParams = requestParams;
    }

    @Override
    public String getUrl() {
        StringBuffer urlBuffer = new StringBuffer(UrlConfig.BASE_URL).append("pos-order/sunpackage/createSunpackageOrder.tk");
        return urlBuffer.toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        return requestParams;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        super.parseResponse(response);
        try {
            MSTNewCommitOrderResp commitOrderResp = JsonParser.parse(response, MSTNewCommitOrderResp.class);
            // Success means only that the JSON mapped to a non-null object, and no status code is
            // inspected.
            return commitOrderResp == null ? new BasicNetResult(false) : new BasicNetResult(true, commitOrderResp);
        } catch (Exception e) {
            e.printStackTrace();
            return new BasicNetResult(false);
        }
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        // Unlike the other tasks here, the error message is dropped, so callers get a failure
        // result with no text.
        return new BasicNetResult(false);
    }
}
