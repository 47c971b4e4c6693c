/*
 * Fetches floor-price information with a GET to the POS domain and sends the parameter list given
 * to the constructor unchanged. JsonParser maps the reply onto LimitPriceAndBonusResp, and the
 * result is wrapped in a BasicNetResult whose flag shows whether the code was "000000". Transport
 * errors pass through the base class handler and then give a failure with no payload. Every method
 * except onNetResponse, getMethod and getRequestBody first lets PatchProxy return a patched
 * result.
 */
package com.mivaro.mobile.pscassistant.goods.list.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.goods.list.model.LimitPriceAndBonusResp;

import java.util.List;

import org.json.JSONObject;

/**
 * 查询限价信息
 */
public class FloorPriceTask extends BaseNetRequest {
    /**
     * Patch hook read by each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Caller-owned list: the task stores the reference and does not check it.
     */
    private List<NameValuePair> requestParams;

    @Override
    public SuningNetResult onNetResponse(Object response) {
        return parseResponse((JSONObject) response);
    }

    /**
     * The list is sent as given, so the caller chooses every parameter name and value. A null list
     * is accepted and reaches getRequestBody as null.
     */
    public FloorPriceTask(List<NameValuePair> requestParams) {
        this.requestParams = requestParams;
    }

    @Override
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21780, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return new StringBuilder(UrlConfig.POS_DOMAIN)
                .append("pos-dh/floorPrice/getFloorPriceInfo.tk")
                .toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        // Returns the stored list itself, or null when none was given.
        return requestParams != null ? requestParams : null;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 21781, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (result.isSupported) {
            return (SuningNetResult) result.result;
        }
        // Base handling runs first. Its return value is ignored, and this method builds its own
        // result.
        super.parseResponse(response);
        // A null response gives a failure with no payload. Otherwise the parsed LimitPriceAndBonusResp is
        // returned on both outcomes, so callers can read its code. Success needs the code
        // "000000".
        if (null != response) {
            // If JsonParser cannot map the reply, bean is null and the failure branch returns a
            // null payload.
            LimitPriceAndBonusResp bean = JsonParser.parseObject(response, LimitPriceAndBonusResp.class);
            if (bean != null && "000000".equals(bean.getCode())) {
                return new BasicNetResult(true, bean);
            } else {
                return new BasicNetResult(false, bean);
            }
        }
        return new BasicNetResult(false);
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 21782, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (result.isSupported) {
            return (SuningNetResult) result.result;
        }
        // Base error handling runs before the failure result is built.
        super.onNetErrorResponse(error);
        return new BasicNetResult(false);
    }
}
