/*
 * Requests sample statistics. The caller's name/value parameters go unchanged as the parameters of
 * a GET request to the sample-analysis path, and the JSON reply is parsed into
 * MSTProtoSampleStatisticsBean. The home repository creates this request with a loading type of 0
 * and passes it to its dispatcher. Only a parsed, successful response is returned with the result.
 * A failure reported by the server, a parse exception or a network error each give a bare failed
 * result with no body or message.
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
import com.mivaro.mobile.pscassistant.analyse.model.MSTProtoSampleStatisticsBean;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;

import java.util.List;

import org.json.JSONObject;

/**
 * 功能：样品统计
 */
public class SampleStatisticsRequest extends BaseNetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is the same list reference the repository received. Nothing copies or checks it, so a
     * null list reaches getRequestBody as null.
     */
    private List<NameValuePair> requestParams;

    public SampleStatisticsRequest(List<NameValuePair> requestParams) {
        this.requestParams = requestParams;
    }

    @Override
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16642, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuffer sb = new StringBuffer(UrlConfig.BASE_URL);
        // Apart from this path and the parsed type, the request behaves like
        // SampleGoodsListRequest.
        sb.append("/prototype/category/sampleAnalysis.tk");
        return sb.toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        return requestParams;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject jsonObject) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 16643, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (result.isSupported) {
            return (SuningNetResult) result.result;
        }
        // The base class's parse runs first, and its return value is ignored.
        super.parseResponse(jsonObject);
        try {
            MSTProtoSampleStatisticsBean resp = JsonParser.parseObject(jsonObject, MSTProtoSampleStatisticsBean.class);
            if (resp != null) {
                // The parsed bean is attached only on success; on failure it is discarded.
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
        return parseResponse((JSONObject) o);
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 16644, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (result.isSupported) {
            return (SuningNetResult) result.result;
        }
        super.onNetErrorResponse(error);
        // The base handler sees the error, but the caller receives only the failure flag.
        return new BasicNetResult(false);
    }
}
