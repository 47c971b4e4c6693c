/*
 * Posts a new follow-up record to the server, using caller-supplied name/value pairs, and wraps
 * the reply in a result object. The networking base class asks this request for its method, URL
 * and body. It then passes the JSON reply to parseResponse, or a transport failure to
 * onNetErrorResponse. Both overrides call the base version first and then build their own result.
 */
package com.mivaro.mobile.pscassistant.workbench.customer.request;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.workbench.customer.bean.AddFollowRecordResp;

import java.util.List;

import org.json.JSONObject;

/**
 * Describe: 添加跟进记录
 * <p>
 */

public class AddFollowRecordRequest extends BaseNetRequest {
    private List<NameValuePair> requestParams;

    /**
     * The list is stored by reference, not copied, and it is handed back unchanged as the POST
     * body.
     */
    public AddFollowRecordRequest(List<NameValuePair> requestParams) {
        this.requestParams = requestParams;
    }

    @Override
    public int getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        // The endpoint path is appended directly after UrlConfig.BASE_URL, so that base is
        // expected to end with a slash.
        return new StringBuilder(UrlConfig.BASE_URL)
                .append("pos-cart/customer/addFollowRecord.tk")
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
            // Success here only means that the reply parsed into a non-null bean. No status field
            // is checked, so a refusal that still parses is reported as success.
            AddFollowRecordResp result = JsonParser.fromJson(source, AddFollowRecordResp.class);
            if (result != null) {
                return new BasicNetResult(true, result);
            }
            else {
                return new BasicNetResult(false, result);
            }
        }
        catch (Exception e) {
            // A parse exception is printed and turned into a failed result that carries no data.
            e.printStackTrace();
            return new BasicNetResult(false);
        }
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        // A transport failure yields a bare failed result, with no message for the caller to show.
        super.onNetErrorResponse(error);
        return new BasicNetResult(false);
    }
}
