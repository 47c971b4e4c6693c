/*
 * Retrieves a customer's follow-up records with a GET and returns the parsed bean in a result
 * object. The base class collects the method, URL and parameters from here. It then calls
 * parseResponse on a reply or onNetErrorResponse on a transport failure, and each override runs
 * the base hook first.
 */
package com.mivaro.mobile.pscassistant.workbench.customer.request;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.workbench.customer.bean.FollowRecordResp;

import java.util.List;

import org.json.JSONObject;

/**
 * Describe: 跟进记录
 * <p>
 */

public class FollowRecordRequest extends BaseNetRequest {
    private List<NameValuePair> requestParams;

    /**
     * The caller's list is kept without copying and becomes the parameters of the GET.
     */
    public FollowRecordRequest(List<NameValuePair> requestParams) {
        this.requestParams = requestParams;
    }

    @Override
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        // The relative path is appended to UrlConfig.BASE_URL exactly as written.
        return new StringBuilder(UrlConfig.BASE_URL)
                .append("pos-cart/customer/getFollowRecord.tk")
                .toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        return requestParams;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject source) {
        super.parseResponse(source);
        try {
            // The only success test is that parsing produced a non-null bean. Fields such as a
            // status code in the reply are not examined here.
            FollowRecordResp result = JsonParser.fromJson(source, FollowRecordResp.class);
            if (result != null) {
                return new BasicNetResult(true, result);
            }
            else {
                return new BasicNetResult(false, result);
            }
        }
        catch (Exception e) {
            // The exception is printed and a failed result with no data or message is returned.
            e.printStackTrace();
            return new BasicNetResult(false);
        }
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        // Network failures give the same bare failed result as parse failures, so callers cannot
        // tell the two apart.
        super.onNetErrorResponse(error);
        return new BasicNetResult(false);
    }
}
