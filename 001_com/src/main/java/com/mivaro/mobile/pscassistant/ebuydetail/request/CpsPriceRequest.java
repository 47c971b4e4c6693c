/*
 * Fetches price information for one commodity with a GET request to the getCps4PagePriceInfo
 * endpoint. A caller stores four query values through setParams, and getRequestBody then turns
 * them into name-value pairs. The JSON reply arrives in onNetResponse and is passed to
 * parseResponse. That method returns a successful BasicNetResult carrying a CpsPriceInfo only when
 * the code is 000000 and the data parses; every other reply, and every network error, becomes a
 * failed result carrying a message.
 */
package com.mivaro.mobile.pscassistant.ebuydetail.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.ebuydetail.bean.CpsPriceInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CpsPriceRequest extends BaseNetRequest {
    /**
     * Log tag taken from the simple class name.
     */
    private static final String TAG = CpsPriceRequest.class.getSimpleName();

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * All four fields stay null until setParams runs, and only getRequestBody reads them.
     */
    private String cmmdtyCode;
    private String ygCmmdtyType;
    private String distributorCode;
    private String storeCode;

    @Override
    public SuningNetResult onNetResponse(Object result) {
        // The cast expects the reply as a JSONObject, and any other type throws ClassCastException
        // here. This path is not routed through the patch hook.
        return parseResponse((JSONObject) result);
    }

    @Override
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20979, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return UrlConfig.BASE_URL + "pos-dh/cps4Page/getCps4PagePriceInfo.tk";
    }

    /**
     * Call this before the request body is built, because getRequestBody reads these fields.
     * Values are stored as given, nulls included.
     */
    public void setParams(String cmmdtyCode, String ygCmmdtyType, String distributorCode, String storeCode) {
        this.cmmdtyCode = cmmdtyCode;
        this.ygCmmdtyType = ygCmmdtyType;
        this.distributorCode = distributorCode;
        this.storeCode = storeCode;
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20980, new Class[0], List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // The pairs follow the same order as the setParams arguments, each under its own parameter
        // name.
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("cmmdtyCode", cmmdtyCode));
        list.add(new BasicNameValuePair("ygCmmdtyType", ygCmmdtyType));
        list.add(new BasicNameValuePair("distributorCode", distributorCode));
        list.add(new BasicNameValuePair("storeCode", storeCode));
        return list;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject json) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 20981, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (proxy.isSupported) {
            return (SuningNetResult) proxy.result;
        }
        // Every reply is logged in full at error level, whether it succeeds or fails.
        SuningLog.e(TAG, "onNetResponse: " + json.toString());
        // The base class parses first, but its return value is discarded and this method builds
        // its own result.
        super.parseResponse(json);
        // Example: {"code":"000000","data":{...}} gives success with the parsed CpsPriceInfo,
        // while {"code":"100","msg":"x"} gives a failure carrying "x". A missing code key makes
        // optString return an empty string, which fails this check.
        if ("000000".equals(json.optString("code"))) {
            JSONObject jsonObject = json.optJSONObject("data");
            CpsPriceInfo res = JsonParser.parseObject(jsonObject, CpsPriceInfo.class);
            // When res is null, control falls through to the failure branch even though the code
            // was 000000.
            if (res != null) {
                return new BasicNetResult(true, res);
            }
        }
        // optString returns an empty string when there is no msg key, so the failure result then
        // carries empty text.
        String msg = json.optString("msg");
        return new BasicNetResult(msg);
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 20982, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (proxy.isSupported) {
            return (SuningNetResult) proxy.result;
        }
        // Logs the error, lets the base class handle it, then wraps the error message in a failed
        // result.
        SuningLog.e(TAG, "onNetErrorResponse: " + error);
        super.onNetErrorResponse(error);
        return new BasicNetResult(error.getMessage());
    }
}
