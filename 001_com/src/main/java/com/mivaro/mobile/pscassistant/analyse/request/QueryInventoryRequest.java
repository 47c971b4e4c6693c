/*
 * Asks the server for the inventory of one commodity in one store. The constructor stores the two
 * codes, getRequestBody turns them into GET parameters, and the reply reaches parseResponse
 * through onNetResponse. A parsed ProtoQueryInventoryResp is attached to the result whether or not
 * it reports success, while a parse failure yields a failed result without one. Every overridden
 * method except getMethod and onNetResponse first defers to a supporting Robust patch.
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
import com.mivaro.mobile.pscassistant.analyse.model.ProtoQueryInventoryResp;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.common.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class QueryInventoryRequest extends BaseNetRequest {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String storeCode;
    private String cmmdtyCode;

    public QueryInventoryRequest(String storeCode, String cmmdtyCode) {
        this.storeCode = storeCode;
        this.cmmdtyCode = cmmdtyCode;
    }

    @Override
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16645, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The path is appended to the configured base, so the endpoint follows UrlConfig.BASE_URL.
        StringBuffer sb = new StringBuffer(UrlConfig.BASE_URL);
        sb.append("/prototype/replace/queryInventory.tk");
        return sb.toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16646, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // A new list is built on every call, so repeated calls never see parameters left from an
        // earlier one.
        List<NameValuePair> listParam = new ArrayList<>();
        CommonUtils.createReqParam(listParam, "storeCode", storeCode);
        CommonUtils.createReqParam(listParam, "cmmdtyCode", cmmdtyCode);
        return listParam;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject jsonObject) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 16647, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (result.isSupported) {
            return (SuningNetResult) result.result;
        }
        // The base class parses first, but its return value is discarded and only the local parse
        // decides the result.
        super.parseResponse(jsonObject);
        try {
            ProtoQueryInventoryResp resp = JsonParser.parseObject(jsonObject, ProtoQueryInventoryResp.class);
            if (resp != null) {
                // Unlike the sample requests, a failed response still carries resp, so callers can
                // read its body when isSuccess is false.
                return resp.isSuccess() ? new BasicNetResult(true, resp) : new BasicNetResult(false, resp);
            } else {
                return new BasicNetResult(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new BasicNetResult(false);
        }
    }

    @Override
    public SuningNetResult onNetResponse(Object result) {
        // This assumes the network layer delivers a JSONObject; any other type fails the cast.
        return parseResponse((JSONObject) result);
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 16648, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (result.isSupported) {
            return (SuningNetResult) result.result;
        }
        super.onNetErrorResponse(error);
        // The base handler runs first, and then the error's message goes into the result, unlike
        // the two sample requests, which return only a failure flag.
        return new BasicNetResult(error.getMessage());
    }
}
