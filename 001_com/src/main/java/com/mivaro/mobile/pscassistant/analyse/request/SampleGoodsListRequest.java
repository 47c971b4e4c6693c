/*
 * Fetches the sample goods list. The caller's name/value parameters are sent unchanged as a GET
 * request to the single-analysis list path, and the reply is parsed into
 * MSTProtoSampleGoodsListResp. Only a successful parse with isSuccess true carries the response. A
 * response that reports failure, a parse exception and a network error all give a bare failed
 * result, so callers get no server message on failure.
 */
package com.mivaro.mobile.pscassistant.analyse.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.analyse.model.MSTProtoSampleGoodsListResp;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;

import java.util.List;

import org.json.JSONObject;

/**
 * 功能：样品商品列表
 */
public class SampleGoodsListRequest extends BaseNetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This holds the caller's list itself, not a copy, so changes made to that list later are
     * visible through getRequestBody.
     */
    private List<NameValuePair> requestParams;

    public SampleGoodsListRequest(List<NameValuePair> requestParams) {
        this.requestParams = requestParams;
    }

    @Override
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16639, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuffer sb = new StringBuffer(UrlConfig.BASE_URL);
        sb.append("/prototype/category/querySingleAnalysisList.tk");
        return sb.toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        // Returns the stored reference as is, including null if null was passed.
        return requestParams;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject jsonObject) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 16640, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (result.isSupported) {
            return (SuningNetResult) result.result;
        }
        super.parseResponse(jsonObject);
        try {
            MSTProtoSampleGoodsListResp resp = JsonParser.parseObject(jsonObject, MSTProtoSampleGoodsListResp.class);
            if (resp != null) {
                // A response that parses but reports failure is dropped here, unlike in
                // QueryInventoryRequest, which passes it on.
                return resp.isSuccess() ? new BasicNetResult(true, resp) : new BasicNetResult(false);
            } else {
                return new BasicNetResult(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new BasicNetResult(false);
        }
    }

    @Override
    public SuningNetResult onNetResponse(Object o) {
        // Casts the raw reply to JSONObject; any other type throws ClassCastException before
        // parsing starts.
        return parseResponse((JSONObject) o);
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 16641, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (result.isSupported) {
            return (SuningNetResult) result.result;
        }
        super.onNetErrorResponse(error);
        // Error details are not copied into the result; only the failure flag is.
        return new BasicNetResult(false);
    }
}
