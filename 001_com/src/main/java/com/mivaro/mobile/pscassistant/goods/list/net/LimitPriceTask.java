/*
 * Queries floor-price information with a GET to the POS domain, using the same path as
 * FloorPriceTask, and sends the caller's parameter list unchanged. The reply is mapped onto
 * LimitPriceAndBonusResp. It is returned as success only when its code is "000000", and otherwise
 * as a failure that still carries the mapped object. Transport errors are left to the inherited
 * onNetErrorResponse. getUrl and parseResponse first let PatchProxy return a patched result.
 */
package com.mivaro.mobile.pscassistant.goods.list.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.goods.list.model.LimitPriceAndBonusResp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 查询限价信息
 */
public class LimitPriceTask extends BaseNetRequest {

    /**
     * Patch hook for getUrl and parseResponse.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The constructor replaces this empty default with whatever it receives, null included.
     */
    private List<NameValuePair> requestParams = new ArrayList<>();


    @Override
    public SuningNetResult onNetResponse(Object response) {
        return parseResponse((JSONObject) response);
    }

    /**
     * Parameter names and values are wholly the caller's choice.
     */
    public LimitPriceTask(List<NameValuePair> requestParams) {
        this.requestParams = requestParams;
    }

    @Override
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21778, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Built by string concatenation afresh on each call.
        return UrlConfig.POS_DOMAIN + "pos-dh/floorPrice/getFloorPriceInfo.tk";

    }

    @Override
    public List<NameValuePair> getRequestBody() {

        return requestParams;
    }


    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 21779, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (result.isSupported) {
            return (SuningNetResult) result.result;
        }
        // The base handler's result is discarded.
        super.parseResponse(response);
        if (null != response) {
            // A null bean gives a failure with a null payload. A mapped bean with another code
            // gives a failure that carries the bean.
            LimitPriceAndBonusResp limitPriceAndBonusResp = JsonParser.parseObject(response, LimitPriceAndBonusResp.class);
            if (null != limitPriceAndBonusResp && "000000".equals(limitPriceAndBonusResp.getCode())) {
                return new BasicNetResult(true, limitPriceAndBonusResp);
            } else {
                return new BasicNetResult(false, limitPriceAndBonusResp);
            }
        }
        // A null response gives a failure with no payload.
        return new BasicNetResult(false);
    }

}
