/*
 * Describes a GET request for the street list of a city and district, which the network layer
 * behind BaseNetRequest executes. getUrl builds the endpoint from POS_BASE_URL. getRequestBody
 * supplies the two codes as name-value pairs. parseResponse turns the reply into a BasicNetResult
 * that succeeds only when the parsed StreetInfo carries the code "000000". Network failures go to
 * onNetErrorResponse, which wraps the error type and message in a failed result.
 */
package com.mivaro.mobile.pscassistant.workbench.setting.townlist;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.workbench.setting.bean.StreetInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * @类描述：查询街道列表接口
 */
public class TownListRequest extends BaseNetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 市code
     */
    private String cityCode;

    /**
     * 区code
     */
    private String distCode;


    /**
     * cityCode comes first in the parameters; both codes are stored as given, including null.
     */
    public TownListRequest(String cityCode, String distCode) {
        this.distCode = distCode;
        this.cityCode = cityCode;
    }

    @Override
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29696, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The path is appended with no separator added here, so the final URL depends on how
        // POS_BASE_URL ends.
        return new StringBuffer(UrlConfig.POS_BASE_URL)
                .append("pos-dh/storeInfo/getTownList.tk")
                .toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29697, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // A new list is built on each call, with cityCode before distCode; null codes are added
        // unchanged.
        List<NameValuePair> mPairList = new ArrayList<>();
        mPairList.add(new BasicNameValuePair("cityCode", cityCode));
        mPairList.add(new BasicNameValuePair("distCode", distCode));
        return mPairList;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject jsonObject) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 29698, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        // The base class parses first; its return value is discarded and only the result built
        // below is returned.
        super.parseResponse(jsonObject);
        // Maps the whole JSON reply to StreetInfo. A null parse result and any code other than
        // "000000" both give a failed result with no payload.
        StreetInfo account = JsonParser.parseObject(jsonObject, StreetInfo.class);
        SuningNetResult result = null;
        if (account != null) {
            if ("000000".equals(account.getCode())) {
                // On success the parsed StreetInfo is carried as the payload for the caller.
                result = new BasicNetResult(true, account);
            } else {
                result = new BasicNetResult(false);
            }
        } else {
            result = new BasicNetResult(false);
        }
        return result;
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 29699, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        // The base handler is called first; its return value is discarded.
        super.onNetErrorResponse(error);
        SuningNetResult result = null;
        // The failed result keeps error.errorType and the error message, so the caller receives
        // both.
        result = new BasicNetResult(error.errorType, error.getMessage());
        return result;
    }
}
